/*
 * Connects Change_Sex_Activity's view fields and click handler to its layout. The constructor
 * looks up each view by id and stores it in the matching field on the target. It routes taps on
 * five views to target.onViewClicked through debouncing listeners. unbind reverses this: it nulls
 * the target's fields and detaches the five listeners, and it may run only once.
 */
package com.tm.match.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Change_Sex_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this null state to detect a second call.
   */
  private Change_Sex_Activity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners.
   */
  private View nvIvView;
  private View nanIvView;
  private View loginTvView;
  private View goLoginTvView;
  private View fanhuiView;

  public Change_Sex_Activity_ViewBinding(Change_Sex_Activity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public Change_Sex_Activity_ViewBinding(final Change_Sex_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.nv_iv, "field 'nv_iv' and method 'onViewClicked'");
    target.nv_iv = Utils.castView(view, R.id.nv_iv, "field 'nv_iv'", ImageView.class);
    nvIvView = view;
    // The debouncing wrapper drops a tap that arrives right after another, so one press cannot run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one handler, which has to tell them apart by the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nan_iv, "field 'nan_iv' and method 'onViewClicked'");
    target.nan_iv = Utils.castView(view, R.id.nan_iv, "field 'nan_iv'", ImageView.class);
    nanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored, not made clickable, so they need no listener and no kept
    // reference.
    target.TextView_Change_Sex_nv = Utils.findRequiredViewAsType(source, R.id.TextView_Change_Sex_nv, "field 'TextView_Change_Sex_nv'", TextView.class);
    target.TextView_Change_Sex_nan = Utils.findRequiredViewAsType(source, R.id.TextView_Change_Sex_nan, "field 'TextView_Change_Sex_nan'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.sex1Tv = Utils.findRequiredViewAsType(source, R.id.sex_1_tv, "field 'sex1Tv'", TextView.class);
    target.sex2Tv = Utils.findRequiredViewAsType(source, R.id.sex_2_tv, "field 'sex2Tv'", TextView.class);
    target.sex3Tv = Utils.findRequiredViewAsType(source, R.id.sex_3_tv, "field 'sex3Tv'", TextView.class);
    target.sex4Tv = Utils.findRequiredViewAsType(source, R.id.sex_4_tv, "field 'sex4Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login_tv, "field 'go_login_tv' and method 'onViewClicked'");
    target.go_login_tv = Utils.castView(view, R.id.go_login_tv, "field 'go_login_tv'", TextView.class);
    goLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.change_sex_layout = Utils.findRequiredViewAsType(source, R.id.change_sex_layout, "field 'change_sex_layout'", RelativeLayout.class);
    // The back arrow is bound for clicks only; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.ImageView_Change_Sex_fanhui, "method 'onViewClicked'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Sex_Activity target = this.target;
    // A second call to unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views.
    target.nv_iv = null;
    target.nan_iv = null;
    target.TextView_Change_Sex_nv = null;
    target.TextView_Change_Sex_nan = null;
    target.sex_iv = null;
    target.sex1Tv = null;
    target.sex2Tv = null;
    target.sex3Tv = null;
    target.sex4Tv = null;
    target.loginTv = null;
    target.go_login_tv = null;
    target.change_sex_layout = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the target and would keep it reachable from the view.
    nvIvView.setOnClickListener(null);
    nvIvView = null;
    nanIvView.setOnClickListener(null);
    nanIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
  }
}
