package com.lormetra.smallart.ui.activity.mine.collect;

/**
 * Callback for removing a single entry by its id, as opposed to the batch delete driven by the
 * check boxes.
 */
public interface CollectDeleteListener {
    /**
     * 单个删除
     *
     * @param id id
     */
    void onDeleteClick(int id);
}
