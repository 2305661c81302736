/*
 * ButterKnife view binding for Fragment_Frist_Child. The constructor resolves seven required views
 * from the inflated source and assigns them to the fragment. These are the lists, the refresh
 * layout, two linear layouts and a banner. The fragment fields must be visible to this class and
 * must have types that match the casts here. unbind works only once: it nulls the target
 * reference, and then every bound field.
 */
package com.tm.match.view.fragment.main.fristchild;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tm.match.R;

public class Fragment_Frist_Child_ViewBinding implements Unbinder {
  private Fragment_Frist_Child target;

  @UiThread
  public Fragment_Frist_Child_ViewBinding(Fragment_Frist_Child target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    // Here refresh_find is a SmartRefreshLayout, unlike the NestedScrollView bound under the same
    // id in Fragement_About_Play.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.new_rv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'new_rv'", RecyclerView.class);
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", LinearLayout.class);
    target.new_add_layout = Utils.findRequiredViewAsType(source, R.id.new_add_layout, "field 'new_add_layout'", LinearLayout.class);
    target.Recycle_FirstChild_zaidan = Utils.findRequiredViewAsType(source, R.id.Recycle_FirstChild_zaidan, "field 'Recycle_FirstChild_zaidan'", RecyclerView.class);
    // Despite its name, the recycler field holds an XBanner, not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Frist_Child target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.new_rv = null;
    target.new_layout = null;
    target.new_add_layout = null;
    target.Recycle_FirstChild_zaidan = null;
    target.recycler = null;
  }
}
