/*
 * Binds HasPutaway_Activity's view fields to the views in its layout and routes clicks on three of
 * them to onViewClicked; unbind reverses both. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType, so binding fails with an exception when an id is missing or has the
 * wrong view type. The three clickable views are kept in fields so that unbind can still remove
 * their listeners after it has cleared the target's fields.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class HasPutaway_Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected and rejected.
     */
    private HasPutaway_Activity target;

    private View leftIvView;
    private View addQualificationsTvView;
    private View addTvView;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set before
     * this constructor runs, or the required lookups fail.
     */
    public HasPutaway_Activity_ViewBinding(HasPutaway_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every field annotated with BindView on the activity is assigned here, in the order the views
     * are looked up.
     */
    public HasPutaway_Activity_ViewBinding(final HasPutaway_Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        leftIvView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before passing the click on
        // to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.qualificationRv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualificationRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
        // add_qualifications_tv and add_tv get separate listeners, but both call the same
        // onViewClicked, where they share one case.
        view = Utils.findRequiredView(source, R.id.add_qualifications_tv, "field 'add_qualifications_tv' and method 'onViewClicked'");
        target.add_qualifications_tv = Utils.castView(view, R.id.add_qualifications_tv, "field 'add_qualifications_tv'", TextView.class);
        addQualificationsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'onViewClicked'");
        target.add_tv = Utils.castView(view, R.id.add_tv, "field 'add_tv'", TextView.class);
        addTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the target's fields first, then detaches the listeners, so the views no longer keep
     * the activity reachable through the anonymous listeners.
     */
    @Override
    public void unbind() {
        HasPutaway_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.qualificationRv = null;
        target.refreshFind = null;
        target.setting_layout = null;
        target.add_qualifications_tv = null;
        target.add_tv = null;

        leftIvView.setOnClickListener(null);
        leftIvView = null;
        addQualificationsTvView.setOnClickListener(null);
        addQualificationsTvView = null;
        addTvView.setOnClickListener(null);
        addTvView = null;
    }
}
