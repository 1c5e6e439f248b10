/*
 * Pairs the service-selection screen with its presenter: loadData(page) fetches one page, and the
 * view receives the list through showData and showPageData.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ServiceSelectBean;

import java.util.List;

public interface ServiceSelectContract {

    interface View extends BaseContract.BaseView {
        void showData(List<ServiceSelectBean> data);

        void showPageData(List<ServiceSelectBean> data);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadData(int page);
    }


}
