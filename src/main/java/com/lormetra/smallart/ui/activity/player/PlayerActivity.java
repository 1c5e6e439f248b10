/*
 * Plays one video and hosts its introduction and comment pages. initData starts the presenter's
 * loadVideoInfo and record calls, and the presenter answers through showCommentNum and
 * showVideoUrl. showCommentNum keeps the title and cover that showVideoUrl later gives the player,
 * so the info must arrive first for them to appear. The comment bar, the report dialog and the
 * comment count share state here: send switches the bar's mode, the report check boxes feed
 * reportType, and RxBus events for posted comments and replies raise commentNum.
 */
package com.lormetra.smallart.ui.activity.player;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.IntroBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.SendChildEvent;
import com.lormetra.smallart.event.SendEvent;
import com.lormetra.smallart.player.exo.BasePlayerActivity;
import com.lormetra.smallart.player.exo.GSYExo2PlayerView;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.fragment.player.CommentFragment;
import com.lormetra.smallart.ui.fragment.player.IntroduceFragment;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.NoScrollViewPager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

/**
 * 视频播放页：上方播放器，下方“简介/评论”两个标签页，底部评论输入栏和举报弹窗。
 * 评论输入栏有两种模式：评论视频，或回复评论区中选中的评论（由 CommentFragment 通过 send 切换）。
 */
