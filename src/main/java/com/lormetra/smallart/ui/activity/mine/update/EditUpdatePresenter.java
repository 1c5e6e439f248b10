/*
 * Runs the network calls behind the upload form: loadTypes fetches video types, loadTags fetches
 * tag pages, and saveVideoInfo posts the completed form. Each call goes through RxNet with the
 * current view and is registered with addSubscribe. Request bodies are JSON built from an ArrayMap
 * with GsonUtils, and results go back through EditUpdateContract.View.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.TagsBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditUpdatePresenter extends BasePresenter<EditUpdateContract.View> implements EditUpdateContract.Presenter {

    @Inject
    public EditUpdatePresenter() {
    }

    @Override
    public void loadTypes() {
        // A failure here only shows a toast; the view is not told, so no dialog opens.
        addSubscribe(RxNet.<List<AssortBean>>request(create(ApiService.class).loadVideoType(),
                getView(),
                new RxNetCallBack<List<AssortBean>>() {
                    @Override
                    public void onSuccess(List<AssortBean> data) {
                        getView().showData(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils2.showShort(msg);
                    }

                }));
    }

    @Override
    public void loadTags(int page, boolean isRefresh) {
        // For page 2 the body is a JSON object with page_num 2 and page_size 10; the page size is
        // fixed at 10.
        Map<String, Object> map = new ArrayMap<>();
        map.put("page_num", page);
        map.put("page_size", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(map));
        addSubscribe(RxNet.<List<TagsBean>>requestList(create(ApiService.class).loadVideoTags(body),
                getView(),
                new RxNetCallBack<List<TagsBean>>() {
                    @Override
                    public void onSuccess(List<TagsBean> data) {
                        // isRefresh is captured from the argument, so each answer goes back in the
                        // same mode as its own request.
                        getView().showTags(data, isRefresh);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils2.showShort(msg);
                        // Telling the view lets it undo the page increment after a failed
                        // load-more.
                        getView().showFail(isRefresh);
                    }

                }));
    }

    @Override
    public void saveVideoInfo(int assort_id, long bps, String filename, String intro, long playtime, String tag, String thumbs, String title) {
        // The keys are the field names sent to the server; the value under "thumbs" is the
        // activity's thumb extra.
        Map<String, Object> map = new ArrayMap<>();
        map.put("assort_id", assort_id);
        map.put("bps", bps);
        map.put("filename", filename);
        map.put("intro", intro);
        map.put("playtime", playtime);
        map.put("tag", tag);
        map.put("thumbs", thumbs);
        map.put("title", title);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).saveVideoInfo(body),
                getView(),
                new RxNetCallBack<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse data) {
                        // The view finishes itself in showSuccess, and the toast is shown
                        // afterwards.
                        getView().showSuccess();
                        ToastUtils2.showShort("提交视频成功");
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The view shows the message and enables its submit button again.
                        getView().showFaild(msg);
                    }

                }));
    }

}
