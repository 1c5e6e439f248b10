/*
 * Runs a sign-up screen for one event, chosen by the routed id. initData asks the presenter for a
 * paged organization list and for the event's type, and showType uses that type to show sections
 * ll2, ll3 and ll4 and to store activityType. Main applicant fields are read from their views only
 * when tv_apply is clicked. Up to three guardian rows write into the shared data list on each edit
 * or pick, with row n writing data.get(n - 1). On apply, activityType chooses which beans are
 * built, checked and passed to applyActivity1, 2 or 3. A duplicate sign-up, a passed deadline or
 * showFinish each start a short Rx timer that closes the screen, and onDestroy disposes the latest
 * timer.
 */
package com.lormetra.smallart.ui.activity.enter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.ActivityDefaultBean;
import com.lormetra.smallart.bean.ActivityOrgBean;
import com.lormetra.smallart.bean.GuardianBean;
import com.lormetra.smallart.bean.OrganizationEnterBean;
import com.lormetra.smallart.bean.ParentInfoBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.net.RxSchedulers;
import com.lormetra.smallart.ui.adapter.ActivityItemAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.Span;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.widget.decoration.DividerDecoration;
import com.lormetra.smallart.widget.dialog.BottomDialog;
import com.lormetra.smallart.widget.dialog.CityPickerDialog;
import com.lormetra.smallart.widget.dialog.DialogSureListener;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter;
import com.lormetra.smallart.widget.dialog.pickCity.address.City;
import com.lormetra.smallart.widget.dialog.pickCity.address.County;
import com.lormetra.smallart.widget.dialog.pickCity.address.Province;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * @desc: 活动报名
 */
@Route(path = "/home/EnterActivity")
public class EnterActivity extends BaseBarActivity<EnterPresenter> implements EnterContract.View, DialogSureListener, EnterItemListener {

