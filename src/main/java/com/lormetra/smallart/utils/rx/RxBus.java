/*
 * One lazily created bus, held by the Holder class, passes every posted object to all current
 * subscribers. toFlowable filters with ofType, so a subscriber to a supertype also receives events
 * of its subclasses.
 */
package com.lormetra.smallart.utils.rx;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线：post 的事件发给当时已订阅该类型的订阅者（不保留粘性事件）。
 */
public class RxBus {

    private final FlowableProcessor<Object> mBus;

    private RxBus() {
        // toSerialized lets post be called from several threads without onNext calls overlapping.
        mBus = PublishProcessor.create().toSerialized();
    }

    private static class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return Holder.INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    /**
     * 取消订阅
     */
    public void unregister(Disposable disposable) {
        // Null and already disposed subscriptions are skipped, so the same Disposable can be
        // passed more than once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
