package com.lormetra.smallart.ui.activity.mine.collect;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ChannelVideoBean;

import java.util.List;

/**
 * Contract between the collect screen and its presenter.
 */
public interface MyCollectContract {
    /**
     * Callbacks the presenter makes on the screen after requests finish.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 展示失败
         */
        void showFail(boolean isRefresh);

        /**
         * 展示数据
         *
         * @param data      需要展示的数据
         * @param isRefresh 刷新/加载更多
         */
        void showData(List<ChannelVideoBean> data, boolean isRefresh);

        /**
         * 刷新列表
         */
        void showRefresh();
    }

    /**
     * loadData and deleteData choose the history or the favourites request from type: 2 means
     * history, 3 means favourites.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 加载数据
         *
         * @param type      类型
         * @param pageNum   页数
         * @param keyWord   搜索词
         * @param isRefresh 是否刷新
         */
        void loadData(int type, int pageNum, String keyWord, boolean isRefresh);

        /**
         * 删除
         *
         * @param type 类型
         * @param ids  ID集合
         */
        void deleteData(int type, List<Integer> ids);

        /**
         * 加载历史记录
         *
         * @param num       页数
         * @param key       搜索词
         * @param isRefresh 刷新/加载更多
         */
        void loadHistory(int num, String key, boolean isRefresh);

        /**
         * 加载收藏
         *
         * @param num       页数
         * @param key       搜索词
         * @param isRefresh 是否刷新
         */
        void loadCollectList(int num, String key, boolean isRefresh);

        /**
         * 删除历史记录
         *
         * @param ids ID集合
         */
        void deleteHistory(List<Integer> ids);

        /**
         * 删除收藏
         *
         * @param ids ID集合
         */
        void deleteCollect(List<Integer> ids);

    }
}
