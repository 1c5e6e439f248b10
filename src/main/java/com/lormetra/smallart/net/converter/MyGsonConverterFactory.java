/*
 * Plugs a Gson-based response converter into Retrofit: for each requested response type it builds
 * a MyResponseBodyConverter holding the one shared Gson and that type's adapter.
 */
package com.lormetra.smallart.net.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回数据经 MyResponseBodyConverter 整理后再由 Gson 解析
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a DataResponse<List<X>> gets an adapter for
        // the full parameterised type; the annotations and retrofit arguments are ignored.
        return new MyResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
