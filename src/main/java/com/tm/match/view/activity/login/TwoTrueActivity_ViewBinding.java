/*
 * Wires TwoTrueActivity's nine annotated fields and its onViewClicked handler to views found in
 * the layout, and clears them again in unbind. Every field is filled from a required view and cast
 * to its declared type. Only the back icon and login_tv get click listeners, both forwarding to
 * onViewClicked, whose switch handles exactly those two ids. The two clickable views are also kept
 * here so unbind can remove their listeners, and unbind may be called only once.
 */
package com.tm.match.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class TwoTrueActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; a null value marks the binding as released.
   */
  private TwoTrueActivity target;

  /**
   * These views are held only so that unbind can detach their listeners.
   */
  private View leftIvView;
  private View loginTvView;

  public TwoTrueActivity_ViewBinding(TwoTrueActivity target) {
    // Binds against the window's decor view, so the layout must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TwoTrueActivity_ViewBinding(final TwoTrueActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View so the same instance serves both the typed field
    // and the listener; castView fails, naming the field, if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.comple_iv = Utils.findRequiredViewAsType(source, R.id.comple_iv, "field 'comple_iv'", ImageView.class);
    target.shoushiExampleIv = Utils.findRequiredViewAsType(source, R.id.shoushi_example_iv, "field 'shoushiExampleIv'", ImageView.class);
    target.upHeadLayout = Utils.findRequiredViewAsType(source, R.id.up_head_layout, "field 'upHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // The debouncing wrapper suppresses quick repeat taps, so a double tap does not open the
    // camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.true_verify_layout = Utils.findRequiredViewAsType(source, R.id.true_verify_layout, "field 'true_verify_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TwoTrueActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the views already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.comple_iv = null;
    target.shoushiExampleIv = null;
    target.upHeadLayout = null;
    target.loginTv = null;
    target.true_verify_layout = null;

    // Removing the listeners drops their captured reference to target before the views themselves
    // are released.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
