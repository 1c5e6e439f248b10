/*
 * Pairs a presenter that is attached to and detached from a view with a view that shows loading,
 * toasts and offline notices. BaseActivity and BaseFragment implement the view side; BasePresenter
 * implements the presenter.
 */
package com.lormetra.smallart.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * MVP 基础契约：Presenter 绑定/解绑 View，View 提供通用的提示与生命周期绑定。
 */
public interface BaseContract {

    interface BasePresenter<T extends BaseContract.BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showLoading();

        void hideLoading();

        void showSuccess(String message);

        void showFaild(String message);

        void showNoNet();

        void onRetry();

        /**
         * 绑定生命周期，页面销毁时结束请求
         */
        <T> LifecycleTransformer<T> bindToLife();
    }
}
