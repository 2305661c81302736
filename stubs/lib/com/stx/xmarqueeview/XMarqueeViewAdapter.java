/*
 * STAND-IN for com.stx.xmarqueeview.XMarqueeViewAdapter (XMarqueeView library, not served by any
 * registry here). Written from the project's callers only; it is not the library's code.
 */
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes and fills the item views of an XMarqueeView, one per item of the list. */
public abstract class XMarqueeViewAdapter<T> {
    private final List<T> items;

    public XMarqueeViewAdapter(List<T> datas) {
        this.items = datas == null ? new ArrayList<>() : datas;
    }

    /** Makes the view of one item. */
    public abstract View onCreateView(XMarqueeView parent);

    /** Fills the view of the item at the position; parent is the XMarqueeView. */
    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return items.size();
    }
}
