/*
 * Pairs the upload form's view and presenter. loadTypes answers through showData. loadTags answers
 * through showTags or showFail. saveVideoInfo answers through showSuccess or the base view's
 * showFaild.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.TagsBean;

import java.util.List;

public interface EditUpdateContract {
    interface View extends BaseContract.BaseView {
        void showData(List<AssortBean> data);

        void showTags(List<TagsBean> data, boolean isRefresh);

        void showSuccess();

        /**
         * isRefresh lets the view tell a failed first page from a failed load-more.
         */
        void showFail(boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadTypes();

        void loadTags(int page, boolean isRefresh);

        void saveVideoInfo(int assort_id, long bps, String filename, String intro, long playtime, String tag, String thumbs, String title);
    }

}
