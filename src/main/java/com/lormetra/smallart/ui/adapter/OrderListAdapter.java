/*
 * Shows the order list, one item_order row per OrderBean, with state-dependent pay and cancel
 * buttons and a check box per row. The constructor's child-click listener opens the contract or
 * detail screen itself and passes cancels to the OrderCheckListener. Check taps come back through
 * onCheck, which this adapter implements as the ItemCheckListener handed to each row. updateData
 * and getAllPrice act on every loaded order at once. setOrderCheckListener must be called before
 * rows are used, since the cancel and check paths call mListener directly.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.ui.activity.mine.serviceSelect.ContractActivity;
import com.lormetra.smallart.ui.activity.order.OrderDetailsActivity;
import com.lormetra.smallart.ui.fragment.order.ItemCheckListener;
import com.lormetra.smallart.ui.fragment.order.OrderCheckListener;
import com.lormetra.smallart.utils.ResUtils;

import java.math.BigDecimal;
import java.util.Iterator;

import javax.inject.Inject;

public class OrderListAdapter extends BaseRefreshAdapter<OrderBean, BaseExtendViewHolder> implements ItemCheckListener {
    private OrderCheckListener mListener;

    @Inject
    public OrderListAdapter() {
        super(R.layout.item_order, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Pay opens the contract screen with the order number and the amount turned
                    // into a string.
                    case R.id.tv_pay:
                        OrderBean orderBean = getItem(position);
                        ContractActivity.start(orderBean.getOrder_number(), String.valueOf(orderBean.getOrder_amount()), true, true);
                        break;
                    case R.id.cl:
                        OrderDetailsActivity.start(getItem(position).getOrder_number());
                        break;
                    case R.id.tv_cancel_order:
                        mListener.onCancel(position, getItem(position));
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, OrderBean data) {
        helper.addOnClickListener(R.id.cl).addOnClickListener(R.id.tv_cancel_order).addOnClickListener(R.id.tv_pay);
        // Visibility is set per order state. Unknown states leave the buttons as the recycled view
        // last had them, unless the expiry check below hides them.
        switch (data.getOrder_state()) {
            case "Paying":
                helper.setGone(R.id.tv_pay, true);
                helper.setText(R.id.tv_cancel_order, "取消支付");
                helper.setGone(R.id.tv_cancel_order, true);
                // This call replaces the visibility set on tv_pay three lines above, so a paying
                // order's pay button follows getRefund_state().
                helper.setGone(R.id.tv_pay, data.getRefund_state());
                // An order counts as expired once the current time is past its end time: an end
                // time one minute ago gives a difference of 60000 ms, which is above 0, so the
                // state reads 已失效 instead of 待付款.
                if (TimeUtils.getNowMills() - TimeUtils.string2Millis(data.getEnd_time()) > 0) {
                    helper.setText(R.id.cb_state, "已失效");
                } else {
                    helper.setText(R.id.cb_state, "待付款");
                }
                break;
            case "Success":
                helper.setText(R.id.cb_state, "已完成");
                helper.setText(R.id.tv_cancel_order, "取消报名");
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_pay, false);
                break;
            case "Cancel":
                helper.setText(R.id.cb_state, "已取消");
                helper.setGone(R.id.tv_cancel_order, false);
                helper.setGone(R.id.tv_pay, false);
                break;
            case "Failure":
                helper.setText(R.id.cb_state, "已失效");
                helper.setGone(R.id.tv_cancel_order, false);
                helper.setGone(R.id.tv_pay, false);
                break;
            default:

        }
        // The info line and the count line always pass "1" as the quantity, with the order amount
        // as the price.
        helper.setText(R.id.tv_info, ResUtils.getString(R.string.order_info, "1", String.valueOf(data.getOrder_amount())));
        helper.setRoundImageUrl(R.id.iv_image, data.getOrder_cover_url());
        helper.setSelect(R.id.iv_state, data.isCheck());
        // Handing this adapter to the holder makes taps on ll_check come back through onCheck with
        // the row's bean.
        helper.setOrderClick(R.id.ll_check, R.id.iv_state, data, this);
        helper.setText(R.id.tv_name, data.getOrder_name());
        helper.setText(R.id.tv_content, data.getOrder_content());
        helper.setText(R.id.tv_num, ResUtils.getString(R.string.num, "1"));
        helper.setText(R.id.tv_price, ResUtils.getString(R.string.price, String.valueOf(data.getOrder_amount())));

        // Runs after the state switch, so an expired order has both buttons hidden whatever the
        // switch set, including a Paying or Success row.
        if (TimeUtils.getNowMills() - TimeUtils.string2Millis(data.getEnd_time()) > 0) {
                helper.setGone(R.id.tv_cancel_order, false);
                helper.setGone(R.id.tv_pay, false);
        }
    }

    public void setOrderCheckListener(OrderCheckListener checkListener) {
        mListener = checkListener;

    }

    @Override
    public void onCheck(int position, OrderBean orderBean) {
        mListener.onCheck(position, orderBean, orderBean.isCheck());
    }

    /**
     * Sets every loaded order's check flag to the same value, then redraws all rows so each check
     * box matches; on an empty list only the redraw happens.
     */
    public void updateData(boolean state) {
        final Iterator<OrderBean> iterator = getData().iterator();
        while (iterator.hasNext()) {
           OrderBean orderBean = iterator.next();
            orderBean.setCheck(state);
        }
        notifyDataSetChanged();
    }

    /**
     * Sums the amount of every order, checked or not; an empty list gives 0. The sum is decimal,
     * so amounts such as 0.1 + 0.2 give 0.3.
     */
    public double getAllPrice() {
        BigDecimal allPrice = BigDecimal.ZERO;
        final Iterator<OrderBean> iterator = getData().iterator();
        while (iterator.hasNext()) {
            OrderBean orderBean = iterator.next();
            allPrice = allPrice.add(BigDecimal.valueOf(orderBean.getOrder_amount()));
        }
        notifyDataSetChanged();
        return allPrice.doubleValue();
    }
}
