/*
 * MVP contract for the video list: the presenter's loadVideos takes page, state, user, title and a
 * refresh flag, and the view gets that flag back through showData or showFail.
 */
package com.lormetra.smallart.ui.activity.video;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ChannelVideoBean;

import java.util.List;

public interface VideoListContract {
    interface View extends BaseContract.BaseView{
        /**
         * isRefresh tells the view whether the list replaces what is shown or is appended.
         */
        void showData(List<ChannelVideoBean> channelVideoBeans,boolean isRefresh);

        void showFail(boolean isRefresh);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void loadVideos(int mNextRequestPage,String state,int user_id,String video_title,boolean isRefresh);
    }
}
