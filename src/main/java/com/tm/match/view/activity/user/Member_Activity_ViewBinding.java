/*
 * Looks up Member_Activity's view fields by ID under a root view and sends clicks on five of them
 * to the activity's single onViewClicked(View) handler: the left title icon, the nobility tab, the
 * VIP tab, the buy button and the right title text. The constructor does every lookup and listener
 * setup in one pass. unbind reverses this by nulling the activity's fields and then detaching the
 * five listeners. The activity reference is held until unbind clears it, so a second unbind call
 * throws.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Member_Activity_ViewBinding implements Unbinder {
  private Member_Activity target;

  /**
   * These five views are kept apart from the activity's fields because unbind nulls those fields
   * before it detaches the listeners, so these references are the only way left to reach the
   * views.
   */
  private View leftIvClickView;
  private View nobilityTvClickView;
  private View vipTvClickView;
  private View buyTvClickView;
  private View rightTvClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups will throw.
   */
  public Member_Activity_ViewBinding(Member_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the ID is not found under source, and castView throws if the
   * view has another type. The quoted description is used only in that error message.
   */
  public Member_Activity_ViewBinding(final Member_Activity target, View source) {
    this.target = target;

    View view;
    target.memberIv = Utils.findRequiredViewAsType(source, R.id.member_iv, "field 'memberIv'", ImageView.class);
    // The lookup and the cast are separate steps because the raw view is needed twice: once for
    // the typed field and once to attach the click listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickView = view;
    // ButterKnife's DebouncingOnClickListener uses one shared enabled flag that stays off until
    // the view posts a re-enable. A second tap on any debounced view before then is dropped, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so the activity can only tell the sources
        // apart by the view passed in, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nobility_tv, "field 'nobilityTv' and method 'onViewClicked'");
    target.nobilityTv = Utils.castView(view, R.id.nobility_tv, "field 'nobilityTv'", TextView.class);
    nobilityTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name keeps the layout ID's capitalisation, VIP_tv becoming VIPTv, so a renamed ID
    // in the layout must also be renamed here.
    view = Utils.findRequiredView(source, R.id.VIP_tv, "field 'VIPTv' and method 'onViewClicked'");
    target.VIPTv = Utils.castView(view, R.id.VIP_tv, "field 'VIPTv'", TextView.class);
    vipTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberRvImage = Utils.findRequiredViewAsType(source, R.id.member_rv_image, "field 'memberRvImage'", ImageView.class);
    target.userCenterPBar = Utils.findRequiredViewAsType(source, R.id.user_center_pBar, "field 'userCenterPBar'", ProgressBar.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", LinearLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.canUserTimeTv = Utils.findRequiredViewAsType(source, R.id.can_user_time_tv, "field 'canUserTimeTv'", TextView.class);
    target.memberHRv = Utils.findRequiredViewAsType(source, R.id.member_H_rv, "field 'memberHRv'", RecyclerView.class);
    target.memberVRv = Utils.findRequiredViewAsType(source, R.id.member_v_rv, "field 'memberVRv'", RecyclerView.class);
    target.nobility_layout = Utils.findRequiredViewAsType(source, R.id.nobility_layout, "field 'nobility_layout'", LinearLayout.class);
    target.vip_layout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vip_layout'", LinearLayout.class);
    target.v_tv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'v_tv'", TextView.class);
    target.tq_tv = Utils.findRequiredViewAsType(source, R.id.tq_tv, "field 'tq_tv'", TextView.class);
    target.v_next_tv = Utils.findRequiredViewAsType(source, R.id.v_next_tv, "field 'v_next_tv'", TextView.class);
    // The buy button follows the same pattern as the tabs: a typed field, a saved view and a
    // listener that calls the shared handler.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buy_tv' and method 'onViewClicked'");
    target.buy_tv = Utils.castView(view, R.id.buy_tv, "field 'buy_tv'", TextView.class);
    buyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activity_title_include_right_tv' and method 'onViewClicked'");
    target.activity_title_include_right_tv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activity_title_include_right_tv'", TextView.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two fields are plain lookups with no listener, so unbind only needs to null them.
    target.noble_time_tv = Utils.findRequiredViewAsType(source, R.id.noble_time_tv, "field 'noble_time_tv'", TextView.class);
    target.member_relayout = Utils.findRequiredViewAsType(source, R.id.member_relayout, "field 'member_relayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be reached after this.target is set to null. The null check makes a second unbind
    // throw instead of clearing the fields again.
    Member_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so any activity code that touches these views after
    // unbind will get a NullPointerException.
    target.memberIv = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.memberLayout = null;
    target.nobilityTv = null;
    target.VIPTv = null;
    target.memberRvImage = null;
    target.userCenterPBar = null;
    target.levelLayout = null;
    target.describeTv = null;
    target.canUserTimeTv = null;
    target.memberHRv = null;
    target.memberVRv = null;
    target.nobility_layout = null;
    target.vip_layout = null;
    target.v_tv = null;
    target.tq_tv = null;
    target.v_next_tv = null;
    target.buy_tv = null;
    target.activity_title_include_right_tv = null;
    target.noble_time_tv = null;
    target.member_relayout = null;

    // Detaching the listeners removes each view's reference to the anonymous listener, which holds
    // the activity through the captured target.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
    nobilityTvClickView.setOnClickListener(null);
    nobilityTvClickView = null;
    vipTvClickView.setOnClickListener(null);
    vipTvClickView = null;
    buyTvClickView.setOnClickListener(null);
    buyTvClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
  }
}
