/*
 * Connects SendOrderFragment to its inflated layout: the constructor looks up each annotated view
 * in the source view, casts it into the matching field of the fragment, and routes clicks from the
 * publish icon, the sort label and the screen label to onViewClicked through debouncing listeners.
 * The clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. Unbind nulls every bound field and listener and may be called once per binding.
 */
package com.tm.match.view.fragment.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.match.R;

public class SendOrderFragment_ViewBinding implements Unbinder {
  private SendOrderFragment target;

  private View view7f0905dc;

  private View view7f090735;

  private View view7f090094;

  /**
   * Each required-view lookup fails at once if its id is missing from the layout, so a renamed
   * view surfaces here rather than as a later null field.
   */
  public SendOrderFragment_ViewBinding(SendOrderFragment target, View source) {
    this.target = target;

    View view;
    target.SlideTl = Utils.findRequiredViewAsType(source, R.id.send_slide_tl, "field 'SlideTl'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.send_vp, "field 'orderVp'", ViewPager.class);
    target.orderParentLayout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'orderParentLayout'", RelativeLayout.class);
    target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ImageView_xq_fabudongtai, "field 'ImageView_xq_fabudongtai' and method 'onViewClicked'");
    target.ImageView_xq_fabudongtai = Utils.castView(view, R.id.ImageView_xq_fabudongtai, "field 'ImageView_xq_fabudongtai'", ImageView.class);
    view7f090735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_tv, "field 'sort_tv' and method 'onViewClicked'");
    target.sort_tv = Utils.castView(view, R.id.sort_tv, "field 'sort_tv'", TextView.class);
    view7f0905dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The screen label gets only a click listener and no field, matching its appearance solely in
    // the OnClick list.
    view = Utils.findRequiredView(source, R.id.screen_tv, "method 'onViewClicked'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendOrderFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SlideTl = null;
    target.orderVp = null;
    target.orderParentLayout = null;
    target.skill_name_tv = null;
    target.ImageView_xq_fabudongtai = null;
    target.sort_tv = null;

    // Removing the listeners stops clicks on a detached layout from reaching a fragment whose
    // fields are now null.
    view7f090735.setOnClickListener(null);
    view7f090735 = null;
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
