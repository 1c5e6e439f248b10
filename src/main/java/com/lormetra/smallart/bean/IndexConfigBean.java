/*
 * Configuration for an index screen: a link, a time value and a picture stored as strings, plus an
 * integer state.
 */
package com.lormetra.smallart.bean;

public class IndexConfigBean {

    private String index_url;
    /**
     * This is raw text, and nothing here converts it to a number or a date.
     */
    private String index_time;
    private String index_picture;
    /**
     * This is a primitive int, so it reads 0 until set.
     */
    private int state;

    public String getIndex_url() {
        return index_url;
    }

    public void setIndex_url(String index_url) {
        this.index_url = index_url;
    }

    public String getIndex_time() {
        return index_time;
    }

    public void setIndex_time(String index_time) {
        this.index_time = index_time;
    }

    public String getIndex_picture() {
        return index_picture;
    }

    public void setIndex_picture(String index_picture) {
        this.index_picture = index_picture;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
