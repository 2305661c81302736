/*
 * Connects a money-record holder to its layout: four text views are found by id inside the row
 * root, cast and stored in the holder's fields, and unbind clears both the stored holder and those
 * fields so the row views can be released.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Income_Detail_Adapter$Income_Detail_AdapterHolder_ViewBinding implements Unbinder {
  private Income_Detail_Adapter.Income_Detail_AdapterHolder target;

  @UiThread
  public Income_Detail_Adapter$Income_Detail_AdapterHolder_ViewBinding(
      Income_Detail_Adapter.Income_Detail_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction throw,
    // naming the field.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.usersTv = Utils.findRequiredViewAsType(source, R.id.users_tv, "field 'usersTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income_Detail_Adapter.Income_Detail_AdapterHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.priceTv = null;
    target.usersTv = null;
  }
}
