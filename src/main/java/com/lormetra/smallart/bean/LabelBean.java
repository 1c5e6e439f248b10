package com.lormetra.smallart.bean;

/**
 * A channel label built on the client from the server's label names, with a check flag for the
 * selected label.
 */
public class LabelBean {

    private String labelName;
    private boolean isCheck;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Defaults to false. Keep only one label checked, since the flag marks the selected label.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
