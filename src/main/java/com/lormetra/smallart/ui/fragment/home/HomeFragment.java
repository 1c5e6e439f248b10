/*
 * Shows the home screen: a pull-to-refresh list of category rows, with a header (banner carousel,
 * horizontal activity entrances and an optional promotion card) and a footer of recommended
 * organizations. initView binds the adapters and builds the header and footer. initData either
 * runs the first-launch consent dialogs or asks the presenter for the location. The presenter
 * answers through the View callbacks, and showLocation in turn triggers the update check. Clicks
 * open other screens directly, post events on RxBus for the hosting screen, or ask the presenter
 * for more data.
 */
package com.lormetra.smallart.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseFragment;
import com.lormetra.smallart.bean.ActivePrefectureVO;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.ListActivityEntranceBean;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.bean.ListVideoBean;
import com.lormetra.smallart.bean.UpdateBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.SelectFragmentEvent;
import com.lormetra.smallart.event.TypeEvent;
import com.lormetra.smallart.ui.activity.enter.EnterActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.ui.activity.web.WebViewActivity;
import com.lormetra.smallart.ui.adapter.ActivityAdapter;
import com.lormetra.smallart.ui.adapter.FooterListAdapter;
import com.lormetra.smallart.ui.adapter.HomeAdapter;
import com.lormetra.smallart.ui.adapter.HomeClickListener;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.animation.AnimationUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.QuitListener;
import com.lormetra.smallart.widget.banner.homeBanner.OnBannerListener;
import com.lormetra.smallart.widget.banner.homeBanner.TopBanner;
import com.lormetra.smallart.widget.decoration.DividerDecoration;
import com.lormetra.smallart.widget.dialog.NewAppDialog;
import com.lormetra.smallart.widget.dialog.NewAppDialog2;
import com.lormetra.smallart.widget.dialog.NewAppDialog3;
import com.lormetra.smallart.widget.dialog.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, HomeClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Injected adapters: mAdapter drives the main list, mActivityAdapter the header's activity row
     * and mFooterAdapter the footer's organization row.
     */
    @Inject
    public HomeAdapter mAdapter;
    @Inject
    public FooterListAdapter mFooterAdapter;
    @Inject
    public ActivityAdapter mActivityAdapter;
    private View mHeadView;
    private View mFooterView;
    private RecyclerView mHeadActivityRv;
    private TopBanner mHeadBanner;
    private TextView mFooterTitle;
    private TextView mFooterMore;
    private RecyclerView mFooterRv;
    private LinearLayout mFooterChange;
    private ImageView mFooterChangeIv;
    /**
     * Row layouts that showHomeData assigns to categories in turn, repeating every three rows.
     */
    private int type[] = {HomeAdapter.TYPE_HORIZONTAL_LIST, HomeAdapter.TYPE_HORIZONTAL_BANNER, HomeAdapter.TYPE_GRIDVIEW};
    private String url = "https://89e03ca66219bbe3cf0d65cd0d800c50.dd.cdntips.com/imtt.dd.qq.com/16891/apk/86E914A33DAF7E2B88725E486E907288.apk?mkey=5e8b026fb79c5ff3&f=1026&fsname=com.estrongs.android.pop_4.2.2.3_10063.apk&csr=1bbd&cip=203.0.113.6&proto=https";
    private DownloadManager manager;
    private TextView tv_add_activity_name;
    private TextView tv_add_activity_title;
    private ImageView iv_image;
    private ConstraintLayout cl_add_activity;
    /**
     * Link of the promotion card, set by showAddActivity. While it is null or empty, tapping the
     * card does nothing.
     */
    private String outside_chain;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);

    }

    @Override
    public void initView(android.view.View view, Bundle savedInstanceState) {
        // The header added next takes adapter position 0 and shifts every data row by one, which
        // showChangeVideo relies on.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setHomeClick(this);
        addHeadView();
        addFooterView();
        listener();
    }

    private void addHeadView() {
        // 头部视图
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_top, null);
        // Inflated without a parent and added as the adapter's header, so it scrolls with the
        // list.
        mAdapter.addHeaderView(mHeadView);

        tv_add_activity_name = mHeadView.findViewById(R.id.tv_add_activity_name);
        tv_add_activity_title = mHeadView.findViewById(R.id.tv_add_activity_title);
        iv_image = mHeadView.findViewById(R.id.iv_image);
        cl_add_activity = mHeadView.findViewById(R.id.cl_add_activity);
        // The click reads outside_chain at tap time, so it always follows the latest
        // showAddActivity call.
        cl_add_activity.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(outside_chain)) {
                    WebViewActivity.start(outside_chain, "");
                }
            }
        });

        mHeadBanner = mHeadView.findViewById(R.id.top_banner);
        // Started with an empty image list so the banner is running before data arrives;
        // showHomeBanner later swaps in the real images.
        mHeadBanner.setImages(new ArrayList()).setImageLoader(new GlideImageLoader()).start();
        mHeadActivityRv = mHeadView.findViewById(R.id.rv);
        mHeadActivityRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper makes each fling settle on a single activity entrance.
        snapHelper.attachToRecyclerView(mHeadActivityRv);
        mActivityAdapter.bindToRecyclerView(mHeadActivityRv);

        mHeadBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position, List<ListBannerBean> bean) {
                // Guards against a click while the banner holds no beans. The position indexes the
                // same list that was given by setListData.
                if (bean.size() > 0) {
                    ListBannerBean data = bean.get(position);
                    String jump_url = data.getJump_url();
                    // 内部视频跳转
                    if (TextUtils.isEmpty(jump_url)) {
                        PlayerActivity.start(data.getBanner_relevance());
                    } else {
                        // 外部链接跳转
                        WebViewActivity.start(jump_url, "");
                    }
                }
            }
        });
        mActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                ListActivityEntranceBean data = (ListActivityEntranceBean) adapter.getItem(position);
                // Only the tapped entrance's banner id is passed on to the presenter.
                mPresenter.loadType(data.getBanner_id());
            }
        });
    }

    @Override
    public void showAddActivity(ActivePrefectureVO bean) {
        // Shows the card, fills its name, title and picture, then stores the link used by the
        // card's click listener.
        cl_add_activity.setVisibility(View.VISIBLE);
        tv_add_activity_name.setText(bean.getPrefecture_name());
        tv_add_activity_title.setText(bean.getPrefecture_title());
        GlideImageLoader.loadImage(getContext(), iv_image, bean.getPrefecture_picture());
        outside_chain = bean.getOutside_chain();
    }

    @Override
    public void hideAddActivity() {
        cl_add_activity.setVisibility(View.GONE);
    }

    private void addFooterView() {
        // 底部视图
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.item_horizontal_footer_list, null);
        // The footer sits after all data rows; its title text is set here once.
        mAdapter.addFooterView(mFooterView);
        mFooterTitle = mFooterView.findViewById(R.id.tv_title);
        mFooterTitle.setText("推荐机构");
        mFooterMore = mFooterView.findViewById(R.id.tv_more);
        mFooterRv = mFooterView.findViewById(R.id.rv);
        mFooterRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mFooterAdapter.bindToRecyclerView(mFooterRv);
        // Adds dp_10 of horizontal spacing between organization items.
        mFooterRv.addItemDecoration(DividerDecoration.getWidthCommonDivider(getContext(), R.dimen.dp_10, 0));
        mFooterChange = mFooterView.findViewById(R.id.ll_change);
        mFooterChangeIv = mFooterView.findViewById(R.id.iv_change);

        // Both footer controls route to this fragment's onClick, which tells them apart by view
        // id.
        mFooterMore.setOnClickListener(this);
        mFooterChange.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // On first launch the consent dialogs run instead, and the location is only requested once
        // the user agrees. After that, every call, including pull-to-refresh, goes straight to the
        // presenter.
        if (UserInfoManager.getInstance().getIsFirstHint()) {
            showDialog();
        } else {
            mPresenter.location();
        }
    }

    @OnClick({R.id.tv_location, R.id.iv_search})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                break;
            case R.id.iv_search:
                SearchActivity.start();
                break;
        }
    }


    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Posts a tab switch with index 2 for the hosting screen to act on.
                RxBus.getInstance().post(new SelectFragmentEvent(2));
                break;
            case R.id.ll_change:
                // Only plays the rotate animation on the change icon; no data is reloaded here.
                mFooterChangeIv.startAnimation(AnimationUtils.changeAnimation());
                break;
        }
    }

    @Override
    public void onMore(int position, int id, AssortBean data) {
        // Two events are posted in order: first a switch to tab 1, then the category name as a
        // TypeEvent.
        RxBus.getInstance().post(new SelectFragmentEvent(1));
        RxBus.getInstance().post(new TypeEvent(data.getAssort_name()));
    }

    @Override
    public void onChange(int position, int id, AssortBean data) {
        // Sends the row's category id, its current video ids and its adapter position;
        // showChangeVideo uses that position to update the same row.
        mPresenter.loadChangeVideo(data.getAssort_id(), data.getVideoIdList(), position);
    }

    @Override
    public void showLocation(String city) {

        tvLocation.setText(city);

        // The update check runs only after a city has been shown, so it waits for the location
        // answer.
        mPresenter.loadUpdate();
    }

    @Override
    public void showUpdate(boolean success, UpdateBean data) {
        // 更新
        if (success && data.getState() == 1 && data.getVersion_number() > AppUtils.getAppVersionCode()) {
            UpdateDialog dialog = UpdateDialog.newInstance().setContent(data.getVersion_show_number(), data.getRemark());
            dialog.setmQuitListener(new QuitListener() {
                @Override
                public void onQuit() {
                    // On confirming, it downloads the APK from the server's link, saves it under
                    // the app's name plus .apk and uses the logo as small icon.
                    manager = DownloadManager.getInstance(getContext());

                    manager.setApkName(AppUtils.getAppName()+".apk").setApkUrl(data.getDownload_link()).setSmallIcon(R.drawable.icon_logo)
                            .download();
                }
            });
            dialog.show(getChildFragmentManager(), "update");
        }
    }

    @Override
    public void showHomeData(List<AssortBean> assortBeans) {
        // Stops the pull-to-refresh spinner, since a refresh ends with this data.
        srl.setRefreshing(false);
        ArrayList<MultiItemEntity> datas = new ArrayList<>();
        for (int i = 0; i < assortBeans.size(); i++) {
            AssortBean bean = assortBeans.get(i);
            // The layout cycles by index; for example, categories 0 to 4 get list, banner, grid,
            // list, banner.
            bean.setType(type[i % 3]);
            datas.add(bean);
        }
        // setNewData replaces all rows: header and footer stay, but old categories are dropped.
        mAdapter.setNewData(datas);
    }

    @Override
    public void showHomeActivityData(List<ListActivityEntranceBean> activityEntranceBeans) {
        mActivityAdapter.setNewData(activityEntranceBeans);
    }

    @Override
    public void showHomeBanner(List<ListBannerBean> bannerBeans) {
        List image = new ArrayList();
        List<String> title = new ArrayList<>();
        // Image and title lists are built in the same order as bannerBeans, so banner position i
        // maps to bean i of setListData when clicked.
        for (ListBannerBean data : bannerBeans) {
            image.add(data.getBanner_url());
            title.add(data.getBanner_title());
        }
        mHeadBanner.update(image, title);
        mHeadBanner.setListData(bannerBeans);
    }

    @Override
    public void showHomeBottomData(List<ListOrganizationBean> organizationBeans) {
        // An empty list hides the whole footer; the previous organizations stay in the adapter but
        // are not visible.
        if (organizationBeans.size() == 0) {
            mFooterView.setVisibility(View.GONE);
        } else {
            mFooterView.setVisibility(View.VISIBLE);
            mFooterAdapter.setNewData(organizationBeans);
        }
    }

    @Override
    public void showChangeVideo(List<ListVideoBean> videoBeans, int position) {

        // The header occupies adapter position 0, so the data index is position - 1. For example,
        // the first category at adapter position 1 is data item 0. notifyItemChanged takes the
        // adapter position itself.
        AssortBean bean = (AssortBean) mAdapter.getData().get(position - 1);
        bean.setList_video(videoBeans);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showType(String url, int banner_id) {

        // Without a login the user always goes to login. When logged in, an empty url opens
        // EnterActivity with the banner id, and any other url opens the web page.
        if (UserInfoManager.getInstance().getLogin()) {
            if (TextUtils.isEmpty(url)) {
                EnterActivity.start(banner_id);
            } else {
                WebViewActivity.start(url, "");
            }
        } else {
            LoginActivity.start();
        }
    }


    @Override
    public void onDestroy() {
        // The banner is released before the base class tears down.
        mHeadBanner.releaseBanner();
        super.onDestroy();
    }

    private void listener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reruns initData, so it reloads via the location and repeats the
                // first-launch dialogs if consent is still pending.
                initData();
            }
        });
    }

    private void showDialog() {

        // Dialog chain: a sure click here opens the second dialog, and both of its buttons lead
        // back to this first dialog, directly or via the third. Only agreeing clears the
        // first-launch flag and starts loading.
        NewAppDialog.newInstance().setmSureListener(new NewAppDialog.SureListener() {
            @Override
            public void onSureClick() {
                showDialog2();
            }

            @Override
            public void onAgreenClick() {
                // The flag is cleared before the location request, so later initData calls skip
                // the dialogs.
                UserInfoManager.getInstance().setIsFirstHint(false);
                mPresenter.location();
            }
        }).show(getChildFragmentManager(), "first");
    }

    private void showDialog2() {

        NewAppDialog2.newInstance().setmSureListener(new NewAppDialog2.SureListener() {
            @Override
            public void onSure() {
                showDialog();
            }

            @Override
            public void onCancel() {
                showDialog3();
            }
        }).show(getChildFragmentManager(), "hint2");
    }

    private void showDialog3() {

        NewAppDialog3.newInstance().setmSureListener(new NewAppDialog3.SureListener() {
            @Override
            public void onSure() {
                showDialog();
            }
        }).show(getChildFragmentManager(), "hint3");
    }

}
