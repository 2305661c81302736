/*
 * Finds the six views of a log row by resource id, stores them in a Frament_Log_AdapterHolder's
 * fields, and clears them again on unbind. Construction has to come before the holder reads a
 * field, and unbind may run only once.
 */
package com.tm.match.view.adapter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Frament_Log_Adapter$Frament_Log_AdapterHolder_ViewBinding implements Unbinder {
  private Frament_Log_Adapter.Frament_Log_AdapterHolder target;

  @UiThread
  public Frament_Log_Adapter$Frament_Log_AdapterHolder_ViewBinding(Frament_Log_Adapter.Frament_Log_AdapterHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception with the field name in the
    // message, so the row layout must keep all six ids.
    target.manageUserNameTv = Utils.findRequiredViewAsType(source, R.id.manage_user_name_tv, "field 'manageUserNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.kickTv = Utils.findRequiredViewAsType(source, R.id.kick_tv, "field 'kickTv'", TextView.class);
    target.logLayout = Utils.findRequiredViewAsType(source, R.id.log_layout, "field 'logLayout'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.do_tv = Utils.findRequiredViewAsType(source, R.id.do_tv, "field 'do_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Frament_Log_Adapter.Frament_Log_AdapterHolder target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.manageUserNameTv = null;
    target.userNameTv = null;
    target.kickTv = null;
    target.logLayout = null;
    target.timeTv = null;
    target.do_tv = null;
  }
}
