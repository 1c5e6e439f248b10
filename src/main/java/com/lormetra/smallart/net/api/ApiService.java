/*
 * Declares backend endpoints as Retrofit method signatures; Retrofit generates the implementation,
 * so the interface keeps no state and each method returns an RxJava Observable that sends its
 * request when subscribed. Requests take one of four shapes: a JSON RequestBody, single @Query
 * values, a @QueryMap, or multipart parts. The path string, not the Java method name, decides the
 * URL, and each declared reply type has to match what the server returns.
 */
package com.lormetra.smallart.net.api;

import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.BannerTypeBean;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.CommonListBean;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.bean.HomeBean;
import com.lormetra.smallart.bean.IntroBean;
import com.lormetra.smallart.bean.IssueBean;
import com.lormetra.smallart.bean.KeyWordBean;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.bean.LoginBean;
import com.lormetra.smallart.bean.MessageBean;
import com.lormetra.smallart.bean.MessageListBean;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.bean.OrganizationEnterBean;
import com.lormetra.smallart.bean.OrganizationLogOnBean;
import com.lormetra.smallart.bean.ServiceBean;
import com.lormetra.smallart.bean.ServiceSelectBean;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.bean.TagsBean;
import com.lormetra.smallart.bean.UpdateBean;
import com.lormetra.smallart.bean.UserBean;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.net.response.DataResponse2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's backend API. Every call is a POST to "<method name>" under Constant.BASE_URL + "/";
 * a RequestBody is the JSON body, plain values go as query parameters, and the user's token goes
 * in the "token" header. Raw DataResponse / DataResponse2 are the calls whose callers read only
 * mark and tip, or convert obj themselves.
 */
public interface ApiService {

    // ---------------- login / registration ----------------

    @POST("login")
    Observable<DataResponse<LoginBean>> login(@Body RequestBody body);

    /**
     * Same LoginBean reply as login, so a caller reads the result the same way whichever sign-in
     * route was taken.
     */
    @POST("fastLogin")
    Observable<DataResponse<LoginBean>> fastLogin(@Body RequestBody body);

    /**
     * Registration answers with the same LoginBean shape too.
     */
    @POST("userRegister")
    Observable<DataResponse<LoginBean>> userRegister(@Body RequestBody body);

    @POST("sendCode")
    Observable<DataResponse> sendCode(@Body RequestBody body);

    @POST("checkData")
    Observable<DataResponse> checkData(@QueryMap Map<String, String> map);

    /**
     * Also a query map, so these values travel in the request URL rather than in a body.
     */
    @POST("updatePassWord")
    Observable<DataResponse> updatePassWord(@QueryMap Map<String, String> map);

    @POST("addLog")
    Observable<DataResponse> addLog(@Body RequestBody body);

    /**
     * Replies with OrganizationLogOnBean rather than the LoginBean that the user calls above
     * return.
     */
    @POST("register")
    Observable<DataResponse<OrganizationLogOnBean>> register(@Body RequestBody body);

    @POST("checkState")
    Observable<DataResponse> checkState(@Body RequestBody body);

    // ---------------- files ----------------

    @Multipart
    @POST("uploadFile")
    Observable<DataResponse<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Each Part becomes one multipart section; OkHttp refuses to build a multipart body with no
     * parts, so an empty list fails before anything is sent.
     */
    @Multipart
    @POST("uploadBatchFile")
    Observable<DataResponse<List<String>>> uploadBatchFile(@Part List<MultipartBody.Part> files);

    // ---------------- home / channel / organization ----------------

    @POST("loadHome")
    Observable<DataResponse<HomeBean>> loadHome(@Query("city") String city);

    /**
     * Takes a JSON body yet replies with DataResponse holding a list, unlike the DataResponse2
     * used by the other video lists here.
     */
    @POST("changeVideo")
    Observable<DataResponse<List<ChannelVideoBean>>> changeVideo(@Body RequestBody body);

    @POST("loadBanner")
    Observable<DataResponse<BannerTypeBean>> loadBanner(@Query("banner_id") int bannerId);

    /**
     * version_type is likewise always present.
     */
    @POST("updateAPK")
    Observable<DataResponse<UpdateBean>> updateAPK(@Query("version_type") int versionType);

    /**
     * No parameters: an empty POST whose obj is a list of strings.
     */
    @POST("loadType")
    Observable<DataResponse<List<String>>> loadType();

    @POST("loadChannelBanner")
    Observable<DataResponse<List<ListBannerBean>>> loadChannelBanner();

