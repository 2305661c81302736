package com.tm.match.a3;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small helpers of the A3 tests. */
final class A3 {
    /** The rows of a RecyclerView, laid out. */
    static View row(View rv, int i) {
        RecyclerView r = (RecyclerView) rv;
        r.measure(0, 0);
        r.layout(0, 0, 1000, 4000);
        return r.getChildAt(i);
    }

    static int count(View rv) {
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static boolean popupShowing() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
