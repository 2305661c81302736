/*
 * STAND-IN for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (SmartRefreshLayout library, not
 * served by any registry here). Written from the project's callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the layout starts loading more (pull-up, or the content scrolled to its end). */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
