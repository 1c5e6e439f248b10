/*
 * Screen listing a user's videos in five status tabs, each a VideoFragment, plus a list driven
 * through VideoListPresenter. Pull-to-refresh and load-more call loadVideos with the current page,
 * tab state and search title, and the presenter answers through showData or showFail. Manage mode,
 * select-all, delete and search are broadcast over RxBus as ShowEvent, SelectEvent, DeleteEvent
 * and VideoListEvent, while the same flags are also applied to this activity's own adapter items.
 * Tab clicks and swipes reset manage mode and set the state string sent with later loads.
 */
package com.lormetra.smallart.ui.activity.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.SpaceVideoEvent;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.DeleteEvent;
import com.lormetra.smallart.event.SelectEvent;
import com.lormetra.smallart.event.ShowEvent;
import com.lormetra.smallart.event.VideoListEvent;
import com.lormetra.smallart.ui.activity.mine.update.UpdateActivity;
import com.lormetra.smallart.ui.adapter.VideoListAdapter;
import com.lormetra.smallart.ui.fragment.video.VideoFragment;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.decoration.DividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * The route path must match the one built in start, or navigation finds no target.
 */
@Route(path = "/mine/VideoActivity")
public class VideoActivity extends BaseBarActivity<VideoListPresenter> implements VideoListContract.View{
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;
    @BindView(R.id.update)
    LinearLayout update;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    public VideoListAdapter mAdapter;
    private FragmentStatePagerItemAdapter mPagerAdapter;
    /**
     * Manage mode; it drives the tvRight text, whether llManage or update is shown, and every
     * item's show flag.
     */
    private boolean isManage;
    /**
     * Toggled only by cb_all_select and never reset on tab change, so a new tab's items inherit
     * the last select-all choice.
     */
    private boolean isSelectAll ;
    /**
     * 1-based page number sent as page_num; refresh and search reset it to 1.
     */
    private int mNextRequestPage =1 ;
    /**
     * Null until a tab is clicked or swiped to, so loads before that send a null state.
     */
    private String state;
    /**
     * Filled from the "user_id" intent extra by VideoActivity$$ARouter$$Autowired.inject; it stays
     * 0 unless that runs before initView copies it into the tab arguments.
     */
    @Autowired
    int user_id;
    /**
     * Null until the first search action; every later refresh or load-more sends it as
     * video_title.
     */
    private String video_title;

