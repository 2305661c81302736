package com.tm.match.mobileclient_2021_11_4.learn.util;

import android.widget.Toast;

import com.tm.match.mobileclient_2021_11_4.learn.MyApplication;

/**
 * ToastUtil 用来显示提示的类：短提示 show，长提示 showLong。
 */
public class AppToast {
    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
