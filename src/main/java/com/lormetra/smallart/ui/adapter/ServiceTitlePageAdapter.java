/*
 * Splits a flat list of services into pages of four and shows each page as a row that holds a
 * nested title list. sortData builds the pages and stamps each service with its overall index.
 * convert binds each page to a fresh ServiceSelectTitleAdapter that carries the listener set
 * through setServiceTitleCheckListener. updateCheck turns an overall index back into a page and
 * slot and marks one service as checked. The listener must be set before pages are bound, because
 * convert reads it at bind time.
 */
package com.lormetra.smallart.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ServiceSelectBean;
import com.lormetra.smallart.bean.TitlePageBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceTitlePageAdapter extends BaseQuickAdapter<TitlePageBean, BaseExtendViewHolder> {
    private ServiceTitleCheckListener mListener;

    @Inject
    public ServiceTitlePageAdapter() {
        super(R.layout.item_service_select_title_page, null);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, TitlePageBean item) {
        // A new child adapter is created on every bind, so each page uses whatever listener value
        // is current at that moment.
        helper.setSelectTitleList(mContext, R.id.rv, new ServiceSelectTitleAdapter(mListener), item.getBean());
    }

    public void setServiceTitleCheckListener(ServiceTitleCheckListener listener) {
        this.mListener = listener;
    }

    /**
     * Example: position 6 gives page 1 and slot 2, so the third item on the second page is checked
     * and every other item is cleared. A position beyond the last item matches nothing, so all
     * items end up cleared.
     */
    public void updateCheck(int position) {
        //4个为一组
        int pageIndex = position / 4;
        int itemIndex = position % 4;
        for (int i = 0; i < getData().size(); i++) {
            TitlePageBean titlePageBean = getItem(i);
            for (int j = 0; j < titlePageBean.getBean().size(); j++) {
                ServiceSelectBean serviceSelectBean = titlePageBean.getBean().get(j);
                if (i == pageIndex && j == itemIndex) {
                    serviceSelectBean.setCheck(true);
                } else {
                    serviceSelectBean.setCheck(false);
                }
            }
        }
        // Refreshes every page, because check flags may have changed on any page.
        notifyDataSetChanged();
    }

    /**
     * Sets the position on the beans passed in and returns a new page list; it does not replace
     * this adapter's data. Example: 10 services give num 2 full pages (0–3 and 4–7) and yu 2, so a
     * third page holds items 8 and 9. Empty input returns an empty list.
     */
    public List<TitlePageBean> sortData(List<ServiceSelectBean> data) {
        List<TitlePageBean> mTitlePageList = new ArrayList<>();
        int pageSize = 4;
        int yu = data.size() % pageSize;
        int num = data.size() / pageSize;
        for (int i = 0; i < num; i++) {
            TitlePageBean titlePageBean = new TitlePageBean();
            titlePageBean.setPageIndex(i);
            ArrayList<ServiceSelectBean> list = new ArrayList<>();
            for (int j = 0; j < pageSize; j++) {
                int position = i * pageSize + j;
                ServiceSelectBean serviceSelectBean = data.get(position);
                serviceSelectBean.setPosition(position);
                list.add(serviceSelectBean);
            }
            titlePageBean.setBean(list);
            mTitlePageList.add(titlePageBean);
        }
        if (yu != 0) {
            TitlePageBean titlePageBean = new TitlePageBean();
            titlePageBean.setPageIndex(num * pageSize + 1);
            ArrayList<ServiceSelectBean> list = new ArrayList<>();
            for (int j = 0; j < yu; j++) {
                int position = (num * pageSize) + j;
                ServiceSelectBean serviceSelectBean = data.get(position);
                serviceSelectBean.setPosition(position);
                list.add(serviceSelectBean);
            }
            titlePageBean.setBean(list);
            mTitlePageList.add(titlePageBean);
        }
        return mTitlePageList;
    }
}
