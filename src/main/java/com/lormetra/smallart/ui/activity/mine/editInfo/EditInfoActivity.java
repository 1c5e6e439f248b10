/*
 * Profile screen. initData asks the presenter to load the user, and showUserInfo fills the views
 * and caches nickname, signature and phone. The avatar goes from a choice dialog to a permission
 * request and then a picker (request 1001); the picked file is passed to the presenter's
 * UpdateFile, and showImageUrl saves the returned url. Sex and birthday are picked in dialogs
 * here, and each pick sends every cached field to editData. Nickname, phone and signature are
 * edited in EditContentActivity (request 2000), whose result code selects the field to update
 * locally.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.UserBean;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.ui.adapter.SexAdapter;
import com.lormetra.smallart.utils.GetPathFromUri;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.picker.Picker;
import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.CircleImageView;
import com.lormetra.smallart.widget.dialog.OnePickerDialog;
import com.lormetra.smallart.widget.dialog.PickPhotoDialog;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter.AbstractWheelTextAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * @describe 编辑个人信息
 */
@Route(path = "/mine/EditInfoActivity")
public class EditInfoActivity extends BaseBarActivity<EditInfoPresenter> implements EditInfoContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_sign_name)
    TextView tvSignName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Routed user id. It is sent as the user id in every editData call and passed on to
     * EditContentActivity.
     */
    @Autowired
    String userId;
    /**
     * url, gender and birthday are set only by this screen's own avatar, sex and date pickers,
     * never by showUserInfo. Until those pickers are used, these fields hold null in every
     * editData call.
     */
    private String url;//头像url
    private String nickName;
    private String signature;
    private String gender;
    private String birthday;
    private String phone;

    /**
     * Launches without a request code, so this screen returns no result to its caller.
     */
    public static void start(String userId) {
        ARouter.getInstance().build("/mine/EditInfoActivity").withString("userId", userId).navigation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        tvPageTitle.setText(ResUtils.getString(R.string.edit_info));
    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }

    @OnClick({R.id.iv_back, R.id.ll_avatar, R.id.ll_birthday, R.id.ll_nickName, R.id.ll_phone, R.id.ll_sex, R.id.ll_sign_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_avatar:
                photoDialog();
                break;
            case R.id.ll_birthday:
                onYearMonthDayPicker();
                break;
            case R.id.ll_nickName:
                // All three text edits share request code 2000. The type argument (100, 101, 102)
                // comes back as the result code and tells them apart.
                EditContentActivity.start(userId, 100, nickName, phone, signature, this, 2000);
                break;
            case R.id.ll_phone:
                EditContentActivity.start(userId, 101, nickName, phone, signature, this, 2000);
                break;
            case R.id.ll_sex:
                showSex();
                break;
            case R.id.ll_sign_name:
                EditContentActivity.start(userId, 102, nickName, phone, signature, this, 2000);
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        //界面赋值
        GlideImageLoader.displayAvatarImage(this, userBean.getUser_head_portrait(), ivAvatar);
        tvNickName.setText(userBean.getUser_nickname());
        tvSex.setText(userBean.getGender());
        tvBirthday.setText(userBean.getBirthday());
        tvSignName.setText(userBean.getPersonalized_signature());
        tvPhone.setText(userBean.getUser_phone());
        //原始数据赋值
        nickName = userBean.getUser_nickname();
        signature = userBean.getPersonalized_signature();
        phone = userBean.getUser_phone();
    }

    @Override
    public void showImageUrl(String url) {
        this.url = url;
        GlideImageLoader.displayAvatarImage(this, url, ivAvatar);
        // The new url is sent together with the other cached fields, so each save carries the
        // whole profile as this screen currently holds it.
        mPresenter.editData(userId, url, nickName, signature, birthday, gender, phone);
    }

    @Override
    public void showRefresh() {
        // Posts a MineEvent on the RxBus, the same event EditContentActivity posts after a save.
        RxBus.getInstance().post(new MineEvent());
    }

    /**
     * 获取图片方式    useCamera：true 相机   false ：相册
     */
    private void pickPhoto(boolean useCamera) {
        // RxPermissions emits a single boolean for the whole Constant.PERMISSIONS set, which is
        // true only when every permission is granted.
        new RxPermissions(this).request(Constant.PERMISSIONS).subscribe(granted -> {
            if (granted) {
                //配置后的全局配置
                Picker picker = Picker.from(this).count(1).enableCamera(true).startCamera(false).setEngine(new GlideEngine());
                // The base config always has startCamera(false) and a count of 1. Choosing the
                // camera turns on startCamera; otherwise the picker opens on the gallery.
                if (useCamera) {//开启相机
                    picker.startCamera(true);
                }
                // Request code 1001 is matched in onActivityResult.
                picker.forResult(1001);
            } else {
                ToastUtils2.showShort("请打开相机权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //选择图片
            case 1001:
                // Only RESULT_OK is handled. The first Uri is used, because the picker was limited
                // to one item.
                if (resultCode == RESULT_OK) {
                    List<Uri> mSelect = PicturePickerUtils.obtainResult(data);
                    String file = GetPathFromUri.getInstance().getPath(this, mSelect.get(0));
                    mPresenter.UpdateFile(new File(file));
                }
                break;
            //编辑个人信息
            case 2000:
                // The result code is the type EditContentActivity passed to setResult. Backing out
                // there without saving returns RESULT_CANCELED, which matches no case, so nothing
                // changes and data is never read.
                switch (resultCode) {
                    case 100:
                        nickName = data.getStringExtra("content");
                        tvNickName.setText(nickName);
                        break;
                    case 101:
                        phone = data.getStringExtra("content");
                        tvPhone.setText(phone);
                        break;
                    case 102:
                        signature = data.getStringExtra("content");
                        tvSignName.setText(signature);
                        break;
                }
                break;
        }
    }

    /**
     * 弹出性别选择
     */
    private void showSex() {
        //弹框
        OnePickerDialog mDialog = new OnePickerDialog(this, new SexAdapter(this, Arrays.asList(ResUtils.getStringArray(R.array.sex))), new OnePickerDialog.onSelectListener() {
            @Override
            public void onSelect(AbstractWheelTextAdapter adapter, int position) {
                // position indexes the same R.array.sex array given to SexAdapter, so the stored
                // gender matches the label shown at that wheel position.
                String[] sexes = ResUtils.getStringArray(R.array.sex);
                //赋值
                gender = sexes[position];
                tvSex.setText(sexes[position]);
                //修改信息
                mPresenter.editData(userId, url, nickName, signature, birthday, sexes[position], phone);
            }
        });
        mDialog.show();
    }

    /**
     * 弹出日期选择对话框
     */
    public void onYearMonthDayPicker() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the calendar month; for example, March
        // reads as 2 and becomes 3, the form setRangeEnd expects.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        final DatePicker picker = new DatePicker(this);
        picker.setTopHeight(50);
        picker.setTopLineVisible(false);
        picker.setTextColor(ResUtils.getColor(R.color._666666));
        picker.setLabelTextColor(ResUtils.getColor(R.color._666666));
        picker.setTopBackgroundColor(ResUtils.getColor(R.color._F1F1F1));
        picker.setDividerColor(ResUtils.getColor(R.color._666666));
        picker.setTopLineColor(ResUtils.getColor(R.color._666666));
        picker.setCancelTextColor(ResUtils.getColor(R.color._666666));
        picker.setSubmitTextColor(ResUtils.getColor(R.color._333333));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Today is the latest selectable date, so a future birthday cannot be picked.
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(1700, 8, 29);
        // The wheels open on 1990-10-10 rather than on any stored birthday.
        picker.setSelectedItem(1990, 10, 10);
        picker.setResetWhileWheel(false);
        //回调
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three picked strings are joined with "-". For example, "1990", "10" and "10"
                // give "1990-10-10".
                birthday = year.concat("-").concat(month).concat("-").concat(day);
                tvBirthday.setText(birthday);
                mPresenter.editData(userId, url, nickName, signature, birthday, gender, phone);
            }
        });
        // Keeps the title showing the date being scrolled to. Each callback combines the wheeled
        // value with the picker's current selection for the other two wheels.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth()
                        + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 选择照片
     */
    private void photoDialog() {
        // The dialog reports the camera-or-gallery choice, which is passed straight to pickPhoto.
        PickPhotoDialog.newInstance().setListener(new PickPhotoDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(boolean useCamera) {
                pickPhoto(useCamera);
            }
        }).show(getSupportFragmentManager(), "photoDialog");
    }

}
