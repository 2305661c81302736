/*
 * Finds the tab bar, pager, parent layout and back arrow of a TagsListActivity in a root view,
 * assigns them to its fields and routes back-arrow taps to onViewClicked. unbind clears those
 * fields and the listener, and it can run once per binding.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;
import com.tm.match.common.widget.CustomViewPager;

public class TagsListActivity_ViewBinding implements Unbinder {
  private TagsListActivity target;

  /**
   * Held so unbind can detach the back arrow's listener.
   */
  private View view2131296551;

  @UiThread
  public TagsListActivity_ViewBinding(TagsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagsListActivity_ViewBinding(final TagsListActivity target, View source) {
    this.target = target;

    View view;
    // The tab bar is looked up before the arrow. Every lookup throws if its id is missing or the
    // view has a different class, so the layout must contain all four views.
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id._slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activity_title_include_left_iv' and method 'onViewClicked'");
    target.activity_title_include_left_iv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activity_title_include_left_iv'", ImageView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'firstVp'", CustomViewPager.class);
    target.order_parent_layout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'order_parent_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsListActivity target = this.target;
    // A repeat unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSlideTl = null;
    target.activity_title_include_left_iv = null;
    target.firstVp = null;
    target.order_parent_layout = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
