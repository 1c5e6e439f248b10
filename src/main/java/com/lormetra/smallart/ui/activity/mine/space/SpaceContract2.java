/*
 * Extends the space contract with paged lists. The presenter also pages a user's dynamic posts and
 * videos, deletes posts by id and toggles a praise, and the view gets each result through its own
 * callback. The isRefresh flag given to loadDynamic and loadVideos comes back unchanged in
 * showListData, showVideos and showFail, so the view can tell a reloaded first page from an
 * appended one.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.bean.SpaceHomeBean;

import java.io.File;
import java.util.List;

public interface SpaceContract2 {

    interface View extends BaseContract.BaseView {

        void showData(SpaceHomeBean bean);

        void showHomeData(SpaceHomeBean.UserHomepageBean bean);

        void showListData(List<DynamicBean> list, boolean isRefresh);

        void showFail(boolean isRefresh);

        void refreshDynamic();

        void showVideos(List<ChannelVideoBean> list,boolean isRefresh);

        void showFailed();

        void showZan();

        void showRefresh();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {

        void loadData(int userId);

        void loadHomeData(int userId);

        void UpdateFile(int user_id, File file);

        void loadDynamic(int pageNum,int userId,boolean isRefresh);

        void loadVideos(int pageNum,int userId,boolean isRefresh);

        /**
         * All ids are sent in a single request, and refreshDynamic follows on success.
         */
        void down(List<Integer> ids);

        void zan(String sourceId, boolean isAdd);
    }
}
