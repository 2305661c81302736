/*
 * Connects CommitNeedActivity's annotated fields to views from its layout and routes clicks on six
 * views to onViewClicked. The constructor looks up each view by id, casts it into the matching
 * field, and keeps each clickable view in its own field. unbind clears the fields and removes the
 * listeners so that the views no longer point back to the activity.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class CommitNeedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CommitNeedActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; this one
   * holds the left title icon.
   */
  private View view7f090127;

  private View view7f090372;

  private View view7f0902ea;

  private View view7f0902e9;

  private View view7f090903;

  private View view7f0902f0;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public CommitNeedActivity_ViewBinding(CommitNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitNeedActivity_ViewBinding(final CommitNeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090127 = view;
    // The debouncing listener drops a second tap that arrives before the first is processed, so
    // onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.explainEdt = Utils.findRequiredViewAsType(source, R.id.explain_edt, "field 'explainEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commit_need_layout = Utils.findRequiredViewAsType(source, R.id.commit_need_layout, "field 'commit_need_layout'", RelativeLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.type1_tv = Utils.findRequiredViewAsType(source, R.id.type1_tv, "field 'type1_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_tv, "field 'chang_tv' and method 'onViewClicked'");
    target.chang_tv = Utils.castView(view, R.id.chang_tv, "field 'chang_tv'", TextView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chang1_tv, "field 'chang1_tv' and method 'onViewClicked'");
    target.chang1_tv = Utils.castView(view, R.id.chang1_tv, "field 'chang1_tv'", TextView.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layput, "field 'price_layput' and method 'onViewClicked'");
    target.price_layput = Utils.castView(view, R.id.price_layput, "field 'price_layput'", RelativeLayout.class);
    view7f090903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // change_price_tv only gets a click listener; the activity has no field for it, so only the
    // kept view reference is set.
    view = Utils.findRequiredView(source, R.id.change_price_tv, "method 'onViewClicked'");
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the views and listeners; it must be called once, because a second call finds target
   * null.
   */
  @Override
  public void unbind() {
    CommitNeedActivity target = this.target;
    // A second unbind reaches this check and throws instead of touching views that have already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.explainEdt = null;
    target.commitTv = null;
    target.commit_need_layout = null;
    target.type_tv = null;
    target.type1_tv = null;
    target.price_tv = null;
    target.chang_tv = null;
    target.chang1_tv = null;
    target.price_layput = null;

    // Removing each listener drops the inner class's reference to target, so the released activity
    // is not reachable through its views.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f090903.setOnClickListener(null);
    view7f090903 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
