/*
 * Callbacks for a section's more and change controls, each receiving a position, a view id and the
 * section bean.
 */
package com.lormetra.smallart.ui.adapter;

import com.lormetra.smallart.bean.AssortBean;

public interface HomeClickListener {
    void onMore(int position,int viewId,AssortBean assortBean);

    void onChange(int position,int viewId,AssortBean assortBean);
}