    /**
     * One of the DataResponse2 list calls; its parameters travel in the JSON body.
     */
    @POST("loadChannelVideo")
    Observable<DataResponse2<List<ChannelVideoBean>>> loadChannelVideo(@Body RequestBody body);

    @POST("loadOrganizationBanner")
    Observable<DataResponse<List<ListBannerBean>>> loadOrganizationBanner();

    @POST("loadOrganizationVideo")
    Observable<DataResponse2<List<ListOrganizationBean>>> loadOrganizationVideo(@Body RequestBody body);

    /**
     * Replies with OrganizationEnterBean items, a different element type from
     * loadOrganizationVideo above.
     */
    @POST("loadOrganizationList")
    Observable<DataResponse2<List<OrganizationEnterBean>>> loadOrganizationList(@Body RequestBody body);

    @POST("applyActivity")
    Observable<DataResponse> applyActivity(@Body RequestBody body);

    @POST("loadListVideo")
    Observable<DataResponse2<List<ChannelVideoBean>>> loadListVideo(@Body RequestBody body);

    // ---------------- search ----------------

    @POST("keyList")
    Observable<DataResponse2<List<KeyWordBean>>> keyList(@Body RequestBody body);

    /**
     * Returns the same ChannelVideoBean list type as loadChannelVideo.
     */
    @POST("homeSearch")
    Observable<DataResponse2<List<ChannelVideoBean>>> homeSearch(@Body RequestBody body);

    // ---------------- player ----------------

    @POST("loadIntroduce")
    Observable<DataResponse<IntroBean>> loadIntroduce(@Query("video_id") String videoId);

    @POST("loadVideoRecommend")
    Observable<DataResponse> loadVideoRecommend(@Query("video_id") String videoId);

    @POST("record")
    Observable<DataResponse> record(@Body RequestBody body);

    @POST("report")
    Observable<DataResponse> report(@Body RequestBody body);

    /**
     * Query-map request like checkData, with the same rule on null entries.
     */
    @POST("subscription")
    Observable<DataResponse> subscription(@QueryMap Map<String, String> map);

    /**
     * Replies with a Boolean obj; praise further down has a different path and a raw reply type.
     */
    @POST("praise2")
    Observable<DataResponse<Boolean>> praise2(@Body RequestBody body);

    /**
     * Also a Boolean obj in the reply.
     */
    @POST("collect")
    Observable<DataResponse<Boolean>> collect(@Body RequestBody body);

    /**
     * Raw DataResponse2 for both comment list calls, unlike the typed lists elsewhere.
     */
    @POST("loadCommentList")
    Observable<DataResponse2> loadCommentList(@Body RequestBody body);

    @POST("loadChildCommentList")
    Observable<DataResponse2> loadChildCommentList(@Body RequestBody body);

    @POST("sendComment")
    Observable<DataResponse> sendComment(@Body RequestBody body);

    @POST("praise")
    Observable<DataResponse> praise(@Body RequestBody body);

    // ---------------- upload ----------------

    @POST("loadVideoType")
    Observable<DataResponse<List<AssortBean>>> loadVideoType();

    /**
     * Tags come back in DataResponse2 while loadVideoType above uses DataResponse.
     */
    @POST("loadVideoTags")
    Observable<DataResponse2<List<TagsBean>>> loadVideoTags(@Body RequestBody body);

    @POST("saveVideoInfo")
    Observable<DataResponse> saveVideoInfo(@Body RequestBody body);

    // ---------------- mine ----------------

    @POST("loadMyData")
    Observable<DataResponse<UserBean>> loadMyData(@Body RequestBody body);

    /**
     * No parameters at all, unlike loadMyData which posts a body; both return UserBean.
     */
    @POST("loadUserData")
    Observable<DataResponse<UserBean>> loadUserData();

    @POST("editMyData")
    Observable<DataResponse> editMyData(@Body RequestBody body);

    /**
     * History and collects share ChannelVideoBean and the DataResponse2 wrapper.
     */
    @POST("loadHistory")
    Observable<DataResponse2<List<ChannelVideoBean>>> loadHistory(@Body RequestBody body);

    @POST("loadCollects")
    Observable<DataResponse2<List<ChannelVideoBean>>> loadCollects(@Body RequestBody body);

    /**
     * The delete calls return a raw DataResponse; what to delete is carried in the JSON body.
     */
    @POST("deleteHistory")
    Observable<DataResponse> deleteHistory(@Body RequestBody body);

    @POST("deleteCollects")
    Observable<DataResponse> deleteCollects(@Body RequestBody body);

