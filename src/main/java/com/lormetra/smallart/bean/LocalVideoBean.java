/*
 * Holds a picked local file's path, duration, size and thumbnail path as plain fields with getters
 * and setters, and nothing more.
 */
package com.lormetra.smallart.bean;

/**
 * A video picked from the device's media store, before upload.
 */
public class LocalVideoBean {

    private String path;
    private int duration;
    /**
     * size is a long while duration is an int, so size can hold values above Integer.MAX_VALUE.
     */
    private long size;
    private String thumbPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
