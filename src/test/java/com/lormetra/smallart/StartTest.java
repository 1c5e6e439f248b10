/*
 * Checks what a cold start shows. Before each test, launch starts the server through Host, sets up
 * the splash screen and keeps the MainActivity it leads to. Tab pages are looked up by the tag
 * "main_fragment_" plus their position. Tabs are switched either by tapping the tab bar views or,
 * in one test, by posting a SelectFragmentEvent on RxBus. Checks on loaded lists go through
 * Host.waitFor, because the lists are filled after the tap returns.
 */
package com.lormetra.smallart;

import androidx.fragment.app.Fragment;

import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.SelectFragmentEvent;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.fragment.channel.ChannelFragment;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;
import com.lormetra.smallart.ui.fragment.organization.OrganizationFragment;
import com.lormetra.smallart.utils.rx.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * launch reassigns this before every test, so no test sees another test's activity.
     */
    private MainActivity main;

    @Before
    public void launch() {
        Host.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Host.follow();
    }

    private Fragment tab(int position) {
        return main.getSupportFragmentManager().findFragmentByTag("main_fragment_" + position);
    }

    @Test
    public void launcherOpensTheHomeTabWithTheSeedData() {
        HomeFragment home = (HomeFragment) tab(0);
        assertTrue(home.isVisible());
        // the first run asks for the agreement; agreeing loads the page and is not asked again
        Host.tap(home.getChildFragmentManager().findFragmentByTag("first").getView().findViewById(R.id.tv_sure));
        Host.waitFor(() -> home.mAdapter.getData().size() > 0);
        assertEquals(6, home.mAdapter.getData().size());
        assertFalse(UserInfoManager.getInstance().getIsFirstHint());
        assertTrue(home.mAdapter.getFooterLayoutCount() > 0);
    }

    @Test
    public void channelAndOrganizationTabsLoadAndMineAsksToLogIn() {
        // The home tab's agreement is dismissed here too, before any other tab is opened.
        Host.tap(tab(0).getChildFragmentManager().findFragmentByTag("first").getView().findViewById(R.id.tv_sure));
        ChannelFragment channel = (ChannelFragment) tab(1);
        Host.tap(main.findViewById(R.id.tv_tab_channel));
        Host.waitFor(() -> channel.mVideoAdapter.getData().size() > 0);
        assertTrue(channel.mLabelAdapter.getData().size() > 0);

        OrganizationFragment organization = (OrganizationFragment) tab(2);
        Host.tap(main.findViewById(R.id.tv_tab_organization));
        Host.waitFor(() -> organization.mAdapter.getData().size() > 0 && organization.mBannerAdapter.getData().size() > 0);

        Host.tap(main.findViewById(R.id.tv_tab_mine));
        // With no login, the mine tab keeps MainActivity running and starts LoginActivity. The
        // wait ends once such a start has been recorded.
        Host.waitFor(() -> !main.isFinishing() && shadowNext() != null);
    }

    /**
     * Holds the LoginActivity intent once it has been found. getNextStartedActivity removes each
     * intent it returns, and waitFor calls shadowNext many times, so without this field a match
     * seen on one poll would be gone by the next. Starts of other activities are consumed and
     * ignored.
     */
    private Object next;

    private Object shadowNext() {
        if (next == null) {
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
            if (intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
                next = intent;
            }
        }
        return next;
    }

    @Test
    public void selectFragmentEventSwitchesTabAndRoutesCarryExtras() throws Exception {
        // Index 2 selects the organization page, the fragment tagged "main_fragment_2".
        RxBus.getInstance().post(new SelectFragmentEvent(2));
        Host.waitFor(() -> tab(2).isVisible());
        assertFalse(tab(0).isVisible());

        // start takes no Context; Host.follow returns the activity it started, typed by the
        // assignment.
        MyCollectActivity.start(3);
        MyCollectActivity collect = Host.follow();
        // The value passed to start(3) is read back from the activity's field "type" by
        // reflection.
        java.lang.reflect.Field type = MyCollectActivity.class.getDeclaredField("type");
        type.setAccessible(true);
        assertEquals(3, type.getInt(collect));
    }
}
