/*
 * Presenter and view contract for the channel screen, which holds category labels, a banner and a
 * paged video list. The isRefresh flag passed to loadVideo comes back in showVideos or showFail,
 * so the view knows whether to replace the list or add to it.
 */
package com.lormetra.smallart.ui.fragment.channel;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.LabelBean;
import com.lormetra.smallart.bean.ListBannerBean;

import java.util.List;

public interface ChannelContract {
    /**
     * loadVideo takes a 1-based page number, the current category keyword and whether this is a
     * first-page refresh.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        //获取分类
        void getType();
        //加载广告
        void loadBanner();
        //加载视频
        void loadVideo(int requestPage,String keyword,boolean isRefresh);
    }

    interface View extends BaseContract.BaseView {
        void showType(List<LabelBean> labels);
        void showBanner(List<ListBannerBean> banners);
        //展示视频
        void showVideos(List<ChannelVideoBean> videos,boolean isRefresh);
        //分页失败
        void showFail(boolean isRefresh);

    }
}
