package com.lormetra.smallart.bean;

/**
 * Row of the attention, fans and students lists. type is not sent by the server: the presenter
 * stamps each row with the list type it requested.
 */
public class CommonListBean {

    /**
     * Client-side list type: 1 attentions, 2 fans, 3 students.
     */
    private int type;
    private int target_id;//关注对象编号
    private int user_id;
    private String user_role;//ORGANIZATION 机构 USER 个人
    private String user_phone;//电话
    private String user_nickname;//昵称
    private String user_head_portrait;//头像
    private String add_time;//关注时间

    public int getType() {
        return type;
    }

    /**
     * The presenter must stamp every row after parsing. An unstamped row keeps 0, which matches
     * none of 1, 2 or 3.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Compare against the exact strings listed on the field.
     */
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