    /**
     * Holds the organization list. initView gives it a layout manager and binds mAdapter to it,
     * and showData hands its parent view group to the adapter.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shows the group picked in the bottom dialog while type is 2; onItemClick writes it together
     * with entry_group.
     */
    @BindView(R.id.tv_group)
    TextView tvGroup;
    /**
     * Panel whose visibility follows isShow. ll_organ toggles it, and tv_cancel and tv_sure hide
     * it.
     */
    @BindView(R.id.cl_dialog)
    ConstraintLayout clDialog;
    /**
     * Shows the program picked in the bottom dialog while type is 1; onItemClick writes it
     * together with program.
     */
    @BindView(R.id.tv_program)
    TextView tvProgram;
    /**
     * Read only on the type-2 apply path, as program_name.
     */
    @BindView(R.id.et_program_name)
    EditText etProgramName;
    /**
     * This and the other main applicant EditTexts have no watchers; their text is copied into
     * fields only inside the tv_apply case.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex1)
    EditText etSex1;
    /**
     * The main applicant's gender group. Its listener in listener() sets gender to false for
     * rb_man and to true for rb_woman.
     */
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    /**
     * onYearMonthDayPicker sets this label to the picked date and changes its color to _333333.
     */
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_nation)
    EditText etNation;
    /**
     * Shows the province picked through the one-argument showAddressDialog; the same text is
     * stored in province.
     */
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phome)
    EditText etPhome;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Agreement box. Each of the three apply paths shows a toast and returns without submitting
     * unless it is checked.
     */
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * This field and the three below form the single GuardianBean that paths 1 and 2 send.
     */
    @BindView(R.id.et_parent_name)
    EditText etParentName;
    @BindView(R.id.et_parent_ID)
    EditText etParentID;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.tv_organ)
    TextView tvOrgan;
    /**
     * Sets combination: rb_group gives 0 and rb_persion gives 1.
     */
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * ll2, ll3 and ll4 are switched between VISIBLE and GONE by showType according to the event
     * type.
     */
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    /**
     * Filled by initInjector. It is the organization list adapter, and the tv_sure branch reads
     * its items' isCheck to find the choice.
     */
    @Inject
    public RefreshBottomAdapter mAdapter;
    /**
     * Page of the organization list to request next. It starts at 1, grows through load-more and
     * steps back when a load-more fails.
     */
    private int mNextRequestPage = 1;
    /**
     * Tracks whether clDialog is shown so the ll_organ click can toggle it; the cancel and sure
     * clicks reset it to false.
     */
    private boolean isShow = false;



    /**
     * Event id from the "id" routing extra. It is used to load organizations and the type, and is
     * sent as banner_id on apply.
     */
    @Autowired
    int id;
    /**
     * Starts at 1, the value that rgGroup's listener assigns for rb_persion. It is sent as
     * perform_combination on the type-2 path.
     */
    private int combination = 1;//演出形式
    /**
     * Set just before a BottomDialog opens, so that onItemClick knows whether the chosen text is a
     * program or a group.
     */
    private int type;//1代表节目，2代表分组
    private String entry_group;//参加分组
    private String programName;
    private String address;
    private String parentName;
    private String parentJob;
    private String link;
    /**
     * Copied from showType, and read by tv_apply to choose among paths 0, 1 and 2. Any other value
     * submits nothing. It defaults to 0, so an apply made before showType runs follows path 0.
     */
    private int activityType;
    /**
     * Stored by showTip and read by showFinish to pick which toast sendTime2 shows.
     */
    private boolean isPay;//是否需要支付


    /**
     * Opens this screen through ARouter and passes bannerId under the "id" key, which the
     * generated injector copies into id.
     */
    public static void start(int bannerId) {
        ARouter.getInstance()
                .build("/home/EnterActivity")
                .withInt("id", bannerId)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter;
    }

    @Override
    public void initInjector() {
        // The component fills the @Inject fields mAdapter and mItemAdapter; both must be set
        // before initView binds them.
        mActivityComponent.inject(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        tvPageTitle.setText(ResUtils.getString(R.string.activity_enter));
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Attaches mAdapter to rv. The load-more listener registered in listener() then fetches
        // further pages for it.
        mAdapter.bindToRecyclerView(rv);
        listener();
        // rvParent gets its own LinearLayoutManager, because one layout manager instance cannot
        // serve two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvParent.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so that rvParent scrolls with the surrounding layout and
        // not on its own.
        rvParent.setNestedScrollingEnabled(false);
        mItemAdapter.bindToRecyclerView(rvParent);
        // Makes this activity the row listener, so that taps on a row's date or province come back
        // through onText and onProvinceText.
        mItemAdapter.setmListener(this);
        rvParent.addItemDecoration(DividerDecoration.getCommonDivider(this, R.dimen.dp_10, false,R.color._F7F7F7)); //添加分割线
        // Only accounts that UserInfoManager reports as users may sign up; others get a toast and
        // the activity finishes. finish() does not return from initView, so the agreement text
        // below is still set.
        if (!UserInfoManager.getInstance().isUser()){
            ToastUtils2.showShort("只有用户才能报名该活动");
            finish();
        }
        
        // The agreement text starts with an empty link; showUrl later replaces it with the same
        // text carrying a URL.
        tvAgreement.setText(Span.setText4("我已阅读并同意此", tvAgreement, ResUtils.getString(R.string.activity_agreement), ""));
    }

    @Override
    public void initData() {
        // true marks this as a refresh. In showFail the refresh flag leaves mNextRequestPage
        // alone, while a failed load-more rolls it back.
        mPresenter.loadOrganizationList(mNextRequestPage, id, true);
        // Asks the presenter for this event's type, which showType turns into visible sections and
        // activityType.
        mPresenter.loadType(id);
        // Starts with no guardian entries. iv_add_parent appends them one at a time and counts
        // them in num.
        data.clear();
        // Each watcher below copies its field's full text into the data entry for its row: row 1
        // writes index 0, row 2 index 1 and row 3 index 2. iv_add_parent makes row n visible in
        // the same click that appends entry n - 1.
        etName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text is stored on each change, so the entry holds the field's
                // latest value.
                data.get(0).setName(editable.toString());
            }
        });

        etName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(1).setName(editable.toString());
            }
        });

        etName3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(2).setName(editable.toString());
            }
        });

        // Gender for guardian row 1: rb_man1 stores false and rb_woman1 stores true, the same
        // mapping as the main rgGender.
        rgGender1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man1:
                        data.get(0).setSex(false);
                        break;
                    case R.id.rb_woman1:
                        data.get(0).setSex(true);
                        break;
                }
            }
        });
        rgGender2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man2:
                        data.get(1).setSex(false);
                        break;
                    case R.id.rb_woman2:
                        data.get(1).setSex(true);
                        break;
                }
            }
        });
        rgGender3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man3:
                        data.get(2).setSex(false);
                        break;
                    case R.id.rb_woman3:
                        data.get(2).setSex(true);
                        break;
                }
            }
        });
        // The nation, ID, job, phone and wx watchers follow the same row-to-index pattern as the
        // name watchers above.
        etNation1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(0).setNation(editable.toString());
            }
        });

        etNation2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(1).setNation(editable.toString());
            }
        });

        etNation3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(2).setNation(editable.toString());
            }
        });

        etID1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(0).setId(editable.toString());
            }
        });

        etID2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(1).setId(editable.toString());
            }
        });

        etID3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(2).setId(editable.toString());
            }
        });

        etJob1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(0).setJob(editable.toString());
            }
        });

        etJob2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(1).setJob(editable.toString());
            }
        });

        etJob3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(2).setJob(editable.toString());
            }
        });

        etLinkPhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(0).setPhone(editable.toString());
            }
        });

        etLinkPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(1).setPhone(editable.toString());
            }
        });

        etLinkPhone3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(2).setPhone(editable.toString());
            }
        });

        etWx1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(0).setWx(editable.toString());
            }
        });

        // etWx12 feeds row 2 (index 1) and etWx13 feeds row 3 (index 2).
        etWx12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(1).setWx(editable.toString());
            }
        });

        etWx13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                data.get(2).setWx(editable.toString());
            }
        });
    }

    /**
     * State of the main applicant. Most of it is read from views in the tv_apply case, while
     * gender, birth and province are set earlier by their radio group and pickers.
     */
    private String name;
    private boolean gender;
    private String birth;
    private String school;
    private String nation;
    private String province;
    private String card_id;
    private String phone;
    private String telephone;
    private String height;
    private String weight;
    private String wx;
    private String parentId;
    /**
     * Set from the checked organization when tv_sure is clicked; it stays 0 until then.
     */
    private int organization_id;//机构id
    private String organization_nickname;//机构名称
    /**
     * Set by onItemClick while type is 1. It stays null until a program is picked and is sent as
     * program on the type-2 path.
     */
    private String program;//节目名称

    /**
     * One handler covers every bound click: adding guardian rows, opening dialogs and pickers,
     * confirming the organization and submitting the form.
     */
    @OnClick({R.id.iv_add_parent,R.id.iv_back, R.id.ll_group, R.id.ll_organ, R.id.tv_cancel, R.id.tv_sure, R.id.ll_program, R.id.ll_province, R.id.tv_birth, R.id.tv_agreement, R.id.tv_apply,
    R.id.ll_province1,R.id.ll_province2,R.id.ll_province3,R.id.tv_birth1,R.id.tv_birth2,R.id.tv_birth3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_parent:
                KeyboardUtils.hideSoftInput(this);
                // Caps guardians at three, the number of fixed row layouts llParent1 to llParent3
                // and of index-based watchers.
                if (num >= 3) {
                    ToastUtils2.showShort("最多添加3位监护人");
                } else {
                    // num is incremented before use, so the first guardian gets title number 1 and
                    // sits at index 0 of data.
                    num++;
                    ParentInfoBean bean = new ParentInfoBean();
                    // The title string resource takes num as its format argument.
                    bean.setTitle(ResUtils.getString(R.string.enter_guardian_title, num));
                    data.add(bean);
                    // Shows rows 1 to num. Rows that are already visible are set visible again,
                    // which changes nothing.
                    switch (num) {
                        case 1:
                            llParent1.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            llParent1.setVisibility(View.VISIBLE);
                            llParent2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            llParent1.setVisibility(View.VISIBLE);
                            llParent2.setVisibility(View.VISIBLE);
                            llParent3.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                break;
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.ll_group:
                KeyboardUtils.hideSoftInput(this);
                // Marks the dialog as a group choice, so onItemClick writes entry_group and
                // tvGroup.
                type = 2;
                String[] groups = ResUtils.getStringArray(R.array.group);
                // The activity serves as both context and listener, so the chosen text comes back
                // through onItemClick.
                BottomDialog.newInstance().setContext(this).setListener(this).setData(Arrays.asList(groups)).show(getSupportFragmentManager(), "bottomDialog");
                break;
            case R.id.ll_organ:
                KeyboardUtils.hideSoftInput(this);
                // Toggles the panel. isShow has to stay in step with clDialog because tv_cancel
                // and tv_sure hide the panel directly.
                isShow = !isShow;
                clDialog.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_cancel:
                isShow = false;
                clDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                isShow = false;
                clDialog.setVisibility(View.GONE);
                // Reads the choice from the adapter's current items. If several are checked, the
                // last one in list order wins; for example, with A and B both checked,
                // organization_id becomes B's user_id.
                List<OrganizationEnterBean> list = mAdapter.getData();
                // show the checked organization, or nothing if none is checked
                String organName = "";
                for (OrganizationEnterBean b : list) {
                    if (b.isCheck()) {
                        organization_id = b.getUser_id();
                        organization_nickname = b.getUser_nickname();
                        organName = b.getUser_nickname();
                    }
                }
                // An empty list leaves tvOrgan unchanged. A non-empty list with nothing checked
                // sets tvOrgan to an empty string, while organization_id and organization_nickname
                // keep their earlier values.
                if (!list.isEmpty()) {
                    tvOrgan.setText(organName);
                }
                break;
            case R.id.ll_program:
                KeyboardUtils.hideSoftInput(this);
                type = 1;
                String[] programs = ResUtils.getStringArray(R.array.program);
                BottomDialog.newInstance().setContext(this).setListener(this).setData(Arrays.asList(programs)).show(getSupportFragmentManager(), "bottomDialog");
                break;
            case R.id.ll_province:
                KeyboardUtils.hideSoftInput(this);
                // Province for the main applicant; the list comes back in the one-argument
                // showProvinces.
                mPresenter.loadProvinces(this);
                break;
            case R.id.ll_province1:
                KeyboardUtils.hideSoftInput(this);
                // Passes the guardian row number 1 to 3, so that the two-argument showProvinces
                // can send the pick to the right row.
                mPresenter.loadProvinces(this,1);
                break;
            case R.id.ll_province2:
                KeyboardUtils.hideSoftInput(this);
                mPresenter.loadProvinces(this,2);
                break;
            case R.id.ll_province3:
                KeyboardUtils.hideSoftInput(this);
                mPresenter.loadProvinces(this,3);
                break;
            case R.id.tv_birth:
                KeyboardUtils.hideSoftInput(this);
                onYearMonthDayPicker();
                break;
            case R.id.tv_birth1:
                KeyboardUtils.hideSoftInput(this);
                // The row number decides which label, birthN field and data entry (index - 1) the
                // picked date goes to.
                onYearMonthDayPicker1(1);
                break;
            case R.id.tv_birth2:
                KeyboardUtils.hideSoftInput(this);
                onYearMonthDayPicker1(2);
                break;
            case R.id.tv_birth3:
                KeyboardUtils.hideSoftInput(this);
                onYearMonthDayPicker1(3);
                break;
            case R.id.tv_agreement:

                break;
            case R.id.tv_apply:
                // Main fields are read only at this point; unlike the guardian rows they have no
                // watchers.
                name = etName.getText().toString();
                school = etSchool.getText().toString();
                nation = etNation.getText().toString();
                card_id = etID.getText().toString();
                address = etAddress.getText().toString();
                phone = etPhome.getText().toString();
                telephone = etTelephone.getText().toString();
                height = etHeight.getText().toString();
                weight = etWeight.getText().toString();
                wx = etWx.getText().toString();
                // Applicant data that all three paths send, filled from the values just read plus
                // gender, birth and province set earlier.
                ActivityDefaultBean activityDefaultBean = new ActivityDefaultBean();
                activityDefaultBean.setActivity_type(activityType);
                activityDefaultBean.setBanner_id(id);
                activityDefaultBean.setName(name);
                activityDefaultBean.setGender(gender);
                activityDefaultBean.setDate_of_birth(birth);
                activityDefaultBean.setSchool(school);
                activityDefaultBean.setNation(nation);
                activityDefaultBean.setProvince(province);
                activityDefaultBean.setId_card(card_id);
                activityDefaultBean.setAddress(address);
                activityDefaultBean.setPhone(phone);
                activityDefaultBean.setTelephone(telephone);
                activityDefaultBean.setHeight(height);
                activityDefaultBean.setWeight(weight);
                activityDefaultBean.setWechat_id(wx);
                // The single guardian built here is sent by paths 1 and 2. Path 0 sends the data
                // list of guardian rows instead.
                parentName = etParentName.getText().toString();
                parentId = etParentID.getText().toString();
                parentJob = etJob.getText().toString();
                link = etLink.getText().toString();
                List<GuardianBean> beans = new ArrayList<>();
                GuardianBean guardianBean = new GuardianBean();
                guardianBean.setGuardian_name(parentName);
                guardianBean.setId_card(parentId);
                guardianBean.setOccupation(parentJob);
                guardianBean.setPhone(link);
                beans.add(guardianBean);
                // Checks run in order: applicant fields, then guardian data, then organization
                // data on path 2, then the agreement box. The first check that fails returns
                // without submitting.
                switch (activityType) {
                    case 0:
                        if (activityDefaultBean.isEmpty()) return;
                        // On path 0 the guardian rows are checked by mItemAdapter.isEmpty2, which
                        // receives this activity's data list.
                        if (mItemAdapter.isEmpty2(data)) return;
                        if (!cb.isChecked()) {
                            ToastUtils2.showShort("请选择同意协议");
                            return;
                        }
                        mPresenter.applyActivity1(activityDefaultBean, data);
                        break;
                    case 1:
                        if (activityDefaultBean.isEmpty()) return;
                        if (guardianBean.isEmpty()) return;
                        if (!cb.isChecked()) {
                            ToastUtils2.showShort("请选择同意协议");
                            return;
                        }
                        mPresenter.applyActivity2(activityDefaultBean, beans);
                        break;
                    case 2:
                        // Program name is read only on path 2. That path also relies on the
                        // organization chosen via tv_sure, combination from rgGroup, and program
                        // and entry_group from the bottom dialogs.
                        programName = etProgramName.getText().toString();
                        ActivityOrgBean activityOrgBean = new ActivityOrgBean();
                        activityOrgBean.setOrganization_id(organization_id);
                        activityOrgBean.setOrganization_nickname(organization_nickname);
                        activityOrgBean.setPerform_combination(combination);
                        activityOrgBean.setProgram(program);
                        activityOrgBean.setProgram_name(programName);
                        activityOrgBean.setEntry_group(entry_group);
                        if (activityDefaultBean.isEmpty()) return;
                        if (guardianBean.isEmpty()) return;
                        if (activityOrgBean.isEmpty()) return;
                        if (!cb.isChecked()) {
                            ToastUtils2.showShort("请选择同意协议");
                            return;
                        }
                        mPresenter.applyActivity3(activityDefaultBean,beans, activityOrgBean);
                        break;
                }

                break;
        }
    }

    /**
     * Birth date picker for the main applicant. The range runs from 1700-08-29 to today and the
     * picker opens on 1990-10-10.
     */
    public void onYearMonthDayPicker() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added to get the 1 to 12 month that the picker
        // range expects; March gives 2, which becomes 3.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(this);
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
        // The range ends today, so a future birth date cannot be picked.
        picker.setRangeEnd(y, m, d);
        picker.setRangeStart(1700, 8, 29);
        picker.setSelectedItem(1990, 10, 10);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's strings as year-month-day; "1990", "10" and "10" give
                // "1990-10-10". String.valueOf does not change the value.
                birth = String.valueOf(year.concat("-").concat(month).concat("-").concat(day));
                tvBirth.setText(birth);
                tvBirth.setTextColor(ResUtils.getColor(R.color._333333));
            }
        });
        // While the wheels turn, the title shows the date being chosen, built from the turned
        // wheel's new value and the current value of the other two.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" +
                        picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" +
                        picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" +
                        picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    @Override
    public void showFail(boolean isRefresh) {
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
    }

    @Override
    public void showData(List<OrganizationEnterBean> data, boolean isLoadMore) {
        // The page counter is not touched here; it changes only in onLoadMoreRequested and
        // showFail.
        mAdapter.setNewAdapterData(data, isLoadMore, (ViewGroup) rv.getParent());
    }

    @Override
    public void showType(int type, boolean isApply) {
        // A previous sign-up ends the method early: the sections and activityType stay as they
        // are, and sendTime closes the screen after its timer.
        if (isApply) {
            ToastUtils2.showShort("该活动您已报名申请，可前往我的报名进行查看，请勿重复申请");
            sendTime();
            return;
        }
        // Type 0 shows only ll2, type 1 only ll3, and type 2 shows ll3 and ll4. Any other value
        // leaves the sections as they are but is still stored in activityType.
        switch (type) {
            case 0:
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                break;
            case 1:
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                break;
            case 2:
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                break;
        }
        activityType = type;
    }

    @Override
    public void showProvinces(ArrayList<Province> data) {
        showAddressDialog(data);
    }

    @Override
    public void showProvinces(ArrayList<Province> data, int index) {
        // index is the guardian row, 1 to 3, passed to the matching loadProvinces call.
        showAddressDialog(data,index);
    }

    /**
     * Province-only picker with cities and counties hidden. The result is the area name plus a
     * trailing space, or an empty string when nothing is selected; a province named X gives "X ".
     */
    private void showAddressDialog(List<Province> data) {
        CityPickerDialog dialog = new CityPickerDialog(this, data, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province select, City city, County county) {
                StringBuilder sb = new StringBuilder();
                sb.append(select != null ? select.getAreaName().concat(" ") : "");
                tvProvince.setText(sb);
                province = sb.toString();
            }
        });
        dialog.setHideCitiesAndCounties();
        dialog.show();
    }

    /**
     * Same picker as above, but it writes to guardian row index (1 to 3): the row's label, its
     * provinceN field and data entry index - 1. Any other index stores nothing.
     */
    private void showAddressDialog(List<Province> data,int index) {
        CityPickerDialog dialog = new CityPickerDialog(this, data, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province select, City city, County county) {
                StringBuilder sb = new StringBuilder();
                sb.append(select != null ? select.getAreaName().concat(" ") : "");
                switch (index) {
                    case 1:
                        tvProvince1.setText(sb);
                        province1 = sb.toString();
                        EnterActivity.this.data.get(0).setProvince(province1);
                        break;
                    case 2:
                        tvProvince2.setText(sb);
                        province2 = sb.toString();
                        EnterActivity.this.data.get(1).setProvince(province2);
                        break;
                    case 3:
                        tvProvince3.setText(sb);
                        province3 = sb.toString();
                        EnterActivity.this.data.get(2).setProvince(province3);
                        break;
                }

            }
        });
        dialog.setHideCitiesAndCounties();
        dialog.show();
    }

    /**
     * Registers the load-more, gender and performance-form listeners; initView calls it after
     * binding mAdapter.
     */
    private void listener() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request so that it names the page in flight;
                // showFail lowers it again if that load fails.
                mNextRequestPage++;
                mPresenter.loadOrganizationList(mNextRequestPage, id, false);
            }
        });
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideSoftInput(EnterActivity.this);
                switch (checkedId) {
                    case R.id.rb_man:
                        gender = false;
                        break;
                    case R.id.rb_woman:
                        gender = true;
                        break;
                }
            }
        });
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideSoftInput(EnterActivity.this);
                switch (checkedId) {
                    case R.id.rb_group:
                        combination = 0;
                        break;
                    case R.id.rb_persion:
                        combination = 1;
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClick(String text) {
        switch (type) {
            case 1:
                program = text;
                tvProgram.setText(text);
                break;
            case 2:
                entry_group = text;
                tvGroup.setText(text);
                break;
        }
    }

    /**
     * llParent1 to llParent3 are the three fixed guardian rows that iv_add_parent makes visible in
     * order.
     */
    @BindView(R.id.ll_parent1)
    LinearLayout llParent1;
    @BindView(R.id.ll_parent2)
    LinearLayout llParent2;
    @BindView(R.id.ll_parent3)
    LinearLayout llParent3;
    @BindView(R.id.et_name1)
    EditText etName1;
    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.et_name3)
    EditText etName3;
    @BindView(R.id.rg_gender1)
    RadioGroup rgGender1;
    @BindView(R.id.rg_gender2)
    RadioGroup rgGender2;
    @BindView(R.id.rg_gender3)
    RadioGroup rgGender3;
    @BindView(R.id.tv_birth1)
    TextView tvBirth1;
    @BindView(R.id.tv_birth2)
    TextView tvBirth2;
    @BindView(R.id.tv_birth3)
    TextView tvBirth3;
    @BindView(R.id.et_nation1)
    EditText etNation1;
    @BindView(R.id.tv_province1)
    TextView tvProvince1;
    @BindView(R.id.et_nation2)
    EditText etNation2;
    @BindView(R.id.tv_province2)
    TextView tvProvince2;
    @BindView(R.id.et_nation3)
    EditText etNation3;
    @BindView(R.id.tv_province3)
    TextView tvProvince3;
    @BindView(R.id.et_ID1)
    EditText etID1;
    @BindView(R.id.et_ID2)
    EditText etID2;
    @BindView(R.id.et_ID3)
    EditText etID3;
    @BindView(R.id.et_job1)
    EditText etJob1;
    @BindView(R.id.et_job2)
    EditText etJob2;
    @BindView(R.id.et_job3)
    EditText etJob3;
    @BindView(R.id.et_link_phone1)
    EditText etLinkPhone1;
    @BindView(R.id.et_link_phone2)
    EditText etLinkPhone2;
    @BindView(R.id.et_link_phone3)
    EditText etLinkPhone3;
    @BindView(R.id.et_wx1)
    EditText etWx1;
    @BindView(R.id.et_wx12)
    EditText etWx12;
    @BindView(R.id.et_wx13)
    EditText etWx13;
    /**
     * Second list, driven by mItemAdapter, whose row callbacks are onText and onProvinceText.
     */
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    /**
     * Row adapter for rvParent. It also checks the data list through isEmpty2 on path 0.
     */
    @Inject
    public ActivityItemAdapter mItemAdapter;
    /**
     * Guardian entries in row order, where index n - 1 belongs to row n. Only iv_add_parent
     * appends entries, and at most three.
     */
    private List<ParentInfoBean> data = new ArrayList<>();
    private String roigin;
    /**
     * Number of guardians added, 0 to 3. It grows together with data, so it matches data.size()
     * after each add.
     */
    private int num = 0;
    /**
     * birth1 to birth3 and province1 to province3 keep each row's pick; the same value is also
     * written to the matching data entry.
     */
    private String birth1;
    private String birth2;
    private String birth3;
    private String province1;
    private String province2;
    private String province3;

    @Override
    public void onText(int index, ParentInfoBean item) {
        KeyboardUtils.hideSoftInput(this);
        onDayPicker(item);
    }

    /**
     * Same picker settings as onYearMonthDayPicker, but the date is stored on the given item and
     * the whole mItemAdapter list is redrawn to show it.
     */
    public void onDayPicker(ParentInfoBean item) {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(this);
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
        picker.setRangeEnd(y, m, d);
        picker.setRangeStart(1700, 8, 29);
        picker.setSelectedItem(1990, 10, 10);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                item.setBirth(String.valueOf(year.concat("-").concat(month).concat("-").concat(day)));
                // The whole list is refreshed because only the item, not its position, is known
                // here.
                mItemAdapter.notifyDataSetChanged();
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" +
                        picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" +
                        picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" +
                        picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    @Override
    public void onProvinceText(int index, ParentInfoBean item) {
        KeyboardUtils.hideSoftInput(this);
        // The item is passed along with the request and comes back in showItemProvinces, so the
        // pick lands on the right row.
        mPresenter.loadItemProvinces(this,item);
    }

    @Override
    public void showItemProvinces(ArrayList<Province> data,ParentInfoBean item) {
        showItemAddressDialog(data,item);
    }

    @Override
    public void showFinish() {
        // Uses the isPay stored by showTip; it stays false if showTip has not run.
        sendTime2(isPay);
    }

    @Override
    public void showTip(boolean isPay,String time) {
        // Kept for showFinish, which decides the closing toast from it.
        this.isPay = isPay;
        long nowMills = TimeUtils.getNowMills();
        long mills = TimeUtils.string2Millis(time);
        // A deadline earlier than now gives a positive difference, shows a closed-sign-up toast
        // and ends the screen through sendTime. A deadline equal to now does not.
        if (nowMills - mills > 0) {
            ToastUtils2.showShort("报名已截止");
            sendTime();
        }
    }

    @Override
    public void showUrl(String url) {
        // Replaces the empty-link text set in initView with the same text linked to url.
        tvAgreement.setText(Span.setText4("我已阅读并同意此", tvAgreement, ResUtils.getString(R.string.activity_agreement), url));

    }

    /**
     * Province picker for one rvParent row. The name with its trailing space is stored on item,
     * and the list is redrawn.
     */
    private void showItemAddressDialog(List<Province> data,ParentInfoBean item) {
        CityPickerDialog dialog = new CityPickerDialog(this, data, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province select, City city, County county) {
                StringBuilder sb = new StringBuilder();
                sb.append(select != null ? select.getAreaName().concat(" ") : "");
                item.setProvince(sb.toString());
                mItemAdapter.notifyDataSetChanged();
            }
        });
        dialog.setHideCitiesAndCounties();
        dialog.show();
    }

    /**
     * Birth picker for guardian rows 1 to 3. It writes the row's label, its birthN field and data
     * entry index - 1, and ignores any other index.
     */
    public void onYearMonthDayPicker1(int index) {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(this);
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
        picker.setRangeEnd(y, m, d);
        picker.setRangeStart(1700, 8, 29);
        picker.setSelectedItem(1990, 10, 10);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // This is the method's index. The wheel callbacks below declare their own index
                // parameter, which hides this one only inside them.
                switch (index) {
                    case 1:
                        birth1 = String.valueOf(year.concat("-").concat(month).concat("-").concat(day));
                        tvBirth1.setText(birth1);
                        tvBirth1.setTextColor(ResUtils.getColor(R.color._333333));
                        data.get(0).setBirth(birth1);
                        break;
                    case 2:
                        birth2 = String.valueOf(year.concat("-").concat(month).concat("-").concat(day));
                        tvBirth2.setText(birth2);
                        tvBirth2.setTextColor(ResUtils.getColor(R.color._333333));
                        data.get(1).setBirth(birth2);
                        break;
                    case 3:
                        birth3 = String.valueOf(year.concat("-").concat(month).concat("-").concat(day));
                        tvBirth3.setText(birth3);
                        tvBirth3.setTextColor(ResUtils.getColor(R.color._333333));
                        data.get(2).setBirth(birth3);
                        break;
                }

            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" +
                        picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" +
                        picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" +
                        picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * The most recent close timer from sendTime or sendTime2, disposed in onDestroy. Starting a
     * second timer overwrites the reference to the first.
     */
    private Disposable disposable;

    /**
     * 发送定时任务
     */
    private void sendTime() {
        // interval(0, 3 s) with take(2) emits at 0 s and at 3 s and then completes, so onComplete
        // finishes the screen about 3 seconds after the call. The map turns 0 and 1 into 1 and 0,
        // which onNext ignores. If the activity pauses first, the lifecycle binding ends the
        // stream, and onComplete runs then.
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxSchedulers.getObservableScheduler())
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                    }
                })
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Removes the toast still on screen before the activity finishes.
                        ToastUtils2.cancel();
                        finish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                });
    }

    /**
     * 发送定时任务
     */
    private void sendTime2(boolean isPay) {
        // Shows the pay or the success toast according to isPay, then runs the same roughly
        // 3-second close timer as sendTime.
        if (isPay) {
            ToastUtils2.showShort("表单已提交，点击‘我的报名’完成订单支付");

        } else {
            ToastUtils2.showShort("报名成功，可点击‘我的报名’查询报名信息");

        }
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxSchedulers.getObservableScheduler())
                .take(2)
                .map(aLong -> 1 - aLong)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                    }
                })
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        ToastUtils2.cancel();
                        finish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending timer, so its onComplete does not call finish() after the
        // activity is destroyed.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }
}
