/*
 * STAND-IN for com.scwang.smartrefresh.layout.listener.OnRefreshListener (SmartRefreshLayout library, not
 * served by any registry here). Written from the project's callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the layout starts a refresh (pull-down or autoRefresh()). */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
