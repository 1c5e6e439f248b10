/*
 * Mutable holder for four strings about one video. Every field starts null and changes only
 * through its setter, so a receiver must cope with any field being unset.
 */
package com.lormetra.smallart.event;

/**
 * 播放页的视频简介加载完成。
 */
public class VideoEvent {
    private String video_title;
    private String video_cover_url;
    private String video_introduction;
    /**
     * Stored as given; nothing here checks that it is non-empty or a valid URL.
     */
    private String video_url;

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public String getVideo_introduction() {
        return video_introduction;
    }

    public void setVideo_introduction(String video_introduction) {
        this.video_introduction = video_introduction;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
