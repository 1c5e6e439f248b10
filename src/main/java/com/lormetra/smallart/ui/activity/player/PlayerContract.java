/*
 * MVP contract for the player screen. The presenter takes video and comment ids plus user input
 * and issues requests. The view receives intro data for the comment count, a playable url, or a
 * request to hide the report form.
 */
package com.lormetra.smallart.ui.activity.player;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.IntroBean;

import java.util.Map;

public interface PlayerContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void record(String id);

        void loadVideoInfo(String id);

        void report(String videoId, String reportType, String content);

        void loadVideo(String id);

        void loadVideoUrl(String url, Map<String, String> map);

        void sendComment(String id, String content);

        void sendChildComment(String id, String target, String content);
    }

    interface View extends BaseContract.BaseView {
        void showCommentNum(IntroBean bean);

        void hideReport();

        void showVideoUrl(String url);
    }
}
