/*
 * Wires the three views of a Member_V_Adapter row holder to their layout ids and later releases
 * them. The constructor assigns each required view from the source row, and unbind sets those
 * holder fields back to null exactly once.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Member_V_Adapter$Member_V_AdapterHolder_ViewBinding implements Unbinder {
  private Member_V_Adapter.Member_V_AdapterHolder target;

  public Member_V_Adapter$Member_V_AdapterHolder_ViewBinding(Member_V_Adapter.Member_V_AdapterHolder target,
      View source) {
    this.target = target;

    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.sfTv = Utils.findRequiredViewAsType(source, R.id.sf_tv, "field 'sfTv'", TextView.class);
    target.miashuTv = Utils.findRequiredViewAsType(source, R.id.miashu_tv, "field 'miashuTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Member_V_Adapter.Member_V_AdapterHolder target = this.target;
    // Calling unbind again after the fields are cleared throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.sfTv = null;
    target.miashuTv = null;
  }
}