@Route(path = "/home/PlayerActivity")
public class PlayerActivity extends BasePlayerActivity<PlayerPresenter> implements PlayerContract.View, SendCallBack, ShareListener {
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.exo_player)
    GSYExo2PlayerView exoPlayer;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_report)
    EditText etReport;
    @BindView(R.id.cl_report_dialog)
    ConstraintLayout clReportDialog;
    /**
     * The eight report types act as one single-choice group through selectReport.
     */
    @BindView(R.id.rb1)
    CheckBox rb1;
    @BindView(R.id.rb2)
    CheckBox rb2;
    @BindView(R.id.rb3)
    CheckBox rb3;
    @BindView(R.id.rb4)
    CheckBox rb4;
    @BindView(R.id.rb5)
    CheckBox rb5;
    @BindView(R.id.rb6)
    CheckBox rb6;
    @BindView(R.id.rb7)
    CheckBox rb7;
    @BindView(R.id.rb8)
    CheckBox rb8;

    /**
     * Filled from the "videoId" extra; both pages and every presenter call use it.
     */
    @Autowired
    String videoId;

    /**
     * 视频标题和封面，在 showCommentNum 时取得，播放时用作播放器的标题和封面
     */
    private String videoTitle;
    private String videoCover;
    /**
     * true：回复评论模式，commentId 为被回复的评论；false：评论视频
     */
    private boolean isChild;
    /**
     * Set together with isChild by send, and read only when isChild is true.
     */
    private String commentId;
    /**
     * 选中的举报类型，未选时为 null
     */
    private String reportType;
    /**
     * 评论数（含回复），显示在“评论”标签上；发出评论或回复后加一
     */
    private int commentNum;
    /**
     * Kept so onDestroy can unregister both subscriptions.
     */
    private Disposable sendSubscribe;
    private Disposable sendChildSubscribe;

    public static void start(String videoId) {
        ARouter.getInstance()
                .build("/home/PlayerActivity")
                .withString("videoId", videoId)
                .navigation();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Both pages get the video id in their arguments. This order places introduction at index
        // 0 and comments at index 1.
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getString(R.string.player_introduce), IntroduceFragment.class,
                        new Bundler().putString("videoId", videoId).get())
                .add(getString(R.string.player_comment), CommentFragment.class,
                        new Bundler().putString("videoId", videoId).get())
                .create());
        vp.setAdapter(pagerAdapter);
        // The custom tab view is set before setViewPager, which builds the tabs from it.
        smartTabLayout.setCustomTabView(R.layout.item_order_center_tab, R.id.order_tab_name);
        smartTabLayout.setViewPager(vp);
    }

    @Override
    public void initData() {
        mPresenter.loadVideoInfo(videoId);
        mPresenter.record(videoId);
        // Each posted comment or reply raises the count by one, so 5 becomes 6, without reloading
        // the video info.
        sendSubscribe = RxBus.getInstance().toFlowable(SendEvent.class).subscribe(event -> showCommentNum(commentNum + 1));
        sendChildSubscribe = RxBus.getInstance().toFlowable(SendChildEvent.class).subscribe(event -> showCommentNum(commentNum + 1));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no later event updates the tab of a destroyed
        // screen.
        RxBus.getInstance().unregister(sendSubscribe);
        RxBus.getInstance().unregister(sendChildSubscribe);
        super.onDestroy();
    }

    @Override
    public GSYVideoPlayer getGSYVideoPlayer() {
        return exoPlayer;
    }

    @Override
    public void showCommentNum(IntroBean bean) {
        videoTitle = bean.getVideo_title();
        videoCover = bean.getVideo_cover_url();
        // Feeds the shared setter, so the server's count and later local increments take the same
        // path.
        showCommentNum(bean.getVideo_comment_num());
    }

    private void showCommentNum(int num) {
        commentNum = num;
        // Tab 1 is the comment page; its label shows the count through the player_comment_num
        // format.
        TextView tab = smartTabLayout.getTabAt(1).findViewById(R.id.order_tab_name);
        tab.setText(getString(R.string.player_comment_num, String.valueOf(num)));
    }

    @Override
    public void showVideoUrl(String url) {
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // videoCover is still null here if showCommentNum has not run yet.
        GlideImageLoader.loadImage(this, thumb, videoCover);
        // Caching while playing is off, and this activity receives the player's callbacks;
        // startPlayLogic below begins playback once the options are applied.
        new GSYVideoOptionBuilder()
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setThumbImageView(thumb)
                .setVideoAllCallBack(this)
                .build(exoPlayer);
        exoPlayer.startPlayLogic();
    }

    @Override
    public void hideReport() {
        clReportDialog.setVisibility(View.GONE);
        // Closing the dialog also clears the chosen type and the typed reason, so the next report
        // starts empty.
        selectReport(null);
        etReport.setText("");
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showReport() {
        clReportDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void send(boolean isChild, String commentId) {
        // The text is cleared whenever the target changes, so text typed for one target is not
        // sent to the other.
        this.isChild = isChild;
        this.commentId = commentId;
        et.setText("");
        et.setHint(isChild ? R.string.player_reply_hint : R.string.player_comment_hint);
    }

    @OnClick({R.id.tv_send, R.id.tv_cancel, R.id.tv_sure, R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4,
            R.id.rb5, R.id.rb6, R.id.rb7, R.id.rb8, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // When not logged in, the login screen opens and the typed text is kept.
                if (UserInfoManager.getInstance().getLogin()) {
                    String content = et.getText().toString().trim();
                    // Text of only whitespace counts as empty after trim.
                    if (content.isEmpty()) {
                        ToastUtils2.showShort(getString(R.string.player_comment_empty));
                        return;
                    }
                    if (isChild) {
                        mPresenter.sendChildComment(commentId, videoId, content);
                    } else {
                        mPresenter.sendComment(videoId, content);
                    }
                    // Cleared right after the request starts; the comment count changes only when
                    // a SendEvent or SendChildEvent arrives.
                    et.setText("");
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.tv_cancel:
                hideReport();
                break;
            case R.id.tv_sure:
                // The reason text is optional, but a type must be chosen.
                if (reportType == null) {
                    ToastUtils2.showShort(getString(R.string.player_report_type_hint));
                    return;
                }
                mPresenter.report(videoId, reportType, etReport.getText().toString());
                hideReport();
                break;
            case R.id.rb1:
            case R.id.rb2:
            case R.id.rb3:
            case R.id.rb4:
            case R.id.rb5:
            case R.id.rb6:
            case R.id.rb7:
            case R.id.rb8:
                //举报类型单选
                selectReport(((CheckBox) view).isChecked() ? (CheckBox) view : null);
                break;
        }
    }

    /**
     * 分享弹窗（简介页打开）在对应客户端已安装时才回调这里；此处没有接入 UMeng 分享 SDK，
     * 客户端也都未安装，所以不会走到这里
     */
    @Override
    public void onShare(int status, SHARE_MEDIA media) {
    }

    /**
     * 只保留选中的一项，reportType 取其文字；传 null 时全部取消
     */
    private void selectReport(CheckBox selected) {
        // Example: selecting rb3 unchecks the other seven and sets reportType to rb3's label; null
        // unchecks all of them and clears reportType.
        CheckBox[] boxes = {rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8};
        for (CheckBox box : boxes) {
            box.setChecked(box == selected);
        }
        reportType = selected == null ? null : selected.getText().toString();
    }
}
