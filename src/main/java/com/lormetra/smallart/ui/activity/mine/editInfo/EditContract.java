/*
 * Contract for the single-field edit screen. The presenter submits user id, name, sign and phone,
 * and the view is told via showFinish once the save completes.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import com.lormetra.smallart.base.BaseContract;

/**
 * describe 编辑
 */
public interface EditContract {

    interface View extends BaseContract.BaseView {
        public void showFinish();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        public void editData(String user_id, String name, String sign, String phone);

    }

}
