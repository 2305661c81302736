/*
 * Binds PrivacyChildFragment's fields to views in its inflated layout and sends clicks on child_rv
 * to onViewClicked. unbind reverses this. The constructor fills the target's fields, and unbind
 * must come later and only once.
 */
package com.tm.match.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class PrivacyChildFragment_ViewBinding implements Unbinder {
  private PrivacyChildFragment target;

  private View childRvView;

  @UiThread
  public PrivacyChildFragment_ViewBinding(final PrivacyChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if child_rv is missing, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.child_rv, "field 'firstChildRv' and method 'onViewClicked'");
    target.firstChildRv = Utils.castView(view, R.id.child_rv, "field 'firstChildRv'", RecyclerView.class);
    childRvView = view;
    // Butter Knife's debouncing listener ignores repeat clicks until the main thread posts its
    // reset, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find1, "field 'refreshFind'", SmartRefreshLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    target.privacy_layout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacy_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyChildFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.setting_layout = null;
    target.privacy_layout = null;

    // The listener is removed so the view no longer holds this binding or the fragment.
    childRvView.setOnClickListener(null);
    childRvView = null;
  }
}
