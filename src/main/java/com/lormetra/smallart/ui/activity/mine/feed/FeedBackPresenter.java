/*
 * Performs the network side of feedback: fetching issue types, uploading picked images as one
 * multipart request, and posting the feedback as JSON. Each request is built from ApiService, run
 * through RxNet with the attached view, and registered with addSubscribe. Results go back to the
 * view, and failures are shown as a toast with the returned message. updateMultiFile and submit
 * form a chain, because the view answers showImages by calling submit.
 */
package com.lormetra.smallart.ui.activity.mine.feed;

import android.net.Uri;
import android.util.ArrayMap;

import com.lormetra.smallart.base.App;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.IssueBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GetPathFromUri;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View>
        implements FeedBackContract.Presenter {
    @Inject
    public FeedBackPresenter() {
    }

    @Override
    public void loadIssueType() {
        addSubscribe(RxNet.request(create(ApiService.class).loadIssueType(), getView(),
                new RxNetCallBack<List<IssueBean>>() {
                    @Override
                    public void onSuccess(List<IssueBean> issueBeans) {
                        getView().showData(issueBeans);
                    }

                    @Override
                    public void onFailure(String resultInfo) {
                        ToastUtils2.showShort(resultInfo);
                    }
                }));
    }

    @Override
    public void updateMultiFile(List<Uri> images) {
        // Loading is shown before the size check, so an empty list hides it again before returning.
        getView().showLoading();

        int size = images.size();
        // An empty list skips the request entirely, so showImages is never called and nothing is
        // submitted.
        if (size <= 0) {
            getView().hideLoading();
            return;
        }
        List<MultipartBody.Part> params = new ArrayList<>(size);
        //拿到所有已经选择中的的图片，变成MultipartBody封装到集合中
        for (int i = 0; i < images.size(); i++) {
            //上传图片不压缩直接发送图片
            String path = GetPathFromUri.getInstance().getPath(App.getAppContext(), images.get(i));
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    new File(path));
            // Every part shares the form field name "files" and carries the file's own name, so
            // all images travel in one request.
            MultipartBody.Part muBody = MultipartBody.Part.createFormData(
                    "files", new File(path).getName(), imageBody);
            params.add(muBody);
        }

        addSubscribe(RxNet.request(create(ApiService.class).uploadBatchFile(params),
                getView(), new RxNetCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        // showImages leads to submit, so hideLoading runs after the next request
                        // has already been started.
                        getView().showImages(strings);
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String resultInfo) {
                        ToastUtils2.showShort(resultInfo);
                        getView().hideLoading();
                    }
                }));
    }

    @Override
    public void submit(String content, int id, String images) {
        // Keys are the JSON field names sent to the feedback endpoint; images is the comma-joined
        // URL string from the view.
        ArrayMap<Object,Object> map = new ArrayMap<>();
        map.put("feedback_content",content);
        map.put("opinion_feedback_type_id",id);
        map.put("feedback_url",images);

        // GsonUtils serialises the map into a JSON body sent with an explicit UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),GsonUtils.toJson(map));

        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).loadFeed(requestBody),
                getView(), new RxNetCallBack<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only success closes the screen; a failure only shows the message and
                        // leaves the screen open with the entered data.
                        getView().showFinish();
                    }

                    @Override
                    public void onFailure(String resultInfo) {
                        ToastUtils2.showShort(resultInfo);
                    }
                }));

    }
}
