/*
 * Robolectric tests of the channel and organization tabs past their first page: paging, retry
 * after a failed request, pull-to-refresh, switching labels, the empty view, and where banner, row
 * and search taps lead. Each test starts at the splash screen against the BackendServer that Host
 * hands out, and waits on and checks the fragments' adapters directly. Helpers imported from
 * SearchTest do the scrolling, retry, refresh and row lookup. takeOffTheShelf edits the server's
 * state object in place, so the next request the app makes sees the change.
 */
package com.lormetra.smallart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.fragment.channel.ChannelFragment;
import com.lormetra.smallart.ui.fragment.organization.OrganizationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lormetra.smallart.SearchTest.field;
import static com.lormetra.smallart.SearchTest.refresh;
import static com.lormetra.smallart.SearchTest.retry;
import static com.lormetra.smallart.SearchTest.row;
import static com.lormetra.smallart.SearchTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 5, jobs 1 and 2: the channel and organization tabs beyond their first load. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    private MainActivity main;
    private BackendServer server;

    @Before
    public void launch() {
        server = Host.server();
        UserInfoManager.getInstance().setIsFirstHint(false); // agreed to the first-run notice on an earlier start
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Host.follow gives the screen the splash screen went on to start, so each test begins at
        // the main screen with its tab fragments added.
        main = Host.follow();
    }

    @Test
    public void channelLabelsPageRefreshAndShowEmpty() {
        // The tab fragments are found by tag: main_fragment_1 is the channel tab here and
        // main_fragment_2 the organization tab.
        ChannelFragment channel = (ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_1");
        Host.tap(main.findViewById(R.id.tv_tab_channel));
        // the first label (舞蹈, 12 videos on the shelf) is checked and its first page asked for
        Host.waitFor(() -> channel.mVideoAdapter.getData().size() == 10);
        RecyclerView rv = channel.getView().findViewById(R.id.rv);
        // the second page fails on a weak network; tapping the failed row asks for it again
        server.failNext("loadChannelVideo");
        // Scrolling to the end asks for the second page, which fails; retry then taps the failed
        // footer row, and the list grows from 10 to the label's 12 videos.
        scrollToEnd(rv);
        retry(rv);
        Host.waitFor(() -> channel.mVideoAdapter.getData().size() == 12);
        // Refresh drops the loaded pages and reloads only the first, so the count falls back to
        // 10.
        refresh(channel.getView().findViewById(R.id.srl));
        Host.waitFor(() -> channel.mVideoAdapter.getData().size() == 10);

        // The labels are a nested list inside row 0 of the video list; after tapping row 5, only
        // that label is checked and the first label is cleared.
        RecyclerView labels = row(rv, 0).findViewById(R.id.rv_label);
        Host.tap(row(labels, 5));
        // Switching labels replaces the data instead of appending to it, so the size is that
        // label's 6 videos.
        Host.waitFor(() -> channel.mVideoAdapter.getData().size() == 6);
        assertEquals("京剧唱腔教学", channel.mVideoAdapter.getData().get(0).getVideo_title());
        assertTrue(channel.mLabelAdapter.getData().get(5).isCheck());
        assertFalse(channel.mLabelAdapter.getData().get(0).isCheck());

        // a label with nothing on the shelf shows the empty view; another label hides it again
        takeOffTheShelf("器乐");
        View empty = channel.getView().findViewById(R.id.empty);
        // The category is taken off the shelf before its label (row 2) is tapped, so the reload
        // for it comes back empty.
        Host.tap(row(labels, 2));
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, channel.mVideoAdapter.getData().size());
        Host.tap(row(labels, 1));
        // Both conditions are awaited together because the reload that fills label 1's 6 videos is
        // also what hides the empty view.
        Host.waitFor(() -> channel.mVideoAdapter.getData().size() == 6 && empty.getVisibility() == View.GONE);
    }

    @Test
    public void channelBannerOpensPlayerOrPageAndSearchBoxOpensSearch() {
        ChannelFragment channel = (ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_1");
        Host.tap(main.findViewById(R.id.tv_tab_channel));
        Host.waitFor(() -> channel.mBannerAdapter.getData().size() == 3);
        // The banner widget keeps its own RecyclerView as child 0, and rows are tapped there
        // because that is the list the screen lays out.
        RecyclerView banner = (RecyclerView) ((ViewGroup) channel.getView().findViewById(R.id.banner)).getChildAt(0);

        Host.tap(row(banner, 0));
        PlayerActivity player = Host.follow();
        // Banner 0 opens the player for video id 2, read from the player's private field.
        assertEquals("2", field(player, "videoId"));
        Host.tap(row(banner, 2));
        // The web page's start is taken from the application's queue of started screens, and only
        // the url's ending is checked because the host part carries the server's port.
        Intent web = org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("/pages/channel.html"));

        Host.tap(channel.getView().findViewById(R.id.cd_search));
        SearchActivity search = Host.follow();
        // The channel tab opens search with isOrganization false; the organization test checks the
        // opposite value.
        assertEquals(false, field(search, "isOrganization"));
    }

    @Test
    public void organizationsPageAndOpenTheirSpaceOrPage() {
        OrganizationFragment organization = (OrganizationFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_2");
        Host.tap(main.findViewById(R.id.tv_tab_organization));
        // 13 approved institutions: a page of 10, then 3 more; the pending and rejected ones never show
        Host.waitFor(() -> organization.mAdapter.getData().size() == 10 && organization.mBannerAdapter.getData().size() == 3);
        RecyclerView rv = organization.getView().findViewById(R.id.rv);
        scrollToEnd(rv);
        Host.waitFor(() -> organization.mAdapter.getData().size() == 13);
        // Users 3 and 4 are the pending and rejected institutions, and none of the 13 loaded rows
        // may carry their ids.
        for (int i = 0; i < 13; i++) {
            int id = organization.mAdapter.getData().get(i).getUser_id();
            assertTrue(id != 3 && id != 4);
        }
        refresh(organization.getView().findViewById(R.id.srl));
        Host.waitFor(() -> organization.mAdapter.getData().size() == 10);

        // Row 0 of the list is the header holding the banner, so adapter item 1 sits at list row
        // 2, and the space screen it opens must carry that item's user id.
        Host.tap(row(rv, 1 + 1));
        SpaceActivity2 space = Host.follow();
        assertEquals(organization.mAdapter.getData().get(1).getUser_id(), (int) field(space, "user_id"));

        // Banner 1 opens the space of user 5, and banner 2 opens a web page whose url ends with
        // the join page path.
        Host.tap(row(banner(rv), 1));
        space = Host.follow();
        assertEquals(5, (int) field(space, "user_id"));
        Host.tap(row(banner(rv), 2));
        Intent web = org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("/pages/join.html"));

        Host.tap(organization.getView().findViewById(R.id.cd_search));
        SearchActivity search = Host.follow();
        assertEquals(true, field(search, "isOrganization"));
    }

    /** The banner's list in the header row as the screen shows it now. */
    private static RecyclerView banner(RecyclerView rv) {
        // The header is adapter row 0, and the banner's RecyclerView is the first child of the
        // banner view inside it.
        return (RecyclerView) ((ViewGroup) row(rv, 0).findViewById(R.id.banner)).getChildAt(0);
    }

    /** Takes every video of a category off the shelf in the stand-in's state (as its owners could). */
    private void takeOffTheShelf(String assortName) {
        // The server's private state is read through field, and the edit is made while holding the
        // server object's monitor; setting video_state to "3" on each video of the category is
        // what the test relies on to make that label load nothing.
        JsonObject state = field(server, "state");
        synchronized (server) {
            for (JsonElement v : state.getAsJsonArray("videos")) {
                if (assortName.equals(v.getAsJsonObject().get("assort_name").getAsString())) {
                    v.getAsJsonObject().addProperty("video_state", "3");
                }
            }
        }
    }
}
