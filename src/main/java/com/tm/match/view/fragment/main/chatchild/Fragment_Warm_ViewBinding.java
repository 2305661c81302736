/*
 * Binds the two grid RecyclerViews and the NestedScrollView of Fragment_Warm from its layout, and
 * nulls them again on unbind. The constructor throws if any of the three ids is missing. unbind
 * may run only once, after construction.
 */
package com.tm.match.view.fragment.main.chatchild;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Fragment_Warm_ViewBinding implements Unbinder {
  private Fragment_Warm target;

  public Fragment_Warm_ViewBinding(Fragment_Warm target, View source) {
    this.target = target;

    target.aboutPlayRv = Utils.findRequiredViewAsType(source, R.id.about_play_rv, "field 'aboutPlayRv'", RecyclerView.class);
    target.about_play1_rv = Utils.findRequiredViewAsType(source, R.id.about_play1_rv, "field 'about_play1_rv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Fragment_Warm target = this.target;
    // A repeated unbind throws IllegalStateException, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutPlayRv = null;
    target.about_play1_rv = null;
    target.refreshFind = null;
  }
}
