/*
 * Butter Knife binding for AllLikeActivity: it looks up the layout and the grid by id, routes
 * clicks on the title's back arrow to onViewClicked, and undoes all of this in unbind.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class AllLikeActivity_ViewBinding implements Unbinder {
  private AllLikeActivity target;

  private View leftIvView;

  public AllLikeActivity_ViewBinding(AllLikeActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllLikeActivity_ViewBinding(final AllLikeActivity target, View source) {
    this.target = target;

    target.alllike_layout = Utils.findRequiredViewAsType(source, R.id.alllike_layout, "field 'alllike_layout'", LinearLayout.class);
    target.alllike_rv = Utils.findRequiredViewAsType(source, R.id.alllike_rv, "field 'alllike_rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    leftIvView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllLikeActivity target = this.target;
    // A second unbind throws instead of failing silently on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alllike_layout = null;
    target.alllike_rv = null;

    // Detaching the listener releases the reference the anonymous class holds to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
