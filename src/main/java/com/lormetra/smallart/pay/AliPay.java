/*
 * Builds the server's Alipay order page address from the order number and the current user's
 * token. It opens that address in WebPayActivity titled 付款 with the third flag set to true.
 */
package com.lormetra.smallart.pay;

import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.ui.activity.web.WebPayActivity;

public class AliPay implements Payment {
    @Override
    public void pay(String order, boolean onlyGet) {
        String token = UserInfoManager.getInstance().getToken();
        WebPayActivity.start(Constant.BASE_URL.concat("/user/order/aliPay?order_number=").concat(order).concat("&token=").concat(token), "付款", true, onlyGet);
    }
}
