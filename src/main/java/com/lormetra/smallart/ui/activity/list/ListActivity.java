/*
 * Screen that shows one paged list whose kind is chosen by the routed type, which also sets the
 * title. It asks ListPresenter for pages through loadData and handles the answers in showData and
 * showFail. The shared field mNextRequestPage tracks the page. Pull-to-refresh resets it to 1,
 * load-more increments it, and a failed load-more steps it back. Field injection, view binding and
 * the type extra must all be done before initView and initData use them.
 */
package com.lormetra.smallart.ui.activity.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.CommonListBean;
import com.lormetra.smallart.ui.adapter.ListAdapter;
import com.lormetra.smallart.utils.ResUtils;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/mine/ListActivity")
public class ListActivity extends BaseBarActivity<ListPresenter> implements ListContract.View {

    /**
     * Opens this screen by route path with the list type as an int extra, which the autowired
     * field reads back.
     */
    public static void start(int type){
        ARouter.getInstance().build("/mine/ListActivity").withInt("type", type).navigation();
    }


    //列表类型 1：关注列表 2：粉丝列表 3.我的学生
    @Autowired
    int type;

    @Inject
    public ListAdapter mAdapter;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private int mNextRequestPage = 1;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Values other than 1, 2 and 3 leave the title as the layout sets it.
        switch (type){
            case 1:
                tvPageTitle.setText(ResUtils.getString(R.string.my_attention));
                break;
            case 2:
                tvPageTitle.setText(ResUtils.getString(R.string.my_fans));
                break;
            case 3:
                tvPageTitle.setText(ResUtils.getString(R.string.my_student));
                break;
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(rv);
        listener();
    }

    @Override
    public void initData() {
        // The first load always asks for page 1 as a refresh, so the adapter replaces its data
        // instead of appending.
        mPresenter.loadData(type, mNextRequestPage, true);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
        }
    }

    private void listener(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is turned off while page 1 reloads, so a scroll can't ask for a later
                // page while the counter has just been reset.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadData(type, mNextRequestPage, true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is increased before the request; showFail steps it back if the request
                // fails, so a retry asks for the same page.
                mNextRequestPage++;
                mPresenter.loadData(type, mNextRequestPage, false);
            }
        });
    }

    @Override
    public void showFail(boolean isRefresh) {
        // A failed refresh leaves the page at 1. Only a failed load-more is rolled back. For
        // example, with pages 1 and 2 loaded, a failed request for page 3 sets the counter back to
        // 2, and the next scroll asks for 3 again.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showData(List<CommonListBean> list, boolean isRefresh) {
        // The parent view is passed along with the list so the adapter can place an empty or error
        // view inside it.
        mAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
