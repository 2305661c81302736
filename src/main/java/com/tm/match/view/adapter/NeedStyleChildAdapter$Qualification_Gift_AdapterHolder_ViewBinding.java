/*
 * Binds the gift image, name and price views of the child adapter's holder by resource id into its
 * fields. findRequiredViewAsType throws if an id is absent, so the gift row layout must define all
 * three. unbind nulls them again.
 */
package com.tm.match.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class NeedStyleChildAdapter$Qualification_Gift_AdapterHolder_ViewBinding implements Unbinder {
  private NeedStyleChildAdapter.Qualification_Gift_AdapterHolder target;

  @UiThread
  public NeedStyleChildAdapter$Qualification_Gift_AdapterHolder_ViewBinding(
      NeedStyleChildAdapter.Qualification_Gift_AdapterHolder target, View source) {
    this.target = target;

    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedStyleChildAdapter.Qualification_Gift_AdapterHolder target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
