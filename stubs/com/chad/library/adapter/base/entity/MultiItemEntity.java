// Stand-in for BRVAH 2.x's MultiItemEntity: an item that tells a BaseMultiItemQuickAdapter which
// layout (item type) it uses. Written from the app's callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
