/*
 * Single-field editor for the nickname, phone or signature, chosen by the routed type (100, 101 or
 * 102). initView uses type to set the title and show one input, prefilled with the passed value.
 * The save button copies the edited text back into the matching field and sends id, name, sign and
 * phone together to the presenter. When the presenter calls showFinish, the edited value is
 * returned in the intent under "content", and type is used as the result code.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.utils.rx.RxBus;

/**
 * @describe 修改昵称、手机号
 */
@Route(path = "/mine/EditContentActivity")
public class EditContentActivity extends BaseBarActivity<EditPresenter> implements EditContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sign)
    EditText etSign;
    /**
     * 100 edits the nickname, 101 the phone and 102 the signature. Any other value matches no
     * case, so the title and inputs stay as the layout defines them, and save resends the values
     * unchanged.
     */
    @Autowired
    int type;
    @Autowired
    String id;
    @Autowired
    String name;
    @Autowired
    String phone;
    @Autowired
    String sign;

    /**
     * Passes all three current values, not just the one being edited, so that save can resend the
     * untouched fields. Because the screen is launched with a request code, the caller gets the
     * result in onActivityResult.
     */
    public static void start(String id, int type, String name, String phone,String sign,Activity activity, int requestCode) {
        ARouter.getInstance().build("/mine/EditContentActivity").withInt("type", type).withString("id", id).withString("name", name).withString("phone", phone).withString("sign", sign).navigation(activity, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        tvTitleRight.setText("保存");
        switch (type) {
            case 100:
                tvPageTitle.setText("编辑昵称");
                // An empty or null value shows a hint instead of an empty prefilled text.
                if (TextUtils.isEmpty(name)) {
                    etName.setHint("请输入姓名");
                } else {
                    etName.setText(name);
                }
                etName.setVisibility(View.VISIBLE);
                etSign.setVisibility(View.GONE);
                break;
            // Phone editing reuses etName; only the signature uses etSign.
            case 101:
                tvPageTitle.setText("编辑手机号");
                if (TextUtils.isEmpty(phone)) {
                    etName.setHint("请输入手机号");
                } else {
                    etName.setText(phone);
                }
                etName.setVisibility(View.VISIBLE);
                etSign.setVisibility(View.GONE);
                break;
            case 102:
                tvPageTitle.setText("编辑个性签名");
                if (TextUtils.isEmpty(sign)) {
                    etSign.setHint("请输入个性签名");
                } else {
                    etSign.setText(sign);
                }
                etName.setVisibility(View.GONE);
                etSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Only the field matching type is overwritten. For example, with type 101 and
                // "123" typed, phone becomes "123", while name and sign keep the values passed in,
                // so editData still receives a full set.
                switch (type) {
                    case 100:
                        name = etName.getText().toString();
                        break;
                    case 101:
                        phone = etName.getText().toString();
                        break;
                    case 102:
                        sign = etSign.getText().toString();
                        break;
                }
                // The argument order is id, name, sign, phone, which matches
                // EditContract.Presenter.editData(user_id, name, sign, phone).
                mPresenter.editData(id, name, sign, phone);
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void showFinish() {
        RxBus.getInstance().post(new MineEvent());
        // The intent that launched this activity is reused as the result data.
        Intent intent = getIntent();
        switch (type) {
            case 100:
                intent.putExtra("content", name);
                break;
            case 101:
                intent.putExtra("content", phone);
                break;
            case 102:
                intent.putExtra("content", sign);
                break;
        }
        // The result code is type (100, 101 or 102), not RESULT_OK. EditInfoActivity switches on
        // this code for request 2000 to decide which field "content" replaces.
        setResult(type, intent);
        finish();
    }

}
