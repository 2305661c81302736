/*
 * Wires the four views of an online-user row into the holder's fields when the binding is built,
 * and clears them when it is unbound. The constructor looks up each view by id inside the row view
 * and throws if one is missing or has another type. Each binding can be unbound only once.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;
import com.tm.match.common.widget.RoundImageView;
import com.tm.match.view.adapter.popwindows.Fragment_Online_Adapter.Fragment_Online_AdapterHolder;

public class Fragment_Online_Adapter$Fragment_Online_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_Online_AdapterHolder target;

  @UiThread
  public Fragment_Online_Adapter$Fragment_Online_AdapterHolder_ViewBinding(
      Fragment_Online_AdapterHolder target, View source) {
    this.target = target;

    target.onlineImage = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'onlineImage'", RoundImageView.class);
    target.onlineImageTv = Utils.findRequiredViewAsType(source, R.id.online_image_tv, "field 'onlineImageTv'", TextView.class);
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.agTv = Utils.findRequiredViewAsType(source, R.id.ag_tv, "field 'agTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Online_AdapterHolder target = this.target;
    // On a second unbind the target is already null, so this throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineImage = null;
    target.onlineImageTv = null;
    target.vipNumTv = null;
    target.agTv = null;
  }
}
