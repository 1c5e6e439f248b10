/*
 * Drives both uploads for UpdateActivity. A video upload is a chain of requests. upload asks the
 * server for an upload address and token. getStart asks that address how many bytes it already
 * holds. uploadURL then sends one block from that offset and calls itself with the offset the
 * server returns, until it reaches the file size. Images go in a single multipart request through
 * updateFile. showLoading is called once at the start of each chain, and hideLoading is called on
 * every end, success or failure.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import android.util.ArrayMap;

import com.alibaba.android.arouter.utils.TextUtils;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ActionBean;
import com.lormetra.smallart.bean.UpdateResultBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.api.VideoApi;
import com.lormetra.smallart.utils.ToastUtils2;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdatePresenter extends BasePresenter<UpdateContract.View>
        implements UpdateContract.Presenter, FileProgressRequestBody.ProgressListener {
    @Inject
    public UpdatePresenter() {
    }

    @Override
    public void upload(String filePath, long size) {
        getView().showLoading();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", filePath);
        params.put("size", size);
        addSubscribe(RxNet.requestBody(create(VideoApi.class).getAction(params), getView(), new RxNetCallBack<ActionBean>() {
            @Override
            public void onSuccess(ActionBean actionBean) {
                String url = actionBean.getUploadURL();
                String token = actionBean.getToken();
                // The address and token from this answer are carried unchanged through every later
                // request of the chain.
                getStart(size, url, token, filePath);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
                UpdatePresenter.this.getView().hideLoading();
            }
        }));
    }

    /**
     * Sends one block of the file starting at byte start. For start 0, a 1000-byte block and a
     * 5000-byte file, the Content-Range header reads bytes 0-1000/5000. The next offset comes from
     * the server's reply rather than from start plus length, so the server decides where the next
     * block begins.
     */
    @Override
    public void uploadURL(long start, final long size, String url, String token, String filePath) {
        File file = new File(filePath);
        byte[] bytes = BlockUtils.getBlock(start, file);
        if (bytes == null) {
            // A block that cannot be read stops the chain with a RuntimeException instead of
            // sending an empty body.
            throw new RuntimeException(String.format("upload file get blockData faild，filePath:%s , offest:%d", file.getName(), start));
        }
        long length = bytes.length;
        //初始化自定义的RequestBody：MDProgressRequestBody
        MDProgressRequestBody requestBody = new MDProgressRequestBody(bytes, "application/octet-stream", this);
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Content-Range", "bytes" + " " + start + "-"
                + (start + length) + "/" + size);
        headers.put("Content-Length", String.valueOf(length));

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", token);
        map.put("name", file.getName());
        map.put("size", String.valueOf(size));
        addSubscribe(RxNet.requestBody(create(VideoApi.class).update(url, headers, requestBody, map), getView(), new RxNetCallBack<UpdateResultBean>() {
            @Override
            public void onSuccess(UpdateResultBean updateResultBean) {
                long bytesWrite = updateResultBean.getStart();
                // Only a reply whose start has reached size ends the chain. A finished upload that
                // comes back without a filename is reported as a failure.
                if (bytesWrite >= size) {
                    if (!TextUtils.isEmpty(updateResultBean.getFilename())) {
                        UpdatePresenter.this.getView().showUpdateResult(updateResultBean);
                        ToastUtils2.showShort("提交视频完成，请点一下步去填写视频资料");
                        UpdatePresenter.this.getView().hideLoading();
                    } else {
                        ToastUtils2.showShort("上传失败，请重新上传");
                        UpdatePresenter.this.getView().hideLoading();
                    }
                } else {
                    uploadURL(bytesWrite, size, url, token, filePath);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
                UpdatePresenter.this.getView().hideLoading();
            }
        }));

    }

    @Override
    public void getStart(final long size, final String url, final String token, final String filePath) {
        File file = new File(filePath);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", token);
        map.put("name", file.getName());
        map.put("size", String.valueOf(size));
        addSubscribe(RxNet.requestBody(create(VideoApi.class).getStart(url, map), getView(), new RxNetCallBack<UpdateResultBean>() {
            @Override
            public void onSuccess(UpdateResultBean videoBean) {
                long bytesWrite = videoBean.getStart();
                // An offset already at or past size means the server holds the whole file. The
                // chain then ends without showUpdateResult, so the activity gets no thumbnail and
                // Next stays blocked.
                if (bytesWrite < size) {
                    uploadURL(bytesWrite, size, url, token, filePath);
                } else {
                    ToastUtils2.showShort("视频已上传");
                    UpdatePresenter.this.getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
                UpdatePresenter.this.getView().hideLoading();
            }
        }));
    }

    //上传图片文件
    @Override
    public void updateFile(File file) {
        getView().showLoading();
        // The whole image file is read into one part named file, with its local name as the
        // filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //name为服务器端和客户端约定的名称，filename为客户端本地文件名称
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addSubscribe(RxNet.request(create(ApiService.class).uploadFile(part), getView(), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String imageUrl) {
                // The success value is the stored image's address, which the activity keeps as the
                // cover for Next.
                UpdatePresenter.this.getView().showImage(imageUrl);
                UpdatePresenter.this.getView().hideLoading();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils2.showShort(message);
                UpdatePresenter.this.getView().hideLoading();
            }
        }));
    }

    @Override
    public void transferred(long num) {
    }
}
