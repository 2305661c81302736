/*
 * Binds Income_Detail_Activity's title views, tab layout, pager and bottom layout, and routes taps
 * on both the left title image and the right title view to the activity's onViewClicked. Both
 * clickable views are kept in fields so unbind can detach their listeners after nulling the
 * activity's fields. The right title view is cast to ImageView, matching the type the activity
 * declares for it.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.widget.CustomViewPager;

public class Income_Detail_Activity_ViewBinding implements Unbinder {
  private Income_Detail_Activity target;

  /**
   * Left title image, kept so unbind can remove its listener.
   */
  private View view2131296551;

  /**
   * Right title view, kept for the same reason; it opens the month picker through onViewClicked.
   */
  private View view2131296553;

  @UiThread
  public Income_Detail_Activity_ViewBinding(Income_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Income_Detail_Activity_ViewBinding(final Income_Detail_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup fail with the quoted field and method description.
    target.activityTitleIncludeLeftIv = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'"), R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // This reuses the local view, which is why the left image was copied into its own field first;
    // otherwise its listener could not be detached later.
    target.activityTitleIncludeRightTv = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'"), R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", ImageView.class);
    view2131296553 = view;
    // Both views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
    target.income_detail_layout = Utils.findRequiredViewAsType(source, R.id.income_detail_layout, "field 'income_detail_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Income_Detail_Activity target = this.target;
    // Rejects a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.income_detail_layout = null;

    // Removing the listeners drops the anonymous instances that still reference the activity.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
