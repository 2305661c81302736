/*
 * Binds the title bar, the group RecyclerView, the refresh layout and the empty-state layout of a
 * Family_Crowd_Activity to its fields, and sends left-icon clicks to onViewClicked. The activity's
 * fields stay null until the constructor runs. unbind clears them and detaches the listener, and
 * may run only once.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Family_Crowd_Activity_ViewBinding implements Unbinder {
  private Family_Crowd_Activity target;

  private View view2131296551;

  public Family_Crowd_Activity_ViewBinding(Family_Crowd_Activity target) {
    // Searches from the decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Family_Crowd_Activity_ViewBinding(final Family_Crowd_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296551 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding one to the activity,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.crowdRv = Utils.findRequiredViewAsType(source, R.id.crowd_rv, "field 'crowdRv'", RecyclerView.class);
    // The refresh layout and the empty-state layout are required as well; a layout lacking either
    // id makes binding throw.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Family_Crowd_Activity target = this.target;
    // Throws on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.crowdRv = null;
    target.refreshFind = null;
    target.invite_no_layout = null;

    // Detached through the reference kept in the constructor, because the target's field is
    // already null at this point.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
