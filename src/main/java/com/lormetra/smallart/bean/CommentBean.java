/*
 * Holds one top-level comment as plain fields with getters and setters: author data, text, like
 * state, counts and the embedded ChildComment replies. No method checks or links one field to
 * another, so counts and flags stay exactly as last set.
 */
package com.lormetra.smallart.bean;

import java.util.List;

/**
 * A comment on a video or a dynamic, with its author, likes and the first second-level replies.
 */
public class CommentBean {

    private int comment_id;//评论编号
    private int user_id;
    private String user_role;//USER 个人 ORGANIZATION 机构
    private String user_head_portrait;//头像
    private String user_nickname;//昵称
    private String comment_content;//评论内容
    /**
     * Kept as a string, with no parsing or format check in this bean.
     */
    private String add_time;//评论时间
    /**
     * The like flag and comment_praise_num are set independently, so a client that toggles a like
     * has to change both itself; for example, false with 4 becomes true with 5.
     */
    private boolean if_give_praise;//是否点赞
    private int comment_praise_num;//点赞数
    private int comment_num;//评论数
    /**
     * Nothing here ties this count to the size of list_second_level_comment, so the count can be
     * larger than the number of replies actually held.
     */
    private int second_level_comment_num;//回复数
    /**
     * The setter stores the given list reference as is and the getter returns that same reference,
     * so changes made through it show in this bean; it stays null until set.
     */
    private List<ChildComment> list_second_level_comment;//回复列表

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_head_portrait() {
        return user_head_portrait;
    }

    public void setUser_head_portrait(String user_head_portrait) {
        this.user_head_portrait = user_head_portrait;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public boolean isIf_give_praise() {
        return if_give_praise;
    }

    public void setIf_give_praise(boolean if_give_praise) {
        this.if_give_praise = if_give_praise;
    }

    public int getComment_praise_num() {
        return comment_praise_num;
    }

    public void setComment_praise_num(int comment_praise_num) {
        this.comment_praise_num = comment_praise_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getSecond_level_comment_num() {
        return second_level_comment_num;
    }

    public void setSecond_level_comment_num(int second_level_comment_num) {
        this.second_level_comment_num = second_level_comment_num;
    }

    public List<ChildComment> getList_second_level_comment() {
        return list_second_level_comment;
    }

    public void setList_second_level_comment(List<ChildComment> list_second_level_comment) {
        this.list_second_level_comment = list_second_level_comment;
    }
}
