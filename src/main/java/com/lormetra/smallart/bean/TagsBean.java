package com.lormetra.smallart.bean;

/**
 * A video tag offered when editing an upload; isCheck marks the tags the user picked.
 */
public class TagsBean {

    private int tag_id;//标签编号
    private String tag_name;//标签名称
    private boolean isCheck;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Defaults to false. Unlike LabelBean, several tags may be checked at once.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
