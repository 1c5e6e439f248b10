/*
 * Mutable holder for one video title string, which stays null until the setter is called.
 */
package com.lormetra.smallart.event;

/**
 * Carries a video title.
 */
public class VideoListEvent {
    private String video_title;

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
