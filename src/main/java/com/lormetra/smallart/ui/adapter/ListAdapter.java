/*
 * Lists followed people and organisations with nickname, avatar, follow time, a masked phone
 * number and a role label. Clicks open SpaceActivity2 for an id chosen by the item's type, and
 * convert picks the role icon and label from user_role.
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.CommonListBean;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.utils.ResUtils;

import javax.inject.Inject;

public class ListAdapter extends BaseRefreshAdapter<CommonListBean, BaseExtendViewHolder> {
    @Inject
    public ListAdapter() {
        super(R.layout.item_list, null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListBean item = getItem(position);
                // Type 1 opens the target id and type 2 the item's own user id, both passing true
                // only when the role is "USER"; type 3 opens the user id with true, and any other
                // type does nothing.
                switch (item.getType()) {
                    case 1:
                        SpaceActivity2.start(item.getTarget_id(), item.getUser_role().equals("USER"));
                        break;
                    case 2:
                        SpaceActivity2.start(item.getUser_id(), item.getUser_role().equals("USER"));
                        break;
                    case 3:
                        SpaceActivity2.start(item.getUser_id(), true);
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, CommonListBean item) {
        // The people label is set first, so a role matching neither case below still shows it.
        helper.setText(R.id.tv_type, ResUtils.getString(R.string.people));
        helper.setText(R.id.tv_phone, getPhone(item.getUser_phone()));
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setImageUrl(R.id.iv_image, item.getUser_head_portrait());
        helper.setText(R.id.tv_time, ResUtils.getString(R.string.attention_time, item.getAdd_time()));

        //	ORGANIZATION 机构 USER 个人
        switch (item.getUser_role()) {
            case "ORGANIZATION":
                helper.setLeftDrawables(R.id.tv_type, R.mipmap.icon_small_teach);
                helper.setText(R.id.tv_type, ResUtils.getString(R.string.institution));
                break;
            case "USER":
                helper.setLeftDrawables(R.id.tv_type, R.mipmap.icon_small_student);
                helper.setText(R.id.tv_type, ResUtils.getString(R.string.people));
                break;
        }
    }

    /**
     * Masks the middle four digits when RegexUtils accepts the text as a mobile number, keeping
     * characters 0 to 2 and 7 onward, e.g. "13812345678" becomes "138****5678"; otherwise,
     * including for empty input, the original string is returned unchanged.
     */
    private String getPhone(String phone) {
        String finallyPhone = "";
        if (RegexUtils.isMobileSimple(phone)) {
            finallyPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        if (TextUtils.isEmpty(finallyPhone)) {
            finallyPhone = phone;
        }
        return finallyPhone;
    }
}
