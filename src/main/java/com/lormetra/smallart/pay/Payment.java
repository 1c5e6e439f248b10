/*
 * Contract for payment strategies, taking an order number or URL plus the onlyGet flag.
 */
package com.lormetra.smallart.pay;

public interface Payment {
    void pay(String order,boolean onlyGet);
}
