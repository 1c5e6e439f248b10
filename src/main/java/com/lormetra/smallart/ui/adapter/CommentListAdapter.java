/*
 * Shows top-level comments with like, reply and author views, and nests each comment's replies in
 * a CommentItemAdapter. Child-view taps are sent by id: a like tap needs a logged-in user and goes
 * to the like listener, a tap on more or on comment goes to the child listener, and a tap on the
 * avatar or name opens the author's space page. Both listeners come from setmListener.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.fragment.player.CommentChildListener;
import com.lormetra.smallart.ui.fragment.player.CommentZanListener;
import com.lormetra.smallart.utils.ResUtils;

import javax.inject.Inject;

public class CommentListAdapter extends BaseRefreshAdapter<CommentBean, BaseExtendViewHolder> {

    /**
     * Receives like taps. It is not null-checked, so setmListener must be called before any like
     * tap from a logged-in user.
     */
    private CommentZanListener mListener;
    /**
     * Receives reply taps. It is null-checked, so these taps are ignored until it is set.
     */
    private CommentChildListener mChildListener;
    @Inject
    public CommentListAdapter() {
        super(R.layout.item_comment_list, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_zan:
                        // When no user is logged in, the tap opens the login screen and returns,
                        // so the like listener never sees it.
                        if (!UserInfoManager.getInstance().getLogin()) {
                            //未登录状态，跳转去登录界面
                            LoginActivity.start();
                            return;
                        }
                        CommentBean item = getItem(position);
                        mListener.onZanClick(position, item);
                        break;
                    case R.id.tv_more:
                    case R.id.ll_comment:
                        if (mChildListener != null){
                            mChildListener.onChildComment(position, getItem(position));
                        }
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
        // All five ids must be registered here, or their taps never reach the switch in the
        // constructor.
        helper.addOnClickListener(R.id.tv_more)
                .addOnClickListener(R.id.ll_zan)
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.iv_logo)
                .addOnClickListener(R.id.tv_name);
        // A new nested adapter is created on every bind, so the replies list is rebuilt each time
        // the row is shown.
        helper.setListAdapter(mContext, R.id.rv, new CommentItemAdapter(), item.getList_second_level_comment());
        helper.setAvaterImageUrl(R.id.iv_logo, item.getUser_head_portrait());
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_content, item.getComment_content());
        helper.setSelect(R.id.iv_zan, item.isIf_give_praise());
        helper.setText(R.id.tv_zan, String.valueOf(item.getComment_praise_num()));
        helper.setText(R.id.tv_comment, String.valueOf(item.getComment_num()));
        // The reply count is formatted into the return_comment string; for example, a count of 3
        // fills the placeholder with "3".
        helper.setText(R.id.tv_more, ResUtils.getString(R.string.return_comment, String.valueOf(item.getSecond_level_comment_num())));
        // The reply block is shown only when the count is non-zero, so a comment with 0 replies
        // hides it.
        helper.setGone(R.id.cl, item.getSecond_level_comment_num() != 0);
    }

    /**
     * Sets both listeners together; passing null for the child listener turns off reply taps.
     */
    public void setmListener(CommentZanListener listener, CommentChildListener childListener) {
        mListener = listener;
        mChildListener = childListener;
    }
}
