/*
 * Contract between the search screen and its presenter. loadKeyWords is answered by showKeyWords.
 * search is answered by showSearchResult or showFail, and the isRefresh value it received is
 * passed back unchanged so the view can tell a page-1 request from a load-more when it updates its
 * page count.
 */
package com.lormetra.smallart.ui.activity.search;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.KeyWordBean;
import com.lormetra.smallart.bean.ListOrganizationBean;

import java.util.List;

public interface SearchContract {
    interface View extends BaseContract.BaseView {
        void showKeyWords(List<KeyWordBean> keyWords);
        /**
         * Carries both result lists, but each mode uses only one of them.
         */
        void showSearchResult(List<ChannelVideoBean> videos,List<ListOrganizationBean> list,boolean isRefresh);
        void showFail(boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<SearchContract.View> {
        void loadKeyWords(int page);
        void search(boolean isOrganization,int page, String keyword,boolean isRefresh);
    }
}
