/*
 * Splits the message screen between a view that shows a MessageBean list and a presenter whose
 * loadData fetches that list and passes it to showData.
 */
package com.lormetra.smallart.ui.activity.message;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.MessageBean;

import java.util.List;

public interface MessageContract {
    interface View extends BaseContract.BaseView {

        void showData(List<MessageBean> messageBeanList);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void loadData();
    }
}
