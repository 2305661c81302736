/*
 * Butter Knife binding for Change_Friend_Actiivty. It looks up the title bar views, the
 * empty-state layout, the friend list, the refresh layout and the commit button, and stores each
 * in the activity's fields. It sends clicks on the back arrow, the right title text and the commit
 * button to the same onViewClicked method, which tells them apart by view id. unbind clears each
 * field and each listener. It can run only once per binding.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Change_Friend_Actiivty_ViewBinding implements Unbinder {
  private Change_Friend_Actiivty target;

  /**
   * The three views that get click listeners are kept here so unbind can detach those listeners
   * later.
   */
  private View leftIvView;

  private View rightTvView;

  private View commitTvView;

  public Change_Friend_Actiivty_ViewBinding(Change_Friend_Actiivty target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Change_Friend_Actiivty_ViewBinding(final Change_Friend_Actiivty target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the layout lacks the id; the description names
    // both the field and the handler it serves.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // The same view found once is cast for the field and also used for the click listener, so each
    // click target is looked up only once.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener ignores rapid repeat taps, so one fast double tap cannot run
    // onViewClicked twice, for example finishing twice or sending two create-group requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    target.sortlist = Utils.findRequiredViewAsType(source, R.id.sortlist, "field 'sortlist'", ListView.class);
    // The refresh layout is bound to a field but gets no listener here.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Friend_Actiivty target = this.target;
    // Clearing target first makes any later unbind throw, which guards against releasing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.invite_no_layout = null;
    target.sortlist = null;
    target.refreshFind = null;
    target.commitTv = null;

    // Listeners are removed before the view references are dropped, so the anonymous listeners no
    // longer hold the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
