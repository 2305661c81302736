/*
 * Binds the skill screen's title text to its field and routes clicks on the back button and the
 * two skill buttons to onViewClicked, each through a debouncing listener. unbind clears the field
 * and all three listeners, and throws if called twice.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Add_Skill_Activity_ViewBinding implements Unbinder {
  private Add_Skill_Activity target;

  private View view7f090127;

  private View view7f09086a;

  private View view7f090e1c;

  public Add_Skill_Activity_ViewBinding(Add_Skill_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Add_Skill_Activity_ViewBinding(final Add_Skill_Activity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The back button has no field, only a click binding, so its view is kept in view7f090127 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two skill buttons are looked up as required views; a layout without either id makes
    // construction throw.
    view = Utils.findRequiredView(source, R.id.online_tv, "method 'onViewClicked'");
    view7f09086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_tv, "method 'onViewClicked'");
    view7f090e1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Add_Skill_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;

    // Listeners are cleared so the buttons no longer hold the activity captured by the anonymous
    // listeners.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
    view7f090e1c.setOnClickListener(null);
    view7f090e1c = null;
  }
}
