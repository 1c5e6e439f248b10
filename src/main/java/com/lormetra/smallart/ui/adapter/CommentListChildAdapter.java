/*
 * Lists reply comments with avatar, nickname, time and text. Tapping the avatar or name opens the
 * author's space page, but only when the author's role is not empty. The flag passed is true only
 * for the role "USER".
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;

import javax.inject.Inject;

public class CommentListChildAdapter extends BaseRefreshAdapter<CommentBean, BaseExtendViewHolder> {

    @Inject
    public CommentListChildAdapter() {
        super(R.layout.item_comment_list_child, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_logo:
                    case R.id.tv_name:
                        CommentBean bean = getItem(position);
                        // An empty or null role skips navigation, so the equals call below is
                        // never reached with a null role.
                        if (!TextUtils.isEmpty(bean.getUser_role())){
                            SpaceActivity2.start(bean.getUser_id(), bean.getUser_role().equals("USER"));
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, CommentBean item) {
        // Both ids must be registered here so that their taps reach the switch in the constructor.
        helper.addOnClickListener(R.id.iv_logo)
                .addOnClickListener(R.id.tv_name);
        helper.setAvaterImageUrl(R.id.iv_logo, item.getUser_head_portrait());
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_content, item.getComment_content());
    }
}
