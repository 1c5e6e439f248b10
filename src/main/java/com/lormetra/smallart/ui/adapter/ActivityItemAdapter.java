/*
 * Edits a list of parent info beans, one form row each, and checks them before use. convert fills
 * a row from its bean and hooks the row's edit texts back to this adapter, so typed text lands in
 * the bean through onNameText. Taps on the province and birth views go to the EnterItemListener
 * set by setmListener. isEmpty checks the adapter's own data and isEmpty2 checks a given list,
 * both by the same rules, and each shows a toast for the first problem it finds.
 */
package com.lormetra.smallart.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ParentInfoBean;
import com.lormetra.smallart.ui.activity.enter.EnterItemListener;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;

import java.util.List;

import javax.inject.Inject;

public class ActivityItemAdapter extends BaseQuickAdapter<ParentInfoBean, BaseExtendViewHolder>
        implements ActivityItemListener {
    /**
     * Receives province and birth taps; setmListener must be called before any such tap, since the
     * click handler calls it directly.
     */
    private EnterItemListener mListener;

    @Inject
    public ActivityItemAdapter() {
        super(R.layout.item_activity_item);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_province:
                        mListener.onProvinceText(position, getItem(position));
                        break;
                    case R.id.tv_birth:
                        mListener.onText(position, getItem(position));
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ParentInfoBean bean) {
        // Registering these child ids is what makes the item-child listener set in the constructor
        // fire for them.
        helper.addOnClickListener(R.id.tv_birth)
                .addOnClickListener(R.id.ll_province);
        helper.setText(R.id.tv, bean.getTitle());
        // Passing this adapter and the bean lets each field report edits to onNameText with its
        // own view id.
        helper.getEditText(R.id.et_name, this, bean);
        helper.getEditText(R.id.et_nation, this, bean);
        helper.getEditText(R.id.et_ID, this, bean);
        helper.getEditText(R.id.et_job, this, bean);
        helper.getEditText(R.id.et_link_phone, this, bean);
        helper.getEditText(R.id.et_wx, this, bean);
        //省份
        if (!TextUtils.isEmpty(bean.getProvince())) {
            helper.setText(R.id.tv_province, bean.getProvince());
            helper.setTextColor(R.id.tv_province, ResUtils.getColor(R.color._333333));
        }
        //生日
        if (!TextUtils.isEmpty(bean.getBirth())) {
            helper.setText(R.id.tv_birth, bean.getBirth());
            helper.setTextColor(R.id.tv_birth, ResUtils.getColor(R.color._333333));
        }
        //性别
        helper.setRadioGroup(R.id.rg_gender, bean);
    }

    /**
     * Stores the text in the bean field that matches the edit text id; for example, text from
     * et_job goes to setJob. An id not listed changes nothing.
     */
    @Override
    public void onNameText(@IdRes int id, String s, ParentInfoBean bean) {
        switch (id) {
            case R.id.et_name:
                bean.setName(s);
                break;
            case R.id.et_nation:
                bean.setNation(s);
                break;
            case R.id.et_ID:
                bean.setId(s);
                break;
            case R.id.et_job:
                bean.setJob(s);
                break;
            case R.id.et_link_phone:
                bean.setPhone(s);
                break;
            case R.id.et_wx:
                bean.setWx(s);
                break;
        }
    }

    public void setmListener(EnterItemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Returns true and shows a toast at the first row that fails, otherwise false. Rows are
     * checked in list order, and within a row the order is name, nation, province, then phone.
     * Only these four fields can fail, and the phone must also pass RegexUtils.isMobileSimple. An
     * empty list fails at once with its own toast.
     */
    public boolean isEmpty() {
        //判断列表是否为空
        if (getData().size() == 0) {
            ToastUtils2.showShort("请添加家长信息");
            return true;
        }
        for (ParentInfoBean bean : getData()) {
            String title = bean.getTitle();
            if (TextUtils.isEmpty(bean.getName())) {
                // The hint is built from the activity_empty_hint resource with the row title and
                // the missing field's label.
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "姓名"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getBirth())) {

            }
            if (TextUtils.isEmpty(bean.getNation())) {
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "民族"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getProvince())) {
                // Unlike the other hints, the province message is built by concatenation instead
                // of from the string resource.
                ToastUtils2.showShort("请选择".concat(title).concat("省份"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getId())) {

            }
            if (TextUtils.isEmpty(bean.getJob())) {

            }
            String phone = bean.getPhone();
            // An empty phone gets the missing-phone hint; a non-empty phone that fails the format
            // check gets a separate hint.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "移动电话"));
                return true;
            } else if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "正确移动电话"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getWx())) {

            }
        }
        return false;
    }

    /**
     * Applies the same checks as isEmpty to listData instead of the adapter's data. listData must
     * not be null, because its size is read first.
     */
    public boolean isEmpty2(List<ParentInfoBean> listData) {
        //判断列表是否为空
        if (listData.size() == 0) {
            ToastUtils2.showShort("请添加家长信息");
            return true;
        }
        for (ParentInfoBean bean : listData) {
            String title = bean.getTitle();
            if (TextUtils.isEmpty(bean.getName())) {
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "姓名"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getBirth())) {

            }
            if (TextUtils.isEmpty(bean.getNation())) {
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "民族"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getProvince())) {
                ToastUtils2.showShort("请选择".concat(title).concat("省份"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getId())) {

            }
            if (TextUtils.isEmpty(bean.getJob())) {

            }
            String phone = bean.getPhone();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "移动电话"));
                return true;
            } else if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils2.showShort(ResUtils.getString(R.string.activity_empty_hint, title, "正确移动电话"));
                return true;
            }
            if (TextUtils.isEmpty(bean.getWx())) {

            }
        }
        return false;
    }

}
