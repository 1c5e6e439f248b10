/*
 * Plain holder for one reply, covering who wrote it and what it says, with a matching getter and
 * setter per field and no logic linking them; unlike CommentBean it carries no id, time or avatar.
 */
package com.lormetra.smallart.bean;

/**
 * Second-level comment shown inline under a comment (CommentBean.list_second_level_comment).
 */
public class ChildComment {

    /**
     * Primitive int, so it reads 0 until set, and nothing here tells a missing id apart from 0.
     */
    private int user_id;
    private String user_role;//USER 个人 ORGANIZATION 机构
    private String user_nickname;//昵称
    private String comment_content;//评论内容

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
}
