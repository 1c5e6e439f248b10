package com.lormetra.smallart.widget.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.TagsBean;
import com.lormetra.smallart.ui.adapter.BaseExtendViewHolder;
import com.lormetra.smallart.ui.adapter.BaseRefreshAdapter;

import javax.inject.Inject;

/**
 * Paged list of video tags in the upload screen's bottom panel; a tap checks or unchecks a tag,
 * several may be checked.
 */
public class RefreshBottomAdapter2 extends BaseRefreshAdapter<TagsBean, BaseExtendViewHolder> {

    @Inject
    public RefreshBottomAdapter2() {
        super(R.layout.item_refresh_bottom, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagsBean bean = getData().get(position);
                // Toggles only the tapped tag; other tags keep their state, so several can be
                // checked.
                bean.setCheck(!bean.isCheck());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, TagsBean item) {
        helper.setText(R.id.tv_name, item.getTag_name());
        helper.setSelect(R.id.iv_check, item.isCheck());
    }

    /**
     * Checked tag names joined by commas, as the upload sends them, e.g. "舞蹈,少儿"; "" if none.
     */
    public String getLabelString() {
        return join(",");
    }

    /**
     * Checked tag names for display, separated by spaces.
     */
    public String getLabelShow() {
        return join(" ");
    }

    /**
     * Names follow list order, not tap order. For example, with 舞蹈 and 少儿 checked, this gives
     * "舞蹈,少儿" or "舞蹈 少儿".
     */
    private String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (TagsBean bean : getData()) {
            if (bean.isCheck()) {
                // The separator goes only between names, never at the start or the end.
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(bean.getTag_name());
            }
        }
        return sb.toString();
    }
}
