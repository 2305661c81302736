/*
 * Connects LookMeActivity's annotated fields to views in its layout, and routes clicks on back_iv
 * and look_bottom_layout to onViewClicked. The one-argument constructor uses the window's decor
 * view as the search root. unbind clears every field and removes both listeners, and it throws
 * IllegalStateException if called a second time.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;

public class LookMeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LookMeActivity target;

    /**
     * Stored so unbind can detach the click listeners of back_iv and look_bottom_layout.
     */
    private View view88c;;
    private View view886;

    @UiThread
    public LookMeActivity_ViewBinding(LookMeActivity target) {
        // Searches from the decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookMeActivity_ViewBinding(final LookMeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, and the description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view88c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
        target.lookRv = Utils.findRequiredViewAsType(source, R.id.look_rv, "field 'lookRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.includeLayout = Utils.findRequiredViewAsType(source, R.id.includeLayout, "field 'includeLayout'", RelativeLayout.class);
        target.look_me_layout = Utils.findRequiredViewAsType(source, R.id.look_me_layout, "field 'look_me_layout'", RelativeLayout.class);
        // look_bottom_layout is both a bound field and a click source, so it is found, cast,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.look_bottom_layout, "field 'look_bottom_layout' and method 'onViewClicked'");
        target.look_bottom_layout = Utils.castView(view, R.id.look_bottom_layout, "field 'look_bottom_layout'", RelativeLayout.class);
        view886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LookMeActivity target = this.target;
        // Reading target and setting it to null first makes a second unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleCenterTv = null;
        target.lookRv = null;
        target.refreshFind=null;
        target.includeLayout=null;
        target.look_me_layout=null;
        target.look_bottom_layout = null;
        target.dz_layout = null;


        // Listeners are removed through the stored views, because the target's fields are already
        // null.
        view88c.setOnClickListener(null);
        view88c = null;
        view886.setOnClickListener(null);
        view886 = null;
    }
}
