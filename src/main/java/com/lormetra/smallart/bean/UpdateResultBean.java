package com.lormetra.smallart.bean;

import java.util.List;

/**
 * Reply of the video service's upload calls. start is the next byte offset the server expects;
 * once the whole file is in, filename, playtime, bps and thumbs describe the stored video.
 */
public class UpdateResultBean {

    /**
     * A long, so offsets past 2,147,483,647 bytes still fit; the next chunk has to begin exactly
     * at this byte.
     */
    private long start;
    /**
     * These four stay null or 0 in replies sent before the whole file is in.
     */
    private String filename;
    private long playtime;
    private long bps;
    private List<String> thumbs;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getPlaytime() {
        return playtime;
    }

    public void setPlaytime(long playtime) {
        this.playtime = playtime;
    }

    public long getBps() {
        return bps;
    }

    public void setBps(long bps) {
        this.bps = bps;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }
}
