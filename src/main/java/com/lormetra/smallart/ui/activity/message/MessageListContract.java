/*
 * Splits the paged message list between a view and a presenter. loadData answers through showData
 * or showFail, both carrying the same refresh flag, readMessage answers with shoeRead, and
 * deleteMessage answers with showDelete.
 */
package com.lormetra.smallart.ui.activity.message;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.MessageListBean;

import java.util.List;

public interface MessageListContract {
    interface View extends BaseContract.BaseView {

        void showData(List<MessageListBean> list, boolean isRefresh);

        void shoeRead();

        void showDelete(int position);

        void showFail(boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * page counts from 1. isRefresh comes back unchanged, so the view can tell which kind of
         * load finished.
         */
        void loadData(int page, String type, boolean isRefresh);

        void readMessage(String record_id);

        void deleteMessage(int position, String record_id);
    }
}
