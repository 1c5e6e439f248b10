/*
 * Shows a video's comments with paging and pull-to-refresh, plus a second panel listing the
 * replies to one chosen comment. Data comes from CommentPresenter through the CommentContract view
 * callbacks. Praise and reply clicks from the list adapter arrive in onZanClick and
 * onChildComment. onChildComment switches the fragment into reply mode, and the cancel button
 * switches it back, so isChild and comment_id decide where the send button posts. Two RxBus
 * subscriptions made in initData reload page 1 of comments or replies when send events arrive, and
 * onDestroy releases them.
 */
package com.lormetra.smallart.ui.fragment.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.SendChildEvent;
import com.lormetra.smallart.event.SendEvent;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.player.SendCallBack;
import com.lormetra.smallart.ui.adapter.CommentListAdapter;
import com.lormetra.smallart.ui.adapter.CommentListChildAdapter;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class CommentFragment extends BaseLazyFragment<CommentPresenter> implements CommentContract.View, CommentZanListener, CommentChildListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @Inject
    public CommentListAdapter mAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et)
    EditText et;
    /**
     * Read from the "videoId" argument in initPreData and sent with every top-level load and send.
     */
    private String videoId;
    /**
     * Subscription to SendEvent, unregistered in onDestroy.
     */
    private Disposable subscribe;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    /**
     * Created in initView rather than injected, unlike mAdapter.
     */
    public CommentListChildAdapter mChildAdapter;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.swipeRefreshLayout_child)
    SwipeRefreshLayout swipeRefreshLayoutChild;
    /**
     * Reply-panel header that shows the parent comment; it is shown and hidden together with
     * llChild.
     */
    private View head;
    private CircleImageView ivLogo;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvReNum;
    /**
     * True while the reply panel is open, which makes tv_send call sendChildComment instead of
     * sendComment.
     */
    private boolean isChild = false;
    /**
     * Id of the comment whose replies are shown; reply loads, reply sends and SendChildEvent
     * reloads all use it.
     */
    private int comment_id;
    /**
     * Page counter for replies, kept apart from the top-level counter so the two lists page
     * independently.
     */
    private int mNextPage = 1;
    //下一页页码
    private int mNextRequestPage = 1;
    private Disposable childSubscribe;
    /**
     * Set from the last SendChildEvent; when true, showNone shows no empty-data toast.
     */
    private boolean delete;
    private SendCallBack callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SendCallBack, or this cast throws ClassCastException.
        callback = (SendCallBack) getActivity();
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initPreData(Bundle arguments) {
        super.initPreData(arguments);
        // Bundle.getString returns null when the "videoId" key is absent, and that null would then
        // go into every request.
        videoId = arguments.getString("videoId");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rv);
        // The fragment registers itself as both the praise listener and the reply listener.
        mAdapter.setmListener(this, this);
        rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        mChildAdapter = new CommentListChildAdapter();
        mChildAdapter.bindToRecyclerView(rvChild);
        // Inflated with no parent, so it is attached to the reply list only when onChildComment
        // calls setHeaderView.
        head = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_child_head, null);
        ivLogo = head.findViewById(R.id.iv_logo);
        tvName = head.findViewById(R.id.tv_name);
        tvTime = head.findViewById(R.id.tv_time);
        tvContent = head.findViewById(R.id.tv_content);
        tvReNum = head.findViewById(R.id.tv_re_num);
        // Runs after both adapters are bound, because listener() registers load-more listeners on
        // both of them.
        listener();
    }

    @Override
    public void initData() {
        // The lazy first load requests top-level page 1 as a refresh.
        mPresenter.loadComments(mNextRequestPage, videoId, true);
        // A SendEvent resets paging and reloads page 1 through loadComments2, not loadComments.
        subscribe = RxBus.getInstance().toFlowable(SendEvent.class).subscribe(new Consumer<SendEvent>() {
            @Override
            public void accept(SendEvent commentSendEvent) throws Exception {
                mNextRequestPage = 1;
                mPresenter.loadComments2(mNextRequestPage, videoId, true);
            }
        });

        // A SendChildEvent reloads reply page 1 for the current comment_id and records whether it
        // was a delete, so that an empty result then stays silent.
        childSubscribe = RxBus.getInstance().toFlowable(SendChildEvent.class).subscribe(new Consumer<SendChildEvent>() {
            @Override
            public void accept(SendChildEvent commentChildDeleteEvent) throws Exception {
                delete = commentChildDeleteEvent.isDelete();
                mNextPage = 1;
                mPresenter.loadChildComments2(mNextPage, String.valueOf(comment_id), true);
            }
        });
    }

    @Override
    public void showFail(boolean isRefresh) {
        // A failed load-more steps the counter back, so the next load-more asks for the same page
        // again. For example, page 3 fails, the counter returns to 2, and the next scroll requests
        // 3. A failed refresh leaves the counter at 1.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showData(List<CommentBean> beans, boolean isRefresh) {
        mAdapter.setNewAdapterData(beans, isRefresh, (ViewGroup) rv.getParent());
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showSend() {
        et.setText("");
        // After a successful post the list restarts at page 1, so the new comment appears.
        mNextRequestPage = 1;
        mPresenter.loadComments2(mNextRequestPage, videoId, true);
    }

    @Override
    public void showZan(CommentBean bean) {
        // Flips the local praise state and moves the count by one to match. For example, a liked
        // comment with 4 likes becomes unliked with 3. The whole list is then redrawn.
        bean.setIf_give_praise(!bean.isIf_give_praise());
        bean.setComment_praise_num(bean.isIf_give_praise() ? bean.getComment_praise_num() + 1 : bean.getComment_praise_num() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChildSend() {
        et.setText("");
        // After a reply is posted, the input is cleared and the keyboard hidden, and reply page 1
        // reloads.
        KeyboardUtils.hideSoftInput(getActivity());
        mNextPage = 1;
        mPresenter.loadChildComments(mNextPage, String.valueOf(comment_id), true);
    }

    @Override
    public void showChildData(List<CommentBean> beans, String totalNum, boolean isRefresh) {
        mChildAdapter.setNewAdapterData(beans, isRefresh, (ViewGroup) rv.getParent());
        // Replaces the count taken from the bean in onChildComment with the total that the
        // presenter reports.
        tvReNum.setText(ResUtils.getString(R.string.return_message_num, String.valueOf(totalNum)));
        swipeRefreshLayoutChild.setRefreshing(false);
    }

    @Override
    public void showNone() {
        // After a delete, an empty reply list is expected, so no toast appears.
        if (!delete) {
            ToastUtils2.showShort("暂无数据");
        }
    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is turned off while the refresh request is sent, so the two cannot
                // start together.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadComments(mNextRequestPage, videoId, true);
            }
        });
        swipeRefreshLayoutChild.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextPage = 1;
                // Same refresh pattern as the top-level list, applied to the replies of
                // comment_id.
                mChildAdapter.setEnableLoadMore(false);
                mPresenter.loadChildComments(mNextPage, String.valueOf(comment_id), true);
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves up before the request; showFail moves it back if the page
                // fails.
                mNextRequestPage++;
                mPresenter.loadComments(mNextRequestPage, videoId, false);
            }
        });

        mChildAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mNextPage++;
                mPresenter.loadChildComments(mNextPage, String.valueOf(comment_id), false);
            }
        });
    }

    @OnClick({R.id.tv_send, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Users who are not logged in go to LoginActivity and nothing is posted. The text
                // is sent as typed.
                if (UserInfoManager.getInstance().getLogin()) {
                    String content = et.getText().toString();
                    if (isChild) {
                        mPresenter.sendChildComment(String.valueOf(comment_id), videoId, content);
                    } else {
                        mPresenter.sendComment(videoId, content);
                    }
                    KeyboardUtils.hideSoftInput(getActivity());
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.tv_cancel:
                // Leaves reply mode: hides the panel, clears isChild, reloads top-level page 1 and
                // tells the host with send(false, "").
                head.setVisibility(View.GONE);
                llChild.setVisibility(View.GONE);
                isChild = false;
                mNextRequestPage = 1;
                mPresenter.loadComments(mNextRequestPage, videoId, true);
                if (callback != null) {
                    callback.send(false, "");
                }
                break;
        }
    }

    @Override
    public void onZanClick(int position, CommentBean bean) {
        // Passes the wanted state (the toggle of the current one); showZan flips it only after the
        // presenter answers.
        mPresenter.praise(String.valueOf(bean.getComment_id()), !bean.isIf_give_praise(), bean);
    }

    @Override
    public void onChildComment(int position, CommentBean bean) {
        // Tells the host the reply target's id before the fragment switches into reply mode.
        if (callback != null) {
            callback.send(true, String.valueOf(bean.getComment_id()));
        }
        et.setText("");
        isChild = true;
        comment_id = bean.getComment_id();
        llChild.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // The same head view is reused as the header for each opened comment and refilled below.
        mChildAdapter.setHeaderView(head);
        GlideImageLoader.displayAvatarImage(getContext(), bean.getUser_head_portrait(), ivLogo);
        tvName.setText(bean.getUser_nickname());
        tvTime.setText(bean.getAdd_time());
        tvContent.setText(bean.getComment_content());
        // Shows the bean's reply count until showChildData replaces it with the presenter's total.
        tvReNum.setText(ResUtils.getString(R.string.return_message_num, String.valueOf(bean.getSecond_level_comment_num())));
        comment_id = bean.getComment_id();
        mNextPage = 1;
        mPresenter.loadChildComments(mNextPage, String.valueOf(comment_id), true);
    }

    @Override
    public void onDestroy() {
        // Both bus subscriptions are released before the base teardown, so events stop reaching
        // this fragment.
        RxBus.getInstance().unregister(subscribe);
        RxBus.getInstance().unregister(childSubscribe);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_list;
    }
}
