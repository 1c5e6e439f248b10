/*
 * Shows one type of message as a paged list with pull-to-refresh. The type string arrives as the
 * "type" route extra, and it is used both as the page title and as the filter in each
 * MessageListPresenter.loadData call. The initial load and every refresh ask for page 1 with
 * isRefresh true. A load-more asks for the next page with isRefresh false, and mNextRequestPage is
 * the counter shared by these paths. Row events come in through CheckListener: opening a row shows
 * a dialog, reading a message posts a MessageEvent so MessageActivity reloads, and deleting
 * removes the row once the server confirms.
 */
package com.lormetra.smallart.ui.activity.message;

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
import com.lormetra.smallart.bean.MessageListBean;
import com.lormetra.smallart.event.MessageEvent;
import com.lormetra.smallart.ui.adapter.MessageListAdapter;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.dialog.SystemDialog;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/mine/MessageListActivity")
public class MessageListActivity extends BaseBarActivity<MessageListPresenter> implements MessageListContract.View,
        CheckListener {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The type is placed under the key "type", which the autowired injector reads back into the
     * type field.
     */
    public static void start(String type) {
        ARouter.getInstance().build("/mine/MessageListActivity")
                .withString("type", type)
                .navigation();
    }

    /**
     * Filled from the intent before initView uses it as the title. It is null when the extra is
     * absent.
     */
    @Autowired
    String type;
    @Inject
    public MessageListAdapter mAdapter;
    /**
     * The page number is 1-based. A refresh resets it to 1, each load-more request increments it,
     * and a failed load-more steps it back.
     */
    private int mNextRequestPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvPageTitle.setText(type);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(rv);
        // Passes this activity to the adapter as its CheckListener, which is the path by which
        // onCheck, onClick and onDelete below are reached.
        mAdapter.setCheckListener(this);
        listener();
    }

    @Override
    public void initData() {
        // The first request is the same one a pull-to-refresh sends: page 1 with isRefresh true.
        mPresenter.loadData(mNextRequestPage, type, true);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<MessageListBean> list, boolean isRefresh) {
        mAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        // Stops the refresh spinner after every successful load, whether it was a refresh or a
        // load-more.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void shoeRead() {
        // The post makes MessageActivity, which listens for MessageEvent, reload its list. This
        // screen's own list is not requested again.
        RxBus.getInstance().post(new MessageEvent());
    }

    @Override
    public void showDelete(int position) {
        // position is the index captured when the delete was requested and passed back by the
        // presenter.
        mAdapter.remove(position);
    }

    @Override
    public void showFail(boolean isRefresh) {
        // Only a failed load-more moves the counter back. If a request for page 3 fails, the
        // counter returns to 2, so the next load-more asks for 3 again. A refresh always asks for
        // page 1, so there is nothing to undo.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is disabled while the refresh request runs, so scrolling cannot move
                // mNextRequestPage past 1 before page 1 comes back.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadData(mNextRequestPage, type, true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request is sent; showFail steps it back if the
                // load-more fails, so a retry asks for the same page.
                mNextRequestPage += 1;
                mPresenter.loadData(mNextRequestPage, type, false);
            }
        });
    }

    @Override
    public void onCheck(int position, MessageListBean bean) {
        SystemDialog dialog = SystemDialog.newInstance();
        dialog.setData(bean.getMessage_title(), bean.getMessage_content());
        // Only shows the title and content in a dialog. No request is made, so opening a message
        // this way does not mark it read.
        dialog.show(getSupportFragmentManager(), "Message");
    }

    @Override
    public void onClick(int position, int type, MessageListBean bean) {
        // Only the bean's record id is sent. The position and type arguments are not passed on.
        mPresenter.readMessage(String.valueOf(bean.getMessage_record_id()));
    }

    @Override
    public void onDelete(int position, String recordId) {
        // position goes to the presenter and comes back through showDelete, so the row is removed
        // only after the server reports success.
        mPresenter.deleteMessage(position, recordId);
    }
}
