/*
 * Combined payload for the home screen: one active section object plus lists of banners, activity
 * entrances, video categories and organizations. Every getter and setter passes its value through
 * unchanged.
 */
package com.lormetra.smallart.bean;

import java.util.List;

public class HomeBean {
    /**
     * This stays null until set, and each list field does the same.
     */
    private ActivePrefectureVO activePrefectureVO;
    /**
     * The setters store the list reference they receive without copying it. A caller that later
     * changes that list also changes what the getters return.
     */
    private List<ListBannerBean> list_banner;
    private List<ListActivityEntranceBean> list_activity_entrance;
    /**
     * Each AssortBean here carries its own video list and item type.
     */
    private List<AssortBean> list_assort;
    private List<ListOrganizationBean> list_organization;

    public ActivePrefectureVO getActivePrefectureVO() {
        return activePrefectureVO;
    }

    public void setActivePrefectureVO(ActivePrefectureVO activePrefectureVO) {
        this.activePrefectureVO = activePrefectureVO;
    }

    public List<ListBannerBean> getList_banner() {
        return list_banner;
    }

    public void setList_banner(List<ListBannerBean> list_banner) {
        this.list_banner = list_banner;
    }

    public List<ListActivityEntranceBean> getList_activity_entrance() {
        return list_activity_entrance;
    }

    public void setList_activity_entrance(List<ListActivityEntranceBean> list_activity_entrance) {
        this.list_activity_entrance = list_activity_entrance;
    }

    public List<AssortBean> getList_assort() {
        return list_assort;
    }

    public void setList_assort(List<AssortBean> list_assort) {
        this.list_assort = list_assort;
    }

    public List<ListOrganizationBean> getList_organization() {
        return list_organization;
    }

    public void setList_organization(List<ListOrganizationBean> list_organization) {
        this.list_organization = list_organization;
    }
}
