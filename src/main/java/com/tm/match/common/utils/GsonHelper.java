package com.tm.match.common.utils;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson。
 */
public class GsonHelper {
    public static Gson gson = new Gson();
}
