/*
 * Binds the views of Family_Manage_Actiivty onto its fields by resource id and connects three of
 * them (left title icon, right title text and quit_tv) to the activity's onViewClicked. The
 * constructor looks up each view under a root view, checks its type and stores it on the target.
 * unbind later reverses this by nulling the fields and detaching the three listeners. The three
 * View fields exist only so that unbind can reach the views that received listeners.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.tm.match.R;

public class Family_Manage_Actiivty_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; once it is null the binding counts as
   * cleared, and unbind checks this to reject a second call.
   */
  private Family_Manage_Actiivty target;

  /**
   * Keeps the left title icon so unbind can remove its click listener; the next two View fields do
   * the same for the right title text and quit_tv.
   */
  private View view7f090127;

  private View view7f090129;

  private View view7f09095a;

  public Family_Manage_Actiivty_ViewBinding(Family_Manage_Actiivty target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's inflated layout or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public Family_Manage_Actiivty_ViewBinding(final Family_Manage_Actiivty target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is absent; castView
    // then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090127 = view;
    // ButterKnife's debouncing listener ignores a further click until the reset it posts after a
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", RecyclerView.class);
    target.familyNameEdt = Utils.findRequiredViewAsType(source, R.id.family_name_edt, "field 'familyNameEdt'", EditText.class);
    // The remaining views get fields but no listeners, so unbind only needs to null them.
    target.manageSwitchView = Utils.findRequiredViewAsType(source, R.id.manage_SwitchView, "field 'manageSwitchView'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quit_tv' and method 'onViewClicked'");
    target.quit_tv = Utils.castView(view, R.id.quit_tv, "field 'quit_tv'", TextView.class);
    view7f09095a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Family_Manage_Actiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.memberRv = null;
    target.familyNameEdt = null;
    target.manageSwitchView = null;
    target.quit_tv = null;

    // The listeners are removed after the fields are nulled so the views no longer hold the
    // anonymous listeners, which reference the activity.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f09095a.setOnClickListener(null);
    view7f09095a = null;
  }
}
