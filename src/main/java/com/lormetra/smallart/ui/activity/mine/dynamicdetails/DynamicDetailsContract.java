package com.lormetra.smallart.ui.activity.mine.dynamicdetails;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.bean.DynamicBean;

import java.util.List;

/**
 * Contract between the dynamic detail screen and its presenter: the dynamic itself, its comments
 * and the replies to one comment.
 */
public interface DynamicDetailsContract {
    interface View extends BaseContract.BaseView {
        /**
         * totalNum is the reply count shown in the reply panel header.
         */
        void showChildData(List<CommentBean> beans, String totalNum, boolean isRefresh);

        /**
         * Updates only the reply count in the panel header and leaves the list as it is.
         */
        void showChildNum(String num);

        /**
         * isRefresh tells whether the failed load was page 1 or a load-more.
         */
        void showFail(boolean isRefresh);

        void showNone();

        void showData(List<CommentBean> beans, boolean isRefresh);

        /**
         * Total number of comments on the dynamic.
         */
        void showNum(String num);

        /**
         * A comment was sent; ok tells whether the server accepted it.
         */
        void showRefresh(boolean ok);

        /**
         * Called after a reply is sent; unlike showRefresh, it carries no result flag.
         */
        void showChildSend();

        void showPraise(boolean ok);

        /**
         * bean is the liked comment, handed back so the view can flip its state and count.
         */
        void showZan(boolean ok, CommentBean bean);

        void showDown(boolean ok);

        void showItem(DynamicBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Pages count from 1; the view passes 1 whenever isRefresh is true.
         */
        void loadChildComments(int page, String comment_id, boolean isRefresh);

        /**
         * Same as loadChildComments, but an empty result never calls showNone.
         */
        void loadChildComments2(int page, String comment_id, boolean isRefresh);

        void loadData(int page, String id, boolean isRefresh);

        /**
         * Same as loadData, but an empty result never calls showNone.
         */
        void loadData2(int page, String id, boolean isRefresh);

        void sendComment(String id, String content);

        /**
         * comment_id is the comment being replied to; the view passes the dynamic's id as
         * target_id.
         */
        void sendChildComment(String comment_id, String target_id, String content);

        /**
         * isPraise true likes the dynamic, false cancels the like.
         */
        void praise(String id, boolean isPraise);

        /**
         * item is passed back unchanged through showZan.
         */
        void praiseComment(String source_id, boolean isPraise, CommentBean item);

        /**
         * Deletes the dynamic.
         */
        void down(int id);

        void detailDynamicCondition(int id);
    }
}
