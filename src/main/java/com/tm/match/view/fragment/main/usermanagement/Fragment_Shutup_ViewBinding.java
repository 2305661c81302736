/*
 * Binds the list and refresh views of a Fragment_Shutup from its inflated layout and clears them
 * again on unbind.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Fragment_Shutup_ViewBinding implements Unbinder {
  private Fragment_Shutup target;

  public Fragment_Shutup_ViewBinding(Fragment_Shutup target, View source) {
    this.target = target;

    // Throws when an id is absent from source or its view has another type, so the layout must
    // hold both.
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Shutup target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
