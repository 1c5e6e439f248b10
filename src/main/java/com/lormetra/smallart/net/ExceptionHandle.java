/*
 * Turns a network Throwable into a Chinese message for display. HTTP errors are split by status
 * code first, then transport failures such as timeouts, unreachable hosts and TLS errors, then
 * parse failures. Anything else, null included, gets the generic text because every instanceof
 * test is false.
 */
package com.lormetra.smallart.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把网络请求的异常转成给用户看的提示语。
 */
public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Tests only e itself, not its cause, so an HttpException wrapped in another exception falls
     * to the generic message.
     */
    public static String handleException(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Example: code 502 matches BAD_GATEWAY, falls through to the shared server-error case
            // and gives 服务器异常，请稍后重试(502).
            switch (code) {
                case UNAUTHORIZED:
                    return "请求未授权(401)";
                case FORBIDDEN:
                    return "请求被拒绝(403)";
                case NOT_FOUND:
                    return "请求的资源不存在(404)";
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                    return "服务器响应超时(" + code + ")";
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    return "服务器异常，请稍后重试(" + code + ")";
                // Any other status, for example 400 or 429, gives the network-error text with its
                // code.
                default:
                    return "网络错误(" + code + ")";
            }
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SSLException) {
            return "证书验证失败";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            // ParseException here is the unchecked android.net one, not the java.text one;
            // MalformedJsonException comes from Gson's stream reader.
            return "数据解析错误";
        } else {
            return "未知错误，请稍后重试";
        }
    }
}
