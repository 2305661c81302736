/*
 * Connects Help_Detail_Activity's three title views to its fields and routes taps on the left
 * title image to onViewClicked. The one-argument constructor searches the window's decor view, so
 * the activity's content must already be set. unbind nulls the fields and detaches the listener,
 * and it is allowed only once.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Help_Detail_Activity_ViewBinding implements Unbinder {
  private Help_Detail_Activity target;

  /**
   * Keeps the clickable left image so unbind can clear its listener after the target's fields are
   * nulled.
   */
  private View view2131296551;

  @UiThread
  public Help_Detail_Activity_ViewBinding(Help_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Help_Detail_Activity_ViewBinding(final Help_Detail_Activity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description when the id is absent. The local view keeps the
    // found view for the listener registration that follows.
    target.activityTitleIncludeLeftIv = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'"), R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296551 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before it re-enables, which
    // stops a double tap from finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Help_Detail_Activity target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
