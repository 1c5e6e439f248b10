package com.lormetra.smallart.widget.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.OrganizationEnterBean;
import com.lormetra.smallart.ui.adapter.BaseExtendViewHolder;
import com.lormetra.smallart.ui.adapter.BaseRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Paged list of organisations in the enter screen's bottom panel; a tap checks that row and
 * unchecks the others (the screen reads the checked one on 确定).
 */
public class RefreshBottomAdapter extends BaseRefreshAdapter<OrganizationEnterBean, BaseExtendViewHolder> {

    @Inject
    public RefreshBottomAdapter() {
        super(R.layout.item_refresh_bottom, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrganizationEnterBean> data = getData();
                // Single choice: every row is cleared except the tapped one. Tapping the row that
                // is already checked keeps it checked.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(i == position);
                }
                // The whole list is redrawn because the row that was checked before may be
                // anywhere in it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, OrganizationEnterBean item) {
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setSelect(R.id.iv_check, item.isCheck());
    }
}
