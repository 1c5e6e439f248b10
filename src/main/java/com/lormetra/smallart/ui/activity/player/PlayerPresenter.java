/*
 * Turns player screen actions into network requests and routes the results to the view, to toasts
 * and to RxBus events. Playback needs three requests in order. loadVideoInfo fetches the intro and
 * posts it as a VideoEvent. loadVideo then asks getGslb for a record. loadVideoUrl sends that
 * record's fields to its dispatch url and hands the final url to the view. The write actions
 * record, report and the two comment methods each send their params as a JSON body.
 */
package com.lormetra.smallart.ui.activity.player;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.DiapatchBean;
import com.lormetra.smallart.bean.GslbBean;
import com.lormetra.smallart.bean.IntroBean;
import com.lormetra.smallart.event.SendChildEvent;
import com.lormetra.smallart.event.SendEvent;
import com.lormetra.smallart.event.VideoEvent;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.api.VideoApi;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PlayerPresenter extends BasePresenter<PlayerContract.View>
    implements PlayerContract.Presenter {

  @Inject
  public PlayerPresenter() {

  }

  @Override
  public void record(String id) {
    // The params map is turned into a JSON string by Gson and wrapped as an application/json UTF-8
    // request body. report and both comment methods build their bodies the same way.
    ArrayMap<String, String> params = new ArrayMap<>();
    params.put("videoId", id);
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
    // Both callbacks are empty, so neither the success nor the failure of this request produces
    // any feedback.
    addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).record(body), getView(),
        new RxNetCallBack<DataResponse>() {
          @Override
          public void onFailure(String msg) {

          }

          @Override
          public void onSuccess(DataResponse response) {

          }
        }));
  }

  @Override
  public void loadVideoInfo(String id) {
    addSubscribe(RxNet.request(create(ApiService.class).loadIntroduce(id), getView(),
        new RxNetCallBack<IntroBean>() {
          @Override
          public void onFailure(String msg) {
            ToastUtils2.showShort(msg);
          }

          // Success fans out three ways. Subscribers get the title, cover, introduction and url
          // through a VideoEvent. The url starts the playback chain through loadVideo. The view
          // gets the whole bean for its comment count.
          @Override
          public void onSuccess(IntroBean bean) {
            VideoEvent event = new VideoEvent();
            event.setVideo_title(bean.getVideo_title());
            event.setVideo_cover_url(bean.getVideo_cover_url());
            event.setVideo_introduction(bean.getVideo_introduction());
            event.setVideo_url(bean.getVideo_url());
            RxBus.getInstance().post(event);
            // The intro's video_url is passed as loadVideo's id and ends up as the _id entry of
            // the dispatch params.
            loadVideo(bean.getVideo_url());
            getView().showCommentNum(bean);
          }
        }));
  }

  @Override
  public void report(String videoId, String reportType, String content) {
    ArrayMap<String, String> params = new ArrayMap<>();
    params.put("video_id", videoId);
    params.put("report_type", reportType);
    // report_content is optional: a null or empty content leaves the key out of the JSON rather
    // than sending an empty value.
    if (!TextUtils.isEmpty(content)) {
      params.put("report_content", content);
    }
    LogUtils.e(GsonUtils.toJson(params));
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
    addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).report(body), getView(), new RxNetCallBack<DataResponse>() {
      @Override
      public void onFailure(String msg) {
        ToastUtils2.showShort(msg);
      }

      @Override
      public void onSuccess(DataResponse response) {
        // A mark of "0" counts as success and shows a fixed message; any other mark shows the
        // server's tip instead.
        if (response.getMark().equals("0")) {
          ToastUtils2.showShort("举报成功，我们会尽快处理");
        }else {
          ToastUtils2.showShort(response.getTip());
        }
      }
    }));
  }

  @Override
  public void loadVideo(String id) {
    addSubscribe(RxNet.requestBody(create(VideoApi.class).getGslb(), getView(),
        new RxNetCallBack<GslbBean>() {
          @Override
          public void onFailure(String msg) {
            ToastUtils2.showShort(msg);
          }

          @Override
          public void onSuccess(GslbBean bean) {
            // The getGslb record supplies both the dispatch url and the location fields. All six
            // of those fields, plus the id under _id, go into the params map for loadVideoUrl.
            String url = bean.getGslb();
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("country", bean.getCountry());
            params.put("area", bean.getArea());
            params.put("region", bean.getRegion());
            params.put("isp", bean.getIsp());
            params.put("ip", bean.getIp());
            params.put("s", bean.getS());
            params.put("_id", id);
            loadVideoUrl(url, params);
          }
        }));
  }

  @Override
  public void loadVideoUrl(String url, Map<String, String> params) {
    addSubscribe(RxNet.requestBody(create(VideoApi.class).getDispatch(url, params), getView(),
        new RxNetCallBack<DiapatchBean>() {
          @Override
          public void onFailure(String msg) {
            ToastUtils2.showShort(msg);
          }

          @Override
          public void onSuccess(DiapatchBean bean) {
            // The playable url is the dispatch url joined to the t value by "?&"; for example, url
            // "A" and t "B" give "A?&B".
            getView().showVideoUrl(bean.getUrl().concat("?&").concat(bean.getT()));
          }
        }));
  }

  @Override
  public void sendComment(String id, String content) {
    ArrayMap<String, String> params = new ArrayMap<>();
    // A top-level comment carries no comment_id, and the video id is its target_id.
    params.put("comment_content", content);
    params.put("comment_type", "视频");
    params.put("target_id", id);
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
    addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).sendComment(body), getView(),
        new RxNetCallBack<DataResponse>() {
          @Override
          public void onFailure(String msg) {
            ToastUtils2.showShort(msg);
          }

          @Override
          public void onSuccess(DataResponse response) {
            ToastUtils2.showShort(response.getTip());
            // SendEvent carries no data; it only tells subscribers that a comment was posted.
            RxBus.getInstance().post(new SendEvent());
          }
        }));
  }

  @Override
  public void sendChildComment(String id, String target, String content) {
    // A reply goes to the same sendComment endpoint but adds comment_id, the id of the comment
    // being replied to, and uses target as the target_id.
    ArrayMap<String, String> params = new ArrayMap<>();
    params.put("comment_content", content);
    params.put("comment_id", id);
    params.put("comment_type", "视频");
    params.put("target_id", target);
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
    addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).sendComment(body), getView(),
        new RxNetCallBack<DataResponse>() {
          @Override
          public void onFailure(String msg) {
            ToastUtils2.showShort(msg);
          }

          @Override
          public void onSuccess(DataResponse response) {
            ToastUtils2.showShort(response.getTip());
            SendChildEvent event = new SendChildEvent();
            // Subscribers receive the SendChildEvent with its delete flag set to true.
            event.setDelete(true);
            RxBus.getInstance().post(event);
          }
        }));
  }
}
