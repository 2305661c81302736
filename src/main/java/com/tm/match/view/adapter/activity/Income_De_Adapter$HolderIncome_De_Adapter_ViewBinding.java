/*
 * Connects a per-user income holder to its layout by finding three views by id in the row's root
 * view, casting them and storing them in the holder's fields; unbind drops the holder and nulls
 * those fields.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Income_De_Adapter$HolderIncome_De_Adapter_ViewBinding implements Unbinder {
  private Income_De_Adapter.HolderIncome_De_Adapter target;

  @UiThread
  public Income_De_Adapter$HolderIncome_De_Adapter_ViewBinding(
      Income_De_Adapter.HolderIncome_De_Adapter target, View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message if the id is absent or has
    // another view type.
    target.dszTv = Utils.findRequiredViewAsType(source, R.id.dsz_tv, "field 'dszTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.online_image = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'online_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income_De_Adapter.HolderIncome_De_Adapter target = this.target;
    // Unbinding twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dszTv = null;
    target.priceTv = null;
    target.online_image = null;
  }
}
