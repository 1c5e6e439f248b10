/*
 * Wires two paged comment lists to DynamicDetailsPresenter: the main list under a header that
 * shows the dynamic, and the reply list inside ll_child, each with its own page counter and swipe
 * refresh. User taps call presenter methods, and the presenter answers through the show*
 * callbacks, which fill the header, feed the adapters and update counts. isChild and comment_id
 * are the state shared by sending, paging and failure handling, and they decide which list a call
 * targets. Like counts change locally only after the server reports success.
 */
package com.lormetra.smallart.ui.activity.mine.dynamicdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.CommentBean;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.DynamicEvent;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.adapter.BaseExtendViewHolder;
import com.lormetra.smallart.ui.adapter.CommentListAdapter;
import com.lormetra.smallart.ui.adapter.CommentListChildAdapter;
import com.lormetra.smallart.ui.fragment.player.CommentChildListener;
import com.lormetra.smallart.ui.fragment.player.CommentZanListener;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One dynamic with its comments. Opened with the bean from a dynamic list, or with its id from a
 * message about the user's own dynamic (isMine: then it can be deleted). Comments and replies
 * page by ten; a reply panel (ll_child) opens over the list for one comment, and while it is open
 * the send button replies to that comment.
 */
@Route(path = "/mine/DynamicDetailsActivity")
public class DynamicDetailsActivity extends BaseBarActivity<DynamicDetailsPresenter> implements DynamicDetailsContract.View,
        CommentZanListener, CommentChildListener, View.OnClickListener {

    /**
     * Filled from the "bean" extra by start(DynamicBean); null when the page is opened by id.
     */
    @Autowired
    DynamicBean bean;
    /**
     * Read only when bean is null.
     */
    @Autowired
    int dynamic_condition_id;
    /**
     * Passed only by start(int, boolean), so a page opened from a list keeps false and hides the
     * delete button.
     */
    @Autowired
    boolean isMine;

    private RecyclerView rv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText et;
    private LinearLayout llChild;
    private RecyclerView rvChild;
    private SwipeRefreshLayout swipeRefreshLayoutChild;
    private CommentListAdapter mAdapter;
    private CommentListChildAdapter mChildAdapter;

    // the dynamic, as the list header
    private View head;
    /**
     * Sets text, selection and images on views inside head by their ids.
     */
    private BaseExtendViewHolder headHolder;
    private TextView tvNum;
    // the commented comment, as the reply panel header
    private View childHead;
    private CircleImageView ivLogo;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvReNum;

    /**
     * The dynamic shown in the header; null until showItem runs, which is why the like click
     * checks it.
     */
    private DynamicBean mBean;
    /**
     * The id as a string for presenter calls; down parses it back to an int, which cannot fail
     * because it always comes from String.valueOf of an int.
     */
    private String dynamicId;
    /**
     * True while the reply panel is open; it chooses where sends go and which list showFail
     * updates.
     */
    private boolean isChild = false;
    /**
     * The comment whose replies are listed; set in onChildComment and left as is when the panel
     * closes.
     */
    private int comment_id;
    /**
     * Page of the main list: reset to 1 on refresh, after a sent comment or when the panel closes,
     * and raised by one before each load-more request.
     */
    private int mNextRequestPage = 1;
    /**
     * Same counter for the reply list, reset when a comment is opened, refreshed or replied to.
     */
    private int mNextPage = 1;

    /**
     * From a dynamic list: the bean travels as JSON (ARouter withObject, through JsonServiceImpl).
     */
    public static void start(DynamicBean bean) {
        ARouter.getInstance().build("/mine/DynamicDetailsActivity").withObject("bean", bean).navigation();
    }

    /**
     * From a message: the dynamic is loaded by its id.
     */
    public static void start(int dynamic_condition_id, boolean isMine) {
        ARouter.getInstance().build("/mine/DynamicDetailsActivity")
                .withInt("dynamic_condition_id", dynamic_condition_id)
                .withBoolean("isMine", isMine)
                .navigation();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter through the activity component; every presenter call below needs it
        // set.
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(ResUtils.getString(R.string.dynamic_details));
        rv = findViewById(R.id.rv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        et = findViewById(R.id.et);
        llChild = findViewById(R.id.ll_child);
        rvChild = findViewById(R.id.rv_child);
        swipeRefreshLayoutChild = findViewById(R.id.swipeRefreshLayout_child);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentListAdapter();
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setmListener(this, this);
        // Inflating against rv with attachToRoot false gives the header RecyclerView layout params
        // without adding it; addHeaderView then attaches it.
        head = LayoutInflater.from(this).inflate(R.layout.layout_dynamic_details_head, rv, false);
        headHolder = new BaseExtendViewHolder(head);
        tvNum = head.findViewById(R.id.tv_num);
        head.findViewById(R.id.ll_zan).setOnClickListener(this);
        head.findViewById(R.id.tv_delete).setOnClickListener(this);
        // Delete is offered only for the user's own dynamic.
        head.findViewById(R.id.tv_delete).setVisibility(isMine ? View.VISIBLE : View.GONE);
        mAdapter.addHeaderView(head);

        rvChild.setLayoutManager(new LinearLayoutManager(this));
        mChildAdapter = new CommentListChildAdapter();
        mChildAdapter.bindToRecyclerView(rvChild);
        // Inflated without a parent and reused as the reply list header for every comment opened.
        childHead = LayoutInflater.from(this).inflate(R.layout.layout_comment_child_head, null);
        ivLogo = childHead.findViewById(R.id.iv_logo);
        tvName = childHead.findViewById(R.id.tv_name);
        tvTime = childHead.findViewById(R.id.tv_time);
        tvContent = childHead.findViewById(R.id.tv_content);
        tvReNum = childHead.findViewById(R.id.tv_re_num);
        listener();
    }

    @Override
    public void initData() {
        // With a bean the header is filled at once; when opened by id it stays empty until
        // showItem is called.
        if (bean != null) {
            dynamicId = String.valueOf(bean.getDynamic_condition_id());
            showItem(bean);
        } else {
            dynamicId = String.valueOf(dynamic_condition_id);
            mPresenter.detailDynamicCondition(dynamic_condition_id);
        }
        // The first page of comments is requested either way, as a refresh.
        mPresenter.loadData(mNextRequestPage, dynamicId, true);
    }

    private void listener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is turned off while page 1 reloads, so a page-2 request cannot run
                // alongside it.
                mAdapter.setEnableLoadMore(false);
                mPresenter.loadData(mNextRequestPage, dynamicId, true);
            }
        });
        swipeRefreshLayoutChild.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextPage = 1;
                mChildAdapter.setEnableLoadMore(false);
                mPresenter.loadChildComments(mNextPage, String.valueOf(comment_id), true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request: after a refresh at page 1, the first
                // load-more asks for page 2.
                mNextRequestPage++;
                mPresenter.loadData(mNextRequestPage, dynamicId, false);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // A logged-out user is sent to login, and the typed text stays in the box.
                if (UserInfoManager.getInstance().getLogin()) {
                    String content = et.getText().toString();
                    // Replies to comment_id while the reply panel is open, otherwise comments on
                    // the dynamic.
                    if (isChild) {
                        mPresenter.sendChildComment(String.valueOf(comment_id), dynamicId, content);
                    } else {
                        mPresenter.sendComment(dynamicId, content);
                    }
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.tv_cancel:
                // Closing the panel goes back to commenting on the dynamic and reloads the comments,
                // whose reply counts may have changed.
                llChild.setVisibility(View.GONE);
                isChild = false;
                et.setText("");
                mNextRequestPage = 1;
                mPresenter.loadData(mNextRequestPage, dynamicId, true);
                break;
            case R.id.ll_zan:
                if (!UserInfoManager.getInstance().getLogin()) {
                    LoginActivity.start();
                    return;
                }
                if (mBean != null) {
                    // Asks for the opposite of the current like state; mBean changes only when
                    // showPraise reports success.
                    mPresenter.praise(dynamicId, !mBean.isIf_give_praise());
                }
                break;
            case R.id.tv_delete:
                mPresenter.down(Integer.parseInt(dynamicId));
                break;
            default:
                break;
        }
    }

    @Override
    public void showItem(DynamicBean bean) {
        // Kept so likes can be toggled and redrawn later.
        mBean = bean;
        headHolder.setText(R.id.tv_time, bean.getAdd_time());
        headHolder.setText(R.id.tv_title, bean.getContent());
        List<String> pictures = getList(bean.getList_picture());
        headHolder.setGone(R.id.rv_image, pictures.size() != 0);
        headHolder.setGridViewList9(this, R.id.rv_image, pictures);
        showPraiseState();
        // Count taken from the bean; showNum replaces it when the presenter reports a total.
        tvNum.setText(ResUtils.getString(R.string.comment_num, String.valueOf(bean.getComment_num())));
    }

    private void showPraiseState() {
        // Reads mBean, so it can only run after showItem has stored it.
        headHolder.setSelect(R.id.iv_zan, mBean.isIf_give_praise());
        headHolder.setText(R.id.tv_zan, String.valueOf(mBean.getPraise_num()));
    }

    /**
     * list_picture is a comma-separated list of urls, empty when there are no pictures.
     */
    private List<String> getList(String pictures) {
        // Null and an empty string both give an empty list; "a.jpg,b.jpg" gives two urls, and
        // because split drops trailing empty strings, "a.jpg," gives one.
        if (TextUtils.isEmpty(pictures)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(pictures.split(",")));
    }

    @Override
    public void showData(List<CommentBean> beans, boolean isRefresh) {
        mAdapter.setNewAdapterData(beans, isRefresh, (ViewGroup) rv.getParent());
        // Stops the spinner whether this page came from a refresh or a load-more.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNum(String num) {
        tvNum.setText(ResUtils.getString(R.string.comment_num, num));
    }

    @Override
    public void showNone() {
        ToastUtils2.showShort("暂无数据");
    }

    @Override
    public void showFail(boolean isRefresh) {
        // The list is chosen by isChild when the failure arrives, not when the request was sent.
        if (isChild) {
            mChildAdapter.setAdapterFail(isRefresh);
            swipeRefreshLayoutChild.setRefreshing(false);
        } else {
            mAdapter.setAdapterFail(isRefresh);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRefresh(boolean ok) {
        // On failure the typed text stays, so it can be sent again.
        if (ok) {
            et.setText("");
            mNextRequestPage = 1;
            // loadData2 reloads page 1 without the no-data toast, so the new comment appears along
            // with the updated list.
            mPresenter.loadData2(mNextRequestPage, dynamicId, true);
        }
    }

    @Override
    public void showChildSend() {
        et.setText("");
        KeyboardUtils.hideSoftInput(this);
        // Back to page 1 so the new reply shows after the reload.
        mNextPage = 1;
        // loadChildComments2 skips the no-data toast in the same way as loadData2.
        mPresenter.loadChildComments2(mNextPage, String.valueOf(comment_id), true);
    }

    @Override
    public void showChildData(List<CommentBean> beans, String totalNum, boolean isRefresh) {
        mChildAdapter.setNewAdapterData(beans, isRefresh, (ViewGroup) rvChild.getParent());
        // The panel header count follows the server total rather than the value taken from the
        // comment in onChildComment.
        tvReNum.setText(ResUtils.getString(R.string.return_message_num, totalNum));
        swipeRefreshLayoutChild.setRefreshing(false);
    }

    @Override
    public void showChildNum(String num) {
        tvReNum.setText(ResUtils.getString(R.string.return_message_num, num));
    }

    @Override
    public void showPraise(boolean ok) {
        if (ok) {
            // Flips first so the count follows the new state: not liked at 5 becomes liked at 6,
            // and liked at 6 becomes not liked at 5.
            mBean.setIf_give_praise(!mBean.isIf_give_praise());
            mBean.setPraise_num(mBean.isIf_give_praise() ? mBean.getPraise_num() + 1 : mBean.getPraise_num() - 1);
            showPraiseState();
        }
    }

    @Override
    public void showZan(boolean ok, CommentBean bean) {
        if (ok) {
            bean.setIf_give_praise(!bean.isIf_give_praise());
            // Changes the CommentBean given back with the result in place, using the same
            // flip-then-count rule as showPraise, and then redraws the main list.
            bean.setComment_praise_num(bean.isIf_give_praise() ? bean.getComment_praise_num() + 1 : bean.getComment_praise_num() - 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDown(boolean ok) {
        if (ok) {
            ToastUtils2.showShort("删除成功");
            // The space lists reload without it.
            RxBus.getInstance().post(new DynamicEvent());
            finish();
        } else {
            ToastUtils2.showShort("删除失败");
        }
    }

    @Override
    public void onZanClick(int position, CommentBean item) {
        // Passes the item along so the result callback can update it.
        mPresenter.praiseComment(String.valueOf(item.getComment_id()), !item.isIf_give_praise(), item);
    }

    @Override
    public void onChildComment(int position, CommentBean bean) {
        et.setText("");
        // From here on, sends reply to this comment and showFail reports to the reply list.
        isChild = true;
        comment_id = bean.getComment_id();
        llChild.setVisibility(View.VISIBLE);
        // The same childHead is set each time and refilled below.
        mChildAdapter.setHeaderView(childHead);
        GlideImageLoader.displayAvatarImage(this, bean.getUser_head_portrait(), ivLogo);
        tvName.setText(bean.getUser_nickname());
        tvTime.setText(bean.getAdd_time());
        tvContent.setText(bean.getComment_content());
        // The reply count comes from the comment until showChildData or showChildNum replaces it.
        tvReNum.setText(ResUtils.getString(R.string.return_message_num, String.valueOf(bean.getSecond_level_comment_num())));
        // Paging restarts at 1 for each comment, so a previous comment's page does not carry over.
        mNextPage = 1;
        mPresenter.loadChildComments(mNextPage, String.valueOf(comment_id), true);
    }
}
