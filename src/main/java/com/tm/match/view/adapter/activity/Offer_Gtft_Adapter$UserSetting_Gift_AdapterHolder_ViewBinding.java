/*
 * Wires the three views of an Offer_Gtft_Adapter gift row holder to their layout ids and later
 * releases them. The constructor assigns each required view found in the source row to the holder,
 * and unbind nulls the same three fields.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Offer_Gtft_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding implements Unbinder {
  private Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target;

  public Offer_Gtft_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding(
      Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target, View source) {
    this.target = target;

    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target = this.target;
    // A binding can be cleared only once; a repeat call sees the null target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
