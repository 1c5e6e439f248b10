/*
 * Retrofit service for the video upload flow, where each call returns an RxJava Observable that
 * emits the parsed response bean. getAction and getGslb use fixed absolute addresses. The other
 * calls take their full address through @Url at call time. Query parameters are passed as maps.
 */
package com.lormetra.smallart.net.api;

import com.lormetra.smallart.bean.ActionBean;
import com.lormetra.smallart.bean.DiapatchBean;
import com.lormetra.smallart.bean.GslbBean;
import com.lormetra.smallart.bean.UpdateResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface VideoApi {


    /**
     * The map values are Objects, so Retrofit converts each one to a string when it builds the
     * query.
     */
    @GET("http://up.video-service.example/tk.action")
    Observable<ActionBean> getAction(@QueryMap Map<String, Object> map);

    @GET("http://gslb.video-service.example/ipartist.json")
    Observable<GslbBean> getGslb();

    /**
     * 调度
     *
     * @param url
     * @param map
     */
    @GET()
    Observable<DiapatchBean> getDispatch(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 开始
     *
     * @param url
     * @param map
     */
    @GET()
    Observable<UpdateResultBean> getStart(@Url String url, @QueryMap Map<String, String> map);


    /**
     * Sends a raw body with caller-supplied headers and query. The overload below sends a single
     * multipart part instead.
     */
    @POST()
    Observable<UpdateResultBean> update(@Url String url, @HeaderMap Map<String, String> mapHeader, @Body RequestBody body, @QueryMap Map<String, String> map);


    /**
     * @param url       地址
     * @param mapHeader 头
     * @param file      文件
     * @param map       字段
     */
    @Multipart
    @POST()
    Observable<UpdateResultBean> update(@Url String url, @HeaderMap Map<String, String> mapHeader, @Part MultipartBody.Part file, @QueryMap Map<String, String> map);


}
