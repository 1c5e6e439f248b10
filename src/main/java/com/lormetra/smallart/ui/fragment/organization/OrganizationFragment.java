/*
 * Shows the organization screen: a titled list of organization videos with a banner header,
 * pull-to-refresh and page-by-page loading. initView sets up the list, the banner header and the
 * listeners, and initData asks the presenter for the banner and the first page. Paging state lives
 * in mNextRequestPage: refresh resets it to 1 and load-more raises it. Presenter results return
 * through showBanner, showVideos and showFail, and the last two also stop the refresh spinner.
 */
package com.lormetra.smallart.ui.fragment.organization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseFragment;
import com.lormetra.smallart.bean.ListBannerBean;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.ui.adapter.BannerAdapter2;
import com.lormetra.smallart.ui.adapter.InstitutionVideoAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.widget.banner.BannerLayout;

import java.util.List;

import javax.inject.Inject;

public class OrganizationFragment extends BaseFragment<OrganizationPresenter> implements OrganizationContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    @Inject
    public InstitutionVideoAdapter mAdapter;

    @Inject
    public BannerAdapter2 mBannerAdapter;

    private View headLayout;

    private BannerLayout banner;

    /**
     * Holds the page most recently requested. After the first page it is 1, so the next load-more
     * asks for page 2.
     */
    private int mNextRequestPage = 1;

    public static OrganizationFragment newInstance() {
        return new OrganizationFragment();
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText(ResUtils.getString(R.string.institution));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rv);

        addHeadView();

        listener();
    }

    private void addHeadView() {
        // The header is inflated with a null parent; it gets its parent only when the adapter adds
        // it as a header.
        headLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_organization_head, null);
        mAdapter.addHeaderView(headLayout);

        banner = headLayout.findViewById(R.id.banner);
        // The banner is looked up inside the header rather than the fragment's root view, so it
        // exists only after this inflation.
        banner.setAdapter(mBannerAdapter);
    }

    @Override
    public void initData() {
        mPresenter.loadBanner();
        mPresenter.loadVideo(mNextRequestPage, true);
    }

    private void listener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is switched off while the refresh runs, so a scroll cannot request a
                // further page for the old list.
                mAdapter.setEnableLoadMore(false);
                // A refresh reloads both the first video page, with isRefresh true, and the
                // banner.
                mPresenter.loadVideo(mNextRequestPage, true);
                mPresenter.loadBanner();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; a failed load-more is stepped back in
                // showFail.
                mNextRequestPage++;
                mPresenter.loadVideo(mNextRequestPage, false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void showBanner(List<ListBannerBean> data) {
        mBannerAdapter.setNewData(data);
        banner.updateAdapter();
        // An empty list hides the banner; for example, the presenter's empty banner result arrives
        // here as an empty list.
        banner.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showVideos(List<ListOrganizationBean> list, boolean isRefresh) {
        // The refresh flag and the list's parent view group are passed to the adapter together
        // with the data.
        mAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        srl.setRefreshing(false);
    }

    @Override
    public void showFail(boolean isRefresh) {
        // Only a failed load-more moves the counter back. For example, if page 3 fails, the
        // counter returns to 2 and the next scroll asks for page 3 again, while a failed refresh
        // keeps page 1.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
        srl.setRefreshing(false);
    }

    @OnClick({R.id.cd_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_search:
                SearchActivity.start(true);
                break;
        }
    }
}
