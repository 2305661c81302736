/*
 * Connects LookMeDetailActivity to its layout. It stores the grid and its container in the
 * activity's fields and sends clicks on the back icon to onViewClicked. unbind releases them once,
 * and a second call throws.
 */
package com.tm.match.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class LookMeDetailActivity_ViewBinding implements Unbinder {
  private LookMeDetailActivity target;

  private View activityTitleIncludeLeftIvView;

  @UiThread
  public LookMeDetailActivity_ViewBinding(LookMeDetailActivity target) {
    // With no source view given, ids are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMeDetailActivity_ViewBinding(final LookMeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another class.
    target.alllike_rv = Utils.findRequiredViewAsType(source, R.id.alllike_rv, "field 'alllike_rv'", RecyclerView.class);
    target.alllike_layout = Utils.findRequiredViewAsType(source, R.id.alllike_layout, "field 'alllike_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleIncludeLeftIvView = view;
    // Repeat clicks are ignored until a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alllike_rv = null;
    target.alllike_layout = null;

    // The listener captures target, so clearing it drops that reference.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
