/*
 * Shows one tab of the user's orders in a paged, pull-to-refresh list. The tab index from the
 * arguments picks the order-state filter, and each load goes to the presenter with the current
 * page number. Results come back through showData and showFail, which also keep the page counter
 * consistent. Rows report checks and cancel requests through OrderCheckListener: checks update a
 * running total shown at the bottom, and a cancel opens a confirmation dialog that requests a
 * refund. Three event-bus subscriptions made in initData reload the first page and are released in
 * onDestroy.
 */
package com.lormetra.smallart.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.event.BackEvent2;
import com.lormetra.smallart.event.PayEvent;
import com.lormetra.smallart.event.RefundEvent;
import com.lormetra.smallart.net.RxSchedulers;
import com.lormetra.smallart.ui.adapter.OrderListAdapter;
import com.lormetra.smallart.utils.ArithUtils;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.RefundDialog;
import com.lormetra.smallart.widget.decoration.DividerDecoration;
import com.lormetra.smallart.widget.dialog.DialogSureListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OrderFragment extends BaseLazyFragment<OrderPresenter> implements OrderContract.View,OrderCheckListener{

    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @Inject
    public OrderListAdapter mAdapter;

    /**
     * Holds the subscription of the last message timer started by sendTime; each call overwrites
     * it.
     */
    private Disposable disposable;
    private Disposable subscribe,backSubscribe,refundSubscribe;

    /**
     * Sum of the amounts of the checked rows, kept in step by onCheck and the select-all box; it
     * starts at 0.0.
     */
    private double allPrice;//合计金额
    /**
     * Tab index from the "page" argument: 0, 1 and 2 select the state filter in initPreData, and 1
     * (pending payment) also resets the selection on refresh and load-more.
     */
    private int mTypeId;//标记
    private String order_state;
    private boolean isSign;
    /**
     * Used both by initPreData and by the switch in sendTime, so both compare against the same
     * state string.
     */
    public static final String PAYING = "Paying";// 标记支付状态
    /**
     * Page to request next; it starts at 1 and is reset to 1 on every full reload.
     */
    private int mNextRequestPage = 1;//第几页数据

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initPreData(Bundle bundle) {
        super.initPreData(bundle);
        // A missing "page" or "isSign" key reads as 0 or false, which selects the first tab; a
        // page value other than 0, 1 or 2 leaves order_state null.
        mTypeId = bundle.getInt("page");
        isSign = bundle.getBoolean("isSign");

        switch (mTypeId) {
            case 0:
                order_state = "";//所有
                break;
            case 1:
                order_state = PAYING;//待付款
                break;
            case 2:
                order_state = "Success";//成功
                break;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // On a fresh fragment allPrice is still 0.0 here, so the label starts with a zero total.
        tvAllPrice.setText(ResUtils.getString(R.string.price_all,String.valueOf(allPrice)));

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rv);
        // The adapter calls back into this fragment's onCheck and onCancel.
        mAdapter.setOrderCheckListener(this);
        rv.addItemDecoration(DividerDecoration.getCommonDivider(getContext(), R.dimen.dp_10, true, R.color._E8E8E8));

        listener();
    }

    @Override
    public void initData() {
        llPay.setVisibility(View.GONE);
        // The first page is loaded as a refresh (isRefresh true), so a failure here leaves the
        // page counter alone.
        mPresenter.loadData(isSign,mNextRequestPage,order_state,true);
        // Each bus event resets the page to 1 and reloads: PayEvent and BackEvent2 go through
        // loadData, RefundEvent through loadData2. The three disposables are kept for onDestroy.
        subscribe = RxBus.getInstance().toFlowable(PayEvent.class).subscribe(new Consumer<PayEvent>() {
            @Override
            public void accept(PayEvent payEvent) throws Exception {
                mNextRequestPage = 1;
                mPresenter.loadData(isSign,mNextRequestPage,order_state,true);
            }
        });
        backSubscribe = RxBus.getInstance().toFlowable(BackEvent2.class).subscribe(new Consumer<BackEvent2>() {
            @Override
            public void accept(BackEvent2 backEvent2) throws Exception {
                mNextRequestPage = 1;
                mPresenter.loadData(isSign,mNextRequestPage,order_state,true);
            }
        });

        refundSubscribe = RxBus.getInstance().toFlowable(RefundEvent.class).subscribe(new Consumer<RefundEvent>() {
            @Override
            public void accept(RefundEvent refundEvent) throws Exception {
                mNextRequestPage = 1;
                mPresenter.loadData2(isSign,mNextRequestPage,order_state,true);
            }
        });
    }

    @OnClick({R.id.cb_all_select, R.id.tv_pay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cb_all_select) {
            // Checked: the total of all rows; unchecked: nothing is selected.
            allPrice = cbAllSelect.isChecked() ? mAdapter.getAllPrice() : 0;
            tvAllPrice.setText(ResUtils.getString(R.string.price_all,String.valueOf(allPrice)));

            //选择调用checkbox方法
            mAdapter.updateData(cbAllSelect.isChecked());
        }
    }

    @Override
    public void showFail(boolean isRefresh) {
        // Only a failed load-more steps the page back. For example, a failed request for page 3
        // leaves the counter at 2, so the next load-more asks for page 3 again. A failed refresh
        // keeps page 1.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showData(List<OrderBean> data, boolean isRefresh) {
        // The spinner is stopped for both refresh and load-more results.
        mAdapter.setNewAdapterData(data, isRefresh, (ViewGroup) rv.getParent());
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showUpdate(OrderBean order) {
        // After an order changes, the list reloads from page 1 through loadData2, and a message
        // matching the order's state is shown.
        mNextRequestPage = 1;
        mPresenter.loadData2(isSign,mNextRequestPage,order_state,true);
        sendTime(order);
    }

    private void sendTime(OrderBean bean){

        // Switching on a String throws NullPointerException if the order state is null; states
        // other than the three listed show no message.
        switch (bean.getOrder_state()){
            case PAYING://待支付
                ToastUtils2.showShort("您已成功取消订单");
                break;
            case "Cancel"://已取消
                break;
            case "Success"://已成功
                // A compareTo result of 1 means the amount is above zero, so a paid order gets the
                // refund hint and a free one gets the short message.
                if(ArithUtils.compareTo(bean.getOrder_amount(),0.0)==1){
                    ToastUtils2.showShort("您已成功取消报名，点击‘我的客服’，查看退款方式");
                }else {
                    ToastUtils2.showShort("您已成功取消报名");
                }
                break;
        }

        // The observer ignores the tick values and acts only when the stream completes, by
        // cancelling the message.
        Observer<Long> observer = new Observer<Long>(){

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                ToastUtils2.cancel();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
            }
        };

        // interval emits 0 at once and 1 after two seconds. take(2) stops there, and map turns
        // those into 1 and 0. onComplete, and with it the message cancel, therefore comes about
        // two seconds after the message appears. bindUntilEvent ties the stream to the fragment's
        // pause event.
        Observable.interval(0, 2, TimeUnit.SECONDS)// 时间
                .compose(this.<Long>bindUntilEvent(FragmentEvent.PAUSE))
                .compose(RxSchedulers.<Long>getObservableScheduler()) // 线程调度
                .take(2) // 总共次数
                .map(aLong -> 1 - aLong) // 转换次数，实现倒计时
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(observer);
    }


    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts paging at 1. On the pending-payment tab (mTypeId 1)
                // it also unchecks select-all and zeroes the shown total.
                mNextRequestPage = 1;
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                mPresenter.loadData(isSign,mNextRequestPage,order_state,true);
                if(mTypeId==1){
                    cbAllSelect.setChecked(false);
                    allPrice = 0;
                    tvAllPrice.setText(ResUtils.getString(R.string.price_all,String.valueOf(allPrice)));
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request; showFail steps it back if the
                // request fails.
                mNextRequestPage++;
                mPresenter.loadData(isSign,mNextRequestPage,order_state,false);
                // On the pending-payment tab only the select-all box is unchecked here; allPrice
                // and its label keep their current value.
                if(mTypeId==1){
                    cbAllSelect.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onCheck(int position, OrderBean bean, boolean isCheck) {
        //最后的全选CB
        if(isCheck){
            // Amounts are added and subtracted through BigDecimal.valueOf, which works from each
            // double's decimal string. So 0.1 + 0.2 gives 0.3 instead of the plain double sum
            // 0.30000000000000004. A subtraction is skipped while the total is 0 or less.
            allPrice = BigDecimal.valueOf(allPrice).add(BigDecimal.valueOf(bean.getOrder_amount())).doubleValue();
        }else {
            if(allPrice >0){
                allPrice = BigDecimal.valueOf(allPrice).subtract(BigDecimal.valueOf(bean.getOrder_amount())).doubleValue();
            }
        }
        tvAllPrice.setText(ResUtils.getString(R.string.price_all,String.valueOf(allPrice)));

    }

    @Override
    public void onCancel(int position, OrderBean bean) {
        // The refund is requested only from the dialog's confirm callback, with the order number
        // and the order itself.
        RefundDialog dialog = RefundDialog.newInstance();
        dialog.setListener(new DialogSureListener() {
            @Override
            public void onItemClick(String msg) {
                mPresenter.refund(bean.getOrder_number(),bean);
            }
        });
        dialog.show(getChildFragmentManager(),"data");
    }

    @Override
    public void onDestroy() {
        // Releases the bus subscriptions made in initData, so their handlers stop reloading once
        // the fragment is destroyed.
        RxBus.getInstance().unregister(subscribe);
        RxBus.getInstance().unregister(backSubscribe);
        RxBus.getInstance().unregister(refundSubscribe);
        super.onDestroy();

    }
}
