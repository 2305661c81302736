/*
 * Shares one Gson instance across static helpers that turn objects into JSON text and turn JSON
 * strings or JsonObject trees back into typed objects.
 */
package com.tm.match.mobileclient_2021_11_4.learn.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 工具类:专门定义与json相关的泛型辅助方法
 */
public class JsonUtils {
    // Gson对象
    private static Gson mGson = null;

    static {
        if (mGson == null) {
            // Created once when the class loads; Gson instances are thread-safe, so every caller
            // can share this one.
            mGson = new Gson();
        }
    }

    /**
     * 将对象转成json格式
     *
     * @param object
     * @return string
     */
    public static <T> String serialize(T object) {
        new RobotUser(null);
        // A null object gives the JSON text null.
        return mGson.toJson(object);
    }

    /**
     * 将json格式的string转成对象
     *
     * @param gsonString
     * @param cls
     */
    public static <T> T deserialize(String gsonString, Class<T> cls) throws JsonSyntaxException {
        // Null or empty input returns null, and malformed text throws JsonSyntaxException.
        return mGson.fromJson(gsonString, cls);
    }

    /**
     * 将json格式的json对象转成对象
     *
     * @param jsonObject
     * @param cls
     */
    public static <T> T deserialize(JsonObject jsonObject, Class<T> cls) throws JsonSyntaxException {
        // Maps an already parsed tree, so no text parsing happens here.
        return mGson.fromJson(jsonObject, cls);
    }

    /**
     * 将json格式的string转成对象
     *
     * @param gsonString
     * @param type
     */
    public static <T> T deserialize(String gsonString, Type type) throws JsonSyntaxException {
        // Pass a TypeToken's Type here for generic targets such as a List of Skill, which a Class
        // cannot express because of erasure.
        return mGson.fromJson(gsonString, type);
    }
}
