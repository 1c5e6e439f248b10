/*
 * Implements the attestation presenter. It uploads single files or batches of local images,
 * submits registration or attestation details as JSON, and sends a device log after registering.
 * Each request is built as an OkHttp body, sent through RxNet with a callback, and its
 * subscription passed to addSubscribe. Results go back to the view: an uploaded file's URL with
 * its index, or showLogOn2 when register or checkState succeeds. Failures appear as short toasts.
 * On success, register stores the returned token, user id and role in UserInfoManager, then calls
 * addLog and posts a MineEvent.
 */
package com.lormetra.smallart.ui.activity.login;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.OrganizationLogOnBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.RxNetCallBackTip;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AttestationPresenter extends BasePresenter<AttestationContract.View>
    implements AttestationContract.Presenter {

  @Inject
  public AttestationPresenter() {
  }

  /**
   * Uploads one file and reports its URL to the view under the same index; for example, index 2
   * leads to showImageUrl(2, url). The loading indicator is shown first and hidden on both success
   * and failure.
   */
  @Override
  public void UpdateFile(File file, int index) {
    getView().showLoading();
    RequestBody requestFile =
        RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // The part goes under the form field name file, using the file's own name. For example,
    // /sdcard/a.jpg is sent with filename a.jpg.
    MultipartBody.Part body =
        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    addSubscribe(RxNet.request(create(ApiService.class).uploadFile(body),
        getView(),
        new RxNetCallBack<String>() {
          @Override
          public void onSuccess(String s) {
            getView().showImageUrl(index, s);
            getView().hideLoading();
          }

          @Override
          public void onFailure(String e) {
            ToastUtils2.showShort(e);
            getView().hideLoading();
          }
        }));
  }

  /**
   * Registers an account from phone, password and verification code, together with the attestation
   * details. The password is sent as both password and confirm_password, so the two always match.
   * The three lists go into the map as lists and so become JSON arrays.
   */
  @Override
  public void register(String phone, String password, String code, String province,
                                    String city, String area, String userMailbox,
                                    List<String> aptitudeList,List<String> educationAptitudeList,
                                    List<String> legalPersonPictureList) {
    // android.util.ArrayMap keeps keys in hash order, so the JSON key order does not follow the
    // order of the put calls.
    Map<String, Object> map = new ArrayMap<>();
    map.put("code", code);
    map.put("confirm_password", password);
    map.put("password", password);
    map.put("phone", phone);
    map.put("type", "注册");
    // When a province is given, it is sent as user_province, and city and area are added only if
    // they are non-empty.
    if (!TextUtils.isEmpty(province)) {
      map.put("user_province", province);
      if (!TextUtils.isEmpty(city)) {
        map.put("user_city", city);
      }
      if (!TextUtils.isEmpty(area)) {
        map.put("user_area", area);
      }
    } else {
      map.put("user_province", city);
      if (!TextUtils.isEmpty(city)) {
        map.put("user_city", city);
      }
      if (!TextUtils.isEmpty(area)) {
        map.put("user_area", area);
      }
    }

    map.put("user_mailbox", userMailbox);
    map.put("list_aptitude", aptitudeList);
    map.put("list_education_aptitude", educationAptitudeList);
    map.put("list_legal_person_picture", legalPersonPictureList);

    // GsonUtils turns the map into JSON, which is posted as a UTF-8 JSON body.
    MediaType mediaType =
        MediaType.parse("application/json; charset=utf-8");
    RequestBody requestBody =
        RequestBody.create(mediaType, GsonUtils.toJson(map));
    // 请求服务器
    addSubscribe(RxNet.requestTip(create(ApiService.class).register(requestBody), getView(),
        new RxNetCallBackTip<OrganizationLogOnBean>() {
          @Override
          public void onSuccess(OrganizationLogOnBean entity, String message) {
              // Token, user id and role are saved first. addLog below reads the user id back from
              // UserInfoManager, so these calls must stay ahead of it.
              UserInfoManager.getInstance().setToken(entity.getUser_token());
              UserInfoManager.getInstance().setUser_id(entity.getUser_id());
              UserInfoManager.getInstance().setUser_role(entity.getUser_role());
              // The user flag is true only when the role equals USER exactly. Both the instance
              // flag and the static isUser2 get the same value.
              UserInfoManager.getInstance().setUser(entity.getUser_role().equals("USER"));
              UserInfoManager.isUser2 = entity.getUser_role().equals("USER");
              getView().showLogOn2();
              addLog(UserInfoManager.getInstance().getUser_id());
              // The login flag is set after the view has been told. The MineEvent is posted last,
              // so its listeners see the logged-in state.
              UserInfoManager.getInstance().setLogin(true);
              RxBus.getInstance().post(new MineEvent());
          }

          @Override
          public void onFailure(String e) {
            ToastUtils2.showShort(e);
          }

          @Override
          public void onTip(String message) {
            ToastUtils2.showShort(message);

          }
        }));
  }

  /**
   * Sends the three image lists as three separate batch uploads, one per list. Each runs as its
   * own subscription, so a failure in one does not cancel the others, and each failure is toasted
   * on its own.
   */
  @Override
  public void loadImage(List<String> aptitudeList, List<String> educationAptitudeList, List<String> legalPersonPictureList) {
    // 请求服务器
    addSubscribe(RxNet.request(create(ApiService.class).uploadBatchFile(getList(aptitudeList)),getView(),
        new RxNetCallBack<List<String>>() {
          @Override
          public void onSuccess(List<String> entity) {

          }

          @Override
          public void onFailure(String e) {
                ToastUtils2.showShort(e);
          }
        }));
    // 请求服务器
    addSubscribe(RxNet.request(create(ApiService.class).uploadBatchFile(getList(educationAptitudeList)),getView(),
        new RxNetCallBack<List<String>>() {
          @Override
          public void onSuccess(List<String> entity) {

          }

          @Override
          public void onFailure(String e) {
            ToastUtils2.showShort(e);
          }
        }));
    // 请求服务器
    addSubscribe(RxNet.request(create(ApiService.class).uploadBatchFile(getList(legalPersonPictureList)),getView(),
        new RxNetCallBack<List<String>>() {
          @Override
          public void onSuccess(List<String> entity) {

          }

          @Override
          public void onFailure(String e) {
          ToastUtils2.showShort(e);
          }
        }));
  }
    /**
     * Turns local paths into multipart parts, all named files, one per path and in list order. An
     * empty list gives an empty part list. The filename is the last path segment; for example,
     * /a/b/c.png becomes c.png.
     */
    private ArrayList<MultipartBody.Part> getList(List<String> list){
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        if (list.size() != 0) {
            for (String path : list) {
                RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
                MultipartBody.Part body =
                    MultipartBody.Part.createFormData("files", new File(path).getName(), requestFile);
                partList.add(body);
            }
        }
        return partList;
    }

  /**
   * Sends the same location, mailbox and image lists that register sends, but with no phone,
   * password, code or type. On success it calls showLogOn2.
   */
  @Override
  public void checkState(String province, String city, String area,
      String userMailbox, List<String> aptitudeList,
      List<String> educationAptitudeList,
      List<String> legalPersonPictureList) {
    Map<String, Object> map = new ArrayMap<>();
    if (!TextUtils.isEmpty(province)) {
      map.put("user_province", province);
      if (!TextUtils.isEmpty(city)) {
        map.put("user_city", city);
      }
      if (!TextUtils.isEmpty(area)) {
        map.put("user_area", area);
      }
    } else {
      map.put("user_province", city);
      if (!TextUtils.isEmpty(city)) {
        map.put("user_city", city);
      }
      if (!TextUtils.isEmpty(area)) {
        map.put("user_area", area);
      }
    }

    map.put("user_mailbox", userMailbox);
    map.put("list_aptitude", aptitudeList);
    map.put("list_education_aptitude", educationAptitudeList);
    map.put("list_legal_person_picture", legalPersonPictureList);

    MediaType mediaType =
        MediaType.parse("application/json; charset=utf-8");
    RequestBody requestBody =
        RequestBody.create(mediaType, GsonUtils.toJson(map));
    // 请求服务器
    addSubscribe(RxNet.requestWithoutBodyToast(create(ApiService.class).checkState(requestBody),getView(),
        new RxNetCallBack<DataResponse>() {
          @Override
          public void onSuccess(DataResponse entity) {
            getView().showLogOn2();
          }

          @Override
          public void onFailure(String e) {
            ToastUtils2.showShort(e);
          }
        }));
  }

  /**
   * Reports device and app details as JSON: model, brand, network type, manufacturer, OS name, SDK
   * version name and app version.
   */
  @Override
  public void addLog(int user_id) {
    Map<String, Object> map = new ArrayMap<>();
    map.put("model", DeviceUtils.getModel());
    map.put("trademark", Build.BRAND);
    // getNetworkType returns an enum, and name() sends the constant's name as text, such as
    // NETWORK_WIFI.
    map.put("type_of_network", NetworkUtils.getNetworkType().name());
    map.put("manufacturer", DeviceUtils.getManufacturer());
    map.put("os", "android");
    map.put("version", DeviceUtils.getSDKVersionName());
    map.put("version_information", AppUtils.getAppVersionName());

    MediaType mediaType =
        MediaType.parse("application/json; charset=utf-8");
    RequestBody requestBody =
        RequestBody.create(mediaType, GsonUtils.toJson(map));
    addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).addLog(requestBody),getView(),
        new RxNetCallBack<DataResponse>() {
          @Override
          public void onSuccess(DataResponse entity) {

          }

          @Override
          public void onFailure(String e) {

          }
        }));
  }
}
