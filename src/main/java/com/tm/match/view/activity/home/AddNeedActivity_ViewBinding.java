/*
 * Connects AddNeedActivity's annotated view fields to the views in its layout, and routes clicks
 * on the back icon and on chang_tv to onViewClicked. unbind reverses all of this once. Binding
 * looks views up under the window's decor view, so the content view has to be set first.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class AddNeedActivity_ViewBinding implements Unbinder {
  private AddNeedActivity target;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view7f090127;

  /**
   * Holds chang_tv, which has no field on the activity, so unbind can detach its listener.
   */
  private View view7f0902ea;

  public AddNeedActivity_ViewBinding(AddNeedActivity target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public AddNeedActivity_ViewBinding(final AddNeedActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090127 = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the rest to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.hadLayout = Utils.findRequiredViewAsType(source, R.id.had_layout, "field 'hadLayout'", RelativeLayout.class);
    target.qualification_rv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualification_rv'", RecyclerView.class);
    target.addQualificationsLayout = Utils.findRequiredViewAsType(source, R.id.add_qualifications_layout, "field 'addQualificationsLayout'", LinearLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    // Only the click is bound for chang_tv; no field receives the view.
    view = Utils.findRequiredView(source, R.id.chang_tv, "method 'onViewClicked'");
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNeedActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.hadLayout = null;
    target.qualification_rv = null;
    target.addQualificationsLayout = null;
    target.type_tv = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
  }
}
