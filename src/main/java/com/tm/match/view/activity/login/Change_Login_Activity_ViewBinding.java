/*
 * Connects Change_Login_Activity's image field to its view and sends clicks on the login and
 * register buttons to onViewClicked. The activity has no fields for those two buttons, so they are
 * looked up only to attach listeners, and this object keeps them so unbind can remove the
 * listeners. unbind clears the activity field and both listeners, and throws if called a second
 * time.
 */
package com.tm.match.view.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Change_Login_Activity_ViewBinding implements Unbinder {
  private Change_Login_Activity target;

  private View loginTvView;

  private View registerTvView;

  public Change_Login_Activity_ViewBinding(Change_Login_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Change_Login_Activity_ViewBinding(final Change_Login_Activity target, View source) {
    this.target = target;

    View view;
    target.change_login_iv = Utils.findRequiredViewAsType(source, R.id.change_login_iv, "field 'change_login_iv'", ImageView.class);
    // The description names only the method, since no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Login_Activity target = this.target;
    // target was set to null by an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_login_iv = null;

    loginTvView.setOnClickListener(null);
    loginTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
  }
}
