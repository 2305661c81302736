/*
 * Butter Knife binding for User_Setting_Activity. The constructor fills the activity's view fields
 * by id, including five SwitchView toggles, and sends the clicks of fourteen views through a
 * debouncing listener to the single onViewClicked. Each click target is also saved in a view field
 * named after its numeric id, and unbind uses those fields to detach listeners after nulling the
 * activity's fields. Every lookup is required, so the layout must already be set. unbind runs once
 * and throws on a second call.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ch.ielse.view.SwitchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

/**
 * Binds User_Setting_Activity's fields, and the 14 views its @OnClick names by raw id to onViewClicked
 * (res/values/public.xml gives the views those ids; three are click targets only).
 */
public class User_Setting_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; null after unbind.
   */
  private User_Setting_Activity target;

  /**
   * Saved click-target views, one per listener and named by the numeric id each was bound with;
   * unbind goes over the same fourteen.
   */
  private View view2131296551;

  private View view2131299999;

  private View view2131296333;

  private View view2131298499;

  private View view2131299558;

  private View view2131300020;

  private View view2131296476;

  private View view2131296645;

  private View view2131297145;

  private View view2131299180;

  private View view2131298650;

  /**
   * The last three are found by numeric id rather than by an R.id name, and have no field in the
   * activity.
   */
  private View view2131298048;

  private View view2131299896;

  private View view2131299893;

  /**
   * Uses the window's decor view as the root, so this constructor needs the content view already
   * set.
   */
  public User_Setting_Activity_ViewBinding(User_Setting_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view has another type, so a missing row
   * stops the whole binding.
   */
  public User_Setting_Activity_ViewBinding(final User_Setting_Activity target, View source) {
    this.target = target;

    View view;
    // Here the back arrow is both a field and a click target, unlike in
    // TaskCenterActivity_ViewBinding, where it is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // castView checks the found view is an ImageView before storing it; the untyped view stays for
    // the listener.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296551 = view;
    // Debouncing drops a second click that arrives before the first is handled on the main thread,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same method, so onViewClicked has to branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The title and the right-hand text are fields only and get no listener.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weichat_layout, "field 'weichatLayout' and method 'onViewClicked'");
    target.weichatLayout = Utils.castView(view, R.id.weichat_layout, "field 'weichatLayout'", RelativeLayout.class);
    view2131299999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ_layout, "field 'QQLayout' and method 'onViewClicked'");
    target.QQLayout = Utils.castView(view, R.id.QQ_layout, "field 'QQLayout'", RelativeLayout.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Root layout, bound as a field only.
    target.user_setting_layout = Utils.findRequiredViewAsType(source, R.id.user_setting_layout, "field 'user_setting_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    view2131298499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.true_layout, "field 'true_layout' and method 'onViewClicked'");
    target.true_layout = Utils.castView(view, R.id.true_layout, "field 'true_layout'", RelativeLayout.class);
    view2131299558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "field 'withdrawLayout' and method 'onViewClicked'");
    target.withdrawLayout = Utils.castView(view, R.id.withdraw_layout, "field 'withdrawLayout'", RelativeLayout.class);
    view2131300020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayout' and method 'onViewClicked'");
    target.authenticationLayout = Utils.castView(view, R.id.authentication_layout, "field 'authenticationLayout'", RelativeLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conference_layout, "field 'conferenceLayout' and method 'onViewClicked'");
    target.conferenceLayout = Utils.castView(view, R.id.conference_layout, "field 'conferenceLayout'", RelativeLayout.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_layout, "field 'serverLayout' and method 'onViewClicked'");
    target.serverLayout = Utils.castView(view, R.id.server_layout, "field 'serverLayout'", RelativeLayout.class);
    view2131299180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row labels and arrow images are plain fields with no listeners.
    target.serverTv = Utils.findRequiredViewAsType(source, R.id.server_tv, "field 'serverTv'", TextView.class);
    target.toNextTv1 = Utils.findRequiredViewAsType(source, R.id.to_next_tv1, "field 'toNextTv1'", ImageView.class);
    target.toNextTv2 = Utils.findRequiredViewAsType(source, R.id.to_next_tv2, "field 'toNextTv2'", ImageView.class);
    target.toNextTv3 = Utils.findRequiredViewAsType(source, R.id.to_next_tv3, "field 'toNextTv3'", ImageView.class);
    target.toNextTvserver = Utils.findRequiredViewAsType(source, R.id.to_next_tvserver, "field 'toNextTvserver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    view2131298650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding sets no listener on any of the five switches.
    target.inviteSwitchView = Utils.findRequiredViewAsType(source, R.id.invite_SwitchView, "field 'inviteSwitchView'", SwitchView.class);
    target.receptionSwitchView = Utils.findRequiredViewAsType(source, R.id.reception_SwitchView, "field 'receptionSwitchView'", SwitchView.class);
    target.shieldingSwitchView = Utils.findRequiredViewAsType(source, R.id.shielding_SwitchView, "field 'shieldingSwitchView'", SwitchView.class);
    target.piazzaSwitchView = Utils.findRequiredViewAsType(source, R.id.piazza_SwitchView, "field 'piazzaSwitchView'", SwitchView.class);
    target.message_SwitchView = Utils.findRequiredViewAsType(source, R.id.message_SwitchView, "field 'message_SwitchView'", SwitchView.class);
    target.authenticationTv = Utils.findRequiredViewAsType(source, R.id.authentication_tv, "field 'authenticationTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.true_tv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'true_tv'", TextView.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    // Found by the raw number with no field to cast into, so only the saved view and the listener
    // are kept; the id must exist in the inflated layout or construction throws.
    view = Utils.findRequiredView(source, 2131298048, "method 'onViewClicked'");
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299896, "method 'onViewClicked'");
    view2131299896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299893, "method 'onViewClicked'");
    view2131299893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the activity is still reachable after the member is cleared.
    User_Setting_Activity target = this.target;
    // A repeated unbind is refused here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are released so the unbound activity no longer holds them.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.weichatLayout = null;
    target.QQLayout = null;
    target.user_setting_layout = null;
    target.phoneLayout = null;
    target.true_layout = null;
    target.withdrawLayout = null;
    target.aboutLayout = null;
    target.authenticationLayout = null;
    target.conferenceLayout = null;
    target.serverLayout = null;
    target.serverTv = null;
    target.toNextTv1 = null;
    target.toNextTv2 = null;
    target.toNextTv3 = null;
    target.toNextTvserver = null;
    target.quitTv = null;
    target.inviteSwitchView = null;
    target.receptionSwitchView = null;
    target.shieldingSwitchView = null;
    target.piazzaSwitchView = null;
    target.message_SwitchView = null;
    target.authenticationTv = null;
    target.phoneTv = null;
    target.true_tv = null;
    target.withdraw_tv = null;

    // Each listener captured the activity as target, so clearing it here stops the views from
    // keeping the activity reachable before the saved references are dropped.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131299999.setOnClickListener(null);
    view2131299999 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131298499.setOnClickListener(null);
    view2131298499 = null;
    view2131299558.setOnClickListener(null);
    view2131299558 = null;
    view2131300020.setOnClickListener(null);
    view2131300020 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131299180.setOnClickListener(null);
    view2131299180 = null;
    view2131298650.setOnClickListener(null);
    view2131298650 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131299896.setOnClickListener(null);
    view2131299896 = null;
    view2131299893.setOnClickListener(null);
    view2131299893 = null;
  }
}
