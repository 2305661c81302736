/*
 * Connects a DtParentFragment to its inflated layout. The constructor finds each required child
 * view by resource id, casts it to the field's declared type and stores it on the fragment. Three
 * of these views also get debounced click listeners, all forwarding to the fragment's
 * onViewClicked, and are kept in private fields so unbind can later detach those listeners. unbind
 * may run only once; it clears every view field it set on the fragment and drops the listener
 * references.
 */
package com.tm.match.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;
import com.tm.match.common.widget.CustomViewPager;

public class DtParentFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; becoming null there is what makes a second unbind throw.
     */
    private DtParentFragment target;
    /**
     * Clickable views are kept here only so unbind can remove their listeners.
     */
    private View view2131297409;
    private View view2131297440;
    private View view2131299495;

    public DtParentFragment_ViewBinding(final DtParentFragment target, View source) {
        this.target = target;

        View view;
        target.orderVp = Utils.findRequiredViewAsType(source, R.id.send_vp, "field \'orderVp\'", CustomViewPager.class);
        target.orderParentLayout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field \'orderParentLayout\'", RelativeLayout.class);
        // The view is fetched untyped first so the same View can be cast into the field and also
        // given a listener; the description names the field and method in the failure message if
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.all_layout, "field \'all_layout\' and method \'onViewClicked\'");
        target.all_layout = Utils.castView(view, R.id.all_layout, "field \'all_layout\'", LinearLayout.class);
        view2131299495 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps reaches
        // onViewClicked once. All three listeners share that handler, which tells them apart by
        // the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.near_layout, "field \'near_layout\' and method \'onViewClicked\'");
        target.near_layout = Utils.castView(view, R.id.near_layout, "field \'near_layout\'", LinearLayout.class);
        view2131297409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use the one-step typed lookup.
        target.all_tv1 = Utils.findRequiredViewAsType(source, R.id.all_tv1, "field \'all_tv1\'", TextView.class);
        target.all_tv2 = Utils.findRequiredViewAsType(source, R.id.all_tv2, "field \'all_tv2\'", TextView.class);
        target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field \'all_tv\'", TextView.class);
        target.near_tv = Utils.findRequiredViewAsType(source, R.id.near_tv, "field \'near_tv\'", TextView.class);
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field \'top_layout\'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.sort_tv, "field \'sort_tv\' and method \'onViewClicked\'");
        target.sort_tv = Utils.castView(view, R.id.sort_tv, "field \'sort_tv\'", TextView.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DtParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released so a later call fails the check above.
        this.target = null;

        target.orderVp = null;
        target.orderParentLayout = null;
        target.all_layout = null;
        target.near_layout = null;
        target.all_tv1 = null;
        target.all_tv2 = null;
        target.all_tv = null;
        target.near_tv = null;
        target.top_layout = null;
        target.sort_tv = null;

        // Listeners are detached before the references are dropped, so a view that outlives the
        // fragment no longer calls back into it.
        view2131299495.setOnClickListener(null);
        view2131299495 = null;
        view2131297409.setOnClickListener(null);
        view2131297409 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
    }
}
