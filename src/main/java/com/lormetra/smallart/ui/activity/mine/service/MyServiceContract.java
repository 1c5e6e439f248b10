/*
 * Pairs the service list screen with its presenter: the view asks for a page with loadData and
 * receives either showData or showFail, each carrying the same isRefresh flag back.
 */
package com.lormetra.smallart.ui.activity.mine.service;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ServiceBean;

import java.util.List;

public interface MyServiceContract {
    interface View extends BaseContract.BaseView {
        void showData(List<ServiceBean> list, boolean isRefresh);

        void showFail(boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadData(int page, boolean isRefresh);
    }
}
