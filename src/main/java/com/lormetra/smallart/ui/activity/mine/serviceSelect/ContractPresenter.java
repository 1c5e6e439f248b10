/*
 * Runs the network steps of contract payment. checkOut validates the contract code and, on mark
 * "0", chains into createOrder. createOrder posts a JSON order and, on mark "0", tells the view to
 * pay(). wxPay separately fetches a WeChat payment URL and returns it through showUrl. Every
 * request is registered through addSubscribe, and each failure message is shown as a toast.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import android.util.ArrayMap;

import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ContractPresenter extends BasePresenter<ContractContract.View> implements ContractContract.Presenter{


    @Inject
    public ContractPresenter() {

    }

    @Override
    public void checkOut(String contract_no, int relevance_id, String pay_type) {

        // Mark "0" means the code passed and continues to createOrder with the same three values;
        // mark "1" shows the server's tip; any other mark does nothing.
        addSubscribe(RxNet.requestBaseBody(create(ApiService.class).checkOut(contract_no),getView(),new RxNetCallBack<DataResponse>(){
            @Override
            public void onSuccess(DataResponse dataResponse) {
                if (dataResponse.getMark().equals("0")){
                    //创建订单
                    createOrder(contract_no,relevance_id,pay_type);
                }else if (dataResponse.getMark().equals("1")){
                    ToastUtils2.showShort(dataResponse.getTip());
                }
            }

            @Override
            public void onFailure(String codeMsg) {
                ToastUtils2.showShort(codeMsg);
            }
        }));
    }

    @Override
    public void wxPay(String orderNumber) {
        // Sends the order number with the current user's token and a fixed "0"; the plain string
        // result is treated as the payment URL.
        addSubscribe(RxNet.request(create(ApiService.class).wxPay(orderNumber, UserInfoManager.getInstance().getToken(),"0"),getView(),new RxNetCallBack<String>(){
            @Override
            public void onSuccess(String url) {
                getView().showUrl(url);
            }

            @Override
            public void onFailure(String codeMsg) {
                ToastUtils2.showShort(codeMsg);
            }
        }));
    }
    

    @Override
    public void createOrder(String contractNo, int serviceId,  String pay_type) {
        // The body has four keys: contract_no, order_type (a fixed value), relevance_id and
        // pay_type. For example, code "C1", service 5 and WeChat give contract_no "C1",
        // relevance_id 5 and pay_type "WeChatPay".
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("contract_no",contractNo);
        map.put("order_type","服务");
        map.put("relevance_id",serviceId);
        map.put("pay_type",pay_type);

        // The map is serialized with Gson and sent as a UTF-8 JSON body rather than as form
        // fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));

        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).createOrder(requestBody),getView(),new RxNetCallBack<DataResponse>(){
            @Override
            public void onSuccess(DataResponse dataResponse) {
                // The view's pay() runs only on mark "0". Other marks stay silent.
                if (dataResponse.getMark().equals("0")){
                    getView().pay();
                }
            }

            @Override
            public void onFailure(String codeMsg) {
                ToastUtils2.showShort(codeMsg);
            }
        }));
    }

    @Override
    public void loadData(int page) {

    }
}
