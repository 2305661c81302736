/*
 * Connects the help screen's views to Help_Activity fields and routes taps on the left title image
 * to the activity's onViewClicked. The one-argument constructor looks views up from the window's
 * decor view, so the activity's layout must already be set. unbind reverses every step and may run
 * only once.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Help_Activity_ViewBinding implements Unbinder {
  private Help_Activity target;

  /**
   * Keeps the left title image so unbind can remove the click listener set on it; it is null after
   * unbind.
   */
  private View view2131296551;

  @UiThread
  public Help_Activity_ViewBinding(Help_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Help_Activity_ViewBinding(final Help_Activity target, View source) {
    this.target = target;

    View view;
    // A lookup fails when the id is missing from the layout, and the quoted text names the field
    // and method in that error. The found view also stays in the local view so the listener below
    // attaches to it.
    target.activityTitleIncludeLeftIv = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'"), R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296551 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.helpRecycle = Utils.findRequiredViewAsType(source, R.id.help_recycle, "field 'helpRecycle'", RecyclerView.class);
    target.uShareIv = Utils.findRequiredViewAsType(source, R.id.u_share_iv, "field 'uShareIv'", ImageView.class);
    target.uShareLayout = Utils.findRequiredViewAsType(source, R.id.u_share_layout, "field 'uShareLayout'", RelativeLayout.class);
    target.helpBottomRv = Utils.findRequiredViewAsType(source, R.id.help_bottom_rv, "field 'helpBottomRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Help_Activity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.helpRecycle = null;
    target.uShareIv = null;
    target.uShareLayout = null;
    target.helpBottomRv = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
