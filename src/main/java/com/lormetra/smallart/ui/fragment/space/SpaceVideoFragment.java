/*
 * Shows a paged list of one user's videos with pull-to-refresh and load-more. The arguments give
 * the user id and whether the owner is a person; these choose the title text and whether the
 * manage link is shown. initData and the refresh gesture request page 1 as a refresh, while
 * load-more advances mNextRequestPage and asks for the next page. The presenter answers with
 * showData or showFail carrying the same refresh flag, and showFail after a load-more rolls the
 * page counter back.
 */
package com.lormetra.smallart.ui.fragment.space;

import android.os.Bundle;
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
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.ui.activity.video.VideoActivity;
import com.lormetra.smallart.ui.adapter.SpaceVideoAdapter;
import com.lormetra.smallart.utils.ResUtils;

import java.util.List;

import javax.inject.Inject;

public class SpaceVideoFragment extends BaseLazyFragment<SpaceVideoPresenter> implements SpaceVideoContract.View {
    /**
     * Page number of the latest request, where 1 is the first page. Refresh sets it back to 1,
     * load-more increments it before asking, and a failed load-more decrements it.
     */
    private int mNextRequestPage = 1;
    @Inject
    public SpaceVideoAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    private int user_id;
    private boolean isUser;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }


    @Override
    protected void initPreData(Bundle preData) {
        super.initPreData(preData);
        // Bundle.getInt gives 0 and getBoolean gives false when a key is missing, so absent
        // arguments load user 0's videos under the company_video title.
        user_id = preData.getInt("user_id");
        isUser = preData.getBoolean("isUser");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initView(android.view.View view, Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rv);
        listener();
        // Manage is shown only when the logged-in user's id equals user_id. INVISIBLE rather than
        // GONE keeps its layout space, so the title does not shift.
        tvManage.setVisibility(UserInfoManager.getInstance().getUser_id() == user_id ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        tvTitle.setText(isUser ? ResUtils.getString(R.string.people_video) : ResUtils.getString(R.string.company_video));


    }

    @Override
    public void initData() {
        mPresenter.loadVideos(mNextRequestPage, user_id, true);
    }

    @OnClick(R.id.tv_manage)
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                VideoActivity.start(user_id);

                break;
        }
    }

    @Override
    public void showFail(boolean isRefresh) {
        if (!isRefresh) {
            // Undoes the increment from onLoadMoreRequested so the next load-more retries the same
            // page. For example, at page 2 a load-more asks for 3; a failure returns the counter
            // to 2, and the next attempt asks for 3 again.
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showData(List<ChannelVideoBean> list, boolean isRefresh) {
        mAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        swipeRefreshLayout.setRefreshing(false);
    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is switched off here so it cannot start while page 1 is being
                // reloaded.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadVideos(mNextRequestPage, user_id, true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mNextRequestPage++;
                mPresenter.loadVideos(mNextRequestPage, user_id, false);

            }
        });

    }
}
