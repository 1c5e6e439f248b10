/*
 * Adds onState, which RxNet.requestState calls with mark "1002" or "1003" instead of showing a
 * dialog.
 */
package com.lormetra.smallart.net;

public interface RxNetCallBack3<T> {
    void onSuccess(T data);

    void onFailure(String e);

    void onState(String e);
}
