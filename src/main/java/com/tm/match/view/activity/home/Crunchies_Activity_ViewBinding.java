/*
 * Binds the views of Crunchies_Activity by id into its fields and routes clicks on the back image
 * to onViewClicked. unbind clears the fields and the click listener, and it can run only once.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.widget.CustomViewPager;

public class Crunchies_Activity_ViewBinding implements Unbinder {
  private Crunchies_Activity target;

  private View leftIvView;

  @UiThread
  public Crunchies_Activity_ViewBinding(Crunchies_Activity target) {
    // The decor view is the search root for all lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Crunchies_Activity_ViewBinding(final Crunchies_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // Clicks go through a debouncing listener, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatRoomTl = Utils.findRequiredViewAsType(source, R.id.chat_room_tl, "field 'chatRoomTl'", SlidingTabLayout.class);
    target.chatRoomLayout = Utils.findRequiredViewAsType(source, R.id.chat_room_layout, "field 'chatRoomLayout'", RelativeLayout.class);
    // The field is a plain View, so no cast is needed here.
    target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
    target.crunVp = Utils.findRequiredViewAsType(source, R.id.crun_vp, "field 'crunVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    Crunchies_Activity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.chatRoomTl = null;
    target.chatRoomLayout = null;
    target.lineV = null;
    target.crunVp = null;

    // The listener is detached so the view no longer refers to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
