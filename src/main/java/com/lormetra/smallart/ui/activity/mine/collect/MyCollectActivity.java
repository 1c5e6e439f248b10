/*
 * Shows one page-by-page list of ChannelVideoBean items for the launch type, with keyword search,
 * load-more paging, a manage mode with select-all and batch delete. Clicks, search and scrolling
 * call MyCollectPresenter.loadData or deleteData, and the presenter answers through showData,
 * showFail and showRefresh. Those callbacks share mNextRequestPage, key, isShow and isCheck with
 * the click handlers, so each path keeps them in step. Injection has to supply mPresenter and
 * mAdapter before initView binds the adapter.
 */
package com.lormetra.smallart.ui.activity.mine.collect;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.ui.adapter.CollectAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.widget.decoration.DividerDecoration;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/mine/MyCollectActivity")
public class MyCollectActivity extends BaseBarActivity<MyCollectPresenter> implements MyCollectContract.View {

    /**
     * Set from the intent by the router injector; the presenter only acts on 2 and 3, so any other
     * value gives an empty screen with no requests.
     */
    @Autowired
    int type;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Inject
    public CollectAdapter mAdapter;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;

    /**
     * Page counter shared by refresh, search, delete and load-more; all but load-more reset it to 1.
     */
    private int mNextRequestPage = 1;
    /**
     * Stays null until the first search, so initData and delete refreshes send a null keyword
     * until then.
     */
    private String key;
    private boolean isCheck;
    private boolean isShow;

    /**
     * Opens this screen through the router, carrying type as the "type" extra that the injector
     * reads back.
     */
    public static void start(int type) {
        ARouter.getInstance().build("/mine/MyCollectActivity")
                .withInt("type", type)
                .navigation();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    /**
     * Pull-to-refresh is switched off here even though listener() installs a refresh handler, so
     * reloads come only from initData, search and successful deletes.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvRight.setText(ResUtils.getString(R.string.manage));
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(rv);
        rv.addItemDecoration(DividerDecoration.getCommonDivider(this, R.dimen.dp_20, true));
        listener();
        swipeRefreshLayout.setEnabled(false);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A search starts again from page 1.
            key = etSearch.getText().toString();
            mNextRequestPage = 1;
            mPresenter.loadData(type, mNextRequestPage, key, true);
            // Returning true consumes the editor action, so every action key on the search box
            // starts a search.
            return true;
        });
    }

    @Override
    public void initData() {
        mPresenter.loadData(type, mNextRequestPage, key, true);
    }


    @Override
    public void showFail(boolean isRefresh) {
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
        KeyboardUtils.hideSoftInput(this);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showData(List<ChannelVideoBean> data, boolean isRefresh) {
        mAdapter.setNewAdapterData(data, isRefresh, (ViewGroup) rv.getParent());
        swipeRefreshLayout.setRefreshing(false);
        KeyboardUtils.hideSoftInput(this);
        // Newly loaded rows take the current manage-mode flag, so items appended while managing
        // also show their selection controls.
        for (ChannelVideoBean bean : mAdapter.getData()) {
            bean.setShow(isShow);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRefresh() {
        // Called after a successful delete; reloads from page 1 with the current key as a refresh.
        mNextRequestPage = 1;
        initData();
    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is switched off while a refresh is running, so a page-2 request cannot
                // overlap the page-1 reload.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadData(type, mNextRequestPage, key, true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request; showFail steps it back if the load
                // fails.
                mNextRequestPage++;
                mPresenter.loadData(type, mNextRequestPage, key, false);
                // The box and isCheck are cleared together because the select-all handler flips
                // isCheck rather than reading the box; if they drift apart, one tap would do the
                // opposite of what the box shows.
                cbAllSelect.setChecked(false);
                isCheck = false;
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.cb_all_select, R.id.tv_delete, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Entering or leaving manage mode updates the button text, the bottom bar and
                // every loaded row's flag in one pass.
                isShow = !isShow;
                tvRight.setText(ResUtils.getString(isShow ? R.string.finish : R.string.manage));
                llManage.setVisibility(isShow ? View.VISIBLE : View.GONE);
                for (ChannelVideoBean bean : mAdapter.getData()) {
                    bean.setShow(isShow);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.cb_all_select:
                isCheck = !isCheck;
                for (ChannelVideoBean bean : mAdapter.getData()) {
                    bean.setCheck(isCheck);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                isCheck = false;
                cbAllSelect.setChecked(false);
                // The adapter gathers the ids to remove; on success the presenter calls
                // showRefresh, which reloads from page 1.
                List<Integer> deleteId = mAdapter.getDeleteId(type);
                mPresenter.deleteData(type, deleteId);
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }
}
