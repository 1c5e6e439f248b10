/*
 * Backs the home page: it resolves the user's city, loads the home feed for it, swaps a category's
 * videos on request, resolves a banner's jump target and checks for an app update. Each method
 * builds a call on ApiService, runs it through RxNet.request with the current view and registers
 * the result with addSubscribe. Success callbacks push data into HomeContract.View, and failures
 * show the server message as a toast. location() is the entry point that in turn calls
 * loadHomeData, whether or not locating succeeds.
 */
package com.lormetra.smallart.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.ArrayMap;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.App;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.BannerTypeBean;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.HomeBean;
import com.lormetra.smallart.bean.ListVideoBean;
import com.lormetra.smallart.bean.UpdateBean;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.LocateUtils;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter() {
    }

    @Override
    public void location() {
        // Locating runs asynchronously. The home feed is requested only from inside these
        // callbacks, so no feed request is made until locating ends one way or the other.
        LocateUtils.startLocate(new LocateUtils.OnLocateListener() {
            @Override
            public void onLocateSucceed(AMapLocation aMapLocation) {
                String city = aMapLocation.getCity();
                // The feed request is asynchronous, so showing the city on the next line does not
                // wait for the feed to arrive.
                loadHomeData(city);
                getView().showLocation(city);
            }

            @Override
            public void onLocateFailed(String error) {
                // A failure with GPS on only shows a toast. With GPS off it also opens the system
                // location settings screen, so the user can turn it on for a later attempt.
                if(checkGpsIsOpen()){
                    ToastUtils2.showShort(ResUtils.getString(R.string.location_fail));
                }else {
                    ActivityUtils.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    ToastUtils2.showShort(ResUtils.getString(R.string.location_gps_fail));
                }
                // Runs on both failure branches, so the page is still filled, with an empty city
                // sent to the server.
                loadHomeData("");
            }
        });
    }

    @Override
    public void loadHomeData(String city) {
        addSubscribe(
                RxNet.request(create(ApiService.class).loadHome(city), getView(), new RxNetCallBack<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        // The four lists go to the view in this order: categories, activity
                        // entrances, banners and organizations.
                        getView().showHomeData(homeBean.getList_assort());
                        getView().showHomeActivityData(homeBean.getList_activity_entrance());
                        getView().showHomeBanner(homeBean.getList_banner());
                        getView().showHomeBottomData(homeBean.getList_organization());
                        // The activity zone is shown only when its outside_chain link is present;
                        // otherwise the view is told to hide it.
                        if(homeBean.getActivePrefectureVO().getOutside_chain() != null) {
                            getView().showAddActivity(homeBean.getActivePrefectureVO());
                        } else {
                            getView().hideAddActivity();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }
                }));
    }

    /**
     * Requests a fresh batch of videos for a category; videoIdList holds the video ids to send and
     * position is passed back so the view knows which section to replace.
     */
    @Override
    public void loadChangeVideo(int assortId, List<Integer> videoIdList, int position) {
        // The request body is a JSON object with two keys. For example, assort 3 with ids [10, 11]
        // becomes {"assort_id":3,"list_id":[10,11]}.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("assort_id", assortId);
        map.put("list_id", videoIdList);
        GsonUtils.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.request(create(ApiService.class).changeVideo(requestBody), getView(), new RxNetCallBack<List<ChannelVideoBean>>() {
            @Override
            public void onSuccess(List<ChannelVideoBean> beans) {
                // Each ChannelVideoBean is copied into a ListVideoBean with its cover, id,
                // introduction and title, keeping the order. An empty response yields an empty
                // list, which is still passed to the view with the position.
                List<ListVideoBean> videoBeans=new ArrayList<>();
                for (ChannelVideoBean bean:beans) {
                    ListVideoBean videoBean=new ListVideoBean();
                    videoBean.setVideo_cover_url(bean.getVideo_cover_url());
                    videoBean.setVideo_id(bean.getVideo_id());
                    videoBean.setVideo_introduction(bean.getVideo_introduction());
                    videoBean.setVideo_title(bean.getVideo_title());
                    videoBeans.add(videoBean);
                }
                getView().showChangeVideo(videoBeans,position);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils2.showShort(errorMsg);
            }
        }));
    }
    /**
     * 判断GPS是否打开
     */
    private boolean checkGpsIsOpen() {
        LocationManager locationManager = (LocationManager)App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network-based location on but GPS off
        // still counts as closed and is sent to the settings screen.
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }
    @Override
    public void loadType(int bannerId) {
        addSubscribe(
                RxNet.request(create(ApiService.class).loadBanner(bannerId), getView(), new RxNetCallBack<BannerTypeBean>() {
                    @Override
                    public void onSuccess(BannerTypeBean bean) {
                        // bannerId is passed back with the URL so the view can tell which banner
                        // the result belongs to.
                        getView().showType(bean.getJump_url(), bannerId);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils2.showShort(errorMsg);
                    }
                }));

    }

    @Override
    public void loadUpdate() {
        addSubscribe(
                RxNet.request(create(ApiService.class).updateAPK(0), getView(), new RxNetCallBack<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean bean) {
                        // The flag tells the view whether bean holds a result: true with the bean
                        // on success, false with null on failure.
                        getView().showUpdate(true,bean);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        getView().showUpdate(false, null);
                        ToastUtils2.showShort(errorMsg);
                    }
                }));

    }

}
