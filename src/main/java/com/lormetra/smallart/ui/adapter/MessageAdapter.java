/*
 * Lists message categories, each with an icon, its type text and a count. Tapping a row opens
 * MessageListActivity for that row's message type.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.MessageBean;
import com.lormetra.smallart.ui.activity.message.MessageListActivity;

import javax.inject.Inject;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseExtendViewHolder> {
    private CheckListener mCheckListener;

    @Inject
    public MessageAdapter() {
        super(R.layout.item_message, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListActivity.start(getItem(position).getMessage_type());
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, MessageBean item) {
        // The icon is chosen by exact match on the type string, which is also shown as the row
        // text; a type outside the three cases leaves the image view unchanged.
        switch (item.getMessage_type()) {
            case "系统":
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_item_message);
                break;
            case "评论":
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_item_comment);
                break;
            case "点赞":
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_item_zan);
                break;
        }
        helper.setText(R.id.tv_text, item.getMessage_type());
        // String.valueOf makes the count text, since passing the int directly would be taken as a
        // string resource id.
        helper.setText(R.id.tv_num, String.valueOf(item.getNum()));
    }
}
