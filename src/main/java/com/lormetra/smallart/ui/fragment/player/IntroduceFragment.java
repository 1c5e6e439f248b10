/*
 * Loads one video's details and lets the viewer act on them. The video id comes from the
 * arguments, the presenter loads it, and showData keeps the result in mBean before filling the
 * views. Each click handler reads mBean and sends the opposite of the current flag to the
 * presenter. The presenter then calls showPraise, showCollect or showSubscriber, which change
 * mBean in place and redraw through showCounts. The counters on screen therefore change only after
 * the presenter answers, never on the tap itself.
 */
package com.lormetra.smallart.ui.fragment.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.bean.IntroBean;
import com.lormetra.smallart.bean.RecommendBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.player.SendCallBack;
import com.lormetra.smallart.ui.activity.player.ShareListener;
import com.lormetra.smallart.ui.adapter.RecommendAdapter;
import com.lormetra.smallart.ui.adapter.VideoTagAdapter;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.widget.CircleImageView;
import com.lormetra.smallart.widget.dialog.share.ShareDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 视频简介：标题、播放数、标签、简介、点赞/收藏/举报、作者（关注）和相关推荐。
 * 点赞、收藏、关注和举报都要先登录；举报先检查账号状态，通过后由宿主 Activity 显示举报弹窗。
 * 分享打开分享弹窗，选中的平台交给宿主 Activity（ShareListener）。
 */