    @POST("loadIssueType")
    Observable<DataResponse<List<IssueBean>>> loadIssueType();

    @POST("loadFeed")
    Observable<DataResponse> loadFeed(@Body RequestBody body);

    /**
     * No request parameters; the message list comes back in DataResponse, while loadMessageList
     * below uses DataResponse2.
     */
    @POST("loadMessage")
    Observable<DataResponse<List<MessageBean>>> loadMessage();

    @POST("loadMessageList")
    Observable<DataResponse2<List<MessageListBean>>> loadMessageList(@Body RequestBody body);

    /**
     * record_id is a String, so a null value drops the parameter from the URL.
     */
    @POST("readMessage")
    Observable<DataResponse> readMessage(@Query("record_id") String recordId);

    @POST("deleteMessage")
    Observable<DataResponse> deleteMessage(@Query("record_id") String recordId);

    // ---------------- space / dynamics / lists ----------------

    @POST("loadSpaceHome")
    Observable<DataResponse<SpaceHomeBean>> loadSpaceHome(@Query("user_id") int userId);

    /**
     * loadSpaceHome above takes a primitive int user_id that is always sent; these space lists
     * take a JSON body instead.
     */
    @POST("loadSpaceDynamic")
    Observable<DataResponse2<List<DynamicBean>>> loadSpaceDynamic(@Body RequestBody body);

    @POST("loadSpaceVideo")
    Observable<DataResponse2<List<ChannelVideoBean>>> loadSpaceVideo(@Body RequestBody body);

    @POST("downDynamic")
    Observable<DataResponse> downDynamic(@Body RequestBody body);

    @POST("publishDynamic")
    Observable<DataResponse> publishDynamic(@Body RequestBody body);

    @POST("updateHomePage")
    Observable<DataResponse> updateHomePage(@Body RequestBody body);

    /**
     * Map values are Objects, turned into query text by Retrofit's string converter, which by
     * default calls toString(); a null key or value throws.
     */
    @POST("detailDynamicCondition")
    Observable<DataResponse<DynamicBean>> detailDynamicCondition(@QueryMap Map<String, Object> map);

    /**
     * Attentions, fans and students all return CommonListBean, so one item type serves the three
     * lists.
     */
    @POST("loadAttentions")
    Observable<DataResponse2<List<CommonListBean>>> loadAttentions(@Body RequestBody body);

    @POST("loadFans")
    Observable<DataResponse2<List<CommonListBean>>> loadFans(@Body RequestBody body);

    @POST("loadStudents")
    Observable<DataResponse2<List<CommonListBean>>> loadStudents(@Body RequestBody body);

    // ---------------- orders / services / payment ----------------

    @POST("orderList")
    Observable<DataResponse2<List<OrderBean>>> orderList(@Body RequestBody body);

    /**
     * Same OrderBean list type as orderList.
     */
    @POST("signList")
    Observable<DataResponse2<List<OrderBean>>> signList(@Body RequestBody body);

    /**
     * order_number goes as a query parameter; the reply declares no obj type.
     */
    @POST("refund")
    Observable<DataResponse> refund(@Query("order_number") String orderNumber);

    @POST("loadServiceSelect")
    Observable<DataResponse2<List<ServiceSelectBean>>> loadServiceSelect(@Body RequestBody body);

    @POST("checkOut")
    Observable<DataResponse> checkOut(@Query("contract_no") String contractNo);

    @POST("createOrder")
    Observable<DataResponse> createOrder(@Body RequestBody body);

    /**
     * Three String query parameters, the token among them, so it appears in the URL; any null one
     * is left out of the query.
     */
    @POST("wxPay")
    Observable<DataResponse<String>> wxPay(@Query("order_number") String orderNumber,
                                           @Query("token") String token,
                                           @Query("type") String type);

    /**
     * Single OrderBean for one order_number, in DataResponse rather than a list wrapper.
     */
    @POST("orderDetails")
    Observable<DataResponse<OrderBean>> orderDetails(@Query("order_number") String orderNumber);

    @POST("loadService")
    Observable<DataResponse2<List<ServiceBean>>> loadService(@Body RequestBody body);

    /**
     * deleteVideo, upVideo and downVideo all post a JSON body and declare no obj type.
     */
    @POST("deleteVideo")
    Observable<DataResponse> deleteVideo(@Body RequestBody body);

    @POST("upVideo")
    Observable<DataResponse> upVideo(@Body RequestBody body);

    @POST("downVideo")
    Observable<DataResponse> downVideo(@Body RequestBody body);
}
