/*
 * Looks up the views of a detail screen in a root view and stores them in the fields of a
 * TagsList2DetailActivity, and wires the left title image to the activity's onViewClicked. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * does all the work. unbind reverses this by nulling each field and detaching the one click
 * listener, and it may run once per binding.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.match.R;

public class TagsList2DetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private TagsList2DetailActivity target;

  /**
   * Keeps the view that got a click listener, so unbind can remove that listener after the
   * activity's field is cleared.
   */
  private View view2131296551;

  @UiThread
  public TagsList2DetailActivity_ViewBinding(TagsList2DetailActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's inflated
    // content, and this must run only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagsList2DetailActivity_ViewBinding(final TagsList2DetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names both the field and the method so
    // the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296551 = view;
    // The debouncing listener drops a rapid repeat tap, so one press calls onViewClicked once,
    // passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup also fails at once with an exception if the id is missing or the view
    // is not of the stated class; for example, uHeadImage1 must be an SVGAImageView.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.uHeadImage1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'uHeadImage1'", SVGAImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.im_rv = Utils.findRequiredViewAsType(source, R.id.im_rv, "field 'im_rv'", RecyclerView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    target.headRv = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'headRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsList2DetailActivity target = this.target;
    // A second unbind lands here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.titleLayout = null;
    target.headIv = null;
    target.uHeadImage1 = null;
    target.headLayout = null;
    target.nameTv = null;
    target.describeTv = null;
    target.stateTv = null;
    target.vipIv = null;
    target.ageTv = null;
    target.contentTv = null;
    target.im_rv = null;
    target.createTimeTv = null;
    target.headRv = null;

    // Removes the listener so the view no longer calls back into the activity after unbinding.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
