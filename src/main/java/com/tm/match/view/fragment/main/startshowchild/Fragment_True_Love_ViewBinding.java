/*
 * Binds two views of Fragment_True_Love: the constructor finds refresh_find and true_love_rv in
 * the source view and stores them in the fragment's fields, throwing if either is missing or of
 * the wrong type. unbind sets those fields back to null.
 */
package com.tm.match.view.fragment.main.startshowchild;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Fragment_True_Love_ViewBinding implements Unbinder {
  private Fragment_True_Love target;

  @UiThread
  public Fragment_True_Love_ViewBinding(Fragment_True_Love target, View source) {
    this.target = target;

    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.trueLoveRv = Utils.findRequiredViewAsType(source, R.id.true_love_rv, "field 'trueLoveRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_True_Love target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFind = null;
    target.trueLoveRv = null;
  }
}
