/*
 * Robolectric tests that launch the app from its splash screen, pass through the home list into
 * the player activity, and check the introduce tab, the comment tab, the report panel and the
 * share dialog against the backend and video service returned by Host. A test first calls logIn
 * (or skips it to stay logged out), then open, which sets the shared player field; introduce,
 * comments, tab, tabText and send all read that field, so they must come after open. Every wait
 * goes through until, which moves the main looper's clock on between checks. api posts straight to
 * the backend with the current token, so a test can compare the screen with the server's state.
 */
package com.lormetra.smallart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.player.exo.GSYExo2PlayerView;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.server.VideoService;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.adapter.CommentListAdapter;
import com.lormetra.smallart.ui.adapter.CommentListChildAdapter;
import com.lormetra.smallart.ui.adapter.HorizontalListAdapter;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;
import com.lormetra.smallart.ui.fragment.player.CommentFragment;
import com.lormetra.smallart.ui.fragment.player.IntroduceFragment;
import com.lormetra.smallart.widget.dialog.share.ShareDialog;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Shared backend; a test calls failNext on it to make the next call of a named API fail once.
     */
    private BackendServer server;
    /**
     * Records every playback URL the app dispatches, read back through dispatched().
     */
    private VideoService videoService;
    /**
     * Set only by open; it stays null until open has run.
     */
    private PlayerActivity player;

    @Before
    public void setUp() {
        server = Host.server();
        videoService = Host.videoService();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void openingAVideoPlaysItThroughTheVideoServiceAndRecordsTheView() throws Exception {
        // Login state must be in place before open, because open checks that the token it saw
        // before launch is unchanged afterwards.
        logIn("13800000001");
        open(0); // first video of the first home row: 芭蕾基础教学 (video 1, id "v1" at the video service)

        GSYExo2PlayerView exo = player.findViewById(R.id.exo_player);
        // Playback starts asynchronously, so the dispatch count is checked only once the player
        // reports the playing state.
        until(() -> exo.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals(1, videoService.dispatched().size());
        // The message argument prints the actual URL on failure; the prefix fixes the host, the
        // path for id v1 and the start of the query.
        assertTrue(videoService.dispatched().get(0), videoService.dispatched().get(0)
                .startsWith("http://" + VideoService.VOD_HOST + "/videos/v1.mp4?&t="));
        assertEquals("芭蕾基础教学", exo.getTitleTextView().getText().toString());
        IntroduceFragment intro = introduce();
        until(() -> "芭蕾基础教学".equals(Host.text(intro.getView(), R.id.tv_title)));
        // Tab 1 is the comment tab, and its label carries the comment count, here 1 for video 1.
        assertEquals("评论(1)", tabText(1));
        // the view is in the user's history, and the placeholder file is there to be played
        assertTrue(api("loadHistory", "{\"page_num\":1,\"page_size\":10}").contains("\"video_id\":1,"));
        // The exact dispatched URL, query included, must answer HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(videoService.dispatched().get(0)).openConnection()).getResponseCode());
    }

    @Test
    public void introduceTabShowsTagsAndTogglesCollectLikeFollowThenOpensARecommendation() {
        logIn("13800000001");
        open(0);
        IntroduceFragment intro = introduce();
        View v = intro.getView();
        // Tags and recommendations load separately, so the wait covers both adapters.
        until(() -> intro.mRecommendAdapter.getData().size() > 0 && intro.mTagAdapter.getData().size() > 0);
        assertEquals(Arrays.asList("舞蹈", "芭蕾基础"), intro.mTagAdapter.getData());
        // Collect count starts at 1; one tap should make it 2 and a second tap bring it back to 1.
        assertEquals("1", Host.text(v, R.id.tv_collect));

        Host.tap(v.findViewById(R.id.ll_collect));
        until(() -> v.findViewById(R.id.iv_collect).isSelected());
        assertEquals("2", Host.text(v, R.id.tv_collect));
        Host.tap(v.findViewById(R.id.ll_praise));
        // Praise count goes from 3, the seed value checked in the logged-out test, to 4.
        until(() -> "4".equals(Host.text(v, R.id.tv_praise)));
        // The fans label is a number with a suffix; for example 5 plus the suffix parses to 5 and
        // must then read 6 with the suffix.
        int fans = Integer.parseInt(Host.text(v, R.id.tv_fans).replace("粉丝", ""));
        Host.tap(v.findViewById(R.id.tv_subscription));
        until(() -> "已关注".equals(Host.text(v, R.id.tv_subscription)));
        assertEquals((fans + 1) + "粉丝", Host.text(v, R.id.tv_fans));
        // Checks that the server, not only the screen, recorded all three toggles and the collect
        // count of 2.
        String state = api("loadIntroduce?video_id=1", "{}");
        assertTrue(state, state.contains("\"if_collect\":true") && state.contains("\"if_give_praise\":true")
                && state.contains("\"if_subscription\":true") && state.contains("\"video_collect_num\":2"));
        // a second tap undoes the collect, in the stand-in too
        Host.tap(v.findViewById(R.id.ll_collect));
        until(() -> !v.findViewById(R.id.iv_collect).isSelected());
        assertEquals("1", Host.text(v, R.id.tv_collect));
        assertTrue(api("loadIntroduce?video_id=1", "{}").contains("\"if_collect\":false"));

        // The id is read before the tap that starts the next activity; the intent extra is a
        // String, hence String.valueOf below.
        int recommended = intro.mRecommendAdapter.getData().get(0).getVideo_id();
        Host.tap(child(intro.getView().findViewById(R.id.rv), 0));
        PlayerActivity next = Host.follow();
        assertEquals(String.valueOf(recommended), next.getIntent().getStringExtra("videoId"));
    }

    @Test
    public void commentTabPagesCommentsAndRepliesSendsBothAndLikesAComment() {
        // A different seed user from the other tests.
        logIn("13800000007");
        open(2); // 街舞入门教学 (video 3): 12 comments, the oldest with 11 replies
        CommentFragment comments = comments();
        CommentListAdapter list = comments.mAdapter;
        // The first page holds 10 of the 12 comments.
        until(() -> list.getData().size() == 10);
        // 23 is 12 comments plus the 11 replies of the oldest one.
        assertEquals("评论(23)", tabText(1));
        RecyclerView rv = comments.getView().findViewById(R.id.rv);
        // the second page fails on a weak network; tapping the failed row asks for it again
        server.failNext("loadCommentList");
        scrollToEnd(rv);
        SearchTest.retry(rv);
        // 10 from page one plus the 2 left on page two.
        until(() -> list.getData().size() == 12);

        // like the oldest comment (the one with replies)
        View row = child(rv, 11);
        Host.tap(row.findViewById(R.id.ll_zan));
        until(() -> list.getData().get(11).isIf_give_praise());
        // The like count goes from 0 to 1.
        assertEquals(1, list.getData().get(11).getComment_praise_num());

        // its replies: two pages, then a reply sent from the activity's bar in reply mode
        Host.tap(child(rv, 11).findViewById(R.id.ll_comment));
        CommentListChildAdapter replies = comments.mChildAdapter;
        assertEquals(View.VISIBLE, comments.getView().findViewById(R.id.ll_child).getVisibility());
        // Replies load 10 at a time: 10 on the first page, then 11 once the end of the list is
        // scrolled to.
        until(() -> replies.getData().size() == 10);
        scrollToEnd(comments.getView().findViewById(R.id.rv_child));
        until(() -> replies.getData().size() == 11);
        send("我也来回复");
        // A reply counts toward the tab total, which goes from 23 to 24.
        until(() -> "评论(24)".equals(tabText(1)));
        // Row 0 of the reply panel is the parent comment; its count goes from 11 to 12.
        until(() -> "共12条回复".equals(Host.text(child(comments.getView().findViewById(R.id.rv_child), 0), R.id.tv_re_num)));

        // closing the panel goes back to commenting on the video
        Host.tap(comments.getView().findViewById(R.id.tv_cancel));
        // With the panel closed, the same bar sends a comment on the video rather than a reply.
        send("新的评论");
        // A new comment appears at the top, and the total goes from 24 to 25.
        until(() -> "新的评论".equals(list.getData().get(0).getComment_content()));
        assertEquals("评论(25)", tabText(1));
        // reloaded from the first page: no comment shows twice
        assertEquals(list.getData().size(), list.getData().stream().mapToInt(c -> c.getComment_id()).distinct().count());
    }

    @Test
    public void reportPanelSendsTheChosenTypeAndShareTilesAskToInstallTheApp() {
        logIn("13800000001");
        open(0);
        IntroduceFragment intro = introduce();
        until(() -> !Host.text(intro.getView(), R.id.tv_title).isEmpty());

        Host.tap(intro.getView().findViewById(R.id.ll_report));
        // The report panel belongs to the activity layout, not to the fragment.
        View panel = player.findViewById(R.id.cl_report_dialog);
        until(() -> panel.getVisibility() == View.VISIBLE);
        // two-line types stay whole: their rows do not push them down to a first line's baseline
        for (int id : new int[]{R.id.rb1, R.id.rb5}) {
            // Each of these options sits in a LinearLayout whose baseline alignment must be off.
            assertFalse(((android.widget.LinearLayout) player.findViewById(id).getParent()).isBaselineAligned());
        }
        Host.tap(player.findViewById(R.id.tv_sure));
        // With no type chosen, pressing confirm shows a prompt instead of sending.
        assertTrue(ShadowToast.showedToast("请选择举报类型"));
        Host.tap(player.findViewById(R.id.rb1));
        Host.tap(player.findViewById(R.id.rb3));
        // Choosing rb3 clears rb1, so only one type is ever checked.
        assertFalse(((android.widget.CheckBox) player.findViewById(R.id.rb1)).isChecked());
        ((TextView) player.findViewById(R.id.et_report)).setText("画面不适合儿童");
        Host.tap(player.findViewById(R.id.tv_sure));
        // The panel hides at once; the success toast follows after the asynchronous request, hence
        // the wait.
        assertEquals(View.GONE, panel.getVisibility());
        until(() -> ShadowToast.showedToast("举报成功，我们会尽快处理"));

        // One expected prompt per share tile, in tile order 0 to 3; the first two tiles give the
        // same prompt.
        String[] asks = {"请安装微信", "请安装微信", "请安装QQ", "请安装新浪微博"};
        for (int i = 0; i < asks.length; i++) {
            Host.tap(intro.getView().findViewById(R.id.ll_share));
            ShareDialog dialog = (ShareDialog) intro.getChildFragmentManager().findFragmentByTag(ShareDialog.TAG_SHARE_DIALOG);
            assertNotNull(dialog);
            Host.tap(child(dialog.getView().findViewById(R.id.rv), i));
            assertTrue(ShadowToast.showedToast(asks[i]));
            assertNull(intro.getChildFragmentManager().findFragmentByTag(ShareDialog.TAG_SHARE_DIALOG));
        }
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void loggedOutLikesFollowsAndCommentsLeadToLoginAndSendNothing() {
        // No logIn here, so the app runs without a token.
        open(0);
        IntroduceFragment intro = introduce();
        until(() -> !Host.text(intro.getView(), R.id.tv_title).isEmpty());
        for (int id : new int[]{R.id.ll_praise, R.id.ll_collect, R.id.tv_subscription, R.id.ll_report}) {
            Host.tap(intro.getView().findViewById(id));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees
            // only the latest start.
            assertNextIsLogin();
        }
        CommentFragment comments = comments();
        until(() -> comments.mAdapter.getData().size() == 1);
        Host.tap(child(comments.getView().findViewById(R.id.rv), 0).findViewById(R.id.ll_zan));
        assertNextIsLogin();
        send("游客评论");
        assertNextIsLogin();
        // Nothing reached the server: the comment count stays 1 and praise stays at its seed value
        // of 3.
        assertEquals("评论(1)", tabText(1));
        assertTrue(api("loadIntroduce?video_id=1", "{}").contains("\"video_praise_num\":3"));
    }

    @Test
    public void emptyCommentIsRefusedAndAStaleLoginIsSentBackToLogin() {
        logIn("13800000001");
        open(0);
        CommentFragment comments = comments();
        until(() -> comments.mAdapter.getData().size() == 1);
        // A comment of spaces alone counts as empty.
        send("   ");
        assertTrue(ShadowToast.showedToast("请输入评论内容"));
        assertEquals("评论(1)", tabText(1));

        // a login the backend no longer knows (1001): collecting leads back to the login screen
        UserInfoManager.getInstance().setToken("stale");
        Host.tap(introduce().getView().findViewById(R.id.ll_collect));
        // The app clears its login flag on that failure before it opens the login screen.
        until(() -> !UserInfoManager.getInstance().getLogin());
        assertNextIsLogin();
        // The failed collect must leave the icon unselected.
        assertFalse(introduce().getView().findViewById(R.id.iv_collect).isSelected());
    }

    // ------------------------------------------------------------------ helpers

    /** Sets what a login stores (as LoginPresenter does) with a valid token of the seed user. */
    private static void logIn(String phone) {
        // Token first, then the flag; open later compares this token with the one after launch.
        UserInfoManager u = UserInfoManager.getInstance();
        u.setToken(Host.server().tokenOf(phone));
        u.setLogin(true);
    }

    /** From the launcher: agrees to the first-run hint and taps a video of the first home row. */
    private void open(int position) {
        // Saved so the end of open can assert that launching did not change it.
        String token = UserInfoManager.getInstance().getToken();
        // setup drives the splash activity through create, start and resume.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Host.follow();
        // The home tab's fragment is found by its tag.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_0");
        Fragment first = home.getChildFragmentManager().findFragmentByTag("first");
        // The first-run hint only exists on some launches; when present, it is confirmed so the
        // home page can load.
        if (first != null) {
            Host.tap(first.getView().findViewById(R.id.tv_sure));
        }
        // Home data loads asynchronously; rows are only searched for once the adapter has items.
        until(() -> home.mAdapter.getData().size() > 0);
        RecyclerView rows = (RecyclerView) find(main.getWindow().getDecorView(),
                view -> view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == home.mAdapter);
        // Scrolls past the header rows to the first data row, so its horizontal list is laid out.
        rows.scrollToPosition(home.mAdapter.getHeaderLayoutCount());
        // Waits until some horizontal list has more than position children; position 2, for
        // example, needs at least 3.
        until(() -> find(main.getWindow().getDecorView(), view -> view instanceof RecyclerView
                && ((RecyclerView) view).getAdapter() instanceof HorizontalListAdapter
                && ((RecyclerView) view).getChildCount() > position) != null);
        // The depth-first search returns the first horizontal list in view order, which is the
        // first home row.
        RecyclerView row = (RecyclerView) find(main.getWindow().getDecorView(), view -> view instanceof RecyclerView
                && ((RecyclerView) view).getAdapter() instanceof HorizontalListAdapter);
        Host.tap(row.getChildAt(position));
        player = Host.follow();
        // Launch and navigation must leave the stored token untouched.
        assertEquals(token, UserInfoManager.getInstance().getToken());
    }

    /**
     * Taps tab 0 and settles the pager so the fragment is attached and its view exists before it
     * is returned.
     */
    private IntroduceFragment introduce() {
        Host.tap(tab(0));
        Host.settle(player.findViewById(R.id.vp));
        return (IntroduceFragment) page(0);
    }

    /** Opens the comment tab as a tap on it would. */
    private CommentFragment comments() {
        Host.tap(tab(1));
        Host.settle(player.findViewById(R.id.vp));
        return (CommentFragment) page(1);
    }

    /**
     * Matches by fragment type rather than by index in the manager's list.
     */
    private Fragment page(int position) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if ((position == 0 && f instanceof IntroduceFragment) || (position == 1 && f instanceof CommentFragment)) {
                return f;
            }
        }
        // No matching fragment makes the test fail here, not later with a ClassCastException or a
        // null.
        throw new AssertionError("no page " + position);
    }

    private View tab(int position) {
        // Returns the tab view at that index of the activity's tab strip.
        return ((com.ogaclejapan.smarttablayout.SmartTabLayout) player.findViewById(R.id.smartTabLayout)).getTabAt(position);
    }

    private String tabText(int position) {
        return Host.text(tab(position), R.id.order_tab_name);
    }

    /** Types into the activity's comment bar and taps send. */
    private void send(String text) {
        // The comment bar lives in the activity and serves both the video comment and the reply
        // mode.
        View bar = player.findViewById(R.id.cv);
        ((TextView) bar.findViewById(R.id.et)).setText(text);
        Host.tap(bar.findViewById(R.id.tv_send));
    }

    private static void assertNextIsLogin() {
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static View child(RecyclerView rv, int adapterPosition) {
        // Scrolling first makes the row get bound; the view holder appears only after a layout
        // pass, hence the wait.
        rv.scrollToPosition(adapterPosition);
        until(() -> rv.findViewHolderForAdapterPosition(adapterPosition) != null);
        return rv.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /** Scrolls a list to its last row, which binds the load-more row and asks for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        // The last adapter position may be the load-more row; until(() -> true) still idles the
        // looper once, which runs the layout that binds it.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        until(() -> true);
    }

    /**
     * Host.waitFor, with the main looper's clock moving on too, so that layout passes (frames) run
     * and lists bind their rows.
     */
    private static void until(java.util.function.BooleanSupplier condition) {
        // Each poll idles the main looper for 20 ms and then evaluates the condition.
        Host.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * Pre-order depth-first search: the root is tested first, then each child in order; returns
     * the first match or null.
     */
    private static View find(View root, Predicate<View> p) {
        if (p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asks the backend stand-in directly, as the signed-in user (for checking its state). */
    private static String api(String call, String json) {
        try {
            // The call may carry a query string, e.g. loadIntroduce?video_id=1, which is appended
            // as-is.
            HttpURLConnection c = (HttpURLConnection) new URL(com.lormetra.smallart.constant.Constant.BASE_URL + "/" + call).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Uses the currently stored token, so the answer reflects that user's state.
            c.setRequestProperty("token", UserInfoManager.getInstance().getToken());
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // Reads the whole body as UTF-8 text; tests then search it for fragments of JSON.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // HttpURLConnection throws IOException for error statuses too; wrapping it in
            // AssertionError fails the test directly.
            throw new AssertionError(e);
        }
    }
}
