/*
 * Detail record for one video. It holds the content fields, counters, flags such as collected,
 * praised, own and subscribed, and the uploader's profile. A helper splits a comma-separated tag
 * string into a list.
 */
package com.lormetra.smallart.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class IntroBean {

    private String video_title;
    /**
     * The cover and playback addresses are plain strings, and nothing here checks that they are
     * well-formed URLs.
     */
    private String video_cover_url;
    private String video_url;
    private String video_introduction;
    private String video_assort;
    /**
     * This is the raw tag string. getTags takes its string as an argument instead of reading this
     * field, so pass getVideo_tag() to split this value.
     */
    private String video_tag;
    /**
     * The counters are primitive ints, so they read 0 when never set. Nothing here keeps them in
     * step with the matching flags such as if_collect.
     */
    private int video_collect_num;//收藏数;
    private int video_praise_num;//  点赞数;
    private int video_play_num;//播放数;
    private int video_comment_num;// 评论数;
    private String add_time;// 发布视频时间;
    /**
     * The flags are primitive booleans, so each one defaults to false when never set.
     */
    private boolean if_collect;//是否收藏;
    private boolean if_give_praise;//是否点赞;
    private boolean if_own;//是否本人;
    private boolean if_subscription;//是否关注;
    private int subscription_num;//关注数;
    private String user_head_portrait;// 头像;
    private String user_nickname;//昵称;
    private int user_id;
    private int video_id;
    /**
     * The role is kept as a String even though the existing comment lists numeric codes.
     * Comparisons must use the string form, such as "3", not the int 3.
     */
    private String user_role;//1：超级管理员   2：院校管理员  3：学生  4：游客  5 幼儿园管理员
    /**
     * This is a primitive int that reads 0 when unset, and no code here interprets its values.
     */
    private int report_state;

    public int getReport_state() {
        return report_state;
    }

    public void setReport_state(int report_state) {
        this.report_state = report_state;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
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

    public String getUser_head_portrait() {
        return user_head_portrait;
    }

    public void setUser_head_portrait(String user_head_portrait) {
        this.user_head_portrait = user_head_portrait;
    }

    public int getSubscription_num() {
        return subscription_num;
    }

    public void setSubscription_num(int subscription_num) {
        this.subscription_num = subscription_num;
    }

    public boolean isIf_subscription() {
        return if_subscription;
    }

    public void setIf_subscription(boolean if_subscription) {
        this.if_subscription = if_subscription;
    }

    public boolean isIf_give_praise() {
        return if_give_praise;
    }

    public void setIf_give_praise(boolean if_give_praise) {
        this.if_give_praise = if_give_praise;
    }

    public boolean isIf_collect() {
        return if_collect;
    }

    public void setIf_collect(boolean if_collect) {
        this.if_collect = if_collect;
    }

    public boolean isIf_own() {
        return if_own;
    }

    public void setIf_own(boolean if_own) {
        this.if_own = if_own;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_introduction() {
        return video_introduction;
    }

    public void setVideo_introduction(String video_introduction) {
        this.video_introduction = video_introduction;
    }

    public String getVideo_assort() {
        return video_assort;
    }

    public void setVideo_assort(String video_assort) {
        this.video_assort = video_assort;
    }

    public String getVideo_tag() {
        return video_tag;
    }

    public void setVideo_tag(String video_tag) {
        this.video_tag = video_tag;
    }

    public int getVideo_collect_num() {
        return video_collect_num;
    }

    public void setVideo_collect_num(int video_collect_num) {
        this.video_collect_num = video_collect_num;
    }

    public int getVideo_praise_num() {
        return video_praise_num;
    }

    public void setVideo_praise_num(int video_praise_num) {
        this.video_praise_num = video_praise_num;
    }

    public int getVideo_play_num() {
        return video_play_num;
    }

    public void setVideo_play_num(int video_play_num) {
        this.video_play_num = video_play_num;
    }

    public int getVideo_comment_num() {
        return video_comment_num;
    }

    public void setVideo_comment_num(int video_comment_num) {
        this.video_comment_num = video_comment_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Returns a new list built only from the argument, and null or empty input gives an empty
     * list. A string containing a comma is split on every comma, so "dance,song" gives ["dance",
     * "song"]. A string without a comma becomes a one-element list. String.split drops trailing
     * empty parts, so "a,b," gives ["a", "b"], but a leading comma keeps an empty first element,
     * so ",a" gives ["", "a"]. Spaces are not trimmed, so "a, b" gives ["a", " b"].
     */
    public ArrayList<String> getTags(String tags) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                arrayList.addAll(Arrays.asList(tags.split(",")));
            } else {
                arrayList.add(tags);
            }
        }
        return arrayList;
    }

}
