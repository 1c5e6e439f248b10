/*
 * Receives results from RxNet.requestTip, which calls onSuccess and then onTip with the same tip.
 */
package com.lormetra.smallart.net;

public interface RxNetCallBackTip<T> {
    void onSuccess(T data, String tip);
    void onTip(String tip);

    void onFailure(String e);
}
