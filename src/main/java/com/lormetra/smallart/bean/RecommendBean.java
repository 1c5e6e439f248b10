/*
 * Plain holder for one recommended video (id, cover url, title and introduction), each with a
 * getter and setter and no logic; its fields match ListVideoBean's, but the two are unrelated
 * types.
 */
package com.lormetra.smallart.bean;

/**
 * Recommended video shown under the player's introduction tab.
 */
public class RecommendBean {

    /**
     * Primitive int, so it reads 0 until set, which a caller cannot tell apart from a real id of
     * 0.
     */
    private int video_id;//视频编号
    private String video_cover_url;//封面url
    private String video_title;//标题
    private String video_introduction;//简介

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
}
