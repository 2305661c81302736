/*
 * Binds the fragment's inviteRv and refreshFind from its root view and throws if either id is
 * missing or has the wrong type. unbind clears both fields and rejects a second call.
 */
package com.tm.match.view.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class HeadwearFragment_ViewBinding implements Unbinder {
  private HeadwearFragment target;

  public HeadwearFragment_ViewBinding(HeadwearFragment target, View source) {
    this.target = target;

    target.inviteRv = Utils.findRequiredViewAsType(source, R.id.invite_rv, "field 'inviteRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeadwearFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRv = null;
    target.refreshFind = null;
  }
}
