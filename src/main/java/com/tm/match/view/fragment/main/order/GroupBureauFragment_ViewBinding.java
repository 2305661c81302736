/*
 * Binds GroupBureauFragment's annotated view fields to its layout and routes clicks on six views
 * to its onViewClicked. The constructor finds each required view by id and casts it to the field's
 * type. Clickable views also get a debounced listener and are kept in a private field for unbind.
 * sort_tv gets a listener but no field on the fragment, so the private reference is the only one
 * to it. unbind may run only once; it nulls the fragment's seven view fields and removes all six
 * listeners.
 */
package com.tm.match.view.fragment.main.order;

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

public class GroupBureauFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private GroupBureauFragment target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener.
     */
    private View view2131297084;

    private View view2131297431;

    private View view2131298381;

    private View view2131299477;

    private View view2131299277;

    private View view7f090bcd;

    public GroupBureauFragment_ViewBinding(final GroupBureauFragment target, View source) {
        this.target = target;

        View view;
        // The list view itself is made clickable, so taps delivered to it reach onViewClicked with
        // first_child_rv as the id.
        view = Utils.findRequiredView(source, R.id.first_child_rv, "field \'firstChildRv\' and method \'onViewClicked\'");
        target.firstChildRv = Utils.castView(view, R.id.first_child_rv, "field \'firstChildRv\'", RecyclerView.class);
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // refreshFind and orderLayout have no click handler and use the one-step typed lookup.
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field \'refreshFind\'", SmartRefreshLayout.class);
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field \'orderLayout\'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.city_tv, "field \'city_tv\' and method \'onViewClicked\'");
        target.city_tv = Utils.castView(view, R.id.city_tv, "field \'city_tv\'", TextView.class);
        view2131299277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.num_tv, "field \'num_tv\' and method \'onViewClicked\'");
        target.num_tv = Utils.castView(view, R.id.num_tv, "field \'num_tv\'", TextView.class);
        view2131299477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_tv, "field \'time_tv\' and method \'onViewClicked\'");
        target.time_tv = Utils.castView(view, R.id.time_tv, "field \'time_tv\'", TextView.class);
        view2131298381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.banner_iv, "field \'banner_iv\' and method \'onViewClicked\'");
        target.banner_iv = Utils.castView(view, R.id.banner_iv, "field \'banner_iv\'", ImageView.class);
        view2131297431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sort_tv is looked up only for its click handler, so the message names just the method.
        // The id must still exist in this layout, or the required lookup throws.
        view = Utils.findRequiredView(source, R.id.sort_tv, "method \'onViewClicked\'");
        view7f090bcd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupBureauFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any further unbind throw instead of touching views that were
        // already released.
        this.target = null;

        target.firstChildRv = null;
        target.refreshFind = null;
        target.orderLayout = null;
        target.city_tv = null;
        target.num_tv = null;
        target.time_tv = null;
        target.banner_iv = null;

        // Listeners are removed before the references are dropped, so views that are still alive
        // stop calling into the fragment.
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131299277.setOnClickListener(null);
        view2131299277 = null;
        view2131299477.setOnClickListener(null);
        view2131299477 = null;
        view2131298381.setOnClickListener(null);
        view2131298381 = null;
        view2131297431.setOnClickListener(null);
        view2131297431 = null;
        view7f090bcd.setOnClickListener(null);
        view7f090bcd = null;
    }
}
