/*
 * Binds two views of Fragment_Banned: the constructor finds online_rv and refresh_find in the
 * source view and stores them in the fragment's fields, throwing if either is missing or of the
 * wrong type. unbind sets both fields back to null.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Fragment_Banned_ViewBinding implements Unbinder {
  private Fragment_Banned target;

  @UiThread
  public Fragment_Banned_ViewBinding(Fragment_Banned target, View source) {
    this.target = target;

    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Banned target = this.target;
    // Clearing target first makes any later unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