public class IntroduceFragment extends BaseLazyFragment<IntroducePresenter> implements IntroduceContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_subscription)
    TextView tvSubscription;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Inject
    public VideoTagAdapter mTagAdapter;
    @Inject
    public RecommendAdapter mRecommendAdapter;

    private String videoId;
    /**
     * 当前视频信息，showData 之前为 null
     */
    private IntroBean mBean;
    private SendCallBack callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Activity must implement SendCallBack, or this cast throws ClassCastException as
        // soon as the fragment attaches.
        callback = (SendCallBack) getActivity();
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initPreData(Bundle arguments) {
        super.initPreData(arguments);
        // The arguments must not be null. A missing "videoId" key yields null, and that null goes
        // on to loadVideoInfo unchanged.
        videoId = arguments.getString("videoId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduce;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Both lists scroll horizontally. Each adapter is bound to its RecyclerView here, so later
        // setNewData calls draw straight into the view.
        rvTag.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mTagAdapter.bindToRecyclerView(rvTag);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecommendAdapter.bindToRecyclerView(rv);
    }

    @Override
    public void initData() {
        // Uses the id stored in initPreData. The video comes back through showData and the related
        // videos through showRecommend.
        mPresenter.loadVideoInfo(videoId);
    }

    @Override
    public void showData(IntroBean introBean) {
        // Stored first because showCounts and every click handler read mBean rather than the
        // argument.
        mBean = introBean;
        tvTitle.setText(introBean.getVideo_title());
        tvTime.setText(introBean.getAdd_time());
        tvContent.setText(introBean.getVideo_introduction());
        // The bean builds the tag list from its raw video_tag value, and that list replaces
        // whatever the tag adapter held before.
        mTagAdapter.setNewData(introBean.getTags(introBean.getVideo_tag()));
        GlideImageLoader.displayAvatarImage(getContext(), introBean.getUser_head_portrait(), ivLogo);
        tvName.setText(introBean.getUser_nickname());
        //自己的视频不显示关注
        tvSubscription.setVisibility(introBean.isIf_own() ? View.GONE : View.VISIBLE);
        // Showing the counters last reuses the same method the praise, collect and follow
        // callbacks use, so one code path draws them all.
        showCounts();
    }

    /**
     * 刷新播放数、点赞、收藏、粉丝数和关注状态
     */
    private void showCounts() {
        // The play count is placed into a string resource, so the wording around the number comes
        // from resources and not from code.
        tvPlayNum.setText(ResUtils.getString(R.string.player_play_num, String.valueOf(mBean.getVideo_play_num())));
        ivPraise.setSelected(mBean.isIf_give_praise());
        tvPraise.setText(String.valueOf(mBean.getVideo_praise_num()));
        ivCollect.setSelected(mBean.isIf_collect());
        tvCollect.setText(String.valueOf(mBean.getVideo_collect_num()));
        tvFans.setText(ResUtils.getString(R.string.player_fans_num, String.valueOf(mBean.getSubscription_num())));
        // The label and the selected state both follow if_subscription, so the text and the
        // background style never disagree.
        tvSubscription.setText(mBean.isIf_subscription() ? R.string.player_subscribed : R.string.player_subscribe);
        tvSubscription.setSelected(mBean.isIf_subscription());
    }

    @Override
    public void showRecommend(List<RecommendBean> list) {
        mRecommendAdapter.setNewData(list);
    }

    @Override
    public void showSubscriber() {
        // Takes no argument and flips the local flag. For example, not following with 10 fans
        // becomes following with 11 fans; calling it again gives back 10.
        mBean.setIf_subscription(!mBean.isIf_subscription());
        mBean.setSubscription_num(mBean.isIf_subscription() ? mBean.getSubscription_num() + 1 : mBean.getSubscription_num() - 1);
        showCounts();
    }

    @Override
    public void showCollect(Boolean isCollect) {
        // The count moves by one in the direction of the new flag. For example, collecting a video
        // with 5 collects shows 6.
        mBean.setIf_collect(isCollect);
        mBean.setVideo_collect_num(isCollect ? mBean.getVideo_collect_num() + 1 : mBean.getVideo_collect_num() - 1);
        showCounts();
    }

    @Override
    public void showPraise(Boolean isPraise) {
        mBean.setIf_give_praise(isPraise);
        // Works like showCollect. Un-praising at 3 praises shows 2.
        mBean.setVideo_praise_num(isPraise ? mBean.getVideo_praise_num() + 1 : mBean.getVideo_praise_num() - 1);
        showCounts();
    }

    @Override
    public void showUserId(String userId) {

    }

    @Override
    public void showCheck(boolean passed) {
        // The report dialog belongs to the host Activity. This call only asks the host to show it.
        if (callback != null) {
            callback.showReport();
        }
    }

    @OnClick({R.id.ll_praise, R.id.ll_collect, R.id.ll_report, R.id.ll_share, R.id.tv_subscription, R.id.iv_logo, R.id.tv_name})
    public void onViewClicked(View view) {
        // Every action needs the loaded video, so taps that come before showData do nothing.
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_logo:
            case R.id.tv_name:
                // The second argument is true only when the author's role string equals "USER"
                // exactly.
                SpaceActivity2.start(mBean.getUser_id(), "USER".equals(mBean.getUser_role()));
                break;
            case R.id.ll_praise:
                if (UserInfoManager.getInstance().getLogin()) {
                    // Sends the wanted new state, which is the opposite of the current one. The
                    // icon changes only when showPraise comes back.
                    mPresenter.praise(String.valueOf(mBean.getVideo_id()), !mBean.isIf_give_praise());
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.ll_collect:
                if (UserInfoManager.getInstance().getLogin()) {
                    // Same pattern as praise. The result comes back through showCollect.
                    mPresenter.collect(String.valueOf(mBean.getVideo_id()), !mBean.isIf_collect());
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.tv_subscription:
                if (UserInfoManager.getInstance().getLogin()) {
                    // The follow acts on the author's user id, not the video id.
                    mPresenter.subscription(String.valueOf(mBean.getUser_id()), !mBean.isIf_subscription());
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.ll_share:
                // The host Activity must also implement ShareListener, because the platform the
                // user picks is handed to it.
                ShareDialog.newInstance()
                        .setContext(getContext(), getActivity())
                        .setListener((ShareListener) getActivity())
                        .show(getChildFragmentManager(), ShareDialog.TAG_SHARE_DIALOG);
                break;
            case R.id.ll_report:
                if (UserInfoManager.getInstance().getLogin()) {
                    // The account check runs in the presenter, and its answer arrives in
                    // showCheck.
                    mPresenter.check();
                } else {
                    LoginActivity.start();
                }
                break;
        }
    }
}
