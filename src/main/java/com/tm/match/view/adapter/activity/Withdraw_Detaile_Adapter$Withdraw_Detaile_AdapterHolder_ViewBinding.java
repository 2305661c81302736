/*
 * Attaches the four text views of a Withdraw_Detaile_Adapter row to its holder, and clears them
 * again when unbind runs.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Withdraw_Detaile_Adapter$Withdraw_Detaile_AdapterHolder_ViewBinding implements Unbinder {
  private Withdraw_Detaile_Adapter.Withdraw_Detaile_AdapterHolder target;

  public Withdraw_Detaile_Adapter$Withdraw_Detaile_AdapterHolder_ViewBinding(Withdraw_Detaile_Adapter.Withdraw_Detaile_AdapterHolder target,
      View source) {
    this.target = target;

    // Each text view is found by id under the row's root and cast to TextView. A missing id
    // throws, naming the field.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceNameTv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'priceNameTv'", TextView.class);
    target.wiht_tv = Utils.findRequiredViewAsType(source, R.id.wiht_tv, "field 'wiht_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Withdraw_Detaile_Adapter.Withdraw_Detaile_AdapterHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.priceNameTv = null;
    target.wiht_tv = null;
  }
}
