/*
 * Holds a boolean state, false by default, and a withdrawal URL string that stays null until set;
 * neither accessor checks its value.
 */
package com.lormetra.smallart.bean;

public class WithdrawalBean {


    /**
     * withdrawal_url : string
     */

    private boolean state;
    private String withdrawal_url;

    public String getWithdrawal_url() {
        return withdrawal_url;
    }

    public void setWithdrawal_url(String withdrawal_url) {
        this.withdrawal_url = withdrawal_url;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
