/*
 * Declares the two sides of the organization screen. The presenter loads banners and paged videos,
 * and the view receives banners, video pages marked as refresh or load-more, and a failure signal
 * that carries the same flag.
 */
package com.lormetra.smallart.ui.fragment.organization;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.bean.ListOrganizationBean;

import java.util.List;

public interface OrganizationContract {

    interface View extends BaseContract.BaseView {
        void showVideos(List<ListOrganizationBean> list, boolean isRefresh);

        void showBanner(List<ListBannerBean> data);

        void showFail(boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadVideo(int pageNum, boolean isRefresh);

        void loadBanner();
    }

}
