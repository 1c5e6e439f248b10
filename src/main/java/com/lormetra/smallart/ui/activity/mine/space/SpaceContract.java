/*
 * Declares the view and presenter roles for the space screen. The presenter loads a user's home
 * data and uploads a file for a user, and the view shows the resulting SpaceHomeBean or refreshes
 * when asked.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.SpaceHomeBean;

import java.io.File;

public interface SpaceContract {

    interface View extends BaseContract.BaseView {

        void showData(SpaceHomeBean bean);
        void showRefresh();
    }


    interface Presenter extends BaseContract.BasePresenter<View> {

        void loadData(int userId);

        /**
         * In SpacePresenter the upload is followed by a cover edit, and showRefresh is called only
         * after both succeed.
         */
        void UpdateFile(int user_id, File file);
    }
}
