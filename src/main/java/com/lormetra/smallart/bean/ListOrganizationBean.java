/*
 * Plain holder for one organization row: id, display name, two image urls and a signature, each
 * with a getter and setter and no other logic.
 */
package com.lormetra.smallart.bean;

/**
 * Organization row on the home page, the organization tab and the search results.
 */
public class ListOrganizationBean {

    /**
     * Primitive int, so an unset id reads 0; this is the user id of the organization account
     * itself.
     */
    private int user_id;
    private String user_nickname;//昵称
    private String user_head_portrait;//头像
    private String personalized_signature;//个性签名
    /**
     * This is a separate image from user_head_portrait; both are url strings, and the bean prefers
     * neither.
     */
    private String cover_url;//封面地址

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_head_portrait() {
        return user_head_portrait;
    }

    public void setUser_head_portrait(String user_head_portrait) {
        this.user_head_portrait = user_head_portrait;
    }

    public String getPersonalized_signature() {
        return personalized_signature;
    }

    public void setPersonalized_signature(String personalized_signature) {
        this.personalized_signature = personalized_signature;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
