/*
 * Finds DtFragment's four bound views in the inflated root by id, and fails at once if one is
 * missing or has the wrong type. unbind clears those fields; a second call throws.
 */
package com.tm.match.view.fragment.main.order;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class DtFragment_ViewBinding implements Unbinder {
  private DtFragment target;

  public DtFragment_ViewBinding(DtFragment target, View source) {
    this.target = target;

    target.dyRv = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'dyRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refreshFind, "field 'refreshFind'", SmartRefreshLayout.class);
    target.dy_layout = Utils.findRequiredViewAsType(source, R.id.dy_layout, "field 'dy_layout'", ConstraintLayout.class);
    target.ImageView_Dt_fabudongtai = Utils.findRequiredViewAsType(source, R.id.ImageView_Dt_fabudongtai, "field 'ImageView_Dt_fabudongtai'", ImageView.class);
  }

  @Override
  public void unbind() {
    DtFragment target = this.target;
    // `target` is nulled after the first unbind, so a repeated unbind is reported instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dyRv = null;
    target.refreshFind = null;
    target.dy_layout = null;
    target.ImageView_Dt_fabudongtai = null;
  }
}
