/*
 * Shows a list of MessageBean items that MessagePresenter fetches, and fetches it again whenever a
 * MessageEvent is posted on RxBus. initInjector fills the presenter and mAdapter. initView
 * attaches the adapter to the RecyclerView, so injection has to happen before it runs. initData
 * starts the first load and opens the bus subscription, and every completed load lands in
 * showData, which replaces the adapter contents. The subscription is kept in a field so onDestroy
 * can release it.
 */
package com.lormetra.smallart.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.MessageBean;
import com.lormetra.smallart.event.MessageEvent;
import com.lormetra.smallart.ui.adapter.MessageAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/mine/MessageActivity")
public class MessageActivity extends BaseBarActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Navigates by the same route path declared on the class, with no extras, so this screen needs
     * no arguments.
     */
    public static void start() {
        ARouter.getInstance().build("/mine/MessageActivity").navigation();
    }

    @Inject
    public MessageAdapter mAdapter;
    /**
     * Holds the RxBus subscription made in initData so that onDestroy can hand it back to RxBus.
     */
    private Disposable subscribe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvPageTitle.setText(ResUtils.getString(R.string.message));
        rv.setLayoutManager(new LinearLayoutManager(this));
        // After binding, the adapter draws into this RecyclerView, which is why showData only
        // needs to pass the new list to the adapter.
        mAdapter.bindToRecyclerView(rv);
    }

    @Override
    public void initData() {
        // Loads once at startup and then subscribes, so the screen fills even if no MessageEvent
        // is ever posted.
        mPresenter.loadData();
        subscribe = RxBus.getInstance().toFlowable(MessageEvent.class).subscribe(new Consumer<MessageEvent>() {
            @Override
            public void accept(MessageEvent evet) throws Exception {
                // Each event triggers a full reload rather than a local update;
                // MessageListActivity posts one after a message is marked read.
                mPresenter.loadData();
            }
        });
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
    public void showData(List<MessageBean> messageBeanList) {
        mAdapter.setNewData(messageBeanList);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The subscription is released before the base class tears down, so no reload can be
        // started for a destroyed screen.
        RxBus.getInstance().unregister(subscribe);
        super.onDestroy();
    }
}
