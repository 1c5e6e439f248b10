/*
 * Wrapper holding a single list of videos. The getter returns the stored list itself, or null when
 * it was never set.
 */
package com.lormetra.smallart.bean;

import java.util.List;

public class ListVideoBean2 {

    /**
     * data : [{"video_cover_url":"封面url","video_id":1,"video_url":"播放url","video_title":"标题"}]
     */

    private List<ListVideoBean> data;

    public List<ListVideoBean> getData() {
        return data;
    }

    public void setData(List<ListVideoBean> data) {
        this.data = data;
    }
}
