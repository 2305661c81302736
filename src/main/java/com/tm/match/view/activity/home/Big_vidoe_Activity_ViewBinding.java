/*
 * Binds Big_vidoe_Activity's title-bar views, include layout and pager, and routes back-icon
 * clicks to onViewClicked. unbind nulls those fields and removes the listener, and throws if
 * called again.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Big_vidoe_Activity_ViewBinding implements Unbinder {
  private Big_vidoe_Activity target;

  /**
   * Keeps the back icon so its listener can be removed in unbind.
   */
  private View view7f090127;

  public Big_vidoe_Activity_ViewBinding(Big_vidoe_Activity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public Big_vidoe_Activity_ViewBinding(final Big_vidoe_Activity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if activity_big_image has no back icon; the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090127 = view;
    // Rapid repeat taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // The bound views come from the shared activity_big_image layout.
    target.includeLayout = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'includeLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.big_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Big_vidoe_Activity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.includeLayout = null;
    target.viewPager = null;

    // Clearing the listener drops its hold on the activity.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
