/*
 * Builds JSON request bodies for the video comment endpoints, sends each through RxNet together
 * with the attached view, and passes the replies to view callbacks. Every request is a
 * string-keyed ArrayMap that GsonUtils serializes into an application/json body, and each
 * subscription is handed to addSubscribe. List replies arrive as DataResponse2, and their mark
 * picks the branch: "0" turns the records into CommentBean lists, and "1" reports an empty list.
 * Sending comments, sending replies and toggling a like use requestWithoutBody with DataResponse.
 * The two versions of each list loader differ in what they show for an empty first page.
 */
package com.lormetra.smallart.ui.fragment.player;

import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.bean.ObjBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.net.response.DataResponse2;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {

    @Inject
    public CommentPresenter() {
        cancelDispose(true);
    }

    @Override
    public void loadComments(int pageNum, String id, boolean isRefresh) {
        // Top-level comments are requested by source id, with comment_type "视频" (video) and a
        // fixed page size of 10; pageNum is sent as given.
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("source_id", id);
        info.put("comment_type", "视频");
        info.put("page_num", pageNum);
        info.put("page_size", 10);
        // The map is serialized to JSON and wrapped as a UTF-8 JSON body, the same way in every
        // method here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(info));
        // requestBaseList takes the view along with the call and delivers a DataResponse2, whose
        // getObj() holds the paged records.
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadCommentList(body), getView(), new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 data) {
                // Only the marks "0" and "1" reach the view; any other mark ends the callback with
                // no view update.
                String result = data.getMark();
//                0——请求成功
//                1——请求失败，暂无数据
                if (result.equals("0")) {
                    // The records are written back to JSON and parsed again, so they come out as
                    // typed CommentBean objects whatever type getRecords() returns.
                    List<CommentBean> list = GsonUtils.parseString2List(GsonUtils.toJson(data.getObj().getRecords()), CommentBean.class);
                    getView().showData(list, isRefresh);
                } else if (result.equals("1")){
                    // The "暂无数据" (no data) toast is shown only on a refresh; a later page with no
                    // records passes an empty list without a toast.
                    if (isRefresh){
                        ToastUtils2.showShort("暂无数据");
                    }
                    // A new empty list, not null, is passed, and isRefresh is forwarded unchanged.
                    getView().showData(new ArrayList<>(), isRefresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                // A failed request gives both a toast with the error text and showFail with the
                // same isRefresh flag.
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void loadComments2(int pageNum, String id, boolean isRefresh) {
        LogUtils.e("=====loadComments2=====");
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("source_id", id);
        info.put("comment_type", "视频");
        info.put("page_num", pageNum);
        info.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(info));
        // This sends the same request as loadComments, but the view passed to requestBaseList is
        // read from mView instead of getView().
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadCommentList(body), mView, new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 data) {
                String result = data.getMark();
//                0——请求成功
//                1——请求失败，暂无数据
                if (result.equals("0")) {
                    List<CommentBean> list = GsonUtils.parseString2List(GsonUtils.toJson(data.getObj().getRecords()), CommentBean.class);
                    getView().showData(list, isRefresh);
                } else if (result.equals("1")){
                    // Unlike loadComments, an empty result shows no toast, even on a refresh.
                    getView().showData(new ArrayList<>(), isRefresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void loadChildComments(int pageNum, String id, boolean isRefresh) {
        // Replies are requested by the parent comment's id, with no comment_type, again 10 per
        // page.
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("comment_id", id);
        info.put("page_num", pageNum);
        info.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(info));
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadChildCommentList(body), getView(), new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 data) {
                String result = data.getMark();
//                0——请求成功
//                1——请求失败，暂无数据
                if (result.equals("0")) {
                    ObjBean obj = data.getObj();
                    // The server's total goes to the view as a string, so 23 becomes "23",
                    // together with the current page of records.
                    int total = obj.getTotal();
                    List<CommentBean> list = GsonUtils.parseString2List(GsonUtils.toJson(obj.getRecords()), CommentBean.class);
                    getView().showChildData(list, String.valueOf(total), isRefresh);
                } else if (result.equals("1")){
                    // On an empty first page, showNone runs before showChildData, so the view gets
                    // both the empty state and a total.
                    if (isRefresh){
                        getView().showNone();
                    }
                    // Even for mark "1" the total is read from getObj(), so this branch expects
                    // the obj wrapper to be present with an empty page.
                    int total = data.getObj().getTotal();
                    getView().showChildData(new ArrayList<>(), String.valueOf(total), isRefresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Here a failure only shows a toast; no view callback follows.
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void loadChildComments2(int pageNum, String id, boolean isRefresh) {
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("comment_id", id);
        info.put("page_num", pageNum);
        info.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(info));
        // Identical to loadChildComments except that an empty first page does not call showNone.
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadChildCommentList(body), getView(), new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 data) {
                String result = data.getMark();
//                0——请求成功
//                1——请求失败，暂无数据
                if (result.equals("0")) {
                    ObjBean obj = data.getObj();
                    int total = obj.getTotal();
                    List<CommentBean> list = GsonUtils.parseString2List(GsonUtils.toJson(obj.getRecords()), CommentBean.class);
                    getView().showChildData(list, String.valueOf(total), isRefresh);
                } else if (result.equals("1")){
                    int total = data.getObj().getTotal();
                    getView().showChildData(new ArrayList<>(), String.valueOf(total), isRefresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void sendComment(String id, String content) {
        // A top-level comment is tied to the video through target_id, with comment_type set to
        // video.
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("comment_content", content);
        info.put("comment_type", "视频");
        info.put("target_id", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(info));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).sendComment(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {
                // On success the server's tip text is shown before showSend; no mark is checked,
                // so any reply that reaches onSuccess counts as sent.
                ToastUtils2.showShort(data.getTip());
                getView().showSend();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void sendChildComment(String id, String videoId, String content) {
        // A reply uses the same sendComment endpoint; comment_id names the parent comment, and
        // target_id still holds the video id.
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("comment_content", content);
        info.put("comment_id", id);
        info.put("comment_type", "视频");
        info.put("target_id", videoId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(info));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).sendComment(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {
                // Reply success calls showChildSend with no toast.
                getView().showChildSend();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void praise(String commentId, boolean isZan, CommentBean item) {
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("give_praise_type", "评论");
        // isZan chooses the operation: true sends "点赞" (like) and false sends "取消" (cancel), while
        // give_praise_type marks the target as a comment ("评论").
        info.put("operation_type", isZan?"点赞":"取消");
        info.put("source_id", commentId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(info));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).praise(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {
                String result = data.getMark();
//                0——请求成功
                if (result.equals("0")){
                    // The same CommentBean the caller passed in is handed to showZan; any other
                    // mark gives no feedback.
                    getView().showZan(item);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }
}
