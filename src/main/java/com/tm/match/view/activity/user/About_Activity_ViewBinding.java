/*
 * Binds About_Activity's view fields from a root view and routes clicks on five views to
 * onViewClicked, then undoes it all in unbind. The constructor looks up each required view by id
 * and casts it into the matching target field. For each clickable view it also keeps the view in a
 * private field so unbind can detach the listener later. unbind works once: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class About_Activity_ViewBinding implements Unbinder {
  private About_Activity target;

  /**
   * The clicked views are kept here because the two agreement rows and fk_layout have no field on
   * the activity to reach them through.
   */
  private View activityTitleIncludeLeftIvView;

  private View codeTvView;

  private View userXieyiLayoutView;

  private View userSxieyiLayoutView;

  private View fkLayoutView;

  @UiThread
  public About_Activity_ViewBinding(About_Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public About_Activity_ViewBinding(final About_Activity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is absent. Lookup and cast
    // are separate steps here because the raw view is also kept for its listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so onViewClicked runs once per
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Find-and-cast in one call, used for views that only need a field and no click handler.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.v_tv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'v_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'onViewClicked'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.about_layout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'about_layout'", LinearLayout.class);
    // Click-only binding: the activity has no field for this row, so only the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.user_xieyi_layout, "method 'onViewClicked'");
    userXieyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_layout, "method 'onViewClicked'");
    userSxieyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fk_layout, "method 'onViewClicked'");
    fkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    About_Activity target = this.target;
    // Guards against a second unbind, since every field below is already cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a call that fails further down leaves the binder
    // unusable.
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.v_tv = null;
    target.code_tv = null;
    target.about_layout = null;

    // Each anonymous listener captures target, so removing them drops the views' reference back to
    // the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    userXieyiLayoutView.setOnClickListener(null);
    userXieyiLayoutView = null;
    userSxieyiLayoutView.setOnClickListener(null);
    userSxieyiLayoutView = null;
    fkLayoutView.setOnClickListener(null);
    fkLayoutView = null;
  }
}
