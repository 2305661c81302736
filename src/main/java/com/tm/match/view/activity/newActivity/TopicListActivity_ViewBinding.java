/*
 * Injects the tab strip and pager into TopicListActivity and sends taps on commit_tv to its
 * onViewClicked through a DebouncingOnClickListener. unbind clears both fields and the listener,
 * and throws if called twice.
 */
package com.tm.match.view.activity.newActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.widget.CustomViewPager;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for commit_tv.
   */
  private View commitView;

  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // Looks up ids under the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSlideTl = null;
    target.firstVp = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
