/*
 * Carries the GSLB lookup reply as seven string fields, each with a plain getter and setter. The
 * bean does no parsing or checks of its own. Callers read gslb for the next request and pass the
 * location fields along, so this reply comes before the DiapatchBean one.
 */
package com.lormetra.smallart.bean;

/**
 * Reply of the video service's GSLB lookup: the dispatch url (gslb) and the client location fields
 * that are sent on to it.
 */
public class GslbBean {

    private String gslb;
    /**
     * Country through ip are stored exactly as received, and none of them is validated here.
     */
    private String country;
    private String area;
    private String region;
    private String isp;
    private String ip;
    private String s;

    public String getGslb() {
        return gslb;
    }

    public void setGslb(String gslb) {
        this.gslb = gslb;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
