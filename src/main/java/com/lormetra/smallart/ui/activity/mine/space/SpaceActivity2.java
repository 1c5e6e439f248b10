/*
 * Shows a user's space: a profile header, then one of three tabs (home, dynamics or videos) whose
 * items share one RecyclerView through the injected DynamicAdapter2. Two radio groups mirror each
 * other. One sits inside the header row, and one is pinned on top and appears once the header
 * scrolls away. Both groups send tab changes through the check field. Refresh, load-more, the
 * manage buttons and the presenter callbacks all read check to decide what to load or apply. The
 * presenter answers through the SpaceContract2.View callbacks, and RxBus events trigger reloads
 * until onDestroy releases their subscriptions.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.bean.SpaceEmptyBean;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.bean.SpaceVideoEvent;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.DynamicEvent;
import com.lormetra.smallart.event.SpaceEvent;
import com.lormetra.smallart.ui.activity.video.VideoActivity;
import com.lormetra.smallart.ui.adapter.DynamicAdapter2;
import com.lormetra.smallart.ui.fragment.space.DynamicCheckListener;
import com.lormetra.smallart.utils.GetPathFromUri;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.StatusBarUtil;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.picker.Picker;
import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.CircleImageView;
import com.lormetra.smallart.widget.dialog.PickPhotoDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/mine/SpaceActivity2")
public class SpaceActivity2 extends BaseActivity<SpacePresenter2> implements SpaceContract2.View, DynamicCheckListener {
    /**
     * Shared by all three tabs: a tab switch loads that tab's items with a refresh, replacing what
     * the previous tab left in the list.
     */
    @Inject
    public DynamicAdapter2 mAdapter;
    @BindView(R.id.tv_space_title)
    TextView tvSpaceTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_dynamic)
    RadioButton rbDynamic;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Pinned top bar with its own tab group rg, title and manage button; the scroll listener shows
     * it once the header row leaves the screen.
     */
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_title_t)
    TextView tvTitleT;
    @BindView(R.id.tv_manage_t)
    TextView tvManageT;
    @BindView(R.id.cb_t)
    CheckBox cbT;
    /**
     * Page counters, mNextRequestPage for dynamics and mNextPage for videos; each resets to 1 on
     * refresh or tab switch and rises by one per load-more.
     */
    private int mNextRequestPage = 1;
    private int mNextPage = 1;
    /**
     * Filled from intent extras by the generated ARouter injector, which assigns these
     * package-private fields directly.
     */
    @Autowired
    int user_id;
    @Autowired
    boolean isUser;
    @Autowired
    boolean isDynamics;
    /**
     * Header views found in addHeadView; home, dynamic, video and rg_h duplicate rbHome,
     * rbDynamic, rbVideo and rg in the pinned bar.
     */
    private View mHeadView;
    private CircleImageView civ;
    private TextView tvTitle;
    private ImageView bg;
    private TextView tvContent;
    private RadioButton video;
    private RadioButton dynamic;
    private RadioButton home;
    private RadioGroup rg_h;
    private TextView title_h;
    private TextView tv_manage_h;
    private CheckBox cb_h;
    /**
     * Selected tab: 0 home, 1 dynamics, 2 videos, and -1 until initView sets it.
     */
    private int check = -1;
    /**
     * isCheck, isCheck_d and isCheck_h are true when a check-change event selects a tab other than
     * the current one. A load only runs then, so the other group's copy of the event (setLinkage)
     * is ignored.
     */
    private boolean isCheck = false;
    private boolean isCheck_d = false;
    private boolean isCheck_h = false;
    /**
     * isSelectAll flips on each tap of the header checkbox; isManage is true while the dynamics
     * list is in delete mode.
     */
    private boolean isSelectAll;
    private boolean isManage;
    /**
     * True when the viewed space belongs to the logged-in user; it gates the manage and publish
     * buttons and is set once in initView.
     */
    private boolean show;
    /**
     * Homepage details id passed to PublishActivity; null until showData sees a homepage, and an
     * empty string when that id is -1.
     */
    private String details_id;
    /**
     * RxBus subscriptions created in listener and released in onDestroy.
     */
    private Disposable spaceSubscribe;
    private Disposable dynamicSubscribe;
    private Disposable videoSubscribe;

    /**
     * Leaves isDynamics unset, so a non-user space opened this way starts on the home tab.
     */
    public static void start(int user_id, boolean isUser) {
        ARouter.getInstance().build("/mine/SpaceActivity2").withInt("user_id", user_id).withBoolean("isUser", isUser).navigation();
    }

    /**
     * Same route, with isDynamics added as a third extra.
     */
    public static void start(int user_id, boolean isUser, boolean isDynamics) {
        ARouter.getInstance().build("/mine/SpaceActivity2").withInt("user_id", user_id).withBoolean("isUser", isUser).withBoolean("isDynamics", isDynamics).navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space2;
    }

    @Override
    public void initInjector() {
        // Dagger fills mAdapter here; initView binds it to the list.
        mActivityComponent.inject(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Example: viewing user 42 while logged in as 42 makes show true, which reveals manage and
        // publish.
        show = UserInfoManager.getInstance().getUser_id() == user_id;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        // Binding first lets the header added by addHeadView become adapter position 0, which the
        // scroll listener below tests.
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setListener(this);
        // The header views it looks up are null until it runs, and the code below and listener()
        // use them.
        addHeadView();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Adapter position of the top visible child; 0 means the header row is still on
                // screen, so the pinned bar is hidden.
                int firstVisibleItem = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                if (firstVisibleItem == 0) {
                    // Runs on every scroll so whichever group is about to be seen agrees with
                    // check.
                    setLinkage();
                    clTop.setVisibility(View.GONE);
                    tv_manage_h.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                } else {
                    setLinkage();
                    clTop.setVisibility(View.VISIBLE);
                    tvManageT.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        if (isUser) {
            tvSpaceTitle.setText(show ? "" : "");
        } else {
            tvSpaceTitle.setText(show ? "" : "");
        }
        // isDynamics opens a non-user space on its dynamics; user spaces always start there.
        boolean startDynamics = isUser || isDynamics;
        // Bolds the starting tab in both groups.
        show(startDynamics ? 1 : 0);
        // User spaces have no home tab, so it is hidden in both groups.
        home.setVisibility(isUser ? View.GONE : View.VISIBLE);
        rbHome.setVisibility(isUser ? View.GONE : View.VISIBLE);
        // These setChecked calls run before listener() registers the group listeners, so they
        // start no loads; initData makes the first load.
        rbHome.setChecked(!startDynamics);
        home.setChecked(!startDynamics);
        dynamic.setChecked(startDynamics);
        rbDynamic.setChecked(startDynamics);
        if (show) {
            // Publish shows only to the owner, and only while dynamics is selected.
            tvPublish.setVisibility(dynamic.isChecked() || rbDynamic.isChecked() ? View.VISIBLE : View.GONE);
        }
        if (startDynamics) {
            title_h.setText(isUser ? ResUtils.getString(R.string.people_dynamics) : ResUtils.getString(R.string.company_dynamics));
            tvTitleT.setText(isUser ? ResUtils.getString(R.string.people_dynamics) : ResUtils.getString(R.string.company_dynamics));
        } else {
            title_h.setText(ResUtils.getString(R.string.company_introduction));
            tvTitleT.setText(ResUtils.getString(R.string.company_introduction));
        }
        // Owner-only manage buttons use INVISIBLE rather than GONE, so they keep their space in
        // the layout.
        tvManageT.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        tv_manage_h.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // This must agree with the initial selection: dynamics (1) for users and isDynamics, home
        // (0) otherwise. initData loads only dynamics, and only then.
        check = startDynamics ? 1 : 0;
        listener();
    }

    private void addHeadView() {
        // Inflated without a parent because the adapter adds it as its header row.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.activity_space_top, null);
        mAdapter.addHeaderView(mHeadView);
        civ = mHeadView.findViewById(R.id.civ);
        tvTitle = mHeadView.findViewById(R.id.tv_title);
        bg = mHeadView.findViewById(R.id.iv_bg);
        tvContent = mHeadView.findViewById(R.id.tv_content);
        home = mHeadView.findViewById(R.id.rb_home);
        video = mHeadView.findViewById(R.id.rb_video);
        dynamic = mHeadView.findViewById(R.id.rb_dynamic);
        rg_h = mHeadView.findViewById(R.id.rg_h);
        title_h = mHeadView.findViewById(R.id.tv_title_h);
        tv_manage_h = mHeadView.findViewById(R.id.tv_manage_h);
        cb_h = mHeadView.findViewById(R.id.cb_h);
    }

    //联动 头部和顶部的选项按当前check保持一致
    private void setLinkage() {
        // Checking a button that is not yet selected fires its group's listener; because check
        // already holds this value, that listener reloads nothing and only re-bolds the tab.
        switch (check) {
            case 0:
                home.setChecked(true);
                rbHome.setChecked(true);
                break;
            case 1:
                dynamic.setChecked(true);
                rbDynamic.setChecked(true);
                break;
            case 2:
                video.setChecked(true);
                rbVideo.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Profile data always loads. Dynamics load at once for user spaces and isDynamics. Other
        // spaces start on the home tab, whose content arrives with the profile data.
        mPresenter.loadData(user_id);
        if (isUser || isDynamics){
            // Pull-to-refresh is off on the home tab, here and in both group listeners.
            swipeRefreshLayout.setEnabled(true);
            mPresenter.loadDynamic(mNextRequestPage, user_id, true);
        }else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Handles the pinned bar's buttons; the tv_manage_t branch matches the header's tv_manage_h
     * listener in listener().
     */
    @OnClick({R.id.iv_back, R.id.tv_manage_t, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manage_t:
                // Home and -1 open PublishActivity with 2 and details_id, dynamics toggles delete
                // mode, and videos opens VideoActivity.
                switch (check) {
                    case -1:
                        PublishActivity.start(2, details_id, user_id);
                        break;
                    case 0:
                        PublishActivity.start(2, details_id, user_id);
                        break;
                    case 1:
                        // A placeholder row means there is nothing to manage, so the click is
                        // ignored.
                        for (MultiItemEntity entity : mAdapter.getData()) {
                            if (entity.getItemType() == DynamicAdapter2.TYPE_EMPTY) {
                                return;
                            }
                        }
                        // The first tap enters delete mode, showing both checkboxes and
                        // relabelling both buttons; the second tap leaves it and passes
                        // mAdapter.getListId() to mPresenter.down.
                        isManage = !isManage;
                        tv_manage_h.setText(isManage ? ResUtils.getString(R.string.delete_text) : ResUtils.getString(R.string.manage));
                        tvManageT.setText(isManage ? ResUtils.getString(R.string.delete_text) : ResUtils.getString(R.string.manage));
                        cbT.setVisibility(isManage ? View.VISIBLE : View.INVISIBLE);
                        cb_h.setVisibility(isManage ? View.VISIBLE : View.INVISIBLE);
                        mAdapter.hideAll(isManage);
                        if (!isManage)
                            mPresenter.down(mAdapter.getListId());
                        break;
                    case 2:
                        VideoActivity.start(user_id);
                        break;
                }
                break;
            case R.id.tv_publish:
                // Publishing leaves delete mode without calling down, then opens PublishActivity
                // with 1.
                tvManageT.setText(ResUtils.getString(R.string.manage));
                tv_manage_h.setText(ResUtils.getString(R.string.manage));
                cbT.setVisibility(View.INVISIBLE);
                cb_h.setVisibility(View.INVISIBLE);
                mAdapter.hideAll(false);
                isManage = false;
                PublishActivity.start(1, details_id, user_id);
                break;
        }
    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more stays off while the counters below reset to page 1 and the refresh
                // runs.
                mAdapter.setEnableLoadMore(false);
                switch (check) {
                    case 0:
                        mPresenter.loadHomeData(user_id);
                        break;
                    case 1:
                        mNextRequestPage = 1;
                        // Refreshing dynamics also leaves delete mode without calling down.
                        isManage = false;
                        tvManageT.setText(ResUtils.getString(R.string.manage));
                        tv_manage_h.setText(ResUtils.getString(R.string.manage));
                        cbT.setVisibility(View.INVISIBLE);
                        cb_h.setVisibility(View.INVISIBLE);
                        mAdapter.hideAll(false);
                        mPresenter.loadDynamic(mNextRequestPage, user_id, true);
                        break;
                    case 2:
                        mNextPage = 1;
                        mPresenter.loadVideos(mNextPage, user_id, true);
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Home has no paging, so only dynamics and videos advance. Example: after page 3
                // of dynamics, the next request is page 4; if it fails, showFail sets the counter
                // back to 3.
                switch (check) {
                    case 1:
                        mNextRequestPage = mNextRequestPage + 1;
                        mPresenter.loadDynamic(mNextRequestPage, user_id, false);
                        break;
                    case 2:
                        mNextPage = mNextPage + 1;
                        mPresenter.loadVideos(mNextPage, user_id, false);
                        break;
                }
            }
        });
        // Header group: a real tab change sets check first, resets that tab's page, starts a
        // refresh load and sets the header title; rg below does the same for the pinned title.
        rg_h.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (show) {
                    // Read after the change, so publish shows only when dynamics is now selected.
                    tvPublish.setVisibility(dynamic.isChecked() ? View.VISIBLE : View.GONE);
                }
                switch (checkedId) {
                    case R.id.rb_home:
                        // Example: from dynamics (check 1), tapping home makes isCheck_h true and
                        // home loads; when setLinkage later checks rbHome, check is already 0, so
                        // nothing reloads.
                        isCheck_h = check != 0;
                        if (isCheck_h) {
                            check = 0;
                            mPresenter.loadHomeData(user_id);
                            title_h.setText(ResUtils.getString(R.string.company_introduction));
                            swipeRefreshLayout.setEnabled(false);
                        }
                        show(0);
                        break;
                    case R.id.rb_dynamic:
                        isCheck_d = check != 1;
                        if (isCheck_d) {
                            check = 1;
                            mNextRequestPage = 1;
                            mPresenter.loadDynamic(mNextRequestPage, user_id, true);
                            title_h.setText(ResUtils.getString(isUser ? R.string.people_dynamics : R.string.company_dynamics));
                            swipeRefreshLayout.setEnabled(true);
                        }
                        show(1);
                        break;
                    case R.id.rb_video:
                        isCheck = check != 2;
                        if (isCheck) {
                            check = 2;
                            mNextPage = 1;
                            mPresenter.loadVideos(mNextPage, user_id, true);
                            title_h.setText(ResUtils.getString(isUser ? R.string.people_video : R.string.company_video));
                            swipeRefreshLayout.setEnabled(true);
                        }
                        show(2);
                        break;
                }
            }
        });
        // Pinned-bar group, the same steps as rg_h but updating tvTitleT.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (show) {
                    tvPublish.setVisibility(rbDynamic.isChecked() ? View.VISIBLE : View.GONE);
                }
                switch (checkedId) {
                    case R.id.rb_home:
                        isCheck_h = check != 0;
                        if (isCheck_h) {
                            check = 0;
                            mPresenter.loadHomeData(user_id);
                            tvTitleT.setText(ResUtils.getString(R.string.company_introduction));
                            swipeRefreshLayout.setEnabled(false);
                        }
                        show(0);
                        break;
                    case R.id.rb_dynamic:
                        isCheck_d = check != 1;
                        if (isCheck_d) {
                            check = 1;
                            mNextRequestPage = 1;
                            mPresenter.loadDynamic(mNextRequestPage, user_id, true);
                            tvTitleT.setText(ResUtils.getString(isUser ? R.string.people_dynamics : R.string.company_dynamics));
                            swipeRefreshLayout.setEnabled(true);
                        }
                        show(1);
                        break;
                    case R.id.rb_video:
                        isCheck = check != 2;
                        if (isCheck) {
                            check = 2;
                            mNextPage = 1;
                            mPresenter.loadVideos(mNextPage, user_id, true);
                            tvTitleT.setText(ResUtils.getString(isUser ? R.string.people_video : R.string.company_video));
                            swipeRefreshLayout.setEnabled(true);
                        }
                        show(2);
                        break;
                }
            }
        });
        // Only the owner can tap the cover to change it; the id is compared afresh against the
        // logged-in user.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoManager.getInstance().getUser_id() == user_id) {
                    photoDialog();
                }
            }
        });
        tv_manage_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (check) {
                    case -1:
                    case 0:
                        PublishActivity.start(2, details_id, user_id);
                        break;
                    case 1:
                        for (MultiItemEntity entity : mAdapter.getData()) {
                            if (entity.getItemType() == DynamicAdapter2.TYPE_EMPTY) {
                                return;
                            }
                        }
                        isManage = !isManage;
                        tv_manage_h.setText(isManage ? ResUtils.getString(R.string.delete_text) : ResUtils.getString(R.string.manage));
                        tvManageT.setText(isManage ? ResUtils.getString(R.string.delete_text) : ResUtils.getString(R.string.manage));
                        cbT.setVisibility(isManage ? View.VISIBLE : View.INVISIBLE);
                        cb_h.setVisibility(isManage ? View.VISIBLE : View.INVISIBLE);
                        mAdapter.hideAll(isManage);
                        if (!isManage)
                            mPresenter.down(mAdapter.getListId());
                        break;
                    case 2:
                        VideoActivity.start(user_id);
                        break;
                }
            }
        });
        // The box is set from isSelectAll after its own toggle, so it follows the flag, and every
        // list item's check flag is set to match.
        cb_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectAll = !isSelectAll;
                cb_h.setChecked(isSelectAll);
                for (MultiItemEntity entity : mAdapter.getData()) {
                    ((DynamicBean) entity).setCheck(isSelectAll);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // SpaceEvent reloads home data, and DynamicEvent and SpaceVideoEvent restart their lists
        // at page 1, whatever tab is selected; the show callbacks then decide whether to apply the
        // result.
        spaceSubscribe = RxBus.getInstance().toFlowable(SpaceEvent.class).subscribe(new Consumer<SpaceEvent>() {
            @Override
            public void accept(SpaceEvent spaceEvent) throws Exception {
                mPresenter.loadHomeData(user_id);
            }
        });
        dynamicSubscribe = RxBus.getInstance().toFlowable(DynamicEvent.class).subscribe(new Consumer<DynamicEvent>() {
            @Override
            public void accept(DynamicEvent dynamicEvent) throws Exception {
                mNextRequestPage = 1;
                mPresenter.loadDynamic(mNextRequestPage, user_id, true);
            }
        });
        videoSubscribe = RxBus.getInstance().toFlowable(SpaceVideoEvent.class).subscribe(new Consumer<SpaceVideoEvent>() {
            @Override
            public void accept(SpaceVideoEvent spaceVideoEvent) throws Exception {
                mNextPage = 1;
                mPresenter.loadVideos(mNextPage, user_id, true);
            }
        });
    }

    /**
     * Fills the header from the profile. Example: a homepage whose details_id is 15 stores "15",
     * and -1 stores an empty string.
     */
    @Override
    public void showData(SpaceHomeBean data) {
        if (!TextUtils.isEmpty(data.getUser_nickname()))
            data.getUser_nickname().concat("的空间");
        if (!TextUtils.isEmpty(data.getUser_head_portrait())) {
            GlideImageLoader.displayAvatarImage(this, data.getUser_head_portrait(), civ);
        }
        // A placeholder text replaces an empty nickname.
        tvTitle.setText(TextUtils.isEmpty(data.getUser_nickname()) ? "暂无数据" : data.getUser_nickname());
        tvContent.setText(data.getPersonalized_signature());
        SpaceHomeBean.UserHomepageBean userHomepage = data.getUserHomepage();
        // A missing homepage fills the list with the empty placeholder while home is selected.
        if (userHomepage == null) {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            list.add(new SpaceEmptyBean());
            if (check == 0)
                mAdapter.setNewAdapterData2(list, true, (ViewGroup) rv.getParent());
        } else {
            details_id = userHomepage.getDetails_id() == -1 ? "" : String.valueOf(userHomepage.getDetails_id());
        }
        if (!TextUtils.isEmpty(data.getCover_url()))
            GlideImageLoader.loadSpaceImage(this, bg, data.getCover_url());
    }

    /**
     * Delegates to initData, so it reloads by the start-up rule (isUser or isDynamics), not by the
     * tab held in check.
     */
    @Override
    public void showRefresh() {
        initData();
    }

    @Override
    public void showZan() {
        // Redraws every row after a like reply.
        mAdapter.notifyDataSetChanged();
    }

    private void photoDialog() {
        PickPhotoDialog.newInstance().setListener(new PickPhotoDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(boolean isCamera) {
                pickPhoto(isCamera);
            }
        }).show(getSupportFragmentManager(), "photoDialog");
    }

    /**
     * Asks for Constant.PERMISSIONS first, and a denial shows a toast instead. The picker allows
     * one image and opens the camera directly only when isCamera is true.
     */
    private void pickPhoto(boolean isCamera) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Constant.PERMISSIONS).subscribe(granted -> {
            if (granted) {
                Picker picker = Picker.from(this)
                        .count(1)
                        .enableCamera(true)
                        .startCamera(false)
                        .setEngine(new GlideEngine());
                if (isCamera) {
                    picker.startCamera(true);
                }
                // Request code 1001 must match the test in onActivityResult.
                picker.forResult(1001);
            } else {
                ToastUtils2.showShort("请打开相机权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked Uri is used: it is turned into a file path, and that file is
        // uploaded for this user.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> uris = PicturePickerUtils.obtainResult(data);
            String mPath = GetPathFromUri.getInstance().getPath(this, uris.get(0));
            mPresenter.UpdateFile(user_id, new File(mPath));
        }
    }

    @Override
    public void showFail(boolean isRefresh) {
        // Undoes a failed load-more's page rise: check 1 lowers mNextRequestPage, and any other
        // tab lowers mNextPage. Example: a failed load of video page 2 sets mNextPage back to 1,
        // so the next attempt asks for 2 again.
        if (!isRefresh) {
            if (check == 1) {
                mNextRequestPage--;
            } else {
                mNextPage--;
            }
        }
        mAdapter.setAdapterFail(isRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showListData(List<DynamicBean> data, boolean isRefresh) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        list.addAll(data);
        // An empty first page becomes the placeholder. On a load-more with existing items, an
        // empty list is passed on so the adapter can end paging. Any reply after a tab change is
        // dropped.
        if (list.size() == 0 && check == 1) {
            // Example: page 1 returning nothing shows the placeholder; page 3 returning nothing
            // after earlier rows passes the empty list with isRefresh false.
            if (isRefresh || mAdapter.getData().size() == 0) {
                list.add(new SpaceEmptyBean());
                mAdapter.setNewAdapterData2(list, isRefresh, (ViewGroup) rv.getParent());
            } else {
                mAdapter.setNewAdapterData2(list, isRefresh, (ViewGroup) rv.getParent());
            }
        } else {
            // Non-empty results are shown only while the dynamics tab is still selected.
            if (check == 1) {
                mAdapter.setNewAdapterData2(list, isRefresh, (ViewGroup) rv.getParent());
            }
        }
        // The refresh spinner stops on every reply, including dropped ones.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showVideos(List<ChannelVideoBean> data, boolean isRefresh) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        list.addAll(data);
        // Empty video results show the placeholder whatever tab is selected; non-empty ones apply
        // only while a video button is checked.
        if (list.size() == 0) {
            list.add(new SpaceEmptyBean());
            mAdapter.setNewAdapterData2(list, isRefresh, (ViewGroup) rv.getParent());
        } else {
            if (rbVideo.isChecked() || video.isChecked()) {
                mAdapter.setNewAdapterData2(list, isRefresh, (ViewGroup) rv.getParent());
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showHomeData(SpaceHomeBean.UserHomepageBean data) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // A null homepage shows the placeholder only when check is 0; a real one becomes the
        // list's single item.
        if (data == null) {
            list.add(new SpaceEmptyBean());
            if (check == 0)
                mAdapter.setNewAdapterData2(list, true, (ViewGroup) rv.getParent());
        } else {
            list.add(data);
            // Home data, or its placeholder, is applied only while home is selected. Home loads
            // always replace the list, so isRefresh is always true.
            if (home.isChecked() || rbHome.isChecked()) {
                mAdapter.setNewAdapterData2(list, true, (ViewGroup) rv.getParent());
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showFailed() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshDynamic() {
        // After a delete succeeds, dynamics reload from page 1 so removed items leave the list.
        ToastUtils2.showShort("删除成功");
        mNextRequestPage = 1;
        mPresenter.loadDynamic(mNextRequestPage, user_id, true);
    }

    @Override
    public void onZan(int position, DynamicBean item, boolean isChecked) {
        // Each like toggle from the adapter goes to the presenter with the item's
        // dynamic_condition_id as a string.
        mPresenter.zan(String.valueOf(item.getDynamic_condition_id()), isChecked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three subscriptions made in listener.
        RxBus.getInstance().unregister(spaceSubscribe);
        RxBus.getInstance().unregister(dynamicSubscribe);
        RxBus.getInstance().unregister(videoSubscribe);
    }

    //选中项字体加粗
    private void show(int index) {
        // Bolds the chosen tab in both groups and sets the other two to normal; an index outside 0
        // to 2 changes nothing.
        switch (index) {
            case 0:
                home.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dynamic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                video.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                home.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                dynamic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                video.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                home.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                dynamic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbDynamic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                video.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }
}
