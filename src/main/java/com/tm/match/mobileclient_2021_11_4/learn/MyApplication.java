package com.tm.match.mobileclient_2021_11_4.learn;

import android.content.Context;

import com.tm.match.common.AppContext;

/**
 * mobileclient 包的应用入口，只写到 ToastUtil 用到的程度：getInstance() 给出本应用的 Context。
 */
public class MyApplication {
    public static Context getInstance() {
        return AppContext.applicationContext;
    }
}
