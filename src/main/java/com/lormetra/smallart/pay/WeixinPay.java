/*
 * Opens the given URL directly in WebPayActivity titled 付款, with the third flag false.
 */
package com.lormetra.smallart.pay;

import com.lormetra.smallart.ui.activity.web.WebPayActivity;

public class WeixinPay implements Payment {

    @Override
    public void pay(String url,boolean onlyGet) {
        WebPayActivity.start(url,"付款",false,onlyGet);

    }
}
