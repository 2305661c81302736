/*
 * Looks up Profession_Activity's title bar views and its two lists by ID. Only the left title icon
 * gets a click listener, which calls the activity's onViewClicked. unbind nulls all five fields
 * and detaches that one listener, and it throws if called twice.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Profession_Activity_ViewBinding implements Unbinder {
  private Profession_Activity target;

  /**
   * The one clickable view is saved separately so unbind can still detach its listener after it
   * has nulled activityTitleIncludeLeftIv.
   */
  private View leftIvClickView;

  public Profession_Activity_ViewBinding(Profession_Activity target) {
    // Searches from the decor view, so the activity's layout must already be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Profession_Activity_ViewBinding(final Profession_Activity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type makes the constructor throw, and the description
    // string names the field and handler in that message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are plain lookups, and the right title text gets no listener here.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.professionLeftRv = Utils.findRequiredViewAsType(source, R.id.profession_left_rv, "field 'professionLeftRv'", RecyclerView.class);
    target.professionRightRv = Utils.findRequiredViewAsType(source, R.id.profession_right_rv, "field 'professionRightRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Profession_Activity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.professionLeftRv = null;
    target.professionRightRv = null;

    // Removing the listener drops the view's link to the anonymous listener, which captured the
    // activity.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
  }
}
