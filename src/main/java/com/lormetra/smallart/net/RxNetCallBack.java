/*
 * Receives an RxNet request's payload or whole response via onSuccess, or a failure message.
 */
package com.lormetra.smallart.net;

public interface RxNetCallBack<T> {
    void onSuccess(T data);

    void onFailure(String e);
}
