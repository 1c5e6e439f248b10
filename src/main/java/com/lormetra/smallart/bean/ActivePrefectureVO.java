/*
 * Value object for one promoted section, holding its name, title, picture, outside link, start and
 * end times, and an integer state. HomeBean holds one of these. The class has getters and setters
 * only.
 */
package com.lormetra.smallart.bean;

public class ActivePrefectureVO {

    private String outside_chain;
    /**
     * The start and end times are kept as strings, so nothing here parses or compares them. A
     * caller that needs to know whether the section is running must convert them itself.
     */
    private String prefecture_end_time;
    private String prefecture_name;
    private String prefecture_picture;
    private String prefecture_start_time;
    private String prefecture_title;
    /**
     * This is a primitive int, so it reads 0 when it was never set.
     */
    private int state;

    public String getOutside_chain() {
        return outside_chain;
    }

    public void setOutside_chain(String outside_chain) {
        this.outside_chain = outside_chain;
    }

    public String getPrefecture_end_time() {
        return prefecture_end_time;
    }

    public void setPrefecture_end_time(String prefecture_end_time) {
        this.prefecture_end_time = prefecture_end_time;
    }

    public String getPrefecture_name() {
        return prefecture_name;
    }

    public void setPrefecture_name(String prefecture_name) {
        this.prefecture_name = prefecture_name;
    }

    public String getPrefecture_picture() {
        return prefecture_picture;
    }

    public void setPrefecture_picture(String prefecture_picture) {
        this.prefecture_picture = prefecture_picture;
    }

    public String getPrefecture_start_time() {
        return prefecture_start_time;
    }

    public void setPrefecture_start_time(String prefecture_start_time) {
        this.prefecture_start_time = prefecture_start_time;
    }

    public String getPrefecture_title() {
        return prefecture_title;
    }

    public void setPrefecture_title(String prefecture_title) {
        this.prefecture_title = prefecture_title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
