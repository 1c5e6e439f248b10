package com.lormetra.smallart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2;

/**
 * Video row shared by the channel, search, collect/history, my-videos and space lists. As a
 * space list entry its view type is fixed at 2 (DynamicAdapter2.TYPE_LIST2).
 */
public class ChannelVideoBean implements MultiItemEntity {

    private int video_id;//视频编号
    private String video_cover_url;//封面url
    private String video_title;//标题
    private String video_introduction;//简介
    private int video_play_num;//播放数
    private int video_comment_num;//评论数
    private String add_time;//发布时间
    /**
     * Review state as a numeric string: 0 待审核, 1-3 shown, 5 审核驳回; also an index into the
     * state label array.
     */
    private String video_state;
    /**
     * history_id and collect_id stay 0 unless set, for example in lists whose rows carry no
     * history or collect record.
     */
    private int history_id;//浏览记录编号
    private int collect_id;//收藏编号
    /**
     * isShow and isCheck are client-side edit state (edit mode on, row selected), default false.
     */
    private boolean isShow;
    private boolean isCheck;

    @Override
    public int getItemType() {
        // Constant, so every video maps to the item_vp3 row in the space list.
        return DynamicAdapter2.TYPE_LIST2;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_introduction() {
        return video_introduction;
    }

    public void setVideo_introduction(String video_introduction) {
        this.video_introduction = video_introduction;
    }

    public int getVideo_play_num() {
        return video_play_num;
    }

    public void setVideo_play_num(int video_play_num) {
        this.video_play_num = video_play_num;
    }

    public int getVideo_comment_num() {
        return video_comment_num;
    }

    public void setVideo_comment_num(int video_comment_num) {
        this.video_comment_num = video_comment_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getVideo_state() {
        return video_state;
    }

    /**
     * Held as text, so using it as an index needs Integer.parseInt, which throws on null or
     * non-numeric values. The highest listed state, 5, needs a label array of at least six
     * entries.
     */
    public void setVideo_state(String video_state) {
        this.video_state = video_state;
    }

    public int getHistory_id() {
        return history_id;
    }

    public void setHistory_id(int history_id) {
        this.history_id = history_id;
    }

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    /**
     * The accessors follow the bean style for a property named show, so the edit flag appears as
     * isShow()/setShow() rather than isIsShow().
     */
    public boolean isShow() {
        return isShow;
    }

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
