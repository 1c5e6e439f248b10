/*
 * Plain mutable profile holder that ApiService.loadMyData and loadUserData return as their obj.
 * Field names follow the server's snake_case keys, so a converter that matches JSON keys to field
 * names fills them as they are, and renaming a field breaks that match. Unset fields stay null for
 * strings and 0 for numbers.
 */
package com.lormetra.smallart.bean;

/**
 * The signed-in user's profile as loaded for the mine page and the edit-info page; same shape as
 * LoginBean without the token.
 */
public class UserBean {

    /**
     * Primitive int, so an absent id reads as 0, the same default UserInfoManager.getUser_id()
     * returns when nothing is stored.
     */
    private int user_id;
    private String user_nickname;//昵称
    private String user_head_portrait;//头像
    /**
     * Raw role string; nothing here limits it to the values named beside it, so callers compare
     * the text themselves.
     */
    private String user_role;//USER 个人 ORGANIZATION 机构
    private String user_phone;//电话
    private String gender;//性别
    /**
     * Kept as text; no date format is parsed or checked in this class.
     */
    private String birthday;//出生年月
    private String personalized_signature;//个性签名
    /**
     * The three counts are primitives, so a reply without them shows 0 rather than null.
     */
    private int subscription_num;//关注数
    private int fans_num;//粉丝数
    private int dynamic_state_num;//动态数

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

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPersonalized_signature() {
        return personalized_signature;
    }

    public void setPersonalized_signature(String personalized_signature) {
        this.personalized_signature = personalized_signature;
    }

    public int getSubscription_num() {
        return subscription_num;
    }

    public void setSubscription_num(int subscription_num) {
        this.subscription_num = subscription_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getDynamic_state_num() {
        return dynamic_state_num;
    }

    public void setDynamic_state_num(int dynamic_state_num) {
        this.dynamic_state_num = dynamic_state_num;
    }
}
