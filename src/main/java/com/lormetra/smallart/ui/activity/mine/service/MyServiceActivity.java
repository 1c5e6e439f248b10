/*
 * Shows the paged customer-service question list with pull-to-refresh and load-more. initView
 * wires the refresh and load-more listeners, initData asks the presenter for page 1, and the
 * presenter answers through showData or showFail, both of which stop the refresh spinner.
 * mNextRequestPage is the paging state the two listeners share: a refresh resets it to 1, and each
 * load-more advances it by one before asking.
 */
package com.lormetra.smallart.ui.activity.mine.service;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.ServiceBean;
import com.lormetra.smallart.ui.adapter.ServiceAdapter;
import com.lormetra.smallart.utils.ResUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * My customer service: the numbered question list (ServiceAdapter); a row opens its answer.
 */
@Route(path = "/mine/MyServiceActivity")
public class MyServiceActivity extends BaseBarActivity<MyServicePresenter> implements MyServiceContract.View, View.OnClickListener {

    /**
     * Set through initInjector by MyServiceActivity_MembersInjector, and it must be in place
     * before initView binds it to the list.
     */
    @Inject
    public ServiceAdapter mAdapter;
    private RecyclerView rv;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page number of the latest request, starting at 1; after two load-mores it is 3.
     */
    private int mNextRequestPage = 1;

    public static void start() {
        ARouter.getInstance().build("/mine/MyServiceActivity").navigation();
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
        return R.layout.activity_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(ResUtils.getString(R.string.my_service));
        findViewById(R.id.iv_back).setOnClickListener(this);
        rv = findViewById(R.id.rv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(rv);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is switched off for the duration of the refresh so the two kinds of
                // request do not overlap.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadData(mNextRequestPage, true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2.
                mNextRequestPage++;
                mPresenter.loadData(mNextRequestPage, false);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.loadData(mNextRequestPage, true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showData(List<ServiceBean> list, boolean isRefresh) {
        // The list's parent view goes along with the page and the refresh flag; isRefresh comes
        // back unchanged from loadData.
        mAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showFail(boolean isRefresh) {
        mAdapter.setAdapterFail(isRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }
}