    /**
     * Entry point for other screens; the id travels as an int extra and is read back into user_id.
     */
    public static void start(int user_id){
        ARouter.getInstance().build("/mine/VideoActivity").withInt("user_id", user_id).navigation();
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initData() {

    }

    /**
     * Builds five VideoFragment tabs whose "page" argument runs 0 to 4 in tab order and which all
     * share user_id, then wires the tab strip, list, listeners and search box.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //初始化pager
        mPagerAdapter = new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getString(R.string.all), VideoFragment.class,
                        new Bundler().putInt("page", 0).putInt("user_id", user_id).get())
                .add(getString(R.string.wait_verify), VideoFragment.class,
                        new Bundler().putInt("page", 1).putInt("user_id", user_id).get())
                .add(getString(R.string.audited), VideoFragment.class,
                        new Bundler().putInt("page", 2).putInt("user_id", user_id).get())
                .add(getString(R.string.video_up), VideoFragment.class,
                        new Bundler().putInt("page", 3).putInt("user_id", user_id).get())
                .add(getString(R.string.video_down), VideoFragment.class,
                        new Bundler().putInt("page", 4).putInt("user_id", user_id).get())
                .create());
        vp.setAdapter(mPagerAdapter);
        //初始化tabLayout,并关联viewPager
        smartTabLayout.setCustomTabView(R.layout.item_order_center_tab, R.id.order_tab_name);
        // The pager must already have its adapter here, because the tab strip builds its tabs from
        // the pager's pages.
        smartTabLayout.setViewPager(vp);

        //初始化recycleview和适配器
        rv.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new VideoListAdapter();
        mAdapter.bindToRecyclerView(rv);
        rv.addItemDecoration(DividerDecoration.getCommonDivider(this, R.dimen.dp_20, true));
        //设置监听
        listener();
        //设置右上角初始显示不可见
        tvRight.setVisibility(View.GONE);
        tvRight.setText(ResUtils.getString(R.string.manage));
        // Runs on the keyboard action of the search field.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            video_title = etSearch.getText().toString();
            // A new title starts from page 1, so a following load-more asks for page 2 of the
            // filtered results.
            mNextRequestPage = 1;
            KeyboardUtils.hideSoftInput(VideoActivity.this);
            VideoListEvent titleEvent = new VideoListEvent();
            titleEvent.setVideo_title(video_title);
            // The title is only broadcast; this activity's list is not reloaded here and uses the
            // title on its next refresh or load-more.
            RxBus.getInstance().post(titleEvent);
            // Returning true consumes the action, so the default IME handling does not also run.
            return true;
        });
    }


    /**
     * All five ids reach this method through the debouncing click listeners set up in
     * VideoActivity_ViewBinding.
     */
    @OnClick({R.id.ll_back, R.id.cb_all_select,R.id.tv_delete,R.id.tv_right,R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:  //返回
                finish();
                // finish only schedules the close, so this post still runs.
                RxBus.getInstance().post(new SpaceVideoEvent());
                break;
            case R.id.cb_all_select:    //选中所有
                isSelectAll = !isSelectAll;
                // Applies the new choice to this activity's items; only items currently shown
                // (manage mode) change.
                updateSelcet();
                SelectEvent event = new SelectEvent();
                event.setSelect(isSelectAll);
                RxBus.getInstance().post(event);
                break;
            case R.id.tv_delete:    //删除
                // Deletion is only announced; nothing in this activity removes items.
                RxBus.getInstance().post(new DeleteEvent());
                break;
            case R.id.tv_right:    //右上角
                // Each tap flips between manage and normal mode; the text then reads finish_text
                // while managing and manage otherwise.
                isManage = !isManage;
                //更新显示
                updateShow();
                tvRight.setText(ResUtils.getString(isManage ? R.string.finish_text :R.string.manage));
                llManage.setVisibility(isManage ? View.VISIBLE : View.GONE);
                // llManage and update are never visible together, whichever way isManage is set.
                update.setVisibility(isManage ? View.GONE : View.VISIBLE);
                ShowEvent showEvent = new ShowEvent();
                showEvent.setShow(isManage);
                RxBus.getInstance().post(showEvent);

                break;
            case R.id.update:   //更新
                UpdateActivity.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void showFail(boolean isRefresh) {
        // A failed load-more gives back the page it advanced: page 2 fails, the counter returns to
        // 1, and the next load-more asks for 2 again. A failed refresh keeps page 1.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
    }

    @Override
    public void showData(List<ChannelVideoBean> channelVideoBeans, boolean isRefresh) {
        mAdapter.setNewAdapterData(channelVideoBeans,isRefresh,(ViewGroup) rv.getParent());
        // Stops the pull-to-refresh spinner even when the answer came from load-more.
        swipeRefreshLayout.setRefreshing(false);
        // New beans arrive without the current flags, so they are reapplied; show must come first
        // because updateSelcet only checks items whose show flag is set.
        updateShow();
        updateSelcet();
    }

    //监听器
    private void listener() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 and replaces the list, as isRefresh is true.
                mNextRequestPage = 1;
                // Load-more is switched off during the refresh so both requests cannot advance the
                // page at once.
                mAdapter.setEnableLoadMore(false);
                // The user id sent here comes from UserInfoManager rather than the routed user_id
                // field.
                mPresenter.loadVideos(mNextRequestPage,state, UserInfoManager.getInstance().getUser_id(),video_title,true);
            }
        });
        // 上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; showFail steps it back when the request
                // fails.
                mNextRequestPage ++;
                mPresenter.loadVideos(mNextRequestPage,state,UserInfoManager.getInstance().getUser_id(),video_title,false);

            }
        });

        smartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Switching tabs always leaves manage mode; the ShowEvent reaches the page still on
                // screen, since the pager changes page after this listener.
                isManage = false;
                tvRight.setText( ResUtils.getString(isManage ? R.string.finish_text :R.string.manage));
                llManage.setVisibility(isManage ? View.VISIBLE : View.GONE);
                update.setVisibility(isManage ? View.GONE : View.VISIBLE);
                updateShow();
                ShowEvent showEvent = new ShowEvent();
                showEvent.setShow(isManage);
                RxBus.getInstance().post(showEvent);

                // The manage button is offered only on tabs 2 to 4; tabs 0 and 1 hide it.
                tvRight.setVisibility(position == 0||position == 1? View.GONE:View.VISIBLE);

                // The tab position maps to the state string sent with later loads: 0 gives "" and
                // every other position gives position minus one, so position 3 gives "2".
                switch (position){
                    case 0:
                        state = "";
                        break;
                    case 1:
                        state = "0";
                        break;
                    case 2:
                        state = "1";
                        break;
                    case 3:
                        state = "2";
                        break;
                    case 4:
                        state = "3";
                        break;
                    default:
                        break;
                }
            }
        });
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unlike onTabClicked, this path neither calls updateShow nor posts a ShowEvent,
                // so item show flags keep their old value until the next showData or manage
                // toggle.
                isManage = false;
                tvRight.setText( ResUtils.getString(isManage ? R.string.finish_text :R.string.manage));
                llManage.setVisibility(isManage ? View.VISIBLE : View.GONE);
                update.setVisibility(isManage  ? View.GONE : View.VISIBLE);
                tvRight.setVisibility(position == 0||position == 1? View.GONE:View.VISIBLE);
                // A swipe changes the tab too: same position → state mapping as onTabClicked.
                state = position == 0 ? "" : String.valueOf(position - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 更新选择状态
     */
    private void updateSelcet() {
        // Only items with the show flag set take the select-all value; hidden items keep their
        // check state.
        for (ChannelVideoBean bean : mAdapter.getData()) {
            if (bean.isShow()){
                bean.setCheck(isSelectAll);
            }
        }
        // A full refresh is used because any number of rows may change.
        mAdapter.notifyDataSetChanged();
    }
    /**
     * 更新显示状态
     */
    private void updateShow() {
        // Every item gets the same flag, so rows added later rely on showData calling this again.
        for (ChannelVideoBean bean : mAdapter.getData()) {
            bean.setShow(isManage);
        }
        mAdapter.notifyDataSetChanged();
    }

}
