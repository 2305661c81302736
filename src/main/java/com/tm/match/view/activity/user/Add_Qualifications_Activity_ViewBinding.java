/*
 * Wires the views of the qualifications screen into the activity's fields, sends back-button
 * clicks to its onViewClicked, and undoes both in unbind. The constructor looks up each required
 * view in the given root. unbind clears the fields and the one stored listener, and may run only
 * once per binding.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Add_Qualifications_Activity_ViewBinding implements Unbinder {
  private Add_Qualifications_Activity target;

  private View view7f090127;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public Add_Qualifications_Activity_ViewBinding(Add_Qualifications_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Add_Qualifications_Activity_ViewBinding(final Add_Qualifications_Activity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is looked up once, cast for the
    // field and kept in view7f090127 for unbind.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090127 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // finish is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining view is required: a missing id or a view of another class makes the lookup
    // throw, naming the field in the message.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.qualification_rv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualification_rv'", RecyclerView.class);
    target.add_qualifications_layout = Utils.findRequiredViewAsType(source, R.id.add_qualifications_layout, "field 'add_qualifications_layout'", LinearLayout.class);
    target.game_rv = Utils.findRequiredViewAsType(source, R.id.game_rv, "field 'game_rv'", RecyclerView.class);
    target.game_layout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'game_layout'", LinearLayout.class);
    target.game_layout1 = Utils.findRequiredViewAsType(source, R.id.game_layout1, "field 'game_layout1'", LinearLayout.class);
    target.online_layout = Utils.findRequiredViewAsType(source, R.id.online_layout, "field 'online_layout'", LinearLayout.class);
    target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Add_Qualifications_Activity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.qualification_rv = null;
    target.add_qualifications_layout = null;
    target.game_rv = null;
    target.game_layout = null;
    target.game_layout1 = null;
    target.online_layout = null;
    target.add_tv = null;

    // Detaching the listener drops its hold on the activity, which the anonymous listener
    // captures.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
