/*
 * Collects documents and details for an account attestation: three image slots each for aptitude,
 * education and legal-person photos, a picked region, an email and an agreement checkbox. Tapping
 * a slot stores its index 0 to 8 in type, requests permissions and opens the picker.
 * onActivityResult then uploads the chosen file through the presenter with that index, and
 * showImageUrl writes the returned URL into the matching slot and view. Region data is parsed from
 * an asset on first use and kept in provinces. On apply, the presenter registers when a phone
 * extra arrived and calls checkState otherwise; its success callbacks open MainActivity and finish
 * every other activity.
 */
package com.lormetra.smallart.ui.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.lormetra.smallart.MainActivity;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.net.RxSchedulers;
import com.lormetra.smallart.utils.GetPathFromUri;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.Span;
import com.lormetra.smallart.utils.StatusBarUtil;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.picker.Picker;
import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;
import com.lormetra.smallart.widget.dialog.CityPickerDialog;
import com.lormetra.smallart.widget.dialog.pickCity.Util;
import com.lormetra.smallart.widget.dialog.pickCity.address.City;
import com.lormetra.smallart.widget.dialog.pickCity.address.County;
import com.lormetra.smallart.widget.dialog.pickCity.address.Province;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;

/**
 * The route path must match the string used by both start methods, since ARouter resolves
 * navigation by this path.
 */
