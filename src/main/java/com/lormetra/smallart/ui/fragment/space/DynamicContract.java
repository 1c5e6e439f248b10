/*
 * Pairs the presenter and view roles for a paged list of a user's dynamics. The presenter loads
 * pages, sends praise toggles and removal requests. The view shows a loaded page or a failure,
 * tagged with isRefresh, and reloads after a removal.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.DynamicBean;

import java.util.List;

public interface DynamicContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadDynamics(int pagNum,int user_id,boolean isRefresh);
        void zan(String id,boolean isZan);
        void down(List<Integer> ids);
    }

    interface View extends BaseContract.BaseView {
        void showFail(boolean isRefresh);
        void showData(List<DynamicBean> list,boolean isRefresh);
        void refreshDynamic();
    }
}
