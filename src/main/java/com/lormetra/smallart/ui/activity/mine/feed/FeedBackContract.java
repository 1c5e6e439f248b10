/*
 * Pairs the feedback screen with its presenter: the presenter loads issue types, uploads image
 * URIs and submits feedback, and reports back through showData, showImages and showFinish.
 */
package com.lormetra.smallart.ui.activity.mine.feed;

import android.net.Uri;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.IssueBean;

import java.util.List;

public interface FeedBackContract {
    interface View extends BaseContract.BaseView{
        void showData(List<IssueBean> data);
        void showImages(List<String> list);
        void showFinish();
    }

    interface Presenter extends BaseContract.BasePresenter<FeedBackContract.View>{
        void loadIssueType();
        void updateMultiFile(List<Uri> list);
        void submit(String content,int id,String images);
    }
}
