/*
 * General helpers for this app. Request signing reads the saved token through the same
 * SharedPreferences file that the get and set helpers use. The file also has helpers for empty
 * checks, the main thread, toasts, duration text, version name, connectivity and service state.
 */
package com.tm.match.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.tm.match.common.AppContext;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 常用工具：请求签名、本地存储（一个 SharedPreferences 文件）、空判断、提示、版本、网络与服务状态。
 */
public class Tools {
    /**
     * Every preference read and write in this class goes to this one private file.
     */
    private static final String PREFS_NAME = "tm_match";

    /**
     * 请求签名：加入 token（已登录时）与 timestamp（秒），再把除 app_sign 外的全部参数按键名升序拼成
     * key=value&key=value，取其 UTF-8 的 MD5（小写十六进制）作为 app_sign（"sign" 是资料里的签名参数）。
     */
    public static void getSign(HttpParams params) {
        // The token is read through the application context, so signing works without an activity.
        String token = getSharedPreferencesValues(AppContext.applicationContext, "token");
        if (!isEmpty(token)) {
            params.put("token", token);
        }
        // The timestamp is in whole seconds, not milliseconds.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy sorts keys in ascending string order. Example: a=1, b=2, timestamp=T,
        // token=K yields a=1&b=2&timestamp=T&token=K.
        for (Map.Entry<String, String> entry : new TreeMap<>(params.urlParams).entrySet()) {
            // Any app_sign already present is left out, so it never signs itself.
            if (entry.getKey().equals("app_sign")) {
                continue;
            }
            // The & goes only between pairs, so there is none at the start or end.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        params.put("app_sign", md5(builder.toString()));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff treats the byte as unsigned and %02x keeps leading zeros, giving
                // exactly 32 hex characters.
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，未保存过时返回 null。
     */
    public static String getSharedPreferencesValues(Context context, String key) {
        // If the key was stored as an int, SharedPreferences throws ClassCastException here.
        return prefs(context).getString(key, null);
    }

    /**
     * 读取整数，未保存过时返回 defValue。
     */
    public static int getSharedPreferencesValues(Context context, String key, int defValue) {
        // A key stored as a string makes getInt throw ClassCastException.
        return prefs(context).getInt(key, defValue);
    }

    public static void setSharedPreferencesValues(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesValues(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only text is not empty here.
        return str == null || str.length() == 0;
    }

    public static boolean isMainThread() {
        // A thread with no Looper gets null from myLooper and so reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void showTip(Context context, String msg) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 毫秒时长格式化为 时:分:秒，例如 90500 → "00:01:30"。
     */
    public static String date_format(long millis) {
        // Integer division drops the leftover milliseconds. Example: 3725000 is 3725 seconds,
        // which prints as 01:02:05.
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null when the package cannot be found.
            return "";
        }
    }

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 判断名为 className 的服务是否在运行。
     */
    public static boolean isServiceWork(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices is deprecated, and on newer Android it reports only this app's own
        // services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            // Compares the fully qualified class name, so className must include the package.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
