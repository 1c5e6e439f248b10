/*
 * Shows the message list in three row kinds (system notices, likes and comments) and routes taps
 * on each row's child views. convert fills each row by its view type and registers the child views
 * whose clicks reach the listener set up in the constructor. That listener either forwards delete
 * and open events to the CheckListener or starts the profile, post or video screen itself.
 * setCheckListener must be called before rows are tapped, because the delete and open branches
 * call mListener directly.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.MessageListBean;
import com.lormetra.smallart.ui.activity.message.CheckListener;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.utils.ResUtils;

import javax.inject.Inject;

public class MessageListAdapter extends BaseMultiRefreshAdapter<MessageListBean, BaseExtendViewHolder> {

    /**
     * These constants are the keys addItemType maps to layouts, and each row's getItemType() must
     * return one of them; likes and comments share one layout and differ only in how convert fills
     * it.
     */
    public static final int SYSTEM = 0; //系统消息
    public static final int MESSAGE = 1; //点赞
    public static final int COMMENT = 2; //评论
    private CheckListener mListener;

    @Inject
    public MessageListAdapter() {
        // Passing null starts the adapter with no rows; the item types registered below pick each
        // row's layout once data is set.
        super(null);
        addItemType(SYSTEM, R.layout.item_message_system_list2);
        addItemType(MESSAGE, R.layout.item_message_list);
        addItemType(COMMENT, R.layout.item_message_list);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean data = getItem(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Only like and comment rows forward a delete, sending their message
                        // record id as a string; a delete tap on a system row does nothing.
                        if (getData().size() > 0) {
                            switch (getItem(position).getItemType()) {
                                case MESSAGE:
                                case COMMENT:
                                    mListener.onDelete(position, String.valueOf(getItem(position).getMessage_record_id()));
                                    break;
                            }
                        }
                        break;
                    // System rows call onCheck before onClick, so the listener sees the check
                    // before it handles the open.
                    case R.id.cl_item_system:
                        switch (getItem(position).getItemType()) {
                            case SYSTEM:
                                mListener.onCheck(position, data);
                                mListener.onClick(position, SYSTEM, data);
                                break;
                        }
                        break;
                    case R.id.cl_item:
                        switch (getItem(position).getItemType()) {
                            case MESSAGE:
                                mListener.onClick(position, MESSAGE, data);
                                break;
                            case COMMENT:
                                mListener.onClick(position, COMMENT, data);
                                break;
                        }
                        break;
                    // Tapping the avatar opens the sender's space for both like and comment rows,
                    // passing whether getUser_role() is exactly "USER".
                    case R.id.iv_image:
                        switch (getItem(position).getItemType()) {
                            case MESSAGE:
                                SpaceActivity2.start(data.getUser_id(), data.getUser_role().equals("USER"));
                                break;
                            case COMMENT:
                                SpaceActivity2.start(data.getUser_id(), data.getUser_role().equals("USER"));
                                break;
                        }
                        break;
                    // Like rows open a post by its dynamic condition id or a video by its video
                    // id, while comment rows use the target id for both. A comment type other than
                    // 动态 or 视频 opens nothing.
                    case R.id.cl:
                        switch (getItem(position).getItemType()) {
                            case MESSAGE:
                                if (data.getComment_type().equals("动态")) {
                                    DynamicDetailsActivity.start(data.getDynamic_condition_id(), true);
                                }
                                if (data.getComment_type().equals("视频")) {
                                    PlayerActivity.start(String.valueOf(data.getVideo_id()));
                                }
                                break;
                            case COMMENT:
                                if (data.getComment_type().equals("动态")) {
                                    DynamicDetailsActivity.start(data.getTarget_id(), true);
                                }
                                if (data.getComment_type().equals("视频")) {
                                    PlayerActivity.start(String.valueOf(data.getTarget_id()));
                                }
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, MessageListBean data) {
        switch (helper.getItemViewType()) {
            // System rows register only cl_item_system, so taps on their other child views never
            // reach the click listener.
            case SYSTEM://系统消息
                helper.addOnClickListener(R.id.cl_item_system);
                // Text over 10 characters is cut to its first 11 and given "...": a 14-character
                // body shows characters 1 to 11 followed by "...", while a 10-character one shows
                // unchanged.
                if (data.getMessage_content().length() > 10) {
                    helper.setText(R.id.tv_content, data.getMessage_content().substring(0, 11).concat("..."));
                } else {
                    helper.setText(R.id.tv_content, data.getMessage_content());
                }
                if (data.getMessage_title().length() > 10) {
                    helper.setText(R.id.tv_name,  data.getMessage_title().substring(0, 11).concat("..."));
                } else {
                    helper.setText(R.id.tv_name, data.getMessage_title());
                }
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_item_message);
                helper.setText(R.id.tv_time, data.getAdd_time());
                break;
            case MESSAGE://点赞
                // These four ids are the ones the constructor's listener handles for like and
                // comment rows; a child view left off this chain sends no click.
                helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.cl_item).addOnClickListener(R.id.iv_image).addOnClickListener(R.id.cl);
                // The like hint template depends on whether the liked item is a post (动态) or
                // anything else, and the source name is filled into the chosen template.
                if (data.getComment_type().equals("动态")) {
                    helper.setText(R.id.tv_content, ResUtils.getString(R.string.zan_hint2, data.getSource_name()));
                } else {
                    helper.setText(R.id.tv_content, ResUtils.getString(R.string.zan_hint, data.getSource_name()));
                }
                helper.setText(R.id.tv_name, data.getUser_nickname());
                helper.setAvaterImageUrl(R.id.iv_image, data.getUser_head_portrait());

                helper.setText(R.id.tv_time, data.getAdd_time());
                break;
            case COMMENT://评论
                helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.cl_item).addOnClickListener(R.id.iv_image).addOnClickListener(R.id.cl);
                helper.setText(R.id.tv_time, data.getAdd_time());
                helper.setAvaterImageUrl(R.id.iv_image, data.getUser_head_portrait());
                // The comment body and nickname are shortened by the same 10-character rule as
                // system rows, while like rows show the nickname in full.
                if (data.getComment_content().length() > 10) {
                    helper.setText(R.id.tv_content, data.getComment_content().substring(0, 11).concat("..."));
                } else {
                    helper.setText(R.id.tv_content, data.getComment_content());
                }
                if (data.getUser_nickname().length() > 10) {
                    helper.setText(R.id.tv_name,  data.getUser_nickname().substring(0, 11).concat("..."));
                } else {
                    helper.setText(R.id.tv_name, data.getUser_nickname());
                }
                break;
        }
    }


    /**
     * Replaces any earlier listener, and only one listener is kept; it receives every delete,
     * check and open event from the rows.
     */
    public void setCheckListener(CheckListener checkListener) {
        mListener = checkListener;

    }
}
