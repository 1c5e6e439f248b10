package com.lormetra.smallart.bean;

/**
 * Reply of the video service's dispatch call; the play url is url + "?&" + t.
 */
public class DiapatchBean {

    private String url;
    private String t;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Appended after "?&" without encoding, so url u and t k give u?&k.
     */
    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
