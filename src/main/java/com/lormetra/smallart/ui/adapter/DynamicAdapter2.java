/*
 * Renders a list that mixes a header, posts, video cards and an empty placeholder, and picks each
 * row's layout from the item's type. convert casts each item to the bean its type implies and
 * fills that row's views. Clicks on child views that convert registers come back through the
 * single child click handler set up in the constructor. Post beans carry show, check and praise
 * flags that the click handler, hideAll and getListId read and write, so the adapter's own data
 * holds the current selection that getListId reports.
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsActivity;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.fragment.space.DynamicCheckListener;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.widget.banner.homeBanner.SpaceBanner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DynamicAdapter2 extends BaseMultiRefreshAdapter<MultiItemEntity, BaseExtendViewHolder> {

    /**
     * Item type codes: an item's getItemType must return one of these for the matching layout to
     * be used and for the cast in convert to apply.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_LIST2 = 2;
    public static final int TYPE_EMPTY = 4;
    /**
     * Must be set through setListener before a praise control is clicked, because the ll_zan
     * branch calls it directly.
     */
    private DynamicCheckListener mListener;

    @Inject
    public DynamicAdapter2() {
        super(null);
        addItemType(TYPE_HOME, R.layout.item_space_top);
        addItemType(TYPE_LIST, R.layout.item_dynamic);
        addItemType(TYPE_LIST2, R.layout.item_vp3);
        addItemType(TYPE_EMPTY,R.layout.item_space_empty);
        // The handler first branches on the type of the item at the clicked position, then on the
        // clicked view's id. Only ids registered with addOnClickListener in convert reach it.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (getItem(position).getItemType()) {
                    case TYPE_LIST:
                        switch (view.getId()) {
                            //跳转动态详情
                            case R.id.cb_comment:
                                DynamicDetailsActivity.start((DynamicBean) DynamicAdapter2.this.getItem(position));
                                break;
                            case R.id.ll_zan:
                                DynamicBean dynamicBean = (DynamicBean) getItem(position);
                                // The flag is flipped first so the count below reads the new
                                // state: a post at 7 that is not praised becomes praised at 8, and
                                // clicking again brings it back to 7.
                                dynamicBean.setIf_give_praise(!dynamicBean.isIf_give_praise());
                                dynamicBean.setPraise_num(dynamicBean.isIf_give_praise()
                                        ? dynamicBean.getPraise_num() + 1 :
                                        dynamicBean.getPraise_num() - 1);
                                // The listener gets the bean after both changes, along with the
                                // new praise flag.
                                mListener.onZan(position, dynamicBean, dynamicBean.isIf_give_praise());
                                break;
                            case R.id.iv_state:
                                DynamicBean dynamicBeanCheck = (DynamicBean) DynamicAdapter2.this.getItem(position);
                                // Toggles the selection flag that getListId collects.
                                // notifyDataSetChanged redraws every row so that setSelect in
                                // convert shows the new state on iv_state.
                                dynamicBeanCheck.setCheck(!dynamicBeanCheck.isCheck());
                                notifyDataSetChanged();
                                break;
                        }
                        break;
                    case TYPE_LIST2:
                        switch (view.getId()) {
                            //视频跳转
                            case R.id.cl_icon:
                                // The video id is turned into a string with String.valueOf before
                                // it is passed to the player.
                                PlayerActivity.start(String.valueOf(((ChannelVideoBean) getItem(position)).getVideo_id()));
                                break;
                        }
                        break;
                }
            }
        });
    }


    /**
     * Binds one row by casting the item to the bean its type implies. TYPE_EMPTY has no case, so
     * its layout shows without any binding.
     */
    @Override
    protected void convert(BaseExtendViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_HOME:
                SpaceHomeBean.UserHomepageBean userHomepageBean = (SpaceHomeBean.UserHomepageBean) item;
                //绑定banner链接
                SpaceBanner spaceBanner = holder.getView(R.id.banner_ads);
                String banner = userHomepageBean.getCompany_picture();
                // A null or empty picture string skips the banner entirely. A value with no commas
                // becomes a one-element list, and "a,b" becomes two entries.
                if (!TextUtils.isEmpty(banner)) {
                    List<String> list = new ArrayList<>();
                    if (banner.contains(",")) {
                        list.addAll(Arrays.asList(banner.split(",")));
                    } else {
                        list.add(banner);
                    }
                    // The same list is passed as both arguments, so the banner's image and title
                    // lists are identical.
                    spaceBanner.update(list, list);
                    // The images and the loader are set before start, which then shows the banner
                    // using them.
                    spaceBanner.setImages(list)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                }
                // The introduction text is set on every bind, even when there are no banner
                // pictures.
                holder.setText(R.id.tv_content, userHomepageBean.getIntroduce());
                break;
            case TYPE_LIST:
                DynamicBean dynamicBean = (DynamicBean) item;
                // These ids must be registered on every bind for their clicks to reach the child
                // click handler from the constructor.
                holder.addOnClickListener(R.id.tv_relay)
                        .addOnClickListener(R.id.ll_zan)
                        .addOnClickListener(R.id.cb_comment)
                        .addOnClickListener(R.id.iv_state);
                holder.setText(R.id.tv_time, dynamicBean.getAdd_time());
                holder.setText(R.id.cb_comment, String.valueOf(dynamicBean.getComment_num()));
                holder.setText(R.id.tv_zan, String.valueOf(dynamicBean.getPraise_num()));
                holder.setText(R.id.tv_title, dynamicBean.getContent());
                // The URLs come from one comma-separated string, and the flag passed for rv_image
                // is true only when at least one URL exists.
                List<String> list = getList(dynamicBean.getList_picture());
                holder.setGone(R.id.rv_image, list.size() != 0);
                holder.setGridViewList9(mContext, R.id.rv_image, getList(dynamicBean.getList_picture()));
                // iv_state follows the show flag that hideAll sets on every post, and its selected
                // state follows the check flag that the iv_state click toggles.
                holder.setGone(R.id.iv_state, dynamicBean.isShow());
                holder.setSelect(R.id.iv_state, dynamicBean.isCheck());
                // iv_zan's selected state mirrors the praise flag that the ll_zan click flips.
                holder.setSelect(R.id.iv_zan, dynamicBean.isIf_give_praise());
                break;
            case TYPE_LIST2:
                holder.addOnClickListener(R.id.cl_icon);
                ChannelVideoBean channelVideoBean = (ChannelVideoBean) item;
                // The play count text is the fixed prefix followed by the compact form that
                // showNum returns.
                holder.setText(R.id.tv_player_num, "播放量" + showNum(channelVideoBean.getVideo_play_num()));
                holder.setImageUrl(R.id.iv_image, channelVideoBean.getVideo_cover_url());
                holder.setText(R.id.tv_title, channelVideoBean.getVideo_title());
                holder.setText(R.id.tv_tag, channelVideoBean.getVideo_introduction());
                holder.setText(R.id.tv_time, channelVideoBean.getAdd_time());
                break;
        }
    }

    /**
     * Counts above 10000 are divided by 10000 and kept to one decimal place, so 25000 gives
     * "2.5W". Exactly 10000 gives "1W". Anything smaller, including zero and negative values, is
     * printed unchanged.
     */
    private String showNum(int num) {
        StringBuilder builder = new StringBuilder();
        if (num > 10000) {
            //格式化小数
            builder.append(new DecimalFormat("#.0").format((float) num / 10000)).append("W");
        } else if (num == 10000) {
            builder.append("1W");
        } else {
            builder.append(num);
        }
        return builder.toString();
    }

    /**
     * Null or empty input gives an empty list. Because String.split drops trailing empty parts,
     * "a,b," yields [a, b], while ",a" yields an empty first entry followed by a.
     */
    private List<String> getList(String s) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            return list;
        }
        if (s.contains(",")) {
            for (String url : s.split(",")) {
                list.add(url);
            }
        } else {
            list.add(s);
        }
        return list;
    }

    /**
     * Returns the ids of checked posts in list order. Items of other types are skipped, and if
     * nothing is checked the list is empty.
     */
    public List<Integer> getListId() {
        List<Integer> list = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if (entity.getItemType() == TYPE_LIST) {
                DynamicBean dynamicBean = (DynamicBean) entity;
                if (dynamicBean.isCheck()) {
                    list.add(dynamicBean.getDynamic_condition_id());
                }
            }
        }
        return list;
    }

    /**
     * Sets the show flag on every post to the given value and then redraws all rows, so convert
     * applies it to iv_state. Items of other types are left untouched.
     */
    public void hideAll(boolean show) {
        for (MultiItemEntity entity : getData()) {
            if (entity.getItemType() == TYPE_LIST) {
                DynamicBean dynamicBean = (DynamicBean) entity;
                dynamicBean.setShow(show);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Only the ll_zan branch of the click handler calls it.
     */
    public void setListener(DynamicCheckListener listener) {
        mListener = listener;
    }
}
