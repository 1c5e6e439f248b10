package com.lormetra.smallart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * List item with no data whose view type is fixed at 4.
 */
public class SpaceEmptyBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        // Constant, so every instance maps to the same row layout.
        return 4;
    }
}
