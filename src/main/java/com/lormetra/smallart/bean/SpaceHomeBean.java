/*
 * Holds a user's space header data and nests a UserHomepageBean that a multi-item list can
 * display. The outer class does not implement MultiItemEntity even though it imports it, so only
 * the nested bean carries an item type, fixed to DynamicAdapter2.TYPE_HOME. Every accessor is a
 * plain field read or write except getPersonalized_signature, which substitutes a placeholder.
 */
package com.lormetra.smallart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2;

public class SpaceHomeBean {

    private String cover_url;
    private String personalized_signature;
    private UserHomepageBean userHomepage;
    private String user_head_portrait;
    private int user_id;
    private String user_nickname;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getPersonalized_signature() {
        // Returns a fixed placeholder string when the stored value is null or exactly empty; the
        // null test comes first, so equals is never called on null. A value of a single space is
        // returned as is, because only the empty string is replaced.
        return personalized_signature == null || personalized_signature.equals("") ? "暂无数据" : personalized_signature;
    }

    public void setPersonalized_signature(String personalized_signature) {
        this.personalized_signature = personalized_signature;
    }

    public UserHomepageBean getUserHomepage() {
        return userHomepage;
    }

    public void setUserHomepage(UserHomepageBean userHomepage) {
        this.userHomepage = userHomepage;
    }

    public String getUser_head_portrait() {
        return user_head_portrait;
    }

    public void setUser_head_portrait(String user_head_portrait) {
        this.user_head_portrait = user_head_portrait;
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

    /**
     * Static, so it can be created and held in a list without an enclosing SpaceHomeBean; its
     * user_id is separate from the outer one, and nothing keeps the two equal.
     */
    public static class UserHomepageBean implements MultiItemEntity {

        private String add_time;
        private String company_picture;
        private int details_id;
        private String introduce;
        private int user_id;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCompany_picture() {
            return company_picture;
        }

        public void setCompany_picture(String company_picture) {
            this.company_picture = company_picture;
        }

        public int getDetails_id() {
            return details_id;
        }

        public void setDetails_id(int details_id) {
            this.details_id = details_id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        @Override
        public int getItemType() {
            return DynamicAdapter2.TYPE_HOME;
        }
    }
}
