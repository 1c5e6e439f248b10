/*
 * Pairs the comment screen's view callbacks with the presenter requests that feed them. Load,
 * send, praise and reply requests each report back through a matching View method. The isRefresh
 * flag separates a page-1 refresh from a load-more page.
 */
package com.lormetra.smallart.ui.fragment.player;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.CommentBean;

import java.util.List;

public interface CommentContract {
    interface View extends BaseContract.BaseView {
        /**
         * isRefresh tells the view whether the failed request was a refresh or a load-more, so it
         * can undo its page counter for load-more only.
         */
        void showFail(boolean isRefresh);

        void showData(List<CommentBean> beans, boolean isRefresh);

        void showSend();

        void showZan(CommentBean bean);

        void showChildSend();

        /**
         * totalNum is the reply count that the fragment writes into the reply header.
         */
        void showChildData(List<CommentBean> beans, String totalNum, boolean isRefresh);

        void showNone();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadComments(int page, String videoId, boolean isRefresh);

        void loadComments2(int page, String videoId, boolean isRefresh);


        void sendComment(String videoId, String content);

        /**
         * In the fragment, ifZan is the wanted new praise state, and commentBean is the item that
         * showZan later updates.
         */
        void praise(String commentId, boolean ifZan,CommentBean commentBean);

        void sendChildComment(String commentId, String videoId, String content);

        void loadChildComments(int page, String commentId, boolean isRefresh);

        void loadChildComments2(int page, String commentId, boolean isRefresh);
    }
}
