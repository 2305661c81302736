/*
 * Binds the list and refresh views of a Framgent_Manage from its inflated layout and releases them
 * on unbind.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Framgent_Manage_ViewBinding implements Unbinder {
  private Framgent_Manage target;

  public Framgent_Manage_ViewBinding(Framgent_Manage target, View source) {
    this.target = target;

    // Throws when an id is not found in source or its view has another type, so the layout must
    // contain both.
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Framgent_Manage target = this.target;
    // target is cleared by the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
