/*
 * Connects LimitActivity's annotated fields to the views in its layout and routes clicks on the
 * back arrow and the buy button to onViewClicked; unbind reverses this. Each lookup requires the
 * view to be present, so binding must happen after the content view is set.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class LimitActivity_ViewBinding implements Unbinder {
    private LimitActivity target;

    private View leftIvView;
    private View buyTvView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be attached.
     */
    public LimitActivity_ViewBinding(LimitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If a required view is missing, its lookup fails, and the description string passed with each
     * id is used in that error.
     */
    public LimitActivity_ViewBinding(final LimitActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        // Keeps the clicked view so unbind can detach its listener later; buyTvView is kept for
        // the same reason.
        leftIvView = view;
        // DebouncingOnClickListener filters quick repeated clicks before calling doClick, which
        // forwards the view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.datyTv = Utils.findRequiredViewAsType(source, R.id.daty_tv, "field 'datyTv'", TextView.class);
        target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextView.class);
        target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
        target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
        buyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.limit_rv =Utils.findRequiredViewAsType(source, R.id.limit_rv, "field 'limit_rv'", RecyclerView.class);
        target.lim_layout =Utils.findRequiredViewAsType(source, R.id.lim_layout, "field 'lim_layout'", RelativeLayout.class);
        target.price_tv =Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    }

    /**
     * Can run only once, because target is cleared first; a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        LimitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.imgIv = null;
        target.datyTv = null;
        target.hoursTv = null;
        target.minuteTv = null;
        target.timeLayout = null;
        target.buyTv = null;
        target.limit_rv = null;
        target.lim_layout = null;
        target.price_tv = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // keeping the activity reachable.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        buyTvView.setOnClickListener(null);
        buyTvView = null;
    }
}