@Route(path = "/login/AttestationActivity")
public class AttestationActivity extends BaseActivity<AttestationPresenter> implements AttestationContract.View {

    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.iv_delete2)
    ImageView ivDelete2;
    @BindView(R.id.iv_delete3)
    ImageView ivDelete3;
    @BindView(R.id.iv_delete4)
    ImageView ivDelete4;
    @BindView(R.id.iv_delete5)
    ImageView ivDelete5;
    @BindView(R.id.iv_delete6)
    ImageView ivDelete6;
    @BindView(R.id.iv_delete7)
    ImageView ivDelete7;
    @BindView(R.id.iv_delete8)
    ImageView ivDelete8;
    @BindView(R.id.iv_delete9)
    ImageView ivDelete9;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image7)
    ImageView image7;
    @BindView(R.id.image8)
    ImageView image8;
    @BindView(R.id.image9)
    ImageView image9;
    /**
     * code, password and phone are package-visible so ARouter's injector can assign them from
     * Intent extras. An empty phone makes apply call checkState instead of register.
     */
    @Autowired
    String code;
    @Autowired
    String password;
    @Autowired
    String phone;

    public static void start(String phone, String code, String password) {
        ARouter.getInstance().build("/login/AttestationActivity")
                .withString("phone", phone)
                .withString("code", code)
                .withString("password", password)
                .navigation();
    }

    /**
     * Opens the screen without extras, leaving phone, code and password null.
     */
    public static void start() {
        ARouter.getInstance().build("/login/AttestationActivity")
                .navigation();
    }

    /**
     * Each array holds three image slots, with the literal string "null" marking an empty slot.
     */
    private String[] aptitude = {"null", "null", "null"};
    private String[] education_aptitude = {"null", "null", "null"};
    private String[] legal_person_picture = {"null", "null", "null"};

    /**
     * Index of the slot the pending photo pick belongs to, -1 until a slot is tapped. 0 to 2 are
     * aptitude, 3 to 5 education and 6 to 8 legal person; it is set before pickPhoto and read in
     * onActivityResult.
     */
    private int type = -1;
    /**
     * Filled once by InitAreaTask and then reused, so later taps on tv_area open the dialog
     * without parsing the asset again.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * province, city and county hold the picked names that are sent to the presenter; empty
     * strings mean nothing has been picked yet.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    /**
     * Subscription from the countdown in sendTime2, stored by its observer's onSubscribe.
     */
    private Disposable disposable;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attestation;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        tvAgreement.setText(Span.setText3("注册即代表你同意", tvAgreement));
    }

    @Override
    public void initData() {
        // The checkbox starts from the saved agreement flag and the cb click writes it back, so
        // the choice is kept after leaving the screen.
        cb.setChecked(UserInfoManager.getInstance().getAgrementOrg());
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.iv_delete1, R.id.iv_delete2, R.id.iv_delete3, R.id.iv_delete4, R.id.iv_delete5, R.id.iv_delete6, R.id.iv_delete7, R.id.iv_delete8, R.id.iv_delete9,
            R.id.cl_update_attestation1, R.id.cl_update_attestation2, R.id.cl_update_attestation3, R.id.cl_education_attestation1, R.id.cl_education_attestation2, R.id.cl_education_attestation3, R.id.cl_update_corporate1, R.id.cl_update_corporate2, R.id.cl_update_corporate3,
            R.id.tv_apply, R.id.tv_area, R.id.cb, R.id.ll_agreement, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // Slot taps store their index in type before opening the picker, because the pick result
        // arrives later in onActivityResult without any slot information.
        switch (view.getId()) {
            case R.id.cl_update_attestation1:
                type = 0;
                pickPhoto(1);
                break;
            case R.id.cl_update_attestation2:
                type = 1;
                pickPhoto(1);
                break;
            case R.id.cl_update_attestation3:
                type = 2;
                pickPhoto(1);
                break;
            case R.id.cl_education_attestation1:
                type = 3;
                pickPhoto(1);
                break;
            case R.id.cl_education_attestation2:
                type = 4;
                pickPhoto(1);
                break;
            case R.id.cl_education_attestation3:
                type = 5;
                pickPhoto(1);
                break;
            case R.id.cl_update_corporate1:
                type = 6;
                pickPhoto(1);
                break;
            case R.id.cl_update_corporate2:
                type = 7;
                pickPhoto(1);
                break;
            case R.id.cl_update_corporate3:
                type = 8;
                pickPhoto(1);
                break;
            case R.id.iv_delete1:
                // Writing "null" back marks the slot empty so getImageList drops it; the image and
                // its delete icon are cleared to match.
                aptitude[0] = "null";
                image1.setImageDrawable(null);
                ivDelete1.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete2:
                aptitude[1] = "null";
                image2.setImageDrawable(null);
                ivDelete2.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete3:
                aptitude[2] = "null";
                image3.setImageDrawable(null);
                ivDelete3.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete4:
                education_aptitude[0] = "null";
                image4.setImageDrawable(null);
                ivDelete4.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete5:
                education_aptitude[1] = "null";
                image5.setImageDrawable(null);
                ivDelete5.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete6:
                education_aptitude[2] = "null";
                image6.setImageDrawable(null);
                ivDelete6.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete7:
                legal_person_picture[0] = "null";
                image7.setImageDrawable(null);
                ivDelete7.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete8:
                legal_person_picture[1] = "null";
                image8.setImageDrawable(null);
                ivDelete8.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete9:
                legal_person_picture[2] = "null";
                image9.setImageDrawable(null);
                ivDelete9.setVisibility(View.INVISIBLE);
                break;

            case R.id.cb:
                // A CheckBox toggles before its click is delivered, so isChecked already holds the
                // new state here.
                UserInfoManager.getInstance().setAgrementOrg(cb.isChecked());
                break;
            case R.id.ll_agreement:

                break;
            case R.id.tv_area:
                // The first tap parses the asset in the background, and the task opens the dialog
                // when it finishes; after that provinces is non-empty and the dialog opens
                // directly.
                if (provinces.size() > 0) {

                    showAddressDialog();

                } else {
                    new InitAreaTask(this).execute(0);
                }
                break;
            case R.id.tv_apply:
                // Checks run in order and stop at the first failure with a toast. Aptitude and
                // legal-person photos each need at least one filled slot, education photos are
                // optional, and region, agreement and email are checked after them.
                if (getImageList(aptitude).size() == 0) {
                    ToastUtils2.showShort("请上传资质");
                    return;
                }
                if (getImageList(legal_person_picture).size() == 0) {
                    ToastUtils2.showShort("请上传法人照片");
                    return;
                }
                // Fails only when both are empty. A pick without a county leaves province empty
                // but city filled, so it still passes.
                if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
                    ToastUtils2.showShort("请选择您所在地区");
                    return;
                }
                if (!cb.isChecked()) {
                    ToastUtils2.showShort("请同意注册协议");
                    return;
                }
                String email = etEmail.getText().toString();
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils2.showShort("请输入正确的邮箱");
                    return;
                }
                // Only filled slots are sent, so an aptitude array with slots 0 and 2 filled
                // becomes a two-item list. register also passes the phone, password and code that
                // arrived as extras.
                if (TextUtils.isEmpty(phone)) {
                    mPresenter.checkState(province, city, county, email, getImageList(aptitude), getImageList(education_aptitude), getImageList(legal_person_picture));
                } else {
                    mPresenter.register(phone, password, code, province, city, county, email, getImageList(aptitude), getImageList(education_aptitude), getImageList(legal_person_picture));
                }
                break;
        }
    }


    /**
     * Success path that goes to MainActivity only after the sendTime2 countdown.
     */
    @Override
    public void showLogOn(String msg) {
        sendTime2(msg);
    }

    /**
     * Immediate success path: opens MainActivity, then finishes every other activity in the list
     * so the stack holds only MainActivity.
     */
    @Override
    public void showLogOn2() {
        MainActivity.start();
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity :
                activityList) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void showImageUrl(int type, String imgUrl) {
        // type is the slot index that was passed to UpdateFile. The URL replaces the "null"
        // marker, so getImageList now includes it, and any index outside 0 to 8 is ignored.
        switch (type) {
            case 0:
                ivDelete1.setVisibility(View.VISIBLE);
                aptitude[0] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image1, imgUrl);
                break;
            case 1:
                ivDelete2.setVisibility(View.VISIBLE);
                aptitude[1] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image2, imgUrl);
                break;
            case 2:
                ivDelete3.setVisibility(View.VISIBLE);
                aptitude[2] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image3, imgUrl);
                break;
            case 3:
                ivDelete4.setVisibility(View.VISIBLE);
                education_aptitude[0] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image4, imgUrl);
                break;
            case 4:
                ivDelete5.setVisibility(View.VISIBLE);
                education_aptitude[1] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image5, imgUrl);
                break;
            case 5:
                ivDelete6.setVisibility(View.VISIBLE);
                education_aptitude[2] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image6, imgUrl);
                break;
            case 6:
                ivDelete7.setVisibility(View.VISIBLE);
                legal_person_picture[0] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image7, imgUrl);
                break;
            case 7:
                ivDelete8.setVisibility(View.VISIBLE);
                legal_person_picture[1] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image8, imgUrl);
                break;
            case 8:
                ivDelete9.setVisibility(View.VISIBLE);
                legal_person_picture[2] = imgUrl;
                GlideImageLoader.loadRoundImage15(this, image9, imgUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int reqCode, final int resultCode, final Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // 1001 is the request code that pickPhoto gives to forResult. Only the first selected Uri
        // is used, which matches the count of 1 that every caller passes.
        if (reqCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> mSelected = PicturePickerUtils.obtainResult(data);
            GetPathFromUri getPathFromUri = GetPathFromUri.getInstance();
            // getPath turns the picked Uri into a file path so it can be wrapped in a File for the
            // upload.
            String path = getPathFromUri.getPath(this, mSelected.get(0));

            // type still holds the slot tapped before the picker opened and travels with the
            // upload so showImageUrl can fill that slot.
            mPresenter.UpdateFile(new File(path), type);
        }
    }

    /**
     * RxPermissions emits true only when every permission in Constant.PERMISSIONS is granted;
     * otherwise a toast is shown and the picker stays closed.
     */
    private void pickPhoto(int count) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Constant.PERMISSIONS)
                .subscribe(granted -> {
                    if (granted) {
                        Picker.from(this).count(count).enableCamera(true).startCamera(false)
                                .setEngine(new GlideEngine()).forResult(1001);
                    } else {
                        ToastUtils2.showShort("请打开相机权限");
                    }
                });
    }

    /**
     * Returns the filled slots in slot order; for example {"a", "null", "b"} gives [a, b]. An
     * all-"null" array gives an empty list, which the apply checks treat as missing.
     */
    private List<String> getImageList(String[] arr) {
        List<String> stringList = new ArrayList<>();
        for (String s : arr) {
            if (!s.equals("null")) {
                stringList.add(s);
            }
        }

        return stringList;
    }

    private void showAddressDialog() {
        // The listener builds the label from whichever levels are non-null, adding a space after
        // province and city. A full pick shows "P C X", and a pick without a county shows "P C ".
        CityPickerDialog dialog = new CityPickerDialog(this, provinces, null,
                null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getAreaName().concat(" "));
                } else {

                    sb.append("");
                }

                if (city != null) {
                    sb.append(city.getAreaName().concat(" "));
                } else {
                    sb.append("");
                }

                if (county != null) {
                    sb.append(county.getAreaName());
                } else {
                    sb.append("");
                }
                tvArea.setText(sb);
                tvArea.setTextColor(ResUtils.getColor(R.color._333333));
                // With a county the selection is province, city and county. Without one, the
                // levels shift down: province goes into city, city goes into county and province
                // is cleared.
                if (county != null && !TextUtils.isEmpty(county.getAreaName())) {
                    // province, city and county here are the listener's parameters; the qualified
                    // this refers to the activity fields being assigned.
                    AttestationActivity.this.province = province.getAreaName();
                    AttestationActivity.this.city = city.getAreaName();
                    AttestationActivity.this.county = county.getAreaName();
                } else {
                    AttestationActivity.this.province = "";
                    AttestationActivity.this.city = province.getAreaName();
                    AttestationActivity.this.county = city.getAreaName();
                }
            }
        });
        dialog.show();
    }

    /**
     * Parses the address.txt asset into provinces off the main thread and shows a loading dialog
     * meanwhile. onPostExecute decides by the size of the shared list, not by the returned flag.
     */
    private class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {
        Context mContext;
        Dialog progressDialog;

        public InitAreaTask(Context context) {
            this.mContext = context;
            progressDialog = Util.createLoadingDialog(mContext, "请稍等...", true, 0);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressDialog.dismiss();
            // An empty list shows a failure toast instead of the dialog, whether it came from an
            // exception or from no element parsing.
            if (provinces.size() > 0) {
                showAddressDialog();
            } else {
                ToastUtils2.showShort("数据初始化失败");
            }
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            InputStream in = null;
            Boolean result;
            try {
                in = mContext.getResources().getAssets().open("address.txt");
                // available() is taken as the file length, and the asset is read with one call
                // into a buffer of that size.
                int length = in.available();
                byte[] buffer = new byte[length];
                in.read(buffer);
                String res = EncodingUtils.getString(buffer, "UTF-8");
                // The asset holds a JSON array. Each element is read back as a string and parsed
                // by Gson into a Province, and an element that fails to parse is skipped without
                // stopping the loop.
                JSONArray jsonArray = new JSONArray(res);
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        Province provinceBean = gson.fromJson(jsonArray.getString(i), Province.class);
                        provinces.add(provinceBean);

                    } catch (Exception e) {
                        continue;
                    }

                }
                // true once the array parses, even if every element was skipped. A failure to
                // open, read or parse the outer array gives false, and the stream is closed in
                // finally with any close error ignored.
                result = true;
            } catch (Exception e) {
                result = false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
            return result;
        }
    }

    /**
     * Delays navigation with a short timer and then does the same stack reset as showLogOn2.
     * onNext ignores the emitted values.
     */
    private void sendTime2(String msg) {
        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Cancels any toast still showing before opening MainActivity and finishing the
                // other activities.
                ToastUtils2.cancel();
                MainActivity.start();
                List<Activity> activityList = ActivityUtils.getActivityList();
                for (Activity activity :
                        activityList) {
                    if (!(activity instanceof MainActivity)) {
                        activity.finish();
                    }
                }
            }
        };

        // interval emits 0 at once and 1 three seconds later, take(2) stops after that, and map
        // turns them into 1 and 0, so completion comes about three seconds after subscribing.
        // bindUntilEvent ends the sequence when the activity pauses.
        Observable
                .interval(0, 3, TimeUnit.SECONDS)//设置0延迟，每隔三秒发送一条数据
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxSchedulers.getObservableScheduler())
                .take(2)//设置总共发送的次数
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                }).subscribe(observer);
    }
}
