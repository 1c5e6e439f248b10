/*
 * Shows dynamic posts with time, text, like count, comment count and a grid of pictures parsed
 * from a comma-separated string. Each post has a state icon whose visibility follows the show
 * flag, which hideAll sets on every post. Tapping the icon toggles the post's check flag, and
 * getListId later collects the ids of checked posts. A like tap updates the bean and row locally,
 * then reports to the listener given by setListener.
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsActivity;
import com.lormetra.smallart.ui.fragment.space.DynamicCheckListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DynamicAdapter extends BaseRefreshAdapter<DynamicBean, BaseExtendViewHolder> {

    /**
     * Called on every like tap without a null check, so setListener must run before any like tap.
     */
    private DynamicCheckListener mListener;

    @Inject
    public DynamicAdapter() {
        super(R.layout.item_dynamic, null);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_state:
                        DynamicBean bean = getItem(position);
                        // The check state lives on the bean, and notifyItemChanged rebinds the row
                        // so the icon's selected state follows it.
                        bean.setCheck(!bean.isCheck());
                        notifyItemChanged(position);
                        break;
                    case R.id.ll_zan:
                        DynamicBean dynamicBean = getItem(position);
                        // The like flag is flipped first, and the count is then adjusted from the
                        // new flag. For example, 7 likes while not liked becomes liked with 8, and
                        // tapping again gives 7. The listener receives the already updated bean
                        // and flag.
                        dynamicBean.setIf_give_praise(!dynamicBean.isIf_give_praise());
                        dynamicBean.setPraise_num(dynamicBean.isIf_give_praise()?dynamicBean.getPraise_num()+1:dynamicBean.getPraise_num()-1);
                        notifyItemChanged(position);
                        mListener.onZan(position, dynamicBean, dynamicBean.isIf_give_praise());
                        break;
                    case R.id.cb_comment:
                        //进入动态详情
                        DynamicDetailsActivity.start(getItem(position));
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder holder, DynamicBean item) {
        holder.addOnClickListener(R.id.tv_relay)
                .addOnClickListener(R.id.ll_zan)
                .addOnClickListener(R.id.cb_comment)
                .addOnClickListener(R.id.iv_state);

        holder.setText(R.id.tv_time, item.getAdd_time());// 时间
        holder.setText(R.id.cb_comment, String.valueOf(item.getComment_num()));//评论数
        holder.setText(R.id.tv_zan, String.valueOf(item.getPraise_num()));//赞
        holder.setText(R.id.tv_title, item.getContent());//动态的内容
        // getList parses the string twice, once for this check and once for the grid. A post with
        // no pictures hides the grid.
        holder.setGone(R.id.rv_image, getList(item.getList_picture()).size()!=0);
        holder.setGridViewList9(mContext, R.id.rv_image, getList(item.getList_picture()));
        // The state icon is visible when isShow is true.
        holder.setGone(R.id.iv_state, item.isShow());
        holder.setSelect(R.id.iv_state, item.isCheck());
        holder.setSelect(R.id.iv_zan, item.isIf_give_praise());
    }

    /**
     * Splits a comma-separated picture string into a list. For example, "a,b" gives [a, b], "a"
     * gives [a], and null or "" gives an empty list.
     */
    private List<String> getList(String pictures){
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(pictures)){
            if (pictures.contains(",")) {
                String[] split = pictures.split(",");
                for (String str : split) {
                    arrayList.add(str);
                }
            }else{
                arrayList.add(pictures);
            }
        }
        return arrayList;
    }

    /**
     * Collects the dynamic ids of every checked post. Unlike the collect adapter, it does not also
     * require the show flag.
     */
    public List<Integer> getListId(){
        ArrayList<Integer> deleteList = new ArrayList<>();
        List<DynamicBean> data = getData();
        for (DynamicBean bean : data) {
            if (bean.isCheck()) {
                deleteList.add(bean.getDynamic_condition_id());
            }
        }
        return deleteList;
    }

    public void setListener(DynamicCheckListener listener) {
        this.mListener = listener;
    }

    /**
     * Writes the same show value to every post and redraws the whole list. Passing true makes
     * every state icon visible.
     */
    public void hideAll(boolean show){
        List<DynamicBean> data = getData();
        for (DynamicBean datum : data) {
            datum.setShow(show);
        }
        notifyDataSetChanged();
    }
}
