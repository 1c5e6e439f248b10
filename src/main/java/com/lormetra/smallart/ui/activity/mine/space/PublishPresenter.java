/*
 * Backs the space publish screen. It turns picked images into multipart parts and uploads them in
 * one batch request, then hands the returned URLs back to the view through showImages, with
 * showLoading and hideLoading around each upload. It also sends JSON bodies built from string maps
 * to update the home page or publish a post, and fetches a user's space data for showData. Every
 * request is registered with addSubscribe, and failures surface only as a short toast, so the view
 * keeps whatever it showed before.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.net.Uri;
import android.util.ArrayMap;

import com.lormetra.smallart.base.App;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.SpaceHomeBean;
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
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishPresenter extends BasePresenter<PublishContract.View> implements PublishContract.Presenter {

    @Inject
    public PublishPresenter() {
    }

    @Override
    public void updateMultiFile(List<Uri> dateList) {
        // The loader is shown before the size check, so even an empty list causes one show
        // followed by one hide.
        getView().showLoading();
        List<MultipartBody.Part> parts;
        int listSize = dateList.size();
        // An empty list skips the network and reports an empty result, so the view can clear its
        // images without a request.
        if (listSize <= 0) {
            getView().hideLoading();
            getView().showImages(new ArrayList<>());
        } else {
            parts = new ArrayList<>(listSize);
            for (int i = 0; i < dateList.size(); i++) {
                // Each Uri is resolved to a filesystem path through GetPathFromUri, and the file
                // at that path becomes the part's body.
                String imgPath = GetPathFromUri.getInstance().getPath(App.getAppContext(), dateList.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(imgPath));
                String filename = new File(imgPath).getName();
                // All parts share the form field name "files", so the server receives one repeated
                // field holding every image in list order. The file name sent is the last segment
                // of the resolved path.
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", filename, requestBody);
                parts.add(part);
            }
            // On success the returned URLs go to showImages.
            addSubscribe(RxNet.request(create(ApiService.class).uploadBatchFile(parts), getView(), new RxNetCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> mImgs) {
                    getView().hideLoading();
                    getView().showImages(mImgs);
                }

                @Override
                public void onFailure(String message) {
                    // On failure showImages is not called, so the view keeps its previous images.
                    ToastUtils2.showShort(message);
                    getView().hideLoading();
                }
            }));
        }
    }

    @Override
    public void updatePathList(List<String> paths) {
        getView().showLoading();
        List<MultipartBody.Part> parts;
        int listSize = paths.size();
        if (listSize <= 0) {
            getView().hideLoading();
            getView().showImages(new ArrayList<>());
        } else {
            List<Uri> uris = new ArrayList<>();
            for (String path : paths) {
                if (path.startsWith("content://")) {
                    uris.add(Uri.parse(path));
                }
            }

            // With no local entries there is nothing to upload, so the list goes back to the view
            // unchanged.
            if (uris.size() > 0) {
                parts = new ArrayList<>(listSize);
                for (int i = 0; i < uris.size(); i++) {
                    String imgPath = GetPathFromUri.getInstance().getPath(App.getAppContext(), uris.get(i));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(imgPath));
                    String filename = new File(imgPath).getName();
                    MultipartBody.Part part = MultipartBody.Part.createFormData("files", filename, requestBody);
                    parts.add(part);
                }
                addSubscribe(RxNet.request(create(ApiService.class).uploadBatchFile(parts), getView(), new RxNetCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> mImgs) {
                        getView().hideLoading();
                        // each uploaded URL replaces the next local content:// entry in order
                        for (String img : mImgs) {
                            for (int i=0; i<paths.size(); i++) {
                                if (paths.get(i).startsWith("content://")) {
                                    paths.set(i, img);
                                    break;
                                }
                            }
                        }
                        // paths is changed in place, so the caller's own list also ends up holding
                        // the URLs.
                        getView().showImages(paths);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils2.showShort(message);
                        getView().hideLoading();
                    }
                }));
            } else {
                getView().hideLoading();
                getView().showImages(paths);
            }
        }
    }

    @Override
    public void updateHome(String details_id, String company_picture, String introduce) {
        // The three values are put into a map, and GsonUtils serializes it into one JSON object
        // that becomes the request body.
        Map<String, String> param = new ArrayMap<>();
        param.put("company_picture", company_picture);
        param.put("details_id", details_id);
        param.put("introduce", introduce);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(param));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).updateHomePage(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                // Neither outcome shows or hides the loader. Only success triggers refreshHome.
                getView().refreshHome();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    @Override
    public void publish(String content, String list_picture) {
        Map<String, String> param = new ArrayMap<>();
        param.put("content", content);
        // list_picture is sent as one string, exactly as passed in.
        param.put("list_picture", list_picture);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(param));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).publishDynamic(body), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                getView().refreshDynamic();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }

    @Override
    public void loadData(int userId) {
        // Fetches the user's space data by id and hands it to showData. A failure only shows a
        // toast.
        addSubscribe(RxNet.request(create(ApiService.class).loadSpaceHome(userId), getView(), new RxNetCallBack<SpaceHomeBean>() {
            @Override
            public void onSuccess(SpaceHomeBean mSpaceHomeBean) {
                getView().showData(mSpaceHomeBean);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
            }
        }));
    }
}
