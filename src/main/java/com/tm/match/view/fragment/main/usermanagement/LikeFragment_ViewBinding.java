/*
 * Connects LikeFragment to its inflated layout by looking up each bound view and assigning it to
 * the matching fragment field. It also routes clicks on like_iv to onViewClicked through a
 * debouncing listener. unbind clears the fields and detaches that listener, and it may run only
 * once.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View likeIvView;

  public LikeFragment_ViewBinding(final LikeFragment target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    View view;
    // like_iv is fetched as a plain View first, because both the field and the click handler need
    // it, and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'like_iv' and method 'onViewClicked'");
    target.like_iv = Utils.castView(view, R.id.like_iv, "field 'like_iv'", LinearLayout.class);
    likeIvView = view;
    // DebouncingOnClickListener passes on only one click at a time, so quick repeated taps do not
    // open several popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);
    target.dz_tv = Utils.findRequiredViewAsType(source, R.id.dz_tv, "field 'dz_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LikeFragment target = this.target;
    // Calling unbind twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.orderLayout = null;
    target.like_iv = null;
    target.dz_layout = null;
    target.dz_tv = null;

    // Removing the listener drops its reference to the fragment, which it captured as `target`.
    likeIvView.setOnClickListener(null);
    likeIvView = null;
  }
}
