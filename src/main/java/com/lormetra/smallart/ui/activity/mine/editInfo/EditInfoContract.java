/*
 * Pairs the edit-profile presenter with its view. The presenter loads the user, uploads an image
 * file and submits edits. It reports back to the view through showUserInfo, showImageUrl and
 * showRefresh.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.UserBean;

import java.io.File;

public interface EditInfoContract {
    interface Presenter extends BaseContract.BasePresenter<EditInfoContract.View> {
        void loadData();

        void UpdateFile(File file);

        void editData(String userId, String avatar, String nickName, String signName,
                      String birthday, String gender, String phone);
    }

    interface View extends BaseContract.BaseView {
        void showUserInfo(UserBean user);

        void showImageUrl(String url);

        void showRefresh();
    }
}
