/*
 * ButterKnife view binding for Fragment_Reward. The constructor looks up online_rv and
 * refresh_find in the inflated view and assigns them to the fragment's fields. unbind nulls them
 * and throws if it is called a second time.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Fragment_Reward_ViewBinding implements Unbinder {
  private Fragment_Reward target;

  public Fragment_Reward_ViewBinding(Fragment_Reward target, View source) {
    this.target = target;

    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Reward target = this.target;
    // The target is cleared on the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
