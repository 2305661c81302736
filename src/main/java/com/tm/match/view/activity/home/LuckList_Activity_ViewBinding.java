/*
 * Binds LuckList_Activity's fields to the views in its layout and sends back-arrow clicks to
 * onViewClicked; unbind clears the fields and detaches that listener. Lookups require the views to
 * be present, so the content view must already be set.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class LuckList_Activity_ViewBinding implements Unbinder {
    private LuckList_Activity target;
    private View leftIvView;
    /**
     * Searches from the window's decor view, so the layout must already be attached.
     */
    public LuckList_Activity_ViewBinding(LuckList_Activity target) {
        this(target, target.getWindow().getDecorView());
    }
    public LuckList_Activity_ViewBinding(final LuckList_Activity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        // Only the back arrow gets a click listener; it is kept here so unbind can remove it.
        leftIvView = view;
        // The debouncing listener drops quick repeated taps before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.familyMsgRv=Utils.findRequiredViewAsType(source, R.id.family_msg_rv, "field 'familyMsgRv'", RecyclerView.class);
        target.refreshFind=Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);

    }
    /**
     * A second call throws, because target is set to null before the fields are cleared.
     */
    @Override
    public void unbind() {
        LuckList_Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.familyMsgRv = null;
        target.refreshFind = null;

        // Detaching the listener releases the anonymous class, which holds the captured target
        // activity.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
    }
}
