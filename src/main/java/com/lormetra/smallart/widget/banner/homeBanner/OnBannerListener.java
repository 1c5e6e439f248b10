package com.lormetra.smallart.widget.banner.homeBanner;

import com.lormetra.smallart.bean.ListBannerBean;

import java.util.List;

/**
 * Click on a TopBanner page: position is the page index, bean the list given to setListData.
 */
public interface OnBannerListener {

    /**
     * bean is the whole list, not the tapped item; index it with position.
     */
    void OnBannerClick(int position, List<ListBannerBean> bean);
}
