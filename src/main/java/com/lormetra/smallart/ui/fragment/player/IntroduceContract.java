/*
 * Pairs the presenter's requests with the view callbacks that receive their results. The requests
 * are: load info by id, subscribe to a user, collect, praise and check. The results are an
 * IntroBean, a RecommendBean list, the outcome of each toggle, a user id and a boolean check
 * result.
 */
package com.lormetra.smallart.ui.fragment.player;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.IntroBean;
import com.lormetra.smallart.bean.RecommendBean;

import java.util.List;

public interface IntroduceContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void loadVideoInfo(String id);

        void subscription(String userId, boolean isSubscribe);

        void collect(String id, boolean isCollect);

        void praise(String id, boolean isPraise);

        void check();

    }

    interface View extends BaseContract.BaseView {

        void showData(IntroBean introBean);

        void showRecommend(List<RecommendBean> list);

        void showSubscriber();

        void showCollect(Boolean isCollect);

        void showPraise(Boolean isPraise);

        void showUserId(String userId);

        void showCheck(boolean passed);
    }
}
