/*
 * Binds three views of Fragment_Invite_Receiving: the LinearLayout invite_no_layout, the
 * RecyclerView invite_rv and the SmartRefreshLayout refresh_find. Each is looked up in the source
 * view and stored in the fragment's field of the same name; a missing view or wrong type throws.
 * unbind sets all three back to null.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class Fragment_Invite_Receiving_ViewBinding implements Unbinder {
  private Fragment_Invite_Receiving target;

  @UiThread
  public Fragment_Invite_Receiving_ViewBinding(Fragment_Invite_Receiving target, View source) {
    // target is kept only so that unbind can clear the same instance's fields later.
    this.target = target;

    target.inviteNoLayout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'inviteNoLayout'", LinearLayout.class);
    target.inviteRv = Utils.findRequiredViewAsType(source, R.id.invite_rv, "field 'inviteRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Invite_Receiving target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteNoLayout = null;
    target.inviteRv = null;
    target.refreshFind = null;
  }
}
