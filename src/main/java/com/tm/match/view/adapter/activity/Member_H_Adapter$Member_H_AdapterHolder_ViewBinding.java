/*
 * Wires the three views of a Member_H_Adapter row holder to their layout ids and later releases
 * them. The constructor finds each required view in the source row and assigns it to the holder's
 * fields. unbind clears those fields, and each binding can be released only once.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Member_H_Adapter$Member_H_AdapterHolder_ViewBinding implements Unbinder {
  private Member_H_Adapter.Member_H_AdapterHolder target;

  public Member_H_Adapter$Member_H_AdapterHolder_ViewBinding(Member_H_Adapter.Member_H_AdapterHolder target,
      View source) {
    this.target = target;

    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Member_H_Adapter.Member_H_AdapterHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipIv = null;
    target.priceTv = null;
    target.contentTv = null;
  }
}
