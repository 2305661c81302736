/*
 * Binds Income_Statistics_Activity's title views, wallet image, income layout, total price text
 * and list to its fields, and routes taps on the left title image to onViewClicked. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be in place. unbind nulls every bound field and detaches the one listener, and it may run only
 * once.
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

public class Income_Statistics_Activity_ViewBinding implements Unbinder {
  private Income_Statistics_Activity target;

  /**
   * Keeps the left title image so unbind can clear its listener.
   */
  private View view2131296551;

  @UiThread
  public Income_Statistics_Activity_ViewBinding(Income_Statistics_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Income_Statistics_Activity_ViewBinding(final Income_Statistics_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when its id is not in the
    // layout.
    target.walletIv = Utils.findRequiredViewAsType(source, R.id.wallet_iv, "field 'walletIv'", ImageView.class);
    // The found view stays in the local view so the debouncing listener below attaches to the same
    // image stored in the activity.
    target.activityTitleIncludeLeftIv = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'"), R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296551 = view;
    // ButterKnife's debouncing listener drops a click that arrives before it re-enables, so one
    // fast double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'incomeLayout'", RelativeLayout.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    target.incomeRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'incomeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Income_Statistics_Activity target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletIv = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.incomeLayout = null;
    target.allPriceTv = null;
    target.incomeRv = null;

    // Detaching the listener releases the anonymous instance that captured the activity.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;

  }
}
