/*
 * Shows saved video entries, each with a check box whose visibility follows the entry's show flag,
 * and gathers the ids of checked entries for deletion. Tapping the box flips the entry's check
 * flag and redraws that row. Tapping the row opens the player only while the show flag is off.
 * getDeleteId reads the check and show flags that these taps and onCheck leave on the beans.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectAdapter extends BaseRefreshAdapter<ChannelVideoBean, BaseExtendViewHolder> implements CheckListener {

    @Inject
    public CollectAdapter() {
        super(R.layout.item_collect, null);
        // The child listener only fires for views registered through addOnClickListener in
        // convert, so cb_state must stay registered there.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_state:
                        ChannelVideoBean bean = getItem(position);
                        // The bean holds the check state, not the view, so it survives row
                        // recycling; notifyItemChanged rebinds the row so setSelect shows the new
                        // state.
                        bean.setCheck(!bean.isCheck());
                        notifyItemChanged(position);
                        break;
                }
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelVideoBean videoBean = getItem(position);
                // While the check boxes are visible, a row tap does nothing, so selecting entries
                // never opens the player.
                if (!videoBean.isShow()) {
                    PlayerActivity.start(String.valueOf(videoBean.getVideo_id()));
                }

            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ChannelVideoBean item) {
        helper.addOnClickListener(R.id.cb_state);
        helper.setRoundImageUrl(R.id.iv_image, item.getVideo_cover_url());
        helper.setText(R.id.tv_name, item.getVideo_title());
        helper.setText(R.id.tv_content, item.getVideo_introduction());
        // The check box is visible when isShow is true and gone otherwise.
        helper.setGone(R.id.cb_state, item.isShow());
        helper.setSelect(R.id.cb_state, item.isCheck());

    }

    /**
     * Only the bean is updated here; the row is not redrawn, so the caller must refresh the view
     * if it needs to.
     */
    @Override
    public void onCheck(int position, boolean check) {
        ChannelVideoBean bean = getData().get(position);
        bean.setCheck(check);
    }

    /**
     * 获取列表中选中的id
     */
    public List<Integer> getDeleteId(int type) {
        // An entry counts only if it is both checked and shown. Type 2 yields history ids, type 3
        // yields collect ids, and any other type yields an empty list. For example, with type 2, a
        // checked, shown entry with history id 5 and a checked but hidden entry give [5].
        List<Integer> deleteList = new ArrayList<>();
        List<ChannelVideoBean> data = getData();
        for (ChannelVideoBean bean : data) {
            if (bean.isCheck() && bean.isShow()) {
                switch (type) {
                    case 2:
                        deleteList.add(bean.getHistory_id());
                        break;
                    case 3:
                        deleteList.add(bean.getCollect_id());
                        break;
                }
            }
        }
        return deleteList;
    }
}
