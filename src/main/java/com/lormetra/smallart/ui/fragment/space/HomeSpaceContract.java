/*
 * Pairs a presenter that loads one user's space home page by user id with a view that shows the
 * returned homepage data or reacts to a failure.
 */
package com.lormetra.smallart.ui.fragment.space;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.SpaceHomeBean;

public interface HomeSpaceContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadData(int userId);
    }

    interface View extends BaseContract.BaseView {
        void showFailed();
        void showData(SpaceHomeBean.UserHomepageBean data);
    }
}
