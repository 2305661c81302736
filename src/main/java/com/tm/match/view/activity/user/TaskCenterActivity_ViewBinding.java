/*
 * Butter Knife view binding for TaskCenterActivity. The constructor looks up each view by id in
 * the source tree and writes it into the activity's fields. Nine click targets also get a
 * debouncing listener that forwards to the single onViewClicked. Those nine views are kept in this
 * binding's own fields so unbind can detach their listeners after the activity's fields have been
 * nulled. Every lookup is required, so the binding must be built after the layout is inflated.
 * unbind works once, and a second call throws.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

/**
 * Binds TaskCenterActivity's fields and its nine click targets (back, the seven sign-in slots, withdraw) to
 * onViewClicked.
 */
public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TaskCenterActivity target;

  /**
   * Back-arrow view, kept only so unbind can clear its click listener; the activity has no field
   * for it.
   */
  private View activityTitleIncludeLeftIvView;

  /**
   * The seven red_tv views are saved here as well as in the activity's red_tvN fields, because
   * unbind nulls those fields before it detaches the listeners.
   */
  private View redTv1View;

  private View redTv2View;

  private View redTv3View;

  private View redTv4View;

  private View redTv5View;

  private View redTv6View;

  private View redTv7View;

  /**
   * Withdraw target; like the back arrow it is bound for clicks only.
   */
  private View tixianTvView;

  /**
   * Uses the window's decor view as the root, so any id inside the activity's content view can be
   * found; setContentView must already have run or the required lookups throw.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of the lookups does not matter for correctness, but each one throws if its id is
   * absent or the view has another type, so a layout change that drops any id breaks construction.
   */
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // The quoted description only feeds the exception message thrown when the id is missing or the
    // type is wrong.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    target.renwu_rv = Utils.findRequiredViewAsType(source, R.id.renwu_rv, "field 'renwu_rv'", RecyclerView.class);
    target.task_layout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'task_layout'", RelativeLayout.class);
    target.task_tv = Utils.findRequiredViewAsType(source, R.id.task_tv, "field 'task_tv'", TextView.class);
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.all_price_tv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'all_price_tv'", TextView.class);
    // Each of the seven day slots repeats one pattern: a circle container, a bc_v view, a day
    // label, the clickable red_tv and a state label, with ids numbered 1 to 7.
    target.task_circle_1 = Utils.findRequiredViewAsType(source, R.id.task_circle_1, "field 'task_circle_1'", LinearLayout.class);
    target.bc_v1 = Utils.findRequiredViewAsType(source, R.id.bc_v1, "field 'bc_v1'", View.class);
    target.daty_1_tv = Utils.findRequiredViewAsType(source, R.id.daty_1_tv, "field 'daty_1_tv'", TextView.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType, because the
    // untyped View is needed again for the saved field and the listener.
    view = Utils.findRequiredView(source, R.id.red_tv1, "field 'red_tv1' and method 'onViewClicked'");
    target.red_tv1 = Utils.castView(view, R.id.red_tv1, "field 'red_tv1'", TextView.class);
    redTv1View = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every target passes the clicked view, so onViewClicked has to tell the nine sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.state_tv1 = Utils.findRequiredViewAsType(source, R.id.state_tv1, "field 'state_tv1'", TextView.class);
    target.task_circle_2 = Utils.findRequiredViewAsType(source, R.id.task_circle_2, "field 'task_circle_2'", LinearLayout.class);
    target.bc_v2 = Utils.findRequiredViewAsType(source, R.id.bc_v2, "field 'bc_v2'", View.class);
    target.daty_2_tv = Utils.findRequiredViewAsType(source, R.id.daty_2_tv, "field 'daty_2_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_tv2, "field 'red_tv2' and method 'onViewClicked'");
    target.red_tv2 = Utils.castView(view, R.id.red_tv2, "field 'red_tv2'", TextView.class);
    redTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state_tv2 = Utils.findRequiredViewAsType(source, R.id.state_tv2, "field 'state_tv2'", TextView.class);
    target.task_circle_3 = Utils.findRequiredViewAsType(source, R.id.task_circle_3, "field 'task_circle_3'", LinearLayout.class);
    target.bc_v3 = Utils.findRequiredViewAsType(source, R.id.bc_v3, "field 'bc_v3'", View.class);
    target.daty_3_tv = Utils.findRequiredViewAsType(source, R.id.daty_3_tv, "field 'daty_3_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_tv3, "field 'red_tv3' and method 'onViewClicked'");
    target.red_tv3 = Utils.castView(view, R.id.red_tv3, "field 'red_tv3'", TextView.class);
    redTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state_tv3 = Utils.findRequiredViewAsType(source, R.id.state_tv3, "field 'state_tv3'", TextView.class);
    target.task_circle_4 = Utils.findRequiredViewAsType(source, R.id.task_circle_4, "field 'task_circle_4'", LinearLayout.class);
    target.bc_v4 = Utils.findRequiredViewAsType(source, R.id.bc_v4, "field 'bc_v4'", View.class);
    target.daty_4_tv = Utils.findRequiredViewAsType(source, R.id.daty_4_tv, "field 'daty_4_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_tv4, "field 'red_tv4' and method 'onViewClicked'");
    target.red_tv4 = Utils.castView(view, R.id.red_tv4, "field 'red_tv4'", TextView.class);
    redTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state_tv4 = Utils.findRequiredViewAsType(source, R.id.state_tv4, "field 'state_tv4'", TextView.class);
    target.task_circle_5 = Utils.findRequiredViewAsType(source, R.id.task_circle_5, "field 'task_circle_5'", LinearLayout.class);
    target.bc_v5 = Utils.findRequiredViewAsType(source, R.id.bc_v5, "field 'bc_v5'", View.class);
    target.daty_5_tv = Utils.findRequiredViewAsType(source, R.id.daty_5_tv, "field 'daty_5_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_tv5, "field 'red_tv5' and method 'onViewClicked'");
    target.red_tv5 = Utils.castView(view, R.id.red_tv5, "field 'red_tv5'", TextView.class);
    redTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state_tv5 = Utils.findRequiredViewAsType(source, R.id.state_tv5, "field 'state_tv5'", TextView.class);
    target.task_circle_6 = Utils.findRequiredViewAsType(source, R.id.task_circle_6, "field 'task_circle_6'", LinearLayout.class);
    target.bc_v6 = Utils.findRequiredViewAsType(source, R.id.bc_v6, "field 'bc_v6'", View.class);
    target.daty_6_tv = Utils.findRequiredViewAsType(source, R.id.daty_6_tv, "field 'daty_6_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_tv6, "field 'red_tv6' and method 'onViewClicked'");
    target.red_tv6 = Utils.castView(view, R.id.red_tv6, "field 'red_tv6'", TextView.class);
    redTv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state_tv6 = Utils.findRequiredViewAsType(source, R.id.state_tv6, "field 'state_tv6'", TextView.class);
    target.task_circle_7 = Utils.findRequiredViewAsType(source, R.id.task_circle_7, "field 'task_circle_7'", LinearLayout.class);
    target.bc_v7 = Utils.findRequiredViewAsType(source, R.id.bc_v7, "field 'bc_v7'", View.class);
    target.daty_7_tv = Utils.findRequiredViewAsType(source, R.id.daty_7_tv, "field 'daty_7_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_tv7, "field 'red_tv7' and method 'onViewClicked'");
    target.red_tv7 = Utils.castView(view, R.id.red_tv7, "field 'red_tv7'", TextView.class);
    redTv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state_tv7 = Utils.findRequiredViewAsType(source, R.id.state_tv7, "field 'state_tv7'", TextView.class);
    // The back arrow and the withdraw view get no activity field, which is why the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_tv, "method 'onViewClicked'");
    tixianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the member is cleared, so the rest of the method can still reach
    // the activity.
    TaskCenterActivity target = this.target;
    // A second unbind finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the views once it is unbound.
    target.activityTitleIncludeCenterTv = null;
    target.task_rv = null;
    target.renwu_rv = null;
    target.task_layout = null;
    target.task_tv = null;
    target.data_tv = null;
    target.price_tv = null;
    target.all_price_tv = null;
    target.task_circle_1 = null;
    target.bc_v1 = null;
    target.daty_1_tv = null;
    target.red_tv1 = null;
    target.state_tv1 = null;
    target.task_circle_2 = null;
    target.bc_v2 = null;
    target.daty_2_tv = null;
    target.red_tv2 = null;
    target.state_tv2 = null;
    target.task_circle_3 = null;
    target.bc_v3 = null;
    target.daty_3_tv = null;
    target.red_tv3 = null;
    target.state_tv3 = null;
    target.task_circle_4 = null;
    target.bc_v4 = null;
    target.daty_4_tv = null;
    target.red_tv4 = null;
    target.state_tv4 = null;
    target.task_circle_5 = null;
    target.bc_v5 = null;
    target.daty_5_tv = null;
    target.red_tv5 = null;
    target.state_tv5 = null;
    target.task_circle_6 = null;
    target.bc_v6 = null;
    target.daty_6_tv = null;
    target.red_tv6 = null;
    target.state_tv6 = null;
    target.task_circle_7 = null;
    target.bc_v7 = null;
    target.daty_7_tv = null;
    target.red_tv7 = null;
    target.state_tv7 = null;

    // Listeners are removed before the saved views are released, because each anonymous listener
    // captured the activity as target and would otherwise keep it reachable from the view.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    redTv1View.setOnClickListener(null);
    redTv1View = null;
    redTv2View.setOnClickListener(null);
    redTv2View = null;
    redTv3View.setOnClickListener(null);
    redTv3View = null;
    redTv4View.setOnClickListener(null);
    redTv4View = null;
    redTv5View.setOnClickListener(null);
    redTv5View = null;
    redTv6View.setOnClickListener(null);
    redTv6View = null;
    redTv7View.setOnClickListener(null);
    redTv7View = null;
    tixianTvView.setOnClickListener(null);
    tixianTvView = null;
  }
}
