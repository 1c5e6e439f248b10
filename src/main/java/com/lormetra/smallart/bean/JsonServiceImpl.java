/*
 * ARouter serialization service registered at "/home/json". It converts between objects and JSON
 * by passing every call to GsonUtils.
 */
package com.lormetra.smallart.bean;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.lormetra.smallart.utils.GsonUtils;

import java.lang.reflect.Type;

@Route(path = "/home/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    /**
     * Uses the same converter as parseObject. Taking a Class gives a typed result directly, while
     * parseObject accepts any Type.
     */
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return GsonUtils.convertObj(text, clazz);
    }

    /**
     * 将obj对象转成json
     *
     * @param instance
     * @return
     */
    @Override
    public String object2Json(Object instance) {
        return GsonUtils.toJson(instance);
    }

    /**
     * 将json转成obj
     *
     * @param input
     * @param clazz
     * @param <T>
     * @return
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return GsonUtils.convertObj(input, clazz);
    }
}
