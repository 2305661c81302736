/*
 * Connects the popup's annotated fields and its click method to views in the inflated layout, in
 * the form ButterKnife.bind uses. The constructor looks up each required view by id, casts the
 * image views to ImageView, and keeps each clickable view in a private field. It then installs a
 * debouncing listener on each one that forwards taps to onViewClicked. unbind reverses this by
 * clearing the target's fields and removing each listener, and it may run only once.
 */
package com.tm.match.view.popwindows;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Main_Ohter_Login_PopWindows_ViewBinding implements Unbinder {
    private Main_Ohter_Login_PopWindows target;

    /**
     * Each of these fields holds one clickable view so unbind can detach its listener after the
     * target's own fields have been cleared.
     */
    private View view7f090e9e;
    private View view7f090948;
    private View view7f090e94;
    private View view7f0908c2;

    public Main_Ohter_Login_PopWindows_ViewBinding(Main_Ohter_Login_PopWindows target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.weichat_iv, "field 'weichatIv' and method 'onViewClicked'");
        target.weichatIv = Utils.castView(view, R.id.weichat_iv, "field 'weichatIv'", ImageView.class);
        view7f090e9e = view;
        // DebouncingOnClickListener suppresses a rapid second tap, so a quick double tap produces
        // a single onViewClicked call. All four icons share the same forwarding body.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_iv, "field 'qqIv' and method 'onViewClicked'");
        target.qqIv = Utils.castView(view, R.id.qq_iv, "field 'qqIv'", ImageView.class);
        view7f090948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wb_iv, "field 'wbIv' and method 'onViewClicked'");
        target.wbIv = Utils.castView(view, R.id.wb_iv, "field 'wbIv'", ImageView.class);
        view7f090e94 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onViewClicked'");
        target.phoneIv = Utils.castView(view, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
        view7f0908c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // main_v is bound without a click listener, so unbind only nulls it.
        target.main_v = Utils.findRequiredView(source, R.id.main_v, "field 'main_v'");
    }

    @Override
    public void unbind() {
        Main_Ohter_Login_PopWindows target = this.target;
        // Nulling target before anything else makes a second unbind call throw instead of
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weichatIv = null;
        target.qqIv = null;
        target.wbIv = null;
        target.phoneIv = null;
        target.main_v = null;

        view7f090e9e.setOnClickListener(null);
        view7f090e9e = null;
        view7f090948.setOnClickListener(null);
        view7f090948 = null;
        view7f090e94.setOnClickListener(null);
        view7f090e94 = null;
        view7f0908c2.setOnClickListener(null);
        view7f0908c2 = null;
    }
}
