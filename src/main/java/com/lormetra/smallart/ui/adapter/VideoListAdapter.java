/*
 * Shows a user's own videos as rows with a state tag, a cover, a title, an introduction, a
 * selection toggle and per-state action buttons (delete, up, down). The row layout is chosen in
 * convert from the state string. One child-click handler, set in the constructor, either opens the
 * player, shows a toast or passes the delete/up/down action to the registered VideoClickListener.
 * The per-item check flag that the toggle flips is read back by getIdList and getState.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.fragment.video.VideoClickListener;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoListAdapter extends BaseRefreshAdapter<ChannelVideoBean, BaseExtendViewHolder> {


    /**
     * 状态标签文字，按状态值取下标
     */
    private final String[] stateArray = ResUtils.getStringArray(R.array.states);

    /**
     * Read directly when delete, up or down is tapped, so it must be set through
     * setVideoClickListener before those buttons can be used.
     */
    private VideoClickListener mListener;

    public void setVideoClickListener(VideoClickListener listener) {
        this.mListener = listener;
    }


    @Inject
    public VideoListAdapter() {
        // Starts with no data; rows are supplied later through the base adapter's data methods.
        super(R.layout.item_list_video, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ids registered with addOnClickListener in convert reach this switch.
                switch (view.getId()) {
                    case R.id.cd_image:
                    case R.id.cl2:
                        ChannelVideoBean bean = getItem(position);
                        // State "0" and "5" only show a toast, "1" to "3" open the player with the
                        // id turned into a string, and any other state, "4" included, does
                        // nothing.
                        switch (bean.getVideo_state()) {
                            case "0":
                                ToastUtils2.showShort("待审核");
                                break;
                            case "1":
                            case "2":
                            case "3":
                                PlayerActivity.start(String.valueOf(bean.getVideo_id()));
                                break;
                            case "5":
                                ToastUtils2.showShort("审核驳回");
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.iv_state:
                        ChannelVideoBean videoBean = getItem(position);
                        // Flips the selection flag and redraws just this row so iv_state shows the
                        // new selected state; getIdList and getState read the same flag.
                        videoBean.setCheck(!videoBean.isCheck());
                        notifyItemChanged(position);
                        videoBean.getVideo_state();
                        break;
                    case R.id.tv_delete:
                        mListener.onDeleteClick(position, getItem(position));
                        break;
                    case R.id.tv_up:
                        mListener.onUpClick(position, getItem(position));
                        break;
                    case R.id.tv_down:
                        mListener.onDownClick(position, getItem(position));
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ChannelVideoBean item) {
        // These registrations feed the child-click handler set in the constructor; a view left out
        // here never reaches that switch.
        helper.addOnClickListener(R.id.iv_state)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_up)
                .addOnClickListener(R.id.tv_down)
                .addOnClickListener(R.id.cd_image)
                .addOnClickListener(R.id.cl2);

        // All three action buttons start hidden on every bind so that a recycled row keeps none
        // from its previous item; the states that fall to default below leave them hidden.
        helper.setGone(R.id.tv_delete, false);
        helper.setGone(R.id.tv_up, false);
        helper.setGone(R.id.tv_down, false);

        helper.setRoundImageUrl(R.id.iv_image, item.getVideo_cover_url());
        helper.setText(R.id.tv_name, item.getVideo_title());
        helper.setText(R.id.tv_content, item.getVideo_introduction());
        // While isShow is true the top area is shown and the action buttons and the cover stop
        // taking clicks; cl2 stays clickable.
        helper.setGone(R.id.cl_top, item.isShow());
        helper.setSelect(R.id.iv_state, item.isCheck());
        helper.setClickable(R.id.tv_delete, !item.isShow());
        helper.setClickable(R.id.tv_up, !item.isShow());
        helper.setClickable(R.id.tv_down, !item.isShow());
        helper.setClickable(R.id.cd_image, !item.isShow());

        // The state string is parsed to pick the label, for example "2" gives stateArray[2]; a
        // non-numeric state throws NumberFormatException.
        helper.setText(R.id.tv_tag, stateArray[Integer.parseInt(item.getVideo_state())]);
        // States "1", "2" and "5" each get their own background and text colour; every other state
        // uses the grey style.
        switch (item.getVideo_state()) {
            case "1":
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_video_btn_bg3);
                helper.setTextColor(R.id.tv_tag, ResUtils.getColor(R.color._9ACD90));
                break;
            case "2":
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_video_btn_bg2);
                helper.setTextColor(R.id.tv_tag, ResUtils.getColor(R.color._FFC900));
                break;
            case "5"://审核驳回
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_video_btn_bg5);
                helper.setTextColor(R.id.tv_tag, ResUtils.getColor(R.color._FF0000));
                break;
            default:
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_video_btn_bg1);
                helper.setTextColor(R.id.tv_tag, ResUtils.getColor(R.color._999999));
                break;
        }

        // Visible buttons by state: "1" up and down, "2" down, "3" up, "5" delete, "0" and "4"
        // none.
        switch (item.getVideo_state()) {
            case "0"://待审核
                helper.setGone(R.id.tv_delete, false);
                helper.setGone(R.id.tv_up, false);
                helper.setGone(R.id.tv_down, false);
                break;
            case "1":
                helper.setGone(R.id.tv_delete, false);
                helper.setGone(R.id.tv_up, true);
                helper.setGone(R.id.tv_down, true);
                break;
            case "2":
                helper.setGone(R.id.tv_up, false);
                helper.setGone(R.id.tv_delete, false);
                helper.setGone(R.id.tv_down, true);
                break;
            case "3":
                helper.setGone(R.id.tv_down, false);
                helper.setGone(R.id.tv_delete, false);
                helper.setGone(R.id.tv_up, true);
                break;
            case "4":
                helper.setGone(R.id.tv_down, false);
                helper.setGone(R.id.tv_delete, false);
                helper.setGone(R.id.tv_up, false);
                break;
            case "5"://审核驳回
                helper.setGone(R.id.tv_up, false);
                helper.setGone(R.id.tv_down, false);
                helper.setGone(R.id.tv_delete, true);
                break;
            default:
                break;
        }


    }

    /**
     * 已选视频IDs
     *
     * @return
     */
    public List<String> getIdList() {
        // Walks the rows in adapter order and collects the ids of the checked ones; returns an
        // empty list when nothing is checked.
        List<String> ids = new ArrayList<>();
        for (ChannelVideoBean bean : getData()) {
            if (bean.isCheck()) {
                ids.add(String.valueOf(bean.getVideo_id()));
            }
        }
        return ids;
    }

    /**
     * 第一个已选视频的状态，没有已选视频时为空串
     *
     * @return
     */
    public String getState() {
        // Stops at the first checked row in adapter order, so when the selection holds mixed
        // states only that first row's state is returned.
        String state = "";
        for (ChannelVideoBean bean : getData()) {
            if (bean.isCheck()) {
                state = bean.getVideo_state();
                break;
            }
        }
        return state;
    }


    /**
     * Counts above ten thousand become tenths of a ten-thousand unit with a "W" suffix: 12345
     * gives 1.2345, which formats to "1.2W". Exactly 10000 gives "1W", and 9999 is returned
     * unchanged.
     */
    private String showNum(int num) {
        if (num > 10000) {
            return new DecimalFormat("#.0").format(num / 10000f).concat("W");
        } else {
            if (num == 10000) {
                return "1W";
            } else {
                return String.valueOf(num);
            }
        }
    }

}
