/*
 * One category of videos, with an id, name, icon, check flag and video list. It also serves as a
 * multi-type list item whose view type is whatever setType stored.
 */
package com.lormetra.smallart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class AssortBean implements MultiItemEntity {
    /**
     * This is the view type returned by getItemType. It stays 0 until setType is called.
     */
    private int type;

    /**
     * assort_id : 1
     * assort_name : "全国精彩"
     * list_video : [{"video_cover_url":"封面url","video_id":1,"video_url":"播放url","video_title":"标题"}]
     */

    private int assort_id;
    private boolean isCheck;
    private String assort_name;
    private String assort_icon;
    private List<ListVideoBean> list_video;

    @Override
    public int getItemType() {
        return type;
    }

    public String getAssort_icon() {
        return assort_icon;
    }

    public void setAssort_icon(String assort_icon) {
        this.assort_icon = assort_icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssort_id() {
        return assort_id;
    }

    public void setAssort_id(int assort_id) {
        this.assort_id = assort_id;
    }

    public String getAssort_name() {
        return assort_name;
    }

    public void setAssort_name(String assort_name) {
        this.assort_name = assort_name;
    }

    public List<ListVideoBean> getList_video() {
        return list_video;
    }

    public void setList_video(List<ListVideoBean> list_video) {
        this.list_video = list_video;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Builds a new list of video ids in the same order as list_video. An empty video list gives an
     * empty result, but a null list_video makes the loop throw NullPointerException.
     */
    public List<Integer> getVideoIdList() {
        List<Integer> list = new ArrayList<>();
        for (ListVideoBean videoBean : getList_video()) {
            list.add(videoBean.getVideo_id());
        }
        return list;
    }
}
