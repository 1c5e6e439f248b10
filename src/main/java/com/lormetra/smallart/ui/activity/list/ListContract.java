/*
 * Defines the contract between the list screen and its presenter. The View receives pages or a
 * failure, each tagged with isRefresh, and the Presenter has loaders that all take the list type,
 * page and refresh flag.
 */
package com.lormetra.smallart.ui.activity.list;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.CommonListBean;

import java.util.List;

public interface ListContract {
    interface View extends BaseContract.BaseView{
        void showFail(boolean isRefresh);
        void showData(List<CommonListBean> list, boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * The screen only calls loadData. The three specific loaders share its signature.
         */
        void loadData(int type, int page, boolean isRefresh);
        void loadAttentions(int type, int page, boolean isRefresh);
        void loadFans(int type, int page, boolean isRefresh);
        void loadStudents(int type, int page, boolean isRefresh);
    }
}
