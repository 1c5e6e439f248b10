/*
 * Forwards pay calls to whichever Payment was set last. setPayment must be called first because
 * pay dereferences the field, and the one-argument pay passes onlyGet as false.
 */
package com.lormetra.smallart.pay;

public class PayManager {
    private Payment payment;

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void pay(String order) {
        payment.pay(order,false);
    }

    public void pay(String order,boolean onlyGet) {
        payment.pay(order,onlyGet);
    }

}
