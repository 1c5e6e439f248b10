/*
 * Holds the attached view and collects request subscriptions in a lazily created
 * CompositeDisposable. create builds API interfaces from one Retrofit instance shared by all
 * presenters. That instance is built on first use with a header interceptor, a custom Gson
 * converter and the RxJava 2 call adapter. detachView drops the view, and clears pending
 * subscriptions only when a subclass has called cancelDispose(true).
 */
package com.lormetra.smallart.base;

import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.net.converter.MyGsonConverterFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Presenter 基类：持有 View，收集请求的 Disposable，并创建网络接口。
 */
public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    /**
     * Shared by every presenter; getRetrofit creates it once.
     */
    private static Retrofit sRetrofit;

    protected T mView;

    private CompositeDisposable mCompositeDisposable;

    /**
     * 为 true 时，detachView 会取消所有尚未完成的请求
     */
    private boolean isCancelDispose;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // By default pending requests keep running after detach. clear() disposes them but leaves
        // the container usable for later addSubscribe calls.
        if (isCancelDispose && mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // mView is null from here on, so callbacks arriving later must check getView() before
        // using it.
        this.mView = null;
    }

    public T getView() {
        return mView;
    }

    /**
     * 解绑 View 时是否取消未完成的请求
     */
    protected void cancelDispose(boolean cancel) {
        this.isCancelDispose = cancel;
    }

    protected void addSubscribe(Disposable disposable) {
        // Created on first use, so detachView finds it null if nothing was ever added.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected <S> S create(Class<S> service) {
        return getRetrofit().create(service);
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // 每次请求都带上当前登录用户的 token
                            Request request = chain.request().newBuilder()
                                    .header("token", UserInfoManager.getInstance().getToken())
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL + "/")
                    .client(client)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
