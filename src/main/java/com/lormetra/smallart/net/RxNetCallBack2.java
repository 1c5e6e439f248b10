/*
 * Adds onEmpty, which RxNet calls for mark "1" with records, a response or a list.
 */
package com.lormetra.smallart.net;

public interface RxNetCallBack2<T> {
    void onSuccess(T data);

    void onFailure(String e);

    void onEmpty(Object data);
}
