/*
 * Presenter for a dynamic-detail screen that turns each user action into one network call and
 * reports the result back to the attached view. Each public method builds its parameters, usually
 * serializes them to a JSON body, calls an ApiService proxy from create, and hands the observable
 * to RxNet with an RxNetCallBack whose subscription goes to addSubscribe. Results reach the view
 * through getView(), and transport failures surface as a toast. Paged loads capture a refresh flag
 * at call time so the callback can tell a reload from an appended page. The list calls parse
 * records on mark "0" and show an empty list on mark "1".
 */
package com.lormetra.smallart.ui.activity.mine.dynamicdetails;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.bean.DynamicBean;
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
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Declares no fields of its own; getView, create and addSubscribe are inherited from
 * BasePresenter, so every request shares that base's view reference and subscription tracking.
 */
public class DynamicDetailsPresenter extends BasePresenter<DynamicDetailsContract.View> implements DynamicDetailsContract.Presenter {


    @Inject
    public DynamicDetailsPresenter() {
    }

    /**
     * Loads one page of replies under a parent comment; the request and mark "0" handling match
     * loadChildComments, but mark "1" never calls showNone and only passes an empty list with the
     * total.
     */
    @Override
    public void loadChildComments2(int page, String comment_id, boolean isRefresh) {
        // Captured in a final local so the anonymous callback can read it when the response
        // arrives.
        final boolean refresh = isRefresh;
        Map<String, Object> params = new ArrayMap<>();
        params.put("comment_id", comment_id);
        params.put("page_num", page);
        // Page size is fixed at 10; the caller chooses only page_num.
        params.put("page_size", 10);
        // Gson turns the map into a JSON string sent as an application/json body, e.g. comment_id
        // "5" and page 1 produce the keys comment_id, page_num 1 and page_size 10.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadChildCommentList(body), getView(), new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 dataResponse) {
                String mark = dataResponse.getMark();
                // A mark other than "0" or "1" matches neither branch, so the view receives no
                // call for that response.
                if (mark.equals("0")) {
                    ObjBean obj = dataResponse.getObj();
                    int total = obj.getTotal();
                    // Records are serialized back to JSON and reparsed so the untyped record list
                    // becomes typed CommentBean objects.
                    List<CommentBean> comments = GsonUtils.parseString2List(GsonUtils.toJson(obj.getRecords()), CommentBean.class);
                    // The total travels with the page here and is also sent on its own through
                    // showChildNum on the next line.
                    getView().showChildData(comments, String.valueOf(total), refresh);
                    getView().showChildNum(String.valueOf(obj.getTotal()));
                } else if (mark.equals("1")) {
                    ObjBean obj = dataResponse.getObj();
                    int total = obj.getTotal();
                    // Mark "1" still reads obj, so the total shown beside the empty list comes
                    // from the response rather than being zero by default.
                    getView().showChildData(new ArrayList<CommentBean>(), String.valueOf(total), refresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                // Passing the refresh flag lets the view end whichever refresh or load-more state
                // started this request.
                getView().showFail(refresh);
            }
        }));
    }

    /**
     * Same request and success path as loadChildComments2; only the mark "1" branch differs.
     */
    @Override
    public void loadChildComments(int page, String comment_id, boolean isRefresh) {
        final boolean refresh = isRefresh;
        Map<String, Object> params = new ArrayMap<>();
        params.put("comment_id", comment_id);
        params.put("page_num", page);
        params.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadChildCommentList(body), getView(), new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 dataResponse) {
                String mark = dataResponse.getMark();
                if (mark.equals("0")) {
                    ObjBean obj = dataResponse.getObj();
                    int total = obj.getTotal();
                    List<CommentBean> comments = GsonUtils.parseString2List(GsonUtils.toJson(obj.getRecords()), CommentBean.class);
                    getView().showChildData(comments, String.valueOf(total), refresh);
                    getView().showChildNum(String.valueOf(obj.getTotal()));
                } else if (mark.equals("1")) {
                    // The empty-state view is shown only for a refresh, so an empty later page
                    // leaves it untouched and just delivers an empty list.
                    if (refresh) {
                        getView().showNone();
                    }
                    ObjBean obj = dataResponse.getObj();
                    int total = obj.getTotal();
                    getView().showChildData(new ArrayList<CommentBean>(), String.valueOf(total), refresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(refresh);
            }
        }));
    }


    /**
     * Loads top-level comments for the item whose id goes out as source_id, tagged with the
     * comment_type literal used throughout this class; unlike the child loads, the total goes only
     * to showNum.
     */
    @Override
    public void loadData(int page, String id, boolean isRefresh) {
        final boolean refresh = isRefresh;
        Map<String, Object> params = new ArrayMap<>();
        params.put("source_id", id);
        params.put("comment_type", "动态");
        params.put("page_num", page);
        params.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadCommentList(body), getView(), new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 dataResponse) {
                String mark = dataResponse.getMark();
                if (mark.equals("0")) {
                    ObjBean obj = dataResponse.getObj();
                    List<CommentBean> comments = GsonUtils.parseString2List(GsonUtils.toJson(obj.getRecords()), CommentBean.class);
                    getView().showData(comments, refresh);
                    getView().showNum(String.valueOf(obj.getTotal()));
                } else if (mark.equals("1")) {
                    // As in loadChildComments, showNone runs only when the page was requested as a
                    // refresh.
                    if (refresh) {
                        getView().showNone();
                    }
                    getView().showData(new ArrayList<CommentBean>(), refresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(refresh);
            }
        }));
    }

    /**
     * Identical to loadData except that mark "1" skips showNone and only passes an empty list.
     */
    @Override
    public void loadData2(int page, String id, boolean isRefresh) {
        final boolean refresh = isRefresh;
        Map<String, Object> params = new ArrayMap<>();
        params.put("source_id", id);
        params.put("comment_type", "动态");
        params.put("page_num", page);
        params.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestBaseList(create(ApiService.class).loadCommentList(body), getView(), new RxNetCallBack<DataResponse2>() {
            @Override
            public void onSuccess(DataResponse2 dataResponse) {
                String mark = dataResponse.getMark();
                if (mark.equals("0")) {
                    ObjBean obj = dataResponse.getObj();
                    List<CommentBean> comments = GsonUtils.parseString2List(GsonUtils.toJson(obj.getRecords()), CommentBean.class);
                    getView().showData(comments, refresh);
                    getView().showNum(String.valueOf(obj.getTotal()));
                } else if (mark.equals("1")) {
                    getView().showData(new ArrayList<CommentBean>(), refresh);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                getView().showFail(refresh);
            }
        }));
    }

    /**
     * Posts a top-level comment with target_id set to the item id; sending no comment_id is what
     * separates it from sendChildComment, which uses the same endpoint.
     */
    @Override
    public void sendComment(String id, String content) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("comment_content", content);
        params.put("comment_type", "动态");
        params.put("target_id", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).sendComment(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                if (dataResponse.getMark().equals("0")) {
                    ToastUtils2.showShort(dataResponse.getTip());
                }
                // The view learns whether the post was accepted; the tip toast above appears only
                // on mark "0".
                getView().showRefresh(dataResponse.getMark().equals("0"));
            }

            // On transport failure only a toast is shown and the view is not called.
            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    /**
     * Posts a reply by adding the parent comment_id to the fields a top-level comment sends,
     * through the same sendComment endpoint.
     */
    @Override
    public void sendChildComment(String comment_id, String target_id, String content) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("comment_content", content);
        params.put("comment_id", comment_id);
        params.put("comment_type", "动态");
        params.put("target_id", target_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).sendComment(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                // showChildSend runs on every delivered response whatever its mark, before the tip
                // toast.
                getView().showChildSend();
                if (dataResponse.getMark().equals("0")) {
                    ToastUtils2.showShort(dataResponse.getTip());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    /**
     * Likes or unlikes the item: isPraise selects one of two operation_type literals, and
     * give_praise_type reuses the literal sent as comment_type elsewhere.
     */
    @Override
    public void praise(String id, boolean isPraise) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("give_praise_type", "动态");
        params.put("operation_type", isPraise ? "点赞" : "取消");
        params.put("source_id", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).praise(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                if (dataResponse.getMark().equals("0")) {
                    // Inside this branch the argument is always true; any other mark instead shows
                    // the server tip as a centered toast.
                    getView().showPraise(dataResponse.getMark().equals("0"));
                } else {
                    ToastUtils2.showCenterShort(dataResponse.getTip());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    /**
     * Uses the same praise endpoint with a different give_praise_type literal; the CommentBean is
     * captured by the callback and handed back to showZan with the result.
     */
    @Override
    public void praiseComment(String source_id, boolean isPraise, CommentBean item) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("give_praise_type", "评论");
        params.put("operation_type", isPraise ? "点赞" : "取消");
        params.put("source_id", source_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).praise(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                getView().showZan(dataResponse.getMark().equals("0"), item);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    /**
     * Wraps the single id in a one-element list under list_id, e.g. down(42) sends list_id [42].
     */
    @Override
    public void down(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        Map<String, Object> params = new ArrayMap<>();
        params.put("list_id", ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).downDynamic(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                // The view receives true only for mark "0"; transport failures only toast.
                getView().showDown(dataResponse.getMark().equals("0"));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    /**
     * Fetches one item by id and passes the parsed DynamicBean straight to showItem, with no mark
     * check in this callback.
     */
    @Override
    public void detailDynamicCondition(int id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("dynamic_condition_id", id);
        // Unlike the other calls, params go as a map argument rather than a JSON body.
        addSubscribe(RxNet.request(create(ApiService.class).detailDynamicCondition(params), getView(), new RxNetCallBack<DynamicBean>() {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                getView().showItem(dynamicBean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }
}
