/*
 * Lists one state's videos for one user. It loads page 1 when first shown and then follows events.
 * The fragment's fields mNextRequestPage, video_title and isManage are shared by the refresh,
 * load-more and RxBus handlers. A row action or a bulk delete goes to the presenter; when it
 * succeeds, showRefresh posts a VideoListEvent that every page, this one included, answers by
 * reloading page 1. The four subscriptions made in initData are released in onDestroy, so initData
 * must run before onDestroy.
 */
package com.lormetra.smallart.ui.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.event.DeleteEvent;
import com.lormetra.smallart.event.SelectEvent;
import com.lormetra.smallart.event.ShowEvent;
import com.lormetra.smallart.event.VideoListEvent;
import com.lormetra.smallart.ui.adapter.VideoListAdapter;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.decoration.DividerDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * One page of VideoActivity: the user's videos in one state ("page" 0..4 → "", "0".."3"), with
 * refresh and load-more. The manage bar of VideoActivity reaches the page on screen through
 * ShowEvent, SelectEvent and DeleteEvent; a search (VideoListEvent) reloads every page.
 */
public class VideoFragment extends BaseLazyFragment<VideoPresenter> implements VideoContract.View, VideoClickListener {

    @Inject
    public VideoListAdapter mAdapter;
    private RecyclerView rv;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the page number of the next request. Every refresh or search resets it to 1, and each
     * load-more raises it first. For example, after a refresh, the first load-more asks for page
     * 2.
     */
    private int mNextRequestPage = 1;
    private String state;
    private int user_id;
    private String video_title;
    /**
     * Whether the manage controls are showing. It is copied to every row, including rows that
     * arrive later through showData.
     */
    private boolean isManage;
    private Disposable subscribe, showSubscribe, selectSubscribe, deleteSubscribe;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initPreData(Bundle bundle) {
        super.initPreData(bundle);
        // getInt gives 0 when "user_id" is missing.
        user_id = bundle.getInt("user_id");
        // Same page → state mapping as VideoActivity's tabs: an empty state selects every video.
        switch (bundle.getInt("page")) {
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
            // A page outside 0..4 leaves state null, and that null goes unchanged into every
            // loadVideos call.
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rv = view.findViewById(R.id.rv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setVideoClickListener(this);
        rv.addItemDecoration(DividerDecoration.getCommonDivider(getContext(), R.dimen.dp_20, true));
        listener();
    }

    @Override
    public void initData() {
        // A page shown for the first time follows the search already made on the screen.
        video_title = ((EditText) getActivity().findViewById(R.id.et_search)).getText().toString();
        mPresenter.loadVideos(mNextRequestPage, state, user_id, video_title, true);
        // A search applies to every page.
        subscribe = RxBus.getInstance().toFlowable(VideoListEvent.class).subscribe(new Consumer<VideoListEvent>() {
            @Override
            public void accept(VideoListEvent event) throws Exception {
                video_title = event.getVideo_title();
                // Resetting to 1 means the next load-more after a search asks for page 2 of the
                // new results.
                mNextRequestPage = 1;
                mPresenter.loadVideos(mNextRequestPage, state, user_id, video_title, true);
            }
        });
        // The manage bar acts on the page the user sees only.
        showSubscribe = RxBus.getInstance().toFlowable(ShowEvent.class).subscribe(new Consumer<ShowEvent>() {
            @Override
            public void accept(ShowEvent event) throws Exception {
                // Hidden pages keep their old isManage. They apply it again through updateShow
                // when their data reloads.
                if (getUserVisibleHint()) {
                    isManage = event.isShow();
                    updateShow();
                }
            }
        });
        selectSubscribe = RxBus.getInstance().toFlowable(SelectEvent.class).subscribe(new Consumer<SelectEvent>() {
            @Override
            public void accept(SelectEvent event) throws Exception {
                if (getUserVisibleHint()) {
                    // Only rows in manage mode are changed. See updateSelect.
                    updateSelect(event.isSelect());
                }
            }
        });
        deleteSubscribe = RxBus.getInstance().toFlowable(DeleteEvent.class).subscribe(new Consumer<DeleteEvent>() {
            @Override
            public void accept(DeleteEvent event) throws Exception {
                if (getUserVisibleHint()) {
                    // Bulk delete uses the adapter's current selection. An empty selection shows a
                    // prompt and sends no request.
                    List<String> ids = mAdapter.getIdList();
                    if (ids.isEmpty()) {
                        ToastUtils2.showShort("请选择视频");
                        return;
                    }
                    mPresenter.deleteVideo(ids, mAdapter.getState());
                }
            }
        });
    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is switched off while page 1 reloads, so reaching the end of the old
                // list cannot ask for another page in the meantime.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadVideos(mNextRequestPage, state, user_id, video_title, true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter goes up before the request, so the presenter receives the new page
                // number. The fourth load-more after a refresh asks for page 5.
                mNextRequestPage++;
                mPresenter.loadVideos(mNextRequestPage, state, user_id, video_title, false);
            }
        });
    }

    @Override
    public void showData(List<ChannelVideoBean> list, boolean isRefresh) {
        // The list's parent view is passed along with the data and the refresh flag.
        mAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        // Stops the pull-to-refresh spinner on both fresh pages and added pages.
        swipeRefreshLayout.setRefreshing(false);
        // New rows follow the current manage mode.
        updateShow();
    }

    @Override
    public void showFail(boolean isRefresh) {
        mAdapter.setAdapterFail(isRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefresh() {
        // The video changed its state, so every page reloads, keeping the search in force.
        VideoListEvent event = new VideoListEvent();
        // This fragment also subscribes to VideoListEvent, so it reloads itself through the same
        // handler, which resets mNextRequestPage.
        event.setVideo_title(video_title);
        RxBus.getInstance().post(event);
    }

    @Override
    public void onDeleteClick(int position, ChannelVideoBean bean) {
        // A single delete sends a one-item id list along with the row's own state. Video 42
        // becomes ["42"].
        mPresenter.deleteVideo(Collections.singletonList(String.valueOf(bean.getVideo_id())), bean.getVideo_state());
    }

    @Override
    public void onUpClick(int position, ChannelVideoBean bean) {
        mPresenter.upVideo(bean.getVideo_id());
    }

    @Override
    public void onDownClick(int position, ChannelVideoBean bean) {
        mPresenter.downVideo(bean.getVideo_id());
    }

    private void updateShow() {
        // Every row gets the same flag, then the whole list is redrawn.
        for (ChannelVideoBean bean : mAdapter.getData()) {
            bean.setShow(isManage);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void updateSelect(boolean select) {
        for (ChannelVideoBean bean : mAdapter.getData()) {
            // Rows not in manage mode keep their check state. A select-all therefore touches only
            // rows showing the checkbox.
            if (bean.isShow()) {
                bean.setCheck(select);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Each bus subscription is released when the fragment is destroyed. Without this, they
        // would keep this fragment and its presenter alive and keep reacting.
        RxBus.getInstance().unregister(subscribe);
        RxBus.getInstance().unregister(showSubscribe);
        RxBus.getInstance().unregister(selectSubscribe);
        RxBus.getInstance().unregister(deleteSubscribe);
        super.onDestroy();
    }
}
