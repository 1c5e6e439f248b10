/*
 * Contract between the publish screen and its presenter. The activity sends image paths through
 * updatePathList and expects strings back in showImages, then calls publish or updateHome.
 * refreshDynamic and refreshHome finish each mode, and the data from loadData reaches the screen
 * through showData.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.net.Uri;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.SpaceHomeBean;

import java.util.List;

public interface PublishContract {

    interface View extends BaseContract.BaseView {
        void showImages(List<String> images);

        void refreshHome();

        void refreshDynamic();

        void showData(SpaceHomeBean data);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {

        void updateMultiFile(List<Uri> mSelected);
        void updateHome(String id,String url,String content);
        void publish(String content,String url);
        void updatePathList(List<String> paths);
        /**
         * Takes the routed user_id, not the homepage id.
         */
        void loadData(int user_id);
    }
}
