/*
 * One hot search keyword, with its id, display name and a boolean state. The class has getters and
 * setters only.
 */
package com.lormetra.smallart.bean;

public class KeyWordBean {
    private int hot_keywords_id;
    private String keywords_name;
    /**
     * This is a primitive boolean, so a keyword whose state was never set reads false.
     */
    private boolean keywords_state;

    public int getHot_keywords_id() {
        return hot_keywords_id;
    }

    public void setHot_keywords_id(int hot_keywords_id) {
        this.hot_keywords_id = hot_keywords_id;
    }

    public String getKeywords_name() {
        return keywords_name;
    }

    public void setKeywords_name(String keywords_name) {
        this.keywords_name = keywords_name;
    }

    public boolean isKeywords_state() {
        return keywords_state;
    }

    public void setKeywords_state(boolean keywords_state) {
        this.keywords_state = keywords_state;
    }
}
