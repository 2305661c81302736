/*
 * Wires Change_Phone_Activity's views to its fields, from the activity's window or a given root
 * view, and clears them again in unbind. Each view is looked up by id and cast to its declared
 * type, and the build fails at once if one is missing. The back icon, the get-code button and the
 * submit button all get listeners that forward to target.onViewClicked, which has to tell them
 * apart by view id. Those three views are kept so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

/**
 * Binds Change_Phone_Activity's fields and its click targets (back, get code, submit) to onViewClicked.
 */
public class Change_Phone_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding is already cleared.
   */
  private Change_Phone_Activity target;

  private View viewLeftIvView;

  /**
   * Held so the get-code listener can be removed in unbind even after the target's getCodeTv field
   * is nulled.
   */
  private View viewGetCodeTvView;

  private View viewSubmitTvView;

  public Change_Phone_Activity_ViewBinding(Change_Phone_Activity target) {
    // The decor view is the root, so each bound id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public Change_Phone_Activity_ViewBinding(final Change_Phone_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    viewLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    // codeTv has no click handler and is only found and cast.
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // The get-code and submit buttons are bound with the same pattern as the back icon.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    viewGetCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Phone_Activity target = this.target;
    // Reached on a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.codeTv = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.getCodeTv = null;
    target.submitTv = null;

    // All three listeners are cleared through the saved views after the fields are nulled.
    viewLeftIvView.setOnClickListener(null);
    viewLeftIvView = null;
    viewGetCodeTvView.setOnClickListener(null);
    viewGetCodeTvView = null;
    viewSubmitTvView.setOnClickListener(null);
    viewSubmitTvView = null;
  }
}
