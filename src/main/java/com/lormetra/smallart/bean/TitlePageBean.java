package com.lormetra.smallart.bean;

import java.util.List;

/**
 * One page of the service title pager: up to four services and the page's index.
 */
public class TitlePageBean {

    private int pageIndex;
    /**
     * Stored as passed, not copied; null until setBean runs, so check it before iterating.
     */
    private List<ServiceSelectBean> bean;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<ServiceSelectBean> getBean() {
        return bean;
    }

    public void setBean(List<ServiceSelectBean> bean) {
        this.bean = bean;
    }
}
