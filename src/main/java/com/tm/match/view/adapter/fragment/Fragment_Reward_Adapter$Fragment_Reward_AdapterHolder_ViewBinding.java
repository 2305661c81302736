/*
 * Connects the reward row holder to its layout. The constructor finds five TextViews by id and
 * stores them in the holder's fields, and unbind() sets those fields back to null. unbind() may
 * run only once after construction.
 */
package com.tm.match.view.adapter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Fragment_Reward_Adapter$Fragment_Reward_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_Reward_Adapter.Fragment_Reward_AdapterHolder target;

  @UiThread
  public Fragment_Reward_Adapter$Fragment_Reward_AdapterHolder_ViewBinding(Fragment_Reward_Adapter.Fragment_Reward_AdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView. The quoted text names
    // the field in the error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.bdszTv = Utils.findRequiredViewAsType(source, R.id.bdsz_tv, "field 'bdszTv'", TextView.class);
    target.namedTv = Utils.findRequiredViewAsType(source, R.id.named_tv, "field 'namedTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Reward_Adapter.Fragment_Reward_AdapterHolder target = this.target;
    // This null check is what makes a repeated unbind() fail instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.bdszTv = null;
    target.namedTv = null;
    target.priceTv = null;
    target.timeTv = null;
  }
}
