/*
 * Pairs the contract payment screen with its presenter: the presenter runs checkOut, createOrder
 * and wxPay, and reports back through pay() and showUrl().
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import com.lormetra.smallart.base.BaseContract;

public interface ContractContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkOut(String contractNo, int serviceId,String payType);
        void createOrder(String contractNo,int serviceId,String payType);
        void wxPay(String orderNumber);
        void loadData(int page);
    }

    interface View extends BaseContract.BaseView {
        void pay();
        void showUrl(String url);
    }
}
