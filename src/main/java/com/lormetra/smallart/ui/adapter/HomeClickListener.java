package com.lormetra.smallart.ui.adapter;

import com.lormetra.smallart.bean.AssortBean;

/**
 * Callbacks for a category's more and change controls on the home feed.
 */
public interface HomeClickListener {
    void onMore(int title,int list,AssortBean assortBean);

    void onChange(int title,int list,AssortBean assortBean);
}
