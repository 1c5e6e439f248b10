package com.lormetra.smallart.ui.fragment.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseFragment;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.LabelBean;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.event.TypeEvent;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.ui.adapter.BannerAdapter;
import com.lormetra.smallart.ui.adapter.ChannelLabelAdapter;
import com.lormetra.smallart.ui.adapter.VideoAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.banner.BannerLayout;
import com.lormetra.smallart.widget.decoration.DividerDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Channel screen: a pull-to-refresh video list whose header holds a horizontal category list and a
 * banner. Taps on a category, refresh gestures, load-more requests and TypeEvent bus events all
 * set the shared keyword and page counter, and then ask the presenter for videos. Results come
 * back through showVideos or showFail. The page counter is decremented after a failed load-more so
 * the next attempt asks for the same page again.
 */
public class ChannelFragment extends BaseFragment<ChannelPresenter> implements ChannelContract.View, LabelCheckListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty)
    LinearLayout empty;

    @Inject
    public ChannelLabelAdapter mLabelAdapter;
    @Inject
    public VideoAdapter mVideoAdapter;
    @Inject
    public BannerAdapter mBannerAdapter;

    private View headLayout;
    private RecyclerView rvLabel;
    private LinearLayoutManager linearLayoutManager;
    private BannerLayout banner;
    /**
     * 1-based page number of the last requested page; reset to 1 on any refresh and moved by
     * load-more and by failed load-more.
     */
    private int mNextRequestPage = 1;
    /**
     * Current category filter sent with every video request; set from the first label, from a
     * category tap or from a TypeEvent.
     */
    private String keyword;
    private Disposable subscribe;

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initView(android.view.View view, Bundle savedInstanceState) {
        tvTitle.setText(ResUtils.getString(R.string.channel));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mVideoAdapter);
        addHeadView();
        listener();

    }

    private void addHeadView() {
        // The header is added to the video adapter, so the label list and banner scroll with the
        // videos as its first item.
        headLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_channel_head, null);
        mVideoAdapter.addHeaderView(headLayout);
        rvLabel = headLayout.findViewById(R.id.rv_label);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvLabel.setLayoutManager(linearLayoutManager);
        rvLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setLabelCheckListener(this);
        // Needs addHeadView to have run first, because the TypeEvent handler uses
        // linearLayoutManager and rvLabel.
        rvLabel.addItemDecoration(DividerDecoration.getWidthCommonDivider(getContext(), R.dimen.dp_5, 0));

        banner = headLayout.findViewById(R.id.banner);
        banner.setAdapter(mBannerAdapter);
    }

    @Override
    public void initData() {
        mPresenter.loadBanner();
        mPresenter.getType();
        // A TypeEvent switches category from elsewhere: it resets to page 1, reloads the list and
        // then checks and scrolls to the matching label using the position onCheckTrue returns.
        subscribe = RxBus.getInstance().toFlowable(TypeEvent.class).subscribe(new Consumer<TypeEvent>() {
            @Override
            public void accept(TypeEvent typeEvent) throws Exception {
                keyword = typeEvent.getKeyword();
                mNextRequestPage = 1;
                mPresenter.loadVideo(mNextRequestPage, keyword, true);
                int position = mLabelAdapter.onCheckTrue(keyword);
                linearLayoutManager.smoothScrollToPosition(rvLabel, new RecyclerView.State(), position);
            }
        });
    }

    /**
     * 分类点击
     *
     * @param keyword
     */
    @Override
    public void onCheck(int position, String keyword) {
        this.keyword = keyword;
        mNextRequestPage = 1;
        // A category tap always reloads from page 1 with refresh set, so the list is replaced
        // rather than extended.
        mPresenter.loadVideo(1, keyword, true);

    }

    @Override
    public void showType(List<LabelBean> labels) {
        mLabelAdapter.setNewData(labels);
        // Assumes at least one label; an empty list throws IndexOutOfBoundsException. The first
        // label becomes the default keyword before it is marked checked.
        keyword = labels.get(0).getLabelName();

        mLabelAdapter.onCheck(0,true);
    }

    @Override
    public void showBanner(List<ListBannerBean> banners) {
        mBannerAdapter.setNewData(banners);
        banner.updateAdapter();
        // The banner is hidden when there are no banner items and shown again once a later load
        // returns some.
        banner.setVisibility(banners.size()==0?View.GONE:View.VISIBLE);
    }


    private void listener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //防止下拉刷新时还可以上拉加载
                mNextRequestPage = 1;
                // Load-more is turned off here and stays off until the video adapter turns it back
                // on.
                mVideoAdapter.setEnableLoadMore(false);
                mPresenter.loadVideo(mNextRequestPage,keyword, true);
                mPresenter.loadBanner();
            }
        });
        mVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request; showFail undoes this, so a failure
                // on page 3 resets the counter to 2 and the next load-more asks for page 3 again.
                mNextRequestPage++;
                mPresenter.loadVideo(mNextRequestPage,keyword, false);

            }
        });
    }

    @Override
    public void showVideos(List<ChannelVideoBean> list, boolean isRefresh) {
        // Passes the parent of rv, which the adapter receives as a ViewGroup.
        mVideoAdapter.setNewAdapterData3(list, isRefresh, (ViewGroup) rv.getParent());
        srl.setRefreshing(false);
        if (isRefresh) {
            // The empty view follows only refresh results; an empty load-more page leaves it as it
            // was.
            empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFail(boolean isRefresh) {
        // Only a failed load-more rolls the page back; a failed refresh keeps the counter at 1.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mVideoAdapter.setAdapterFail(isRefresh);
        srl.setRefreshing(false);
    }

    @OnClick(R.id.cd_search)
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.cd_search:
                SearchActivity.start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops TypeEvent delivery before the fragment is torn down, so the handler no longer
        // reaches the presenter or the label views.
        RxBus.getInstance().unregister(subscribe);
        super.onDestroy();
    }
}
