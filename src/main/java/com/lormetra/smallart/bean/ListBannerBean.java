package com.lormetra.smallart.bean;

/**
 * Home and channel banner entry. An empty jump_url means an in-app target given by
 * banner_relevance (a video id on the home banner, an organization user id on the channel banner).
 */
public class ListBannerBean {

    private String banner_url;//图片地址
    private String banner_title;//标题
    private String jump_url;//外部链接
    /**
     * Held as text for both targets, so parse it to an int id. Read it only when jump_url is
     * empty.
     */
    private String banner_relevance;//关联编号

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getBanner_title() {
        return banner_title;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getBanner_relevance() {
        return banner_relevance;
    }

    public void setBanner_relevance(String banner_relevance) {
        this.banner_relevance = banner_relevance;
    }
}
