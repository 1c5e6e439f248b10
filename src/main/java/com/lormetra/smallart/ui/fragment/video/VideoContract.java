/*
 * Defines how VideoFragment and its presenter talk. The view asks for pages and actions, and the
 * presenter replies through showData, showFail or showRefresh.
 */
package com.lormetra.smallart.ui.fragment.video;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ChannelVideoBean;

import java.util.List;

public interface VideoContract {
    interface View extends BaseContract.BaseView {
        /**
         * isRefresh is the same flag the fragment passed to loadVideos, so the view knows whether
         * to replace or extend its list.
         */
        void showData(List<ChannelVideoBean> list, boolean isRefresh);

        void showFail(boolean isRefresh);

        /**
         * A delete, up or down went through: the lists reload from page 1.
         */
        void showRefresh();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Pages start at 1, and an empty state selects every video.
         */
        void loadVideos(int page, String state, int user_id, String video_title, boolean isRefresh);

        void deleteVideo(List<String> ids, String state);

        void upVideo(int video_id);

        void downVideo(int video_id);
    }
}
