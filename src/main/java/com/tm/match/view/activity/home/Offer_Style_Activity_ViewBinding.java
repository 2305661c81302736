/*
 * Attaches Offer_Style_Activity's title-bar views and form list to its fields through ButterKnife
 * lookups. It also routes taps on the back arrow to onViewClicked. The binding must be built after
 * the content view is set, because it searches the view tree for each id. unbind clears every
 * bound field and detaches the click listener.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Offer_Style_Activity_ViewBinding implements Unbinder {
  private Offer_Style_Activity target;

  /**
   * Kept so unbind can remove the listener from the back arrow later.
   */
  private View view7f090127;

  @UiThread
  public Offer_Style_Activity_ViewBinding(Offer_Style_Activity target) {
    // Searches the whole window decor view, so every bound id must exist anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Offer_Style_Activity_ViewBinding(final Offer_Style_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090127 = view;
    // The debouncing listener suppresses repeated taps in quick succession, so one back tap leads
    // to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.offerRv = Utils.findRequiredViewAsType(source, R.id.offer_rv, "field 'offerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Offer_Style_Activity target = this.target;
    // A second unbind call fails fast instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.offerRv = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
