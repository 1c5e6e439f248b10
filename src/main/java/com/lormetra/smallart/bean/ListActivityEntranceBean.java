package com.lormetra.smallart.bean;

/**
 * Activity entrance on the home page; its banner_id is looked up with loadBanner when tapped.
 */
public class ListActivityEntranceBean {

    /**
     * Key for the loadBanner lookup. It stays 0 when unset, so check it before the lookup.
     */
    private int banner_id;
    private String banner_url;//图片地址

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
