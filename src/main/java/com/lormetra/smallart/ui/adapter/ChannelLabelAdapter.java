package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.LabelBean;
import com.lormetra.smallart.ui.fragment.channel.LabelCheckListener;
import com.lormetra.smallart.utils.ResUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Horizontal strip of channel categories; exactly one label is checked at a time, and checking one
 * by a tap or by onCheck tells the LabelCheckListener.
 */
public class ChannelLabelAdapter extends BaseQuickAdapter<LabelBean, BaseExtendViewHolder> {

    private LabelCheckListener mListener;

    @Inject
    public ChannelLabelAdapter() {
        // Null data starts the list empty; labels arrive later through the adapter's data setters.
        super(R.layout.item_channel_label, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap always checks the tapped label, so it also reaches the listener.
                onCheck(position, true);
            }
        });
    }

    public void setLabelCheckListener(LabelCheckListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, LabelBean item) {
        helper.setText(R.id.tv_label, item.getLabelName());
        // The checked label is drawn selected and green, every other one grey.
        helper.setSelect(R.id.tv_label, item.isCheck());
        helper.setTextColor(R.id.tv_label, ResUtils.getColor(item.isCheck() ? R.color._78A770 : R.color._666666));
    }

    /**
     * Checks the label at position (unchecking the others) and reports it to the listener.
     */
    public void onCheck(int position, boolean check) {
        // Uncheck happens even when check is false, leaving no label checked.
        selectOnly(position, check);
        if (check && mListener != null) {
            // position must be inside the data, or get throws before the listener is told.
            mListener.onCheck(position, getData().get(position).getLabelName());
        }
    }

    /**
     * Checks the label with this name, unchecking the others, without reporting it. Returns its
     * index, or 0 when no label has that name.
     */
    public int onCheckTrue(String labelName) {
        List<LabelBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // Labels without a name never match.
            if (data.get(i).getLabelName() != null && data.get(i).getLabelName().equals(labelName)) {
                selectOnly(i, true);
                return i;
            }
        }
        // On a miss no label's check state changes.
        return 0;
    }

    private void selectOnly(int position, boolean check) {
        List<LabelBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // Example: position 2 with check true leaves only row 2 checked; check false clears
            // every row.
            data.get(i).setCheck(i == position && check);
        }
        // Any row may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }
}
