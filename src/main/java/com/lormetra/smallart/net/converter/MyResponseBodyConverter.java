/*
 * Retrofit converter that reads the whole response as JSON and may rewrite the "obj" field before
 * handing the text to the Gson TypeAdapter. When "mark" is "1" and "obj" is either absent (with a
 * "暂无数据" tip) or an empty array, "obj" is replaced with {}. An adapter expecting an object then
 * parses instead of failing.
 */
package com.lormetra.smallart.net.converter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 返回数据的Http typeAdapter
 */
public class MyResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * Envelope keys: result code, message text and payload.
     */
    private static final String CODE = "mark";
    private static final String MSG = "tip";
    private static final String DATA = "obj";

    MyResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {

        try {
            // string() reads the body fully and can only be used once, so the text is kept and
            // reused for parsing.
            String response = value.string();
            JSONObject jsonObject = new JSONObject(response);

            String code = jsonObject.optString(CODE);
            String msg = jsonObject.optString(MSG);
            Object object = jsonObject.opt(DATA);

            // opt returns Java null only when the key is absent, and optString gives "" in that
            // case, so the equals calls below never see null.
            if (object == null) {
                // Example: {"mark":"1","tip":"暂无数据"} becomes {"mark":"1","tip":"暂无数据","obj":{}}
                // before adapting.
                if (code.equals("1") && msg.contains("暂无数据")) {
                    jsonObject.put(DATA, new JSONObject());
                    response = jsonObject.toString();
                }

            } else {
                // An empty array under "obj" with mark "1" becomes {}, so an adapter expecting an
                // object does not fail on "[]".
                if (code.equals("1") && object.toString().equals("[]")) {
                    jsonObject.remove(DATA);
                    jsonObject.put(DATA, new JSONObject());
                    response = jsonObject.toString();
                }

            }

            return adapter.fromJson(response);

        } catch (Exception e) {
            // Any failure, including malformed JSON, surfaces as an unchecked exception that
            // carries only the original message.
            throw new RuntimeException(e.getMessage());

        } finally {
            // The body is closed whether conversion succeeded or threw.
            value.close();
        }
    }
}
