/*
 * Holds the fields of an update record as plain values with getters and setters and no logic.
 */
package com.lormetra.smallart.bean;

public class UpdateBean {

    /**
     * download_link : string
     * remark : string
     * state : 0
     * version_number : 0
     * version_show_number : string
     * version_type : 0
     */

    private String download_link;
    private String remark;
    /**
     * state and version_type are bare int codes that default to 0; this class gives no meaning to
     * any value, so interpreting them happens outside it.
     */
    private int state;
    /**
     * version_number is an int while version_show_number is a separate String; nothing here
     * derives one from the other or compares either to an installed build.
     */
    private int version_number;
    private String version_show_number;
    private int version_type;

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVersion_number() {
        return version_number;
    }

    public void setVersion_number(int version_number) {
        this.version_number = version_number;
    }

    public String getVersion_show_number() {
        return version_show_number;
    }

    public void setVersion_show_number(String version_show_number) {
        this.version_show_number = version_show_number;
    }

    public int getVersion_type() {
        return version_type;
    }

    public void setVersion_type(int version_type) {
        this.version_type = version_type;
    }
}
