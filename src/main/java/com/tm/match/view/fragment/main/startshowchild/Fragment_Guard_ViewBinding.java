/*
 * Binds the fragment's RecyclerView and refresh layout from the inflated view, and nulls them
 * again when unbind runs.
 */
package com.tm.match.view.fragment.main.startshowchild;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Fragment_Guard_ViewBinding implements Unbinder {
  private Fragment_Guard target;

  @UiThread
  public Fragment_Guard_ViewBinding(Fragment_Guard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the guard_rv id is absent or the view is
    // not a RecyclerView.
    target.guardRv = Utils.findRequiredViewAsType(source, R.id.guard_rv, "field 'guardRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Guard target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guardRv = null;
    target.refreshFind = null;
  }
}
