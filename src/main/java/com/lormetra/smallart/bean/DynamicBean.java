package com.lormetra.smallart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2;

/**
 * A posted dynamic (text plus pictures). As a space list entry its view type is fixed at 1
 * (DynamicAdapter2.TYPE_LIST).
 */
public class DynamicBean implements MultiItemEntity {

    private int dynamic_condition_id;//动态编号
    private String content;//动态内容
    /**
     * Picture urls joined by commas; empty when the dynamic has no pictures.
     */
    private String list_picture;
    private String add_time;//发布时间
    private int comment_num;//评论数
    private int praise_num;//点赞数
    private boolean if_give_praise;//是否点赞
    /**
     * isShow and isCheck are client-side edit state (edit mode on, row selected), default false.
     */
    private boolean isShow;
    private boolean isCheck;

    @Override
    public int getItemType() {
        // Constant, so every dynamic maps to the item_dynamic row in the space list.
        return DynamicAdapter2.TYPE_LIST;
    }

    public int getDynamic_condition_id() {
        return dynamic_condition_id;
    }

    public void setDynamic_condition_id(int dynamic_condition_id) {
        this.dynamic_condition_id = dynamic_condition_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getList_picture() {
        return list_picture;
    }

    /**
     * Split on commas to get the urls. "a.jpg,b.jpg" gives two pictures, but splitting an empty
     * string still gives one empty entry, so check isEmpty first.
     */
    public void setList_picture(String list_picture) {
        this.list_picture = list_picture;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public boolean isIf_give_praise() {
        return if_give_praise;
    }

    /**
     * When toggling a like locally, change this flag and praise_num together (false/3 becomes
     * true/4), or the two disagree.
     */
    public void setIf_give_praise(boolean if_give_praise) {
        this.if_give_praise = if_give_praise;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * These are bean accessors for a property named show; the selection flag is client-only.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
