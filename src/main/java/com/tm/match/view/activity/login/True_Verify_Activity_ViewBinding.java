/*
 * Binds views from a True_Verify_Activity layout to the activity's fields and sends clicks on four
 * views to its single onViewClicked handler, then undoes all of this in unbind. The constructor
 * looks up each view by id and casts it into the target's field. The left title icon is the
 * exception: it has no field and only gets a listener. Each clickable view is also kept here,
 * because unbind needs those references to detach the listeners, and unbind may run only once.
 */
package com.tm.match.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class True_Verify_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value means the binding has already
   * been released.
   */
  private True_Verify_Activity target;

  /**
   * These views are held only so that unbind can remove the listeners installed on them.
   */
  private View nextTvView;
  private View headIvView;
  private View tiaoguoTvView;
  private View leftIvView;

  public True_Verify_Activity_ViewBinding(True_Verify_Activity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public True_Verify_Activity_ViewBinding(final True_Verify_Activity target, View source) {
    this.target = target;

    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    View view;
    // The lookup is required: a missing id fails here, and the description string names both the
    // field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onViewClicked'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    nextTvView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so rapid taps do not
    // call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onViewClicked'");
    target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", ImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoguo_tv, "field 'tiaoguo_tv' and method 'onViewClicked'");
    target.tiaoguo_tv = Utils.castView(view, R.id.tiaoguo_tv, "field 'tiaoguo_tv'", TextView.class);
    tiaoguoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target has no field for this view, so leftIvView is the only reference to it that is
    // kept.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    True_Verify_Activity target = this.target;
    // A second call to unbind fails here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.next_tv = null;
    target.head_iv = null;
    target.tiaoguo_tv = null;

    // Clearing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the activity reachable.
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    headIvView.setOnClickListener(null);
    headIvView = null;
    tiaoguoTvView.setOnClickListener(null);
    tiaoguoTvView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
