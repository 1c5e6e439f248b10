/*
 * Shows a user's space as a collapsing header with cover, avatar, nickname and signature, above a
 * tabbed ViewPager of fragments. Each fragment gets the page number, user_id and isUser as
 * arguments. initView uses isUser to choose the tabs: two (dynamics, video) or three (home,
 * dynamics, video). show gates a publish button that appears only while the dynamics tab is
 * selected. initData requests the space data, which returns through showData, and the owner can
 * tap the cover to pick a new image for the presenter.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.PublishEvent;
import com.lormetra.smallart.ui.fragment.space.DynamicFragment;
import com.lormetra.smallart.ui.fragment.space.HomeSpaceFragment;
import com.lormetra.smallart.ui.fragment.space.SpaceVideoFragment;
import com.lormetra.smallart.utils.GetPathFromUri;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.StatusBarUtil;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.picker.Picker;
import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.CircleImageView;
import com.lormetra.smallart.widget.dialog.PickPhotoDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

@Route(path = "/mine/SpaceActivity")
public class SpaceActivity extends BaseActivity<SpacePresenter> implements SpaceContract.View {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_space_title)
    TextView tvSpaceTitle;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.collToolBarLayout)
    CollapsingToolbarLayout mCollToolBarLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;

    private FragmentStatePagerItemAdapter mPagerAdapter;
    /**
     * Set from the home page id in showData. It is an empty string when the server reports -1.
     */
    private String details_id;
    /**
     * True when the signed-in user owns this space. Set once in initView.
     */
    private boolean show;

    /**
     * Filled from the "user_id" route extra. If the extra is missing, the field keeps its default
     * of 0.
     */
    @Autowired
    int user_id;
    @Autowired
    boolean isUser;

    /**
     * The extra keys match the autowired field names, which is how the values reach user_id and
     * isUser in the new activity.
     */
    public static void start(int id, boolean isUser) {
        ARouter.getInstance()
                .build("/mine/SpaceActivity")
                .withInt("user_id", id)
                .withBoolean("isUser", isUser)
                .navigation();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Compares the signed-in user's id with the target id. For example, user 7 opening space 7
        // gets show true, while opening space 9 gets false.
        show = UserInfoManager.getInstance().getUser_id() == user_id;
        if (isUser) {
            // Before data arrives, the owner sees the fixed own-space title and anyone else an
            // empty one. showData later sets the final title.
            tvSpaceTitle.setText(show ? "我的空间" : "");
            mPagerAdapter = new FragmentStatePagerItemAdapter(
                    getSupportFragmentManager(),
                    FragmentPagerItems.with(this)
                            .add(getString(R.string.dynamics_page), DynamicFragment.class, new Bundler().putInt("page", 1).putInt("user_id",user_id).putBoolean("isUser", isUser).get())
                            .add(getString(R.string.video_page), SpaceVideoFragment.class, new Bundler().putInt("page", 2).putInt("user_id",user_id).putBoolean("isUser", isUser).get())
                            .create()
            );
            vp.setAdapter(mPagerAdapter);
            smartTabLayout.setCustomTabView(R.layout.item_space_center_tab, R.id.order_tab_name);
            smartTabLayout.setViewPager(vp);
            // Inside this branch isUser is true, so the first tab, dynamics, is selected.
            vp.setCurrentItem(isUser ? 0 : 1);
            // Dynamics is index 0 in this layout, so the button starts visible for the owner and
            // hidden for anyone else.
            tvPublish.setVisibility(show ? View.VISIBLE : View.GONE);

            smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int position) {
                    // Tab clicks and page swipes both update the button, keeping it visible only
                    // on index 0. For non-owners it stays as set above.
                    if (show) {
                        tvPublish.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    }
                }
            });

            smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (show) {
                        tvPublish.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            tvSpaceTitle.setText("");
            // Three tabs here, so home is index 0 and dynamics moves to index 1. That is why the
            // listeners below test position 1.
            mPagerAdapter = new FragmentStatePagerItemAdapter(
                    getSupportFragmentManager(),
                    FragmentPagerItems.with(this)
                            .add(getString(R.string.home_page), HomeSpaceFragment.class, new Bundler().putInt("page", 0).putInt("user_id",user_id).putBoolean("isUser", isUser).get())
                            .add(getString(R.string.dynamics_page), DynamicFragment.class, new Bundler().putInt("page", 1).putInt("user_id",user_id).putBoolean("isUser", isUser).get())
                            .add(getString(R.string.video_page), SpaceVideoFragment.class, new Bundler().putInt("page", 2).putInt("user_id",user_id).putBoolean("isUser", isUser).get())
                            .create()
            );
            vp.setAdapter(mPagerAdapter);
            smartTabLayout.setCustomTabView(R.layout.item_space_center_tab, R.id.order_tab_name);
            smartTabLayout.setViewPager(vp);
            smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int position) {
                    if (show) {
                        tvPublish.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            });

            smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (show) {
                        tvPublish.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //AppBarLayout 偏移归0
    private void setPage(boolean needReset) {
        // Reaches the AppBarLayout behavior through the CoordinatorLayout params. Any other
        // behavior type, or a false needReset, leaves the offset as it is.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) abl.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (needReset) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Override
    public void initData() {
        // Starts the space load. The result comes back through showData.
        mPresenter.loadData(user_id);
    }

    @Override
    public void showData(SpaceHomeBean mSpaceHomeBean) {
        // A nickname gets the space suffix appended to form the title, while an empty nickname
        // gives an empty title.
        String title = TextUtils.isEmpty(mSpaceHomeBean.getUser_nickname()) ? "" : mSpaceHomeBean.getUser_nickname() + "的空间";
        tvSpaceTitle.setText(show ? "我的空间" : title);
        // The avatar and cover load only when their URL is non-empty, so an empty value keeps the
        // current image.
        if (!TextUtils.isEmpty(mSpaceHomeBean.getUser_head_portrait())) {
            GlideImageLoader.displayAvatarImage(this, mSpaceHomeBean.getUser_head_portrait(), civ);
        }
        tvTitle.setText(TextUtils.isEmpty(mSpaceHomeBean.getUser_nickname()) ? "暂无数据" : mSpaceHomeBean.getUser_nickname());
        tvContent.setText(mSpaceHomeBean.getPersonalized_signature());
        SpaceHomeBean.UserHomepageBean mUserHomepage = mSpaceHomeBean.getUserHomepage();
        // A details id of -1 marks a missing home page and becomes an empty string. Otherwise the
        // number is kept as text, for example 42 becomes "42".
        details_id = mUserHomepage.getDetails_id() != -1 ? String.valueOf(mUserHomepage.getDetails_id()) : "";
        if (!TextUtils.isEmpty(mSpaceHomeBean.getCover_url())) {
            GlideImageLoader.loadSpaceImage(this, ivBg, mSpaceHomeBean.getCover_url());
        }
    }

    @Override
    public void showRefresh() {
        // Refreshing repeats the initial load through initData.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.iv_bg, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bg:
                // Only the owner of this space can open the cover picker.
                if (UserInfoManager.getInstance().getUser_id() == user_id)
                    photoDialog();
                break;
            case R.id.tv_publish:
                // Publishing is not handled here. A PublishEvent is posted on RxBus for its
                // subscribers to act on.
                RxBus.getInstance().post(new PublishEvent());
                break;
            default:
                break;
        }
    }

    private void photoDialog() {
        PickPhotoDialog.newInstance()
                .setListener(new PickPhotoDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(boolean isCamera) {
                        pickPhoto(isCamera);
                    }
                })
                .show(getSupportFragmentManager(), "photoDialog");
    }

    private void pickPhoto(boolean isCamera) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only when RxPermissions reports every permission in
        // Constant.PERMISSIONS as granted. Otherwise a toast asks for the camera permission.
        rxPermissions.request(Constant.PERMISSIONS)
                .subscribe(granted -> {
                    if (granted) {
                        Picker picker = Picker.from(SpaceActivity.this)
                                .count(1)
                                .enableCamera(true)
                                .startCamera(false)
                                .setEngine(new GlideEngine());
                        // startCamera(false) is the default set above. Choosing the camera button
                        // turns it on so the picker opens straight into the camera.
                        if (isCamera) {
                            picker.startCamera(true);
                        }
                        // Request code 1001 must match the check in onActivityResult, or the
                        // picked image is ignored.
                        picker.forResult(1001);
                    } else {
                        ToastUtils2.showShort("请打开相机权限");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // count(1) limits the pick to one image, so only the first Uri is read. It is resolved to
        // a file path and passed with user_id to the presenter's UpdateFile.
        if (requestCode == 1001 && resultCode == RESULT_OK) {    //相册选择后 的 返回
            List<Uri> pathList = PicturePickerUtils.obtainResult(data);
            String path = GetPathFromUri.getInstance().getPath(this, pathList.get(0));
            mPresenter.UpdateFile(user_id, new File(path));
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space;
    }
}
