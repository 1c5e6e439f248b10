package com.lormetra.smallart.bean;

/**
 * An order or a sign-up record in the order lists.
 */
public class OrderBean {

    private String order_number;//订单编号
    private String order_name;//订单名称
    private String order_content;//订单内容
    private String order_cover_url;//封面
    /**
     * A double, unlike BannerTypeBean's BigDecimal price, so arithmetic can pick up rounding (0.1
     * + 0.2 gives 0.30000000000000004). Format to two decimal places for display.
     */
    private double order_amount;//订单金额
    /**
     * Compare with the state strings exactly as listed, capital first letter included.
     */
    private String order_state;//Paying 待付款 Success 成功 Cancel 取消 Failure 失败
    /**
     * Read through getRefund_state(); while paying, the pay button shows only when it is true.
     */
    private boolean refund_state;
    /**
     * Same text format as BannerTypeBean.end_time, parsed with the same pattern.
     */
    private String end_time;//截止时间 yyyy-MM-dd HH:mm:ss
    /**
     * isShow and isCheck are client-side state (row selectable, row selected), default false.
     */
    private boolean isShow;
    private boolean isCheck;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    public String getOrder_cover_url() {
        return order_cover_url;
    }

    public void setOrder_cover_url(String order_cover_url) {
        this.order_cover_url = order_cover_url;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public boolean getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(boolean refund_state) {
        this.refund_state = refund_state;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Bean accessors for a property named show; this state is client-only and never comes from the
     * server.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
