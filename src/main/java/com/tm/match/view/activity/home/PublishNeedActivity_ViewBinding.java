/*
 * Connects PublishNeedActivity's annotated fields to views looked up under a root view, and sends
 * clicks on the back icon, affirm_tv and cont_tv to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. Each required lookup throws, with the quoted
 * field description in the message, when the id is missing or the view has the wrong type. unbind
 * reverses the binding: it nulls every bound field and detaches the three click listeners, and it
 * may run only once.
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

public class PublishNeedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private PublishNeedActivity target;

  /**
   * These three clickable views are kept here because unbind nulls the activity's own fields first
   * and still needs the views to detach their listeners.
   */
  private View view7f090127;

  private View view7f090144;

  private View view7f090382;

  public PublishNeedActivity_ViewBinding(PublishNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishNeedActivity_ViewBinding(final PublishNeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null, so a layout without this id breaks binding
    // immediately rather than on first click.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090127 = view;
    // A DebouncingOnClickListener drops a repeat click that arrives before the first one is
    // handled, so a quick double tap does not, for example, start ChangeSendActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.publishNeedRv = Utils.findRequiredViewAsType(source, R.id.publish_need_rv, "field 'publishNeedRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirm_tv' and method 'onViewClicked'");
    target.affirm_tv = Utils.castView(view, R.id.affirm_tv, "field 'affirm_tv'", TextView.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields without click handlers use findRequiredViewAsType, which combines the lookup
    // and the type check in one call.
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    target.public_layout = Utils.findRequiredViewAsType(source, R.id.public_layout, "field 'public_layout'", RelativeLayout.class);
    target.defete_tv = Utils.findRequiredViewAsType(source, R.id.defete_tv, "field 'defete_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cont_tv, "field 'cont_tv' and method 'onViewClicked'");
    target.cont_tv = Utils.castView(view, R.id.cont_tv, "field 'cont_tv'", TextView.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shenhe_tv = Utils.findRequiredViewAsType(source, R.id.shenhe_tv, "field 'shenhe_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishNeedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.publishNeedRv = null;
    target.affirm_tv = null;
    target.setting_layout = null;
    target.public_layout = null;
    target.defete_tv = null;
    target.cont_tv = null;
    target.shenhe_tv = null;

    // Removing the listeners matters because each anonymous listener captures target, so the views
    // would otherwise keep the activity reachable.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
  }
}
