/*
 * Shows one user's dynamics in a paged list with pull-to-refresh and load-more, handing each
 * request to DynamicPresenter and rendering results through DynamicAdapter. mNextRequestPage is
 * shared by the refresh, load-more, bus-event and failure paths: refresh paths reset it to 1,
 * load-more advances it before requesting, and a failed load-more steps it back. A manage mode,
 * whose button is visible only on the signed-in user's own page, shows a select-all checkbox and
 * calls the adapter's hideAll. Leaving that mode sends the adapter's getListId result for removal,
 * and a successful removal reloads from page 1. Two RxBus subscriptions made in initData are
 * released in onDestroy.
 */
package com.lormetra.smallart.ui.fragment.space;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.DynamicEvent;
import com.lormetra.smallart.event.PublishEvent;
import com.lormetra.smallart.ui.adapter.DynamicAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class DynamicFragment extends BaseLazyFragment<DynamicPresenter> implements DynamicContract.View, DynamicCheckListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    private Disposable subscribe;
    /**
     * Page of the latest request, starting at 1. For example, two load-mores take it to 3; a third
     * that fails goes to 4 and is stepped back to 3 in showFail, so the next load-more asks for 4
     * again.
     */
    private int mNextRequestPage = 1;

    @Inject
    public DynamicAdapter mAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_manage)
    TextView tvManage;

    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * True while manage mode is on. Toggled by tvManage clicks and forced false by a PublishEvent.
     */
    private boolean isManage = false;
    /**
     * Changed only by cb clicks. Leaving manage mode does not reset it, so the next cb click flips
     * whatever value it last held.
     */
    private boolean isSelectAll = false;
    private Disposable publishSubscribe;
    /**
     * Whose dynamics are listed. It is read once in initPreData and sent with every load.
     */
    private int user_id;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private boolean isUser;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initPreData(Bundle bundle) {
        super.initPreData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so user_id is then 0.
        user_id = bundle.getInt("user_id");
        isUser = bundle.getBoolean("isUser");

    }

    @Override
    public void initView(View view, Bundle bundle) {
        tvTitle.setText(ResUtils.getString(isUser ? R.string.people_dynamics : R.string.company_dynamics));
        tvManage.setText(ResUtils.getString(R.string.manage));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setListener(this);
        listener();
        // INVISIBLE keeps the button's layout space while hiding it from other users' pages.
        boolean isSelf = UserInfoManager.getInstance().getUser_id() == user_id;
        tvManage.setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void initData() {
        // The first load always asks for page 1 as a refresh.
        mPresenter.loadDynamics(mNextRequestPage, user_id, true);
        // Kept in a field so onDestroy can unregister it.
        subscribe = RxBus.getInstance().toFlowable(DynamicEvent.class).subscribe(new Consumer<DynamicEvent>() {
            @Override
            public void accept(DynamicEvent event) throws Exception {
                // Reloads from page 1 as a refresh, whichever page was loaded last.
                mNextRequestPage = 1;
                mPresenter.loadDynamics(mNextRequestPage, user_id, true);

            }
        });
        // Resets the manage UI to idle without sending any removal, unlike leaving manage mode
        // through the button.
        publishSubscribe = RxBus.getInstance().toFlowable(PublishEvent.class).subscribe(new Consumer<PublishEvent>() {
            @Override
            public void accept(PublishEvent event) throws Exception {
                // Leaves manage mode after a publish.
                isManage = false;
                tvManage.setText(ResUtils.getString(R.string.manage));
                cb.setVisibility(View.INVISIBLE);
                mAdapter.hideAll(false);

            }
        });
    }

    @OnClick({R.id.tv_manage, R.id.cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                // With no rows the click is ignored in both directions, so manage mode is neither
                // entered nor left.
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                isManage = !isManage;
                tvManage.setText(isManage ? ResUtils.getString(R.string.delete_text) : ResUtils.getString(R.string.manage));
                cb.setVisibility(isManage ? View.VISIBLE : View.INVISIBLE);
                mAdapter.hideAll(isManage);
                // Leaving manage mode is the commit step. The presenter ignores an empty id list;
                // otherwise its success calls back refreshDynamic.
                if (!isManage) {//完成
                    mPresenter.down(mAdapter.getListId());

                }
                break;
            case R.id.cb:
                // A CheckBox click toggles its own checked state, so setChecked forces it to match
                // isSelectAll. The whole list is redrawn because every row's check flag may have
                // changed.
                isSelectAll = !isSelectAll;
                cb.setChecked(isSelectAll);
                for (DynamicBean dynamicBean : mAdapter.getData()) {
                    dynamicBean.setCheck(isSelectAll);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void showFail(boolean isRefresh) {
        // Only a failed load-more undoes the increment from onLoadMoreRequested; a failed refresh
        // leaves the page at 1.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
        // Stops the spinner for both refresh and load-more failures.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showData(List<DynamicBean> list, boolean isRefresh) {
        // The list is never null here, because the presenter replaces a null result with an empty
        // list.
        mAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void refreshDynamic() {
        // Runs after a successful removal and reloads from page 1, so the removed rows disappear.
        ToastUtils2.showShort("删除成功");
        mNextRequestPage = 1;
        mPresenter.loadDynamics(mNextRequestPage, user_id, true);

    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is turned off during a refresh, so reaching the list end cannot
                // advance mNextRequestPage while page 1 reloads.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadDynamics(mNextRequestPage, user_id, true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed load steps it back (showFail).
                mNextRequestPage++;
                mPresenter.loadDynamics(mNextRequestPage, user_id, false);
            }
        });
    }

    @Override
    public void onZan(int position, DynamicBean bean, boolean isZan) {
        // The presenter receives the row's dynamic_condition_id as a decimal string.
        mPresenter.zan(String.valueOf(bean.getDynamic_condition_id()), isZan);
    }


    @Override
    public void onDestroy() {
        // Both bus subscriptions are dropped before the base teardown, so no event reaches the
        // destroyed fragment.
        RxBus.getInstance().unregister(subscribe);
        RxBus.getInstance().unregister(publishSubscribe);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }
}
