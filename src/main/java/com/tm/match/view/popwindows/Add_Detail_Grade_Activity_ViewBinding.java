/*
 * Fills the view fields of Add_Detail_Grade_Activity and wires the left title icon to
 * onViewClicked, then undoes both in unbind. The one-argument constructor searches the activity's
 * decor view, while the two-argument one searches any root passed in. Each lookup uses
 * ButterKnife's findRequiredView or findRequiredViewAsType, which throw with the quoted field
 * description if an id is absent or has the wrong type.
 */
package com.tm.match.view.popwindows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Add_Detail_Grade_Activity_ViewBinding implements Unbinder {
  private Add_Detail_Grade_Activity target;

  /**
   * Keeps the clicked view after the target field is cleared, so unbind can still remove its
   * listener.
   */
  private View view6f7;

  @UiThread
  public Add_Detail_Grade_Activity_ViewBinding(Add_Detail_Grade_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Detail_Grade_Activity_ViewBinding(final Add_Detail_Grade_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view6f7 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.gradeRv = Utils.findRequiredViewAsType(source, R.id.grade_rv, "field 'gradeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Detail_Grade_Activity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.gradeRv = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    view6f7.setOnClickListener(null);
    view6f7 = null;
  }
}
