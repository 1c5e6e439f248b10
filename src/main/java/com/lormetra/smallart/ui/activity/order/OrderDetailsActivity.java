/*
 * Loads one order by the number it was started with, fills the card in showData, and offers a
 * cancel action whose label and visibility depend on the order's state and end time. The cancel
 * button starts hidden and only showData reveals it, so mBean is always set when the confirm
 * dialog runs. After a successful cancel, showRefund toasts a message chosen from the pre-cancel
 * state, posts RefundEvent and reloads the same order so the card shows its new state.
 */
package com.lormetra.smallart.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.event.BackEvent2;
import com.lormetra.smallart.event.RefundEvent;
import com.lormetra.smallart.utils.ArithUtils;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.RefundDialog;
import com.lormetra.smallart.widget.dialog.DialogSureListener;

/**
 * One order, opened from a row of the order list. A cancel here posts RefundEvent and leaving
 * through the back button posts BackEvent2, so the order list reloads.
 */
@Route(path = "/mine/OrderDetailsActivity")
public class OrderDetailsActivity extends BaseBarActivity<OrderDetailsPresenter> implements OrderDetailsContract.View, View.OnClickListener {

    /**
     * Filled from the "order_number" extra; initData and every reload after a cancel use it.
     */
    @Autowired
    String order_number;

    private ImageView ivImage;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvState;
    private TextView tvOrderNumber;
    private TextView tvPrice;
    private TextView tvTime;
    private TextView tvCancelOrder;
    /**
     * The order last shown; the cancel confirmation reads its number and passes the bean on as the
     * pre-cancel snapshot.
     */
    private OrderBean mBean;

    public static void start(String order_number) {
        ARouter.getInstance().build("/mine/OrderDetailsActivity").withString("order_number", order_number).navigation();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(ResUtils.getString(R.string.order_details));
        ivImage = findViewById(R.id.iv_image);
        tvName = findViewById(R.id.tv_name);
        tvContent = findViewById(R.id.tv_content);
        tvState = findViewById(R.id.tv_state);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvPrice = findViewById(R.id.tv_price);
        tvTime = findViewById(R.id.tv_time);
        tvCancelOrder = findViewById(R.id.tv_cancel_order);
        // Hidden until showData decides the order can still be cancelled.
        tvCancelOrder.setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter.loadData(order_number);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // finish only schedules the close, so the event still goes out from this activity.
                RxBus.getInstance().post(new BackEvent2());
                break;
            case R.id.tv_cancel_order:
                RefundDialog dialog = RefundDialog.newInstance();
                // Only confirming the dialog cancels the order; the message string it passes is
                // ignored.
                dialog.setListener(new DialogSureListener() {
                    @Override
                    public void onItemClick(String msg) {
                        mPresenter.refund(mBean.getOrder_number(), mBean);
                    }
                });
                dialog.show(getSupportFragmentManager(), "data");
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(OrderBean bean) {
        mBean = bean;
        GlideImageLoader.loadRoundImage(this, ivImage, bean.getOrder_cover_url());
        tvName.setText(bean.getOrder_name());
        tvContent.setText(bean.getOrder_content());
        tvOrderNumber.setText(ResUtils.getString(R.string.order_number, bean.getOrder_number()));
        tvPrice.setText(ResUtils.getString(R.string.price, String.valueOf(bean.getOrder_amount())));
        tvTime.setText(ResUtils.getString(R.string.order_end_time, bean.getEnd_time()));
        // States and the cancel action as in the order list row; an expired order offers none.
        boolean expired = TimeUtils.getNowMills() - TimeUtils.string2Millis(bean.getEnd_time()) > 0;
        // Reset on every call, so a reload after a cancel hides the button when the new state
        // offers none.
        tvCancelOrder.setVisibility(View.GONE);
        switch (bean.getOrder_state()) {
            // A pending payment past its end time is labelled as lapsed instead of waiting for
            // payment.
            case "Paying":
                tvState.setText(expired ? "已失效" : "待付款");
                tvCancelOrder.setText("取消支付");
                tvCancelOrder.setVisibility(expired ? View.GONE : View.VISIBLE);
                break;
            case "Success":
                tvState.setText("已完成");
                tvCancelOrder.setText("取消报名");
                tvCancelOrder.setVisibility(expired ? View.GONE : View.VISIBLE);
                break;
            // Cancelled and failed orders keep the button hidden.
            case "Cancel":
                tvState.setText("已取消");
                break;
            case "Failure":
                tvState.setText("已失效");
                break;
            default:
                break;
        }
    }

    @Override
    public void showRefund(OrderBean bean) {
        // Same messages as the order list after a cancel.
        switch (bean.getOrder_state()) {
            case "Paying"://待支付
                ToastUtils2.showShort("您已成功取消订单");
                break;
            case "Success"://已成功
                // Only a paid sign-up, where compareTo against 0.0 returns 1, adds the pointer to
                // customer service for the refund.
                if (ArithUtils.compareTo(bean.getOrder_amount(), 0.0) == 1) {
                    ToastUtils2.showShort("您已成功取消报名，点击‘我的客服’，查看退款方式");
                } else {
                    ToastUtils2.showShort("您已成功取消报名");
                }
                break;
            default:
                break;
        }
        // Posted before the reload so the order list refreshes too; the reload then redraws this
        // card with the new state.
        RxBus.getInstance().post(new RefundEvent());
        mPresenter.loadData(order_number);
    }
}
