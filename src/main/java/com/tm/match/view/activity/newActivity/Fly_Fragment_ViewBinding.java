/*
 * Binds Fly_Fragment's plane_layout and zfj_tv fields to views found under source; unbind clears
 * both fields.
 */
package com.tm.match.view.activity.newActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Fly_Fragment_ViewBinding implements Unbinder {
  private Fly_Fragment target;

  public Fly_Fragment_ViewBinding(Fly_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.plane_layout = Utils.findRequiredViewAsType(source, R.id.plane_layout, "field 'plane_layout'", FrameLayout.class);
    target.zfj_tv = Utils.findRequiredViewAsType(source, R.id.zfj_tv, "field 'zfj_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Fly_Fragment target = this.target;
    // A second unbind call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plane_layout = null;
    target.zfj_tv = null;
  }
}
