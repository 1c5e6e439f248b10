/*
 * Marks an empty-state row for a multi-item list by always reporting DynamicAdapter2.TYPE_EMPTY as
 * its item type.
 */
package com.lormetra.smallart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2;

public class SpaceEmptyBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return DynamicAdapter2.TYPE_EMPTY;
    }
}
