/*
 * Binds the fragment's RecyclerView and refresh layout from the inflated view, and clears both
 * references again when unbind runs.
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

public class Fragment_Nobility_ViewBinding implements Unbinder {
  private Fragment_Nobility target;

  @UiThread
  public Fragment_Nobility_ViewBinding(Fragment_Nobility target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the nobility_rv id is missing or the
    // view is not a RecyclerView.
    target.nobilityRv = Utils.findRequiredViewAsType(source, R.id.nobility_rv, "field 'nobilityRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Nobility target = this.target;
    // Unbind works only once; calling it again throws because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobilityRv = null;
    target.refreshFind = null;
  }
}
