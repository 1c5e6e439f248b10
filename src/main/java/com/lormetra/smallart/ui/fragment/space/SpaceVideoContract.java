/*
 * Pairs the video-list view with its presenter. The isRefresh flag passed to loadVideos comes back
 * unchanged in showData or showFail, so the view can tell a first-page reload from a load-more
 * result.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ChannelVideoBean;

import java.util.List;

public interface SpaceVideoContract {
    interface View extends BaseContract.BaseView {
        void showData(List<ChannelVideoBean> list, boolean isRefresh);
        void showFail(boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadVideos(int page,int user_id,boolean isRefresh);
    }
}
