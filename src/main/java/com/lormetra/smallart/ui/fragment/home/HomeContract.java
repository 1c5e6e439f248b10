/*
 * Defines the contract between the home screen and its presenter. View lists what the presenter
 * can push to the screen, and Presenter lists the loads the screen can request.
 */
package com.lormetra.smallart.ui.fragment.home;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ActivePrefectureVO;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.ListActivityEntranceBean;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.bean.ListVideoBean;
import com.lormetra.smallart.bean.UpdateBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseContract.BaseView {

        void showHomeData(List<AssortBean> assortBeans);

        void showHomeActivityData(List<ListActivityEntranceBean> activityEntranceBeans);

        void showHomeBanner(List<ListBannerBean> bannerBeans);

        void showHomeBottomData(List<ListOrganizationBean> organizationBeans);

        /**
         * position is the adapter position of the category row whose videos are replaced, not its
         * index in the data list.
         */
        void showChangeVideo(List<ListVideoBean> videoBeans, int position);

        void showLocation(String city);

        /**
         * url may be empty; the home fragment then opens an in-app page for the id instead of a
         * web page.
         */
        void showType(String url, int id);

        /**
         * The success flag gates whether an update prompt may be shown at all.
         */
        void showUpdate(boolean success, UpdateBean data);

        void showAddActivity(ActivePrefectureVO bean);

        void hideAddActivity();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void loadHomeData(String city);

        /**
         * videoIdList holds the ids of the row's current videos, and position is the row's adapter
         * position as passed from the fragment.
         */
        void loadChangeVideo(int assortId, List<Integer> videoIdList, int position);

        void location();

        void loadType(int banner_id);

        void loadUpdate();
    }
}
