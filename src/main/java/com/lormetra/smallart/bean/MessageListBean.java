/*
 * Holds one entry of a message list as plain mutable fields and exposes it to a multi-item list
 * adapter from the BaseRecyclerViewAdapterHelper library through MultiItemEntity. The adapter asks
 * getItemType for a view type, and here that is the value stored in type, so setType decides which
 * layout the entry is bound to. Every other accessor only reads or writes its own field, with no
 * validation or conversion, and no field depends on another.
 */
package com.lormetra.smallart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implementing MultiItemEntity lets this bean sit in a multi-type adapter list; the only contract
 * it must meet is getItemType.
 */
public class MessageListBean implements MultiItemEntity {
    /**
     * The int identifiers in this class start at 0 and the String fields start as null until set,
     * so a reader cannot tell an unset id from an id of 0.
     */
    private int message_record_id;
    private String message_type;//消息类型
    private String user_role;//用户身份
    private String user_head_portrait;//头像
    private int user_id;
    private String user_nickname;//发布用户
    private int video_id;//视频编号
    private String give_praise_type;//赠送点赞类型
    private String comment_content;
    private int comment_parent_id;
    private String comment_type;
    private int comment_level;
    private int comment_id;
    private int target_id;
    private int source_id;
    private String source_name;
    private int system_notice_id;
    private String message_title;//消息标题
    private String message_content;//消息内容
    private String add_time;//消息时间
    private int dynamic_condition_id;
    private int possess_id;
    /**
     * Starts at 1 rather than the int default of 0, so an entry that never has setType called
     * still reports item type 1 to the adapter; any other layout must be chosen by calling setType
     * before the entry is shown.
     */
    private int type = 1;


    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getDynamic_condition_id() {
        return dynamic_condition_id;
    }

    public void setDynamic_condition_id(int dynamic_condition_id) {
        this.dynamic_condition_id = dynamic_condition_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public int getMessage_record_id() {
        return message_record_id;
    }

    public void setMessage_record_id(int message_record_id) {
        this.message_record_id = message_record_id;
    }

    public String getUser_head_portrait() {
        return user_head_portrait;
    }

    public void setUser_head_portrait(String user_head_portrait) {
        this.user_head_portrait = user_head_portrait;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getComment_parent_id() {
        return comment_parent_id;
    }

    public void setComment_parent_id(int comment_parent_id) {
        this.comment_parent_id = comment_parent_id;
    }

    public int getComment_level() {
        return comment_level;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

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

    public String getGive_praise_type() {
        return give_praise_type;
    }

    public void setGive_praise_type(String give_praise_type) {
        this.give_praise_type = give_praise_type;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public int getPossess_id() {
        return possess_id;
    }

    public void setPossess_id(int possess_id) {
        this.possess_id = possess_id;
    }

    public int getSystem_notice_id() {
        return system_notice_id;
    }

    public void setSystem_notice_id(int system_notice_id) {
        this.system_notice_id = system_notice_id;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Returns the same field as getItemType, so the two can never disagree.
     */
    public int getType() {
        return type;
    }

    /**
     * Changes the value getItemType reports; no range is checked, so any int is accepted,
     * including one the adapter has no layout for.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Hands the stored type to the adapter unchanged; with no setType call this is 1.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
