package com.lormetra.smallart.ui.fragment.video;

import com.lormetra.smallart.bean.ChannelVideoBean;

/**
 * Row action taps of the my-videos list (VideoListAdapter): delete, put on shelf, take off shelf.
 */
public interface VideoClickListener {
    /**
     * VideoFragment uses only bean; each call sends one request for that video.
     */
    void onDeleteClick(int position, ChannelVideoBean bean);

    void onUpClick(int position, ChannelVideoBean bean);

    void onDownClick(int position, ChannelVideoBean bean);
}
