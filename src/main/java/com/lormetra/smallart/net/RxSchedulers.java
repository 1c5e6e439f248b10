/*
 * Builds transformers for compose() that run subscription work on RxJava's io pool and deliver
 * results on the Android main thread; both methods build the same chain.
 */
package com.lormetra.smallart.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度：在 io 线程订阅，在主线程接收结果。
 */
public class RxSchedulers {

    /**
     * 网络请求用
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn picks where the upstream, such as the network call, starts;
                // observeOn then moves onNext, onError and onComplete onto the main thread so
                // observers may touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 倒计时等普通 Observable 用
     */
    public static <T> ObservableTransformer<T, T> getObservableScheduler() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
