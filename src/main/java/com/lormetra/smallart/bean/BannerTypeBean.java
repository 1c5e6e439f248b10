package com.lormetra.smallart.bean;

import java.math.BigDecimal;

/**
 * Details of an activity banner (loadBanner): its link or agreement, price, deadline and which
 * sign-up form it uses.
 */
public class BannerTypeBean {

    private String jump_url;//外部链接
    private String agreement_url;//协议地址
    /**
     * Sign-up price; above 0 means a paid activity. Compared with compareTo, so it must not be
     * null.
     */
    private BigDecimal banner_price;
    /**
     * Kept as text, so comparing it with the current time needs parsing with the same pattern.
     */
    private String end_time;//截止时间 yyyy-MM-dd HH:mm:ss
    /**
     * Sign-up form: 0 guardian list, 1 one guardian, 2 one guardian plus organization and program.
     */
    private int active_type;
    private boolean if_apply;//是否已报名

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public BigDecimal getBanner_price() {
        return banner_price;
    }

    /**
     * Stored as given, so pass a non-null value, such as BigDecimal.ZERO for a free activity.
     * compareTo ignores scale: 0.00 compares equal to ZERO and counts as free.
     */
    public void setBanner_price(BigDecimal banner_price) {
        this.banner_price = banner_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getActive_type() {
        return active_type;
    }

    public void setActive_type(int active_type) {
        this.active_type = active_type;
    }

    /**
     * Defaults to false until set.
     */
    public boolean isIf_apply() {
        return if_apply;
    }

    public void setIf_apply(boolean if_apply) {
        this.if_apply = if_apply;
    }
}
