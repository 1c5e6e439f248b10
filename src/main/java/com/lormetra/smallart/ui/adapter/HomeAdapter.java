/*
 * Builds the home feed as sections. Each section is an AssortBean whose item type selects a
 * horizontal list, a paged banner row or a paged grid. Every section binds its title and its more
 * and change controls, passing the listener from setHomeClick to the holder, and then fills its
 * inner list through the holder with a newly created nested adapter. For the grid type,
 * getGridData first cuts the section's videos into pages of four, so each page of the nested pager
 * shows up to four cards.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.ListVideoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseExtendViewHolder> {

    /**
     * TYPE_IMAGE has a layout registered but no case in convert, so items of that type are not
     * bound.
     */
    public static final int TYPE_HORIZONTAL_LIST = 1;
    public static final int TYPE_HORIZONTAL_BANNER = 2;
    public static final int TYPE_GRIDVIEW = 3;
    public static final int TYPE_IMAGE = 4;
    /**
     * Passed unchanged to the holder for each section's controls, and it stays null until
     * setHomeClick is called.
     */
    private HomeClickListener mListener;

    @Inject
    public HomeAdapter() {
        super(null);
        addItemType(TYPE_HORIZONTAL_LIST, R.layout.item_horizontal_list);
        addItemType(TYPE_HORIZONTAL_BANNER, R.layout.item_horizontal_banner);
        addItemType(TYPE_GRIDVIEW, R.layout.item_horizontal_list2);
        addItemType(TYPE_IMAGE, R.layout.item_home_image);
    }

    @Override
    protected void convert(BaseExtendViewHolder holder, MultiItemEntity multiItemEntity) {
        // The view type comes from the item's getItemType, so every item of these three types must
        // be an AssortBean for the casts to hold.
        switch (holder.getItemViewType()) {
            case HomeAdapter.TYPE_HORIZONTAL_LIST:
                AssortBean assortBean = (AssortBean) multiItemEntity;
                holder.setHomeMoreClick(R.id.tv_more, mListener, assortBean);
                holder.setHomeChangeClick(R.id.ll_change, R.id.iv_change, mListener, assortBean);
                holder.setText(R.id.tv_title, assortBean.getAssort_name());
                // A new nested adapter is created on every bind of the section.
                holder.setHorizontalList(mContext, R.id.rv, new HorizontalListAdapter(), assortBean.getList_video());
                break;
            case HomeAdapter.TYPE_GRIDVIEW:
                AssortBean assortBean3 = (AssortBean) multiItemEntity;
                holder.setHomeMoreClick(R.id.tv_more, mListener, assortBean3);
                holder.setHomeChangeClick(R.id.ll_change, R.id.iv_change, mListener, assortBean3);
                holder.setText(R.id.tv_title, assortBean3.getAssort_name());
                // Pages of four: 10 videos become pages of 4, 4 and 2 cards.
                List<List<ListVideoBean>> list = getGridData(4, assortBean3.getList_video());

                holder.setHorizontalPagerSnap2(mContext, R.id.rv, new HorizontalListAdapter3(), list);
                break;
            case HomeAdapter.TYPE_HORIZONTAL_BANNER:
                AssortBean assortBean2 = (AssortBean) multiItemEntity;
                holder.setHomeMoreClick(R.id.tv_more, mListener, assortBean2);
                holder.setHomeChangeClick(R.id.ll_change, R.id.iv_change, mListener, assortBean2);
                holder.setText(R.id.tv_title, assortBean2.getAssort_name());
                holder.setHorizontalPagerSnap(mContext, R.id.rv, new HorizontalListAdapter2(), assortBean2.getList_video());
                break;
        }
    }

    public void setHomeClick(HomeClickListener listener) {
        mListener = listener;
    }

    /**
     * 设置网格布局list
     */
    private List<List<ListVideoBean>> getGridData(int pageSize, List<ListVideoBean> list) {
        // Cuts the list into consecutive pages of pageSize. pageSize must be above zero and the
        // list must not be null. The pages are subList views of the input, so the input must not
        // be structurally changed while they are in use.
        List<List<ListVideoBean>> listList = new ArrayList<>();
        int listSize = list.size();
        // When the size is not a multiple of pageSize, one extra pass is made to pick up the remainder.
        // The final else branches do not change the result for these inputs.
        if (listSize % pageSize != 0) {
            // With 10 items and pageSize 4, j runs from 0 to 2. Ends 4 and 8 are below 10 and take
            // full pages. End 12 passes 10, so the last page holds items 8 and 9. With 3 items, a
            // single page holds all three.
            for (int j = 0; j < (listSize / pageSize) + 1; j++) {
                int stateIndex = j * pageSize;
                int endIndex = j * pageSize + pageSize;
                if (endIndex < listSize) {
                    listList.add(list.subList(stateIndex, endIndex));
                } else if (endIndex > listSize) {
                    listList.add(list.subList(stateIndex, list.size()));
                } else {
                    if (list.size() < pageSize) {
                        listList.add(list.subList(0, list.size()));
                    }
                }
            }
        } else {
            if (listSize % pageSize == 0) {
                // The size divides evenly here, so 8 items give pages 0 to 3 and 4 to 7, and an
                // empty list makes no passes and returns no pages.
                for (int j = 0; j < (listSize / pageSize); j++) {
                    int stateIndex = j * pageSize;
                    int endIndex = j * pageSize + pageSize;
                    if (endIndex <= listSize) {
                        listList.add(list.subList(stateIndex, endIndex));
                    } else if (endIndex > listSize) {
                        listList.add(list.subList(stateIndex, list.size()));
                    } else {
                        if (list.size() < pageSize) {
                            listList.add(list.subList(0, list.size()));
                        }
                    }
                }
            }

        }
        return listList;
    }


}
