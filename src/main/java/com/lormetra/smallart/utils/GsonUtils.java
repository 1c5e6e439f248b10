/*
 * Shares one Gson instance for all conversions; Gson instances are thread-safe, so this static
 * instance can be used from any thread.
 */
package com.lormetra.smallart.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * json 数组转成 List
     */
    public static <T> List<T> parseString2List(String json, Class<T> clazz) {
        // TypeToken builds List<clazz> at runtime, so elements become clazz objects rather than
        // the maps Gson would make for a raw List.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return GSON.fromJson(json, type);
    }

    public static <T> T convertObj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T convertObj(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
