/*
 * Runs one high-accuracy location fix with address lookup and reports the outcome through
 * OnLocateListener. Each call creates its own client, and nothing is shared between calls. The
 * client is stopped and destroyed inside the result callback before the listener is told. If the
 * client cannot be created, the listener hears about it at once and no location is started.
 */
package com.lormetra.smallart.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lormetra.smallart.base.App;

/**
 * 高德单次定位
 */
public class LocateUtils {

    public interface OnLocateListener {
        void onLocateSucceed(AMapLocation aMapLocation);

        void onLocateFailed(String error);
    }

    /**
     * 定位一次（带地址，城市名取 getCity()），结果回调后释放定位客户端
     */
    public static void startLocate(final OnLocateListener listener) {
        // 定位 SDK 要求先告知隐私政策已展示并同意（首页首次打开时的协议弹框）
        AMapLocationClient.updatePrivacyShow(App.getAppContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(App.getAppContext(), true);
        final AMapLocationClient client;
        try {
            // Creating the client can throw; the exception's message goes to onLocateFailed and
            // nothing else runs.
            client = new AMapLocationClient(App.getAppContext());
        } catch (Exception e) {
            listener.onLocateFailed(e.getMessage());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode makes the client deliver a single result rather than periodic updates.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is released first, so it is freed whichever branch runs below, even
                // if the listener throws.
                client.stopLocation();
                client.onDestroy();
                // Error code 0 means success. Any other code reports the SDK's error text, and a
                // null result reports a fixed fallback message.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    listener.onLocateSucceed(aMapLocation);
                } else {
                    listener.onLocateFailed(aMapLocation == null ? "定位失败" : aMapLocation.getErrorInfo());
                }
            }
        });
        client.startLocation();
    }
}
