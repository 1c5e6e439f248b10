/*
 * Binds top-level comments to a second layout with the same fields and nested reply list as the
 * first comment adapter. It routes taps by id to a like listener, a reply listener or the author's
 * space page. Unlike that adapter, there is no login check, and neither listener is null-checked.
 * setmListener must therefore supply both before any like or reply tap.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.fragment.player.CommentChildListener;
import com.lormetra.smallart.ui.fragment.player.CommentZanListener;
import com.lormetra.smallart.utils.ResUtils;

import javax.inject.Inject;

public class CommentListAdapter2 extends BaseRefreshAdapter<CommentBean, BaseExtendViewHolder> {

    private CommentZanListener mListener;
    private CommentChildListener mChildListener;
    @Inject
    public CommentListAdapter2() {
        super(R.layout.item_comment_list2, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The like area here has the id ll_zan_list, and convert registers that same
                    // id.
                    case R.id.ll_zan_list:

                        CommentBean item = getItem(position);
                        mListener.onZanClick(position, item);
                        break;
                    case R.id.tv_more:
                    case R.id.ll_comment:
                        // This throws if setmListener has not supplied a child listener.
                        mChildListener.onChildComment(position, getItem(position));
                        break;
                    case R.id.iv_logo:
                    case R.id.tv_name:
                        CommentBean bean = getItem(position);
                        SpaceActivity2.start(bean.getUser_id(), bean.getUser_role().equals("USER"));
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, CommentBean item) {
        // The registered ids must match the cases in the constructor's switch for the taps to be
        // delivered.
        helper.addOnClickListener(R.id.tv_more)
                .addOnClickListener(R.id.ll_zan_list)
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.iv_logo)
                .addOnClickListener(R.id.tv_name);
        // The nested reply list gets a fresh CommentItemAdapter on every bind.
        helper.setListAdapter(mContext, R.id.rv, new CommentItemAdapter(), item.getList_second_level_comment());
        helper.setAvaterImageUrl(R.id.iv_logo, item.getUser_head_portrait());
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_content, item.getComment_content());
        helper.setSelect(R.id.iv_zan, item.isIf_give_praise());
        helper.setText(R.id.tv_zan, String.valueOf(item.getComment_praise_num()));
        helper.setText(R.id.tv_comment, String.valueOf(item.getComment_num()));
        helper.setText(R.id.tv_more, ResUtils.getString(R.string.return_comment, String.valueOf(item.getSecond_level_comment_num())));
        // For example, a reply count of 0 hides the block with id cl, and any other count shows
        // it.
        helper.setGone(R.id.cl, item.getSecond_level_comment_num() != 0);
    }

    public void setmListener(CommentZanListener listener, CommentChildListener childListener) {
        mListener = listener;
        mChildListener = childListener;
    }
}
