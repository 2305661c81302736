/*
 * STAND-IN for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout library, not served
 * by any registry here). Written from the project's callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners receive it. */
public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
