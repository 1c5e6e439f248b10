/*
 * Payment whose pay method returns without taking any action.
 */
package com.lormetra.smallart.pay;

public class H5Pay implements Payment {

    @Override
    public void pay(String url,boolean onlyGet) {

    }
}
