/*
 * Wires Bank_Activity's views to its fields, either from the activity's window or from a given
 * root view, and undoes that in unbind. The constructor looks up each view by id in source and
 * fails at once if one is missing or of the wrong type. It also registers click listeners on the
 * back icon and the submit button, and both forward to target.onViewClicked. The two clickable
 * views are kept here so unbind can detach their listeners, and unbind may run only once.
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
 * Binds Bank_Activity's fields and its two click targets (back, submit) to onViewClicked.
 */
public class Bank_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks a binding that is already cleared.
   */
  private Bank_Activity target;

  /**
   * Held apart from the target's field so its listener can still be removed after unbind has
   * nulled that field.
   */
  private View viewLeftIvView;

  private View viewSubmitTvView;

  public Bank_Activity_ViewBinding(Bank_Activity target) {
    // The decor view is the lookup root, so every id bound below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public Bank_Activity_ViewBinding(final Bank_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string is what the
    // error message names.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    viewLeftIvView = view;
    // Both clickable views call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.bankNameEdt = Utils.findRequiredViewAsType(source, R.id.bank_name_edt, "field 'bankNameEdt'", EditText.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.cardIdEdt = Utils.findRequiredViewAsType(source, R.id.card_id_edt, "field 'cardIdEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.bank_name_child_edt = Utils.findRequiredViewAsType(source, R.id.bank_name_child_edt, "field 'bank_name_child_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    Bank_Activity target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.bankNameEdt = null;
    target.nameEdt = null;
    target.cardIdEdt = null;
    target.submitTv = null;
    target.stateTv = null;
    target.bank_name_child_edt = null;

    // Listeners are detached through the saved references, after the target's fields have been
    // cleared.
    viewLeftIvView.setOnClickListener(null);
    viewLeftIvView = null;
    viewSubmitTvView.setOnClickListener(null);
    viewSubmitTvView = null;
  }
}
