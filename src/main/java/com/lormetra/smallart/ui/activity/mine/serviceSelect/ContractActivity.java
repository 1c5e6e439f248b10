/*
 * Lets the user pick WeChat Pay or Alipay and start a payment, in one of two modes chosen by the
 * isNo extra. With isNo true, an existing order number is paid directly. Otherwise the entered
 * contract code goes to ContractPresenter.checkOut, then createOrder, and the presenter calls back
 * pay(). That callback either hands the code to PayManager (Alipay) or asks wxPay for a URL, which
 * comes back through showUrl. A checkbox click must come first, because it sets pay_type, isAliPay
 * and the PayManager strategy that the pay button relies on.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.net.RxSchedulers;
import com.lormetra.smallart.pay.AliPay;
import com.lormetra.smallart.pay.PayManager;
import com.lormetra.smallart.pay.WeixinPay;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/ContractActivity")
public class ContractActivity extends BaseBarActivity<ContractPresenter> implements ContractContract.View{

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.cb_wx)
    CheckBox cbWx;

    /**
     * List of service ids written as a list's string form, e.g. "[5]"; only its first element is
     * read, and only in contract mode.
     */
    @Autowired
    String ids;

    /**
     * Shown in the amount line through the pay_hint format string; none of the requests here
     * include it.
     */
    @Autowired
    String price;

    /**
     * Key paid directly when isNo is true; in contract mode the contract code takes its place.
     */
    @Autowired
    String orderNumber;

    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Created in initView; its payment strategy is set only by the two checkbox clicks and is
     * replaced on each click.
     */
    private PayManager payManager;
    /**
     * Selects the Alipay path (PayManager at once) or the WeChat path (server URL first); it only
     * matters once pay_type is set.
     */
    private boolean isAliPay;

    /**
     * Null until a checkbox is clicked, which the pay button checks; its value is passed to
     * checkOut and ends up in the createOrder body.
     */
    private String pay_type;

    /**
     * True selects direct order payment and hides the contract code field and its label; false,
     * which is also the default when the extra is absent, selects contract mode.
     */
    @Autowired
    boolean isNo;


    /**
     * Opens contract mode: isNo is not sent, so it stays false; state 1 makes the screen warn and
     * close itself through sendTime.
     */
    public static void start(String ids, String price,int state) {
        ARouter.getInstance()
                .build("/mine/ContractActivity")
                .withString("ids", ids)
                .withString("price", price)
                .withInt("state", state)
                .navigation();
    }

    /**
     * Opens direct order payment; isList is not sent and stays false.
     */
    public static void start(String orderNumber,String price, boolean isNo) {
        ARouter.getInstance()
                .build("/mine/ContractActivity")
                .withString("orderNumber",orderNumber)
                .withString("price", price)
                .withBoolean("isNo", isNo)
                .navigation();
    }

    /**
     * Same as the previous overload, but also forwards isList, which is passed to every
     * payManager.pay call.
     */
    public static void start(String orderNumber,String price, boolean isNo,boolean isList) {
        ARouter.getInstance()
                .build("/mine/ContractActivity")
                .withString("orderNumber",orderNumber)
                .withString("price", price)
                .withBoolean("isNo", isNo)
                .withBoolean("isList", isList)
                .navigation();
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_constant;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        tvPageTitle.setText(isNo ? ResUtils.getString(R.string.pay_select) : ResUtils.getString(R.string.contact_code));
        tvPayMoney.setText(ResUtils.getString(R.string.pay_hint,price));

        payManager = new PayManager();


        // The contract code input and its label are used only in contract mode.
        tv.setVisibility(isNo ? View.GONE : View.VISIBLE );
        et.setVisibility(isNo ? View.GONE : View.VISIBLE );

        // state is 1 when the service chosen on the previous screen was already applied for; the
        // screen then shows a warning and closes without paying.
        if (state == 1) {
            sendTime();
        }

    }

    @Override
    public void initData() {

    }

    @Autowired(name = "state")
    int state = 0;


    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.cb_wx, R.id.cb_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_wx:
                isAliPay = false;
                pay_type = "WeChatPay";
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                payManager.setPayment(new WeixinPay());
                break;
            case R.id.cb_zfb:
                isAliPay = true;
                pay_type = "Alipay";
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                payManager.setPayment(new AliPay());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                // pay_type is set only by the two checkbox cases, so this stops a payment before a
                // method is chosen.
                if(TextUtils.isEmpty(pay_type)){
                    ToastUtils2.showShort("请选择支付方式");
                    return;
                }
                if (isNo){
                    if (isAliPay){
                        finish();
                        // Alipay needs no server round trip here: the order number goes straight
                        // to PayManager.
                        payManager.pay(orderNumber,isList);
                    }else {
                        // WeChat first fetches a URL from the server; the result arrives through
                        // showUrl.
                        mPresenter.wxPay(orderNumber);
                    }
                }else {
                    //合同编号
                    String contractNo = et.getText().toString();
                    //获取服务id
                    int serviceId = GsonUtils.parseString2List(ids, Integer.class).get(0);

                    //校验合同编号是否正确
                    mPresenter.checkOut(contractNo,serviceId,pay_type);
                }

                break;
        }
    }

    /**
     * Called by ContractPresenter.createOrder after a mark "0" response. The contract code is read
     * from the field again and used as the payment key for both methods.
     */
    @Override
    public void pay() {
        String contractNo = et.getText().toString();

        //支付宝支付
        if (isAliPay){
            finish();
            payManager.pay(contractNo,isList);
        }else {
            //微信支付
            mPresenter.wxPay(contractNo);
        }
    }

    /**
     * Receives the URL returned by wxPay and passes it to PayManager, whose strategy was set to
     * WeixinPay by the cb_wx click.
     */
    @Override
    public void showUrl(String url) {
        finish();
        payManager.pay(url,isList);
    }

    @Autowired(name = "isList")
    boolean isList;


    /**
     * Kept so that onDestroy can stop the timer if the activity is destroyed before the timer
     * completes.
     */
    private Disposable disposable;

    @SuppressLint("CheckResult")
    private void sendTime() {
        ToastUtils2.showShort("该服务您已选择购买，请前往我的订单进行查看，请勿重复购买");
        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }

            @Override
            public void onComplete() {
                ToastUtils2.cancel();
                finish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {

            }
        };

        Observable.interval(0L, 3, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxSchedulers.getObservableScheduler())
                .take(2)
                .map(new io.reactivex.functions.Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long time) throws Exception {
                        return 1 - time;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(observer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when sendTime never ran, i.e. when state was not 1.
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

}
