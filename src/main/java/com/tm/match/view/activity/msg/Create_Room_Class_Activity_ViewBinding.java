/*
 * Binds the title-bar views and the room category RecyclerView of a Create_Room_Class_Activity to
 * its fields, and routes clicks on the left title icon to the activity's onViewClicked. The
 * activity's fields stay null until the constructor runs. unbind releases them and the click
 * listener, and may run only once.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Create_Room_Class_Activity_ViewBinding implements Unbinder {
  private Create_Room_Class_Activity target;

  private View view2131296551;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set
   * when this runs.
   */
  public Create_Room_Class_Activity_ViewBinding(Create_Room_Class_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Create_Room_Class_Activity_ViewBinding(final Create_Room_Class_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw with the field name in
    // the message, so binding stops at the first absent view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    // Kept so unbind can detach the click listener from this view after the target's field has
    // been cleared.
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.room_cate_rv = Utils.findRequiredViewAsType(source, R.id.room_cate_rv, "field 'room_cate_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Create_Room_Class_Activity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.room_cate_rv = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
