/*
 * Binds ChangeSendActivity's layout by storing the root ConstraintLayout in changesend_layout and
 * routing clicks from four views to the activity's onViewClicked, which tells them apart by id.
 * Each clicked view is kept in a private field so unbind can remove its listener and drop the
 * reference. unbind throws if it is called twice.
 */
package com.tm.match.view.activity.user;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class ChangeSendActivity_ViewBinding implements Unbinder {
  private ChangeSendActivity target;

  /**
   * These views are held only so their listeners can be removed, because the activity declares no
   * field for them.
   */
  private View view7f090127;

  private View view7f0904c7;

  private View view7f090e1c;

  private View view7f09086a;

  /**
   * Uses the decor view as root so lookups cover the whole window.
   */
  public ChangeSendActivity_ViewBinding(ChangeSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSendActivity_ViewBinding(final ChangeSendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks changesend_layout or if that view is not a ConstraintLayout.
    target.changesend_layout = Utils.findRequiredViewAsType(source, R.id.changesend_layout, "field 'changesend_layout'", ConstraintLayout.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f090127 = view;
    // Debouncing suppresses rapid repeat taps on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_tv, "method 'onViewClicked'");
    view7f0904c7 = view;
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
    view = Utils.findRequiredView(source, R.id.online_tv, "method 'onViewClicked'");
    view7f09086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSendActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changesend_layout = null;

    // Clearing each listener releases the anonymous classes that hold the final target.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f090e1c.setOnClickListener(null);
    view7f090e1c = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
  }
}
