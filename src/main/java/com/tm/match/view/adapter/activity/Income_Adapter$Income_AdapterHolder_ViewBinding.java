/*
 * Connects an income row holder to its layout: the constructor looks up four views by id inside
 * the row's root view, casts each to the type of its field and stores it there, and unbind later
 * clears those fields again. The holder is kept so unbind can reach it, and unbind only works
 * once.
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

public class Income_Adapter$Income_AdapterHolder_ViewBinding implements Unbinder {
  private Income_Adapter.Income_AdapterHolder target;

  @UiThread
  public Income_Adapter$Income_AdapterHolder_ViewBinding(
      Income_Adapter.Income_AdapterHolder target, View source) {
    this.target = target;

    target.dszTv = Utils.findRequiredViewAsType(source, R.id.dsz_tv, "field 'dszTv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.online_image = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'online_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income_Adapter.Income_AdapterHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dszTv = null;
    target.time_tv = null;
    target.priceTv = null;
    target.online_image = null;
  }
}
