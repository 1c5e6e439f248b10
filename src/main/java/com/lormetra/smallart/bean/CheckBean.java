/*
 * Category entry with a title, a selection flag, an id, an icon and a video list. The title is the
 * only value set at construction.
 */
package com.lormetra.smallart.bean;

import java.util.List;

public class CheckBean {

    private int assort_id;

    public List<ListVideoBean> getList_video() {
        return list_video;
    }

    public void setList_video(List<ListVideoBean> list_video) {
        this.list_video = list_video;
    }

    private List<ListVideoBean> list_video;

    public String getAssort_icon() {
        return assort_icon;
    }

    public void setAssort_icon(String assort_icon) {
        this.assort_icon = assort_icon;
    }

    private String assort_icon;

    public int getAssort_id() {
        return assort_id;
    }

    public void setAssort_id(int assort_id) {
        this.assort_id = assort_id;
    }

    private String title;
    private boolean isChek;

    /**
     * This is the only constructor, so every instance is built with a title. The id starts at 0,
     * the flag at false, and the other references at null.
     */
    public CheckBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChek() {
        return isChek;
    }

    public void setChek(boolean chek) {
        isChek = chek;
    }
}
