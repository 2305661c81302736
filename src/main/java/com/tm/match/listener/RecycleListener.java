package com.tm.match.listener;

/**
 * 列表条目点击回调。
 */
public interface RecycleListener {
    void onclick();
}
