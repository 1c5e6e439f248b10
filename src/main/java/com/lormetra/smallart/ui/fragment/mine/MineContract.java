/*
 * Defines the profile page's MVP pair. The view receives the service list, the profile data and an
 * account check state, and the presenter loads services by role, loads the profile and runs the
 * check.
 */
package com.lormetra.smallart.ui.fragment.mine;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.MyServiceBean;
import com.lormetra.smallart.bean.UserBean;

import java.util.List;

public interface MineContract {
    interface View extends BaseContract.BaseView{
        void showService(List<MyServiceBean> serviceBeans);
        void showMyData(UserBean userBean);
        void showState(String user_state);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * isUser selects which service list is loaded. The fragment passes the stored role first
         * and then the role from the server.
         */
        void loadService(boolean isUser);
        void loadData();
        void check();
    }

}
