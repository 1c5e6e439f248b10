package com.lormetra.smallart.ui.activity.mine.update;

import com.lormetra.smallart.bean.AssortBean;

/**
 * Callback for a tag item being checked, giving its position and the bound bean.
 */
public interface TagItemListener {
    /**
     * 条目点击事件
     *
     * @param position
     * @param info
     */
    void onCheck(int position, AssortBean info);
}
