/*
 * Robolectric tests that start the app at its splash screen, against a local backend reached
 * through Host, and check the home tab. They cover the first-run agreement loop, location and
 * update handling, refresh and batch changes, and the screens that taps lead to. Each test starts
 * through launch or launchAgreed, which take the MainActivity that the splash starts and find the
 * home fragment by its tag. Helpers then find dialogs by tag, scroll rows into existence and take
 * started intents off the application's queue. freshInstall runs both from the @Before method and
 * as the @After step, so user_info preferences are empty at both ends of a test.
 */
package com.lormetra.smallart;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.LabelBean;
import com.lormetra.smallart.bean.UpdateBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.ui.activity.enter.EnterActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.activity.web.WebViewActivity;
import com.lormetra.smallart.ui.activity.web.WebViewActivity3;
import com.lormetra.smallart.ui.fragment.channel.ChannelFragment;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;
import com.lormetra.smallart.utils.LocateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set by launch: main is the activity the splash starts, and home is its tab fragment tagged
     * "main_fragment_0".
     */
    private MainActivity main;
    private HomeFragment home;
    /**
     * Base URL built from the local server's port. Expected URLs are built from it, e.g. host +
     * "/pages/contest.html".
     */
    private String host;

    @Before
    public void backend() {
        // The port is read from Host.server(), so expected URLs follow whatever port that server
        // uses.
        host = "http://localhost:" + Host.server().port();
        freshInstall();
    }

    /** utilcode keeps its SharedPreferences in a static cache that outlives a test's application. */
    @After
    public void freshInstall() {
        // The preferences are cleared by file name, so values one test stores, such as the
        // first-hint flag or a login, are not seen by the next test.
        SPUtils.getInstance("user_info").clear();
    }

    private void launch() {
        // setup() takes the splash through create, start and resume. Host.follow then takes the
        // activity it started, assigned here as MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Host.follow();
        // Tab fragments are added with tags of the form "main_fragment_<index>"; index 0 is home,
        // 1 is channel and 3 is mine.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_0");
    }

    /** A start after the first-run agreement: the home page loads by itself. */
    private void launchAgreed() {
        // With the first-hint flag cleared before the start, no agreement dialog stands in the
        // way. The wait ends once the home adapter holds at least one row.
        UserInfoManager.getInstance().setIsFirstHint(false);
        launch();
        Host.waitFor(() -> home.mAdapter.getData().size() > 0);
    }

    private View dialog(String tag) {
        // Home dialogs live in the fragment's child manager, so they are looked up there. A
        // missing tag returns null, which tests assert to show that a dialog is absent.
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    private View row(int adapterPosition) {
        RecyclerView rv = home.getView().findViewById(R.id.rv);
        ((androidx.recyclerview.widget.LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(adapterPosition, 0);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(adapterPosition) != null);
        return rv.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    private Intent next(Class<?> screen) {
        // getNextStartedActivity removes the intent from the application's queue, so successive
        // calls see successive starts. The failure message names the screen that was expected.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The entrance's screen opens after the loadBanner answer. */
    private static void awaitStart() {
        // peek leaves the intent queued for next() or Host.follow to take. The wait covers starts
        // that only happen after a server answer.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the target's own class; a field declared in a superclass
        // is not found and throws NoSuchFieldException.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static List<Integer> ids(AssortBean row) {
        // A copy, so that a later comparison still holds the old ids if a batch change alters the
        // bean's list in place.
        return new ArrayList<>(row.getVideoIdList());
    }

    @Test
    public void firstRunDialogsLoopUntilAgreedAndAreNotShownAgain() {
        // The loop: cancel on "first" opens "hint2"; sure on "hint2" reopens "first"; a second
        // cancel leads to "hint2" again, whose cancel opens "hint3"; sure on "hint3" returns to
        // "first".
        launch();
        Host.tap(dialog("first").findViewById(R.id.tv_cancel));   // 不同意 -> dialog 2
        Host.tap(dialog("hint2").findViewById(R.id.tv_sure));     // 查看协议 -> dialog 1
        Host.tap(dialog("first").findViewById(R.id.tv_cancel));
        Host.tap(dialog("hint2").findViewById(R.id.tv_cancel));   // 仍不同意 -> dialog 3
        Host.tap(dialog("hint3").findViewById(R.id.tv_sure));     // 再次查看 -> dialog 1
        // Until the user agrees, nothing is loaded: the adapter stays empty and the first-hint
        // flag stays true.
        assertTrue(home.mAdapter.getData().isEmpty());
        assertTrue(UserInfoManager.getInstance().getIsFirstHint());

        Host.tap(dialog("first").findViewById(R.id.tv_sure));     // 同意
        Host.waitFor(() -> home.mAdapter.getData().size() == 6);
        assertFalse(UserInfoManager.getInstance().getIsFirstHint());

        // the next start loads at once, with no dialog
        launch();
        // The flag stored by agreeing survives this second start inside the same test, so the six
        // rows load with no "first" dialog.
        Host.waitFor(() -> home.mAdapter.getData().size() == 6);
        assertNull(dialog("first"));
    }

    @Test
    public void aFailedLocationLoadsTheHomeWithAnEmptyCityAndNoUpdateCheck() {
        launchAgreed();
        // The toast text is passed as the assertion message, so a failure shows what was actually
        // toasted.
        assertTrue(Host.toast(), Host.toast().startsWith("定位失败"));
        assertEquals("", Host.text(home.getView(), R.id.tv_location));
        // With no city, the first recommended institution has user id 2. The located test below
        // waits for id 6 instead.
        assertEquals(2, home.mFooterAdapter.getData().get(0).getUser_id());
        assertNull(dialog("update"));
    }

    /**
     * A fix in 广州市. AMap's own client cannot locate in this host, and Robolectric cannot instrument
     * its obfuscated classes to shadow them, so the locator above it reports the fix.
     */
    @Implements(LocateUtils.class)
    public static class Located {
        @Implementation
        protected static void startLocate(LocateUtils.OnLocateListener listener) {
            // The location carries only a provider and a city. Posting to the main looper delivers
            // the success after startLocate has returned, as an asynchronous locator callback
            // would.
            AMapLocation location = new AMapLocation("gps");
            location.setCity("广州市");
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocateSucceed(location));
        }
    }

    /**
     * The Config applies the Located shadow to this test only and instruments LocateUtils, so its
     * static startLocate can be replaced.
     */
    @Test
    @Config(shadows = Located.class, instrumentedPackages = "com.lormetra.smallart.utils.LocateUtils")
    public void aLocatedCityIsShownAndLoadedThenANewerVersionDownloads() throws Exception {
        launchAgreed();
        assertEquals("广州市", Host.text(home.getView(), R.id.tv_location));
        // the stand-in puts the located city's institution (悦动舞蹈学校, id 6) first
        Host.waitFor(() -> home.mFooterAdapter.getData().get(0).getUser_id() == 6);

        // The update dialog only comes after a successful location; its title carries the version
        // the server publishes.
        Host.waitFor(() -> dialog("update") != null);
        assertEquals("发现新版本 V1.1.0", Host.text(dialog("update"), R.id.tv_title));
        Host.tap(dialog("update").findViewById(R.id.tv_sure));    // 立即更新
        // The APK is fetched straight from the server to get the expected bytes. The app's copy is
        // written to its external files directory as the app name plus ".apk". The test waits for
        // equal length before it compares the content.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(host + "/files/app.apk").build())
                .execute().body().bytes();
        File apk = new File(main.getExternalFilesDir(null), AppUtils.getAppName() + ".apk");
        Host.waitFor(() -> apk.length() == served.length);
        assertArrayEquals(served, java.nio.file.Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateIsOfferedOnlyForAPublishedNewerVersion() {
        launchAgreed();
        // Three calls that must each be refused: state 0 (unpublished) with version 2; state 1
        // with the installed version code (not newer); and a failed check with a null bean.
        UpdateBean update = new UpdateBean();
        update.setState(0);
        update.setVersion_number(2);
        home.showUpdate(true, update);          // not published
        update.setState(1);
        update.setVersion_number(AppUtils.getAppVersionCode());
        home.showUpdate(true, update);          // not newer
        home.showUpdate(false, null);           // the check failed
        Host.waitFor(() -> true);
        assertNull(dialog("update"));
    }

    @Test
    public void refreshChangeBatchAndMoreOpensTheChannelTabFiltered() throws Exception {
        launchAgreed();
        Object first = home.mAdapter.getData().get(0);
        SwipeRefreshLayout srl = home.getView().findViewById(R.id.srl);
        // The spinner is turned on, then the private listener is fired directly to act as a pull.
        // The refresh counts as done when row 0 is a new object and the spinner is off.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(srl, "mListener")).onRefresh();
        Host.waitFor(() -> home.mAdapter.getData().get(0) != first);
        assertFalse(srl.isRefreshing());

        // a tag too long for its video's column ends with an ellipsis
        android.widget.TextView tag = ((RecyclerView) row(1).findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_tag);
        assertEquals(android.text.TextUtils.TruncateAt.END, tag.getEllipsize());

        // 换一换 on 舞蹈 (12 videos): four others; on 声乐 (6 videos): the two not shown
        AssortBean dance = (AssortBean) home.mAdapter.getData().get(0);
        List<Integer> shown = ids(dance);
        Host.tap(row(1).findViewById(R.id.ll_change));
        Host.waitFor(() -> !ids(dance).equals(shown));
        assertEquals(4, ids(dance).size());
        assertTrue(Collections.disjoint(shown, ids(dance)));
        AssortBean second = (AssortBean) home.mAdapter.getData().get(1);
        List<Integer> shown2 = ids(second);
        Host.tap(row(2).findViewById(R.id.ll_change));
        Host.waitFor(() -> !ids(second).equals(shown2));
        assertEquals(2, ids(second).size());
        assertTrue(Collections.disjoint(shown2, ids(second)));

        // "more" on the third row: the channel tab (never shown so far) comes up with that category
        AssortBean third = (AssortBean) home.mAdapter.getData().get(2);
        // tv_more on the third category switches to tab 1. The wait requires the channel fragment
        // to be visible, to hold six videos and to contain every id of that row.
        Host.tap(row(3).findViewById(R.id.tv_more));
        ChannelFragment channel = (ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_1");
        Host.waitFor(() -> channel.isVisible() && channel.mVideoAdapter.getData().size() == 6
                && channelIds(channel).containsAll(ids(third)));
        for (LabelBean label : channel.mLabelAdapter.getData()) {
            // Only the label whose name equals the category's name may be checked. The label name
            // is the assertion message, to show which label failed.
            assertEquals(label.getLabelName(), label.getLabelName().equals(third.getAssort_name()), label.isCheck());
        }
        assertFalse(home.isVisible());
    }

    private static List<Integer> channelIds(ChannelFragment channel) {
        // Adapter items are cast to ChannelVideoBean and their ids are collected in adapter order.
        List<Integer> out = new ArrayList<>();
        for (Object o : channel.mVideoAdapter.getData()) {
            out.add(((com.lormetra.smallart.bean.ChannelVideoBean) o).getVideo_id());
        }
        return out;
    }

    @Test
    public void tapsOpenPlayerWebLoginEntryOrganizationAndSearch() throws Exception {
        launchAgreed();
        View header = row(0);
        // The banner view's first child is its ViewPager, and pager child 0 is the first page.
        ViewPager pager = (ViewPager) ((ViewGroup) header.findViewById(R.id.top_banner)).getChildAt(0);
        Host.tap(pager.getChildAt(0));                          // banner 1: a video
        PlayerActivity player = Host.follow();
        assertEquals("1", field(player, "videoId"));
        // setCurrentItem without smooth scrolling moves one page on; pager child 1 is then tapped,
        // and its page opens in WebViewActivity under the "url" extra.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false); // a swipe to banner 2: a page
        Host.tap(pager.getChildAt(1));
        assertEquals(host + "/pages/contest.html", next(WebViewActivity.class).getStringExtra("url"));

        RecyclerView entrances = header.findViewById(R.id.rv);
        // While logged out, the first entrance leads to LoginActivity. awaitStart is needed
        // because the start follows the loadBanner answer.
        Host.tap(entrances.getChildAt(0));                      // logged out: log in first
        awaitStart();
        next(LoginActivity.class);
        // The login is written straight into UserInfoManager with a token the server issued for
        // user 1, bypassing the login screen.
        UserInfoManager.getInstance().setToken(Host.server().tokenOf("13800000001"));
        UserInfoManager.getInstance().setUser_id(1);
        UserInfoManager.getInstance().setUser(true);
        UserInfoManager.getInstance().setLogin(true);
        Host.tap(entrances.getChildAt(0));                      // 101: the entry form
        awaitStart();
        // Logged in, the same entrance opens EnterActivity with id 101. The default of 0 would
        // show up if the extra were missing.
        assertEquals(101, next(EnterActivity.class).getIntExtra("id", 0));
        entrances.scrollToPosition(3);
        // Position 3 may not be bound yet, so the test scrolls and waits for its holder before
        // tapping.
        Host.waitFor(() -> entrances.findViewHolderForAdapterPosition(3) != null);
        Host.tap(entrances.findViewHolderForAdapterPosition(3).itemView);  // 104: a page
        awaitStart();
        assertEquals(host + "/pages/festival.html", next(WebViewActivity.class).getStringExtra("url"));

        Host.tap(header.findViewById(R.id.cl_add_activity));    // the added-activity card
        assertEquals(host + "/pages/prefecture.html", next(WebViewActivity.class).getStringExtra("url"));
        // Row 7 holds the recommended institutions. With no location, the first one has user_id 2,
        // which SpaceActivity2 receives.
        RecyclerView orgs = row(7).findViewById(R.id.rv);
        Host.tap(orgs.getChildAt(0));                           // a recommended institution
        assertEquals(2, next(SpaceActivity2.class).getIntExtra("user_id", 0));
        Host.tap(home.getView().findViewById(R.id.iv_search));
        next(SearchActivity.class);
    }

    @Test
    public void webPagesLoadTheirUrlAndEachRouteLeadsToItsOwnScreen() {
        launchAgreed();
        Host.tap(row(0).findViewById(R.id.cl_add_activity));
        WebViewActivity web = Host.follow();
        // The WebView is child 0 of the webContent container. Its shadow records the last URL
        // passed to loadUrl.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webContent)).getChildAt(0);
        assertEquals(host + "/pages/prefecture.html", shadowOf(page).getLastLoadedUrl());

        // start is static and needs no context. The activity it starts is taken off the queue by
        // Host.follow.
        WebViewActivity3.start(host + "/pages/agreement.html", "协议");
        WebViewActivity3 web3 = Host.follow();
        WebView page3 = (WebView) ((ViewGroup) web3.findViewById(R.id.webContent)).getChildAt(0);
        assertEquals(host + "/pages/agreement.html", shadowOf(page3).getLastLoadedUrl());
    }
}
