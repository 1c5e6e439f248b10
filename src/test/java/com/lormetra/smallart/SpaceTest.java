/*
 * Robolectric tests for spaces and dynamics, run against the BackendServer from Host.server().
 * They cover SpaceActivity2 and SpaceActivity with its fragments, dynamic details with comments,
 * replies and likes, publishing, follow lists and messages. Each test first sets a user through
 * logIn(), which writes UserInfoManager directly, and then calls launch(), which starts the app
 * from SplashActivity and keeps MainActivity. Screens are reached the way a user would reach them,
 * through the mine and organization tabs. ask()/post() query the server over HTTP to check state
 * that the UI does not show. Failed pages are armed with server.failNext and recovered with
 * SearchTest.retry.
 */
package com.lormetra.smallart;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormetra.smallart.bean.CommonListBean;
import com.lormetra.smallart.bean.DynamicBean;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.ui.activity.list.ListActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.message.MessageActivity;
import com.lormetra.smallart.ui.activity.message.MessageListActivity;
import com.lormetra.smallart.ui.activity.mine.dynamicdetails.DynamicDetailsActivity;
import com.lormetra.smallart.ui.activity.mine.space.PublishActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.activity.video.VideoActivity;
import com.lormetra.smallart.ui.fragment.organization.OrganizationFragment;
import com.lormetra.smallart.ui.fragment.space.DynamicFragment;
import com.lormetra.smallart.ui.fragment.space.SpaceVideoFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpaceTest {

    /**
     * Used for failNext, tokenOf and port.
     */
    private BackendServer server;
    /**
     * Set by launch(). mineTab() and openOrganization() need it, so they must come after launch().
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = Host.server();
        // utilcode's SPUtils keeps its preferences across tests: start logged out
        UserInfoManager.getInstance().setLogin(false);
        UserInfoManager.getInstance().setUser_id(0);
        UserInfoManager.getInstance().setToken("");
    }

    /** Checks a tab button as a tap does (a RadioButton has no click listener of its own). */
    private static void check(View radio) {
        // Waits until the button is really checked before the caller waits on the adapter for the
        // new tab's rows.
        Host.tap(radio);
        Host.waitFor(() -> ((RadioButton) radio).isChecked());
    }

    // ------------------------------------------------------------------ helpers of this area

    /** Stores what a login stores, with a live token of the stand-in. */
    private void logIn(String phone, int id, String role) {
        UserInfoManager m = UserInfoManager.getInstance();
        // tokenOf gives a token the server accepts for that phone, and post() later sends it in
        // the "token" header.
        m.setToken(server.tokenOf(phone));
        m.setUser_id(id);
        m.setUser_role(role);
        // The user flag and the static isUser2 come from the same role test, so an "ORGANIZATION"
        // login leaves both false.
        m.setUser("USER".equals(role));
        m.setLogin(true);
        UserInfoManager.isUser2 = "USER".equals(role);
    }

    private void launch() {
        // setup() runs create, start and resume on the splash screen, and it goes on to start the
        // MainActivity that follow() returns.
        UserInfoManager.getInstance().setIsFirstHint(false); // agreed to the first-run notice on an earlier start
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Host.follow();
    }

    /** The mine tab's view, once the tab is shown. */
    private View mineTab() {
        Host.tap(main.findViewById(R.id.tv_tab_mine));
        // The fragment is found by its tag. It is shown after the tab tap, so the test waits for
        // it to be visible before using its view.
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        Host.waitFor(() -> mine.isVisible());
        return mine.getView();
    }

    /** The organization tab's row of this institution, tapped. */
    private void openOrganization(int userId) {
        // The fragment is looked up before its tab is tapped, so it must already be added when
        // MainActivity starts.
        OrganizationFragment organization = (OrganizationFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_2");
        Host.tap(main.findViewById(R.id.tv_tab_organization));
        Host.waitFor(() -> organization.mAdapter.getData().size() > 0);
        int row = 0;
        // A linear scan of the loaded rows. An id missing from the first page runs past the end of
        // the list.
        while (organization.mAdapter.getData().get(row).getUser_id() != userId) {
            row++;
        }
        // BaseQuickAdapter headers take adapter positions, but getData() leaves them out. For
        // example, with one header, data row 0 is at adapter position 1.
        tapRow(organization.getView().findViewById(R.id.rv), organization.mAdapter.getHeaderLayoutCount() + row);
    }

    private static View row(RecyclerView rv, int position) {
        // Unlike SearchTest.row, there is no explicit layout here. The loop waits until the holder
        // for that position is bound.
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at this adapter position (header included) as a finger would. */
    private static void tapRow(RecyclerView rv, int position) {
        Host.tap(row(rv, position));
    }

    /** Scrolls to the end of the list, where its load-more row asks for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        // The last position is the load-more footer, whose binding asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Host.waitFor(() -> true);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Answers the picker the activity opened with these images. */
    private static void pick(Activity a, Uri... uris) {
        // Consumes the pending start-for-result request. Passing its intent to receiveResult sends
        // the result to onActivityResult with the matching request code.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        Intent result = new Intent();
        // One image comes back as data. Several come back as ClipData: the first opens the clip
        // and the rest are added as items, so 4 URIs make one clip of 4 items.
        if (uris.length == 1) {
            result.setData(uris[0]);
        } else {
            ClipData clip = ClipData.newRawUri("images", uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            result.setClipData(clip);
        }
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, result);
        Host.waitFor(() -> true);
    }

    /** The owner's cover change: the photo dialog, the album, one picked image file. */
    private static void changeCover(FragmentActivity a, View cover) throws Exception {
        // Grants Constant.PERMISSIONS up front, so no permission request comes between the tap and
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        Host.tap(cover);
        // The cover tap shows a dialog fragment with the tag "photoDialog", whose tv_album row
        // opens the album picker.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("photoDialog");
        Host.tap(dialog.getDialog().findViewById(R.id.tv_album));
        // A real temporary file with three bytes, so the upload has content to send.
        File image = File.createTempFile("cover", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        pick(a, Uri.fromFile(image));
    }

    /** Asks the stand-in directly, as the app's ApiService would. */
    private JsonObject ask(String name, String query) {
        try {
            // Wraps IOException in an unchecked error, so that lambdas passed to Host.waitFor can
            // call ask.
            return post(name, query);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject post(String name, String query) throws java.io.IOException {
        // name is the endpoint path and query carries its parameters, sent as a POST with an empty
        // body. The token is read when the call is made, so an ask after logIn sees the server as
        // that user.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + name + "?" + query).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", UserInfoManager.getInstance().getToken());
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new byte[0]);
        }
        // Reads the body as UTF-8 JSON. Callers read fields such as "obj" and "mark" from it.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static String title(Object bean) {
        // Only for rows whose bean is a DynamicBean; any other row fails on the cast.
        return ((DynamicBean) bean).getContent();
    }

    // ------------------------------------------------------------------ 1. a space, its tabs and cover

    @Test
    public void organizationRowOpensItsSpaceOnTheHomeTab() {
        launch();
        openOrganization(2);
        SpaceActivity2 space = Host.follow();
        BaseQuickAdapter adapter = space.mAdapter;
        // The home tab holds a single data row, a UserHomepageBean, below the header at position
        // 0.
        Host.waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0) instanceof SpaceHomeBean.UserHomepageBean);
        RecyclerView rv = space.findViewById(R.id.rv);
        // The header row carries the institution's title and tagline.
        assertEquals("星光艺术培训中心", Host.text(row(rv, 0), R.id.tv_title));
        assertEquals("专注少儿艺术教育十年", Host.text(row(rv, 0), R.id.tv_content));
        assertTrue(((RadioButton) space.findViewById(R.id.rb_home)).isChecked());
        // Position 1 is that single data row, showing the introduction.
        assertTrue(Host.text(row(rv, 1), R.id.tv_content).startsWith("星光艺术培训中心成立于2013年"));
        // a visitor has no manage link
        assertFalse(space.findViewById(R.id.tv_manage_t).getVisibility() == View.VISIBLE);
    }

    @Test
    public void ownerOpensHisDynamicsFromTheMineTabAndChangesTheCover() throws Exception {
        // User 2 with role ORGANIZATION owns the space opened below.
        logIn("13800000002", 2, "ORGANIZATION");
        launch();
        Host.tap(mineTab().findViewById(R.id.ll_dynamics));
        SpaceActivity2 space = Host.follow();
        // an institution asked for its dynamics opens on them, not on its home page
        Host.waitFor(() -> space.mAdapter.getData().size() == 3);
        assertEquals("暑期集训营报名中", title(space.mAdapter.getData().get(0)));
        assertTrue(((RadioButton) space.findViewById(R.id.rb_dynamic)).isChecked());
        assertEquals(View.VISIBLE, space.findViewById(R.id.tv_publish).getVisibility());

        // The cover image lives in the header row at position 0.
        changeCover(space, row(space.findViewById(R.id.rv), 0).findViewById(R.id.iv_bg));
        // Polls the server until cover_url contains "/files/up", which shows the upload was
        // stored.
        Host.waitFor(() -> ask("loadSpaceHome", "user_id=2").getAsJsonObject("obj").get("cover_url").getAsString().contains("/files/up"));
    }

    // ------------------------------------------------------------------ 2. dynamics: paging, like, delete

    @Test
    public void dynamicsPageLikeAndTheOwnerDeletes() throws Exception {
        logIn("13800000007", 7, "USER");
        launch();
        Host.tap(mineTab().findViewById(R.id.ll_dynamics));
        SpaceActivity2 space = Host.follow();
        RecyclerView rv = space.findViewById(R.id.rv);
        // User 7 has 12 dynamics, and the first page shows the 10 newest.
        Host.waitFor(() -> space.mAdapter.getData().size() == 10);
        assertEquals("小明的第12条动态", title(space.mAdapter.getData().get(0)));
        // the second page fails once; tapped again, it comes
        server.failNext("loadSpaceDynamic");
        scrollToEnd(rv);
        SearchTest.retry(rv);
        Host.waitFor(() -> space.mAdapter.getData().size() == 12);

        // Row 1 is the first data row, dynamic 12, under the header. The server is checked first,
        // then the row's like count.
        Host.tap(row(rv, 1).findViewById(R.id.ll_zan));
        Host.waitFor(() -> ask("detailDynamicCondition", "dynamic_condition_id=12").getAsJsonObject("obj").get("if_give_praise").getAsBoolean());
        // SpaceActivity2 redraws the row when the app has the answer, which may come a moment later
        Host.waitFor(() -> "1".equals(Host.text(row(rv, 1), R.id.tv_zan)));

        // The header's tv_manage_h toggles manage mode, and its label turns into the delete text.
        // Selecting row 1's iv_state and tapping again deletes what is selected.
        View manage = row(space.findViewById(R.id.rv), 0).findViewById(R.id.tv_manage_h);
        Host.tap(manage);
        assertEquals(space.getString(R.string.delete_text), ((android.widget.TextView) manage).getText().toString());
        Host.tap(row(rv, 1).findViewById(R.id.iv_state));
        Host.tap(manage);
        Host.waitFor(() -> "删除成功".equals(Host.toast()));
        // The delete reloads page 1: 11 dynamics remain, 10 are shown, and the newest is now the
        // 11th.
        Host.waitFor(() -> space.mAdapter.getData().size() == 10 && "小明的第11条动态".equals(title(space.mAdapter.getData().get(0))));
        // The server answers with mark "1" for the deleted dynamic 12.
        assertEquals("1", ask("detailDynamicCondition", "dynamic_condition_id=12").get("mark").getAsString());

        // the same in SpaceActivity's dynamics page: a like redraws its row; after paging, a delete
        // in the details (as a message opens them: DynamicEvent) and one in manage mode reload page 1
        SpaceActivity.start(7, true);
        // SpaceActivity started for user 7 with true puts the dynamics fragment first in the
        // fragment manager.
        DynamicFragment dynamics = (DynamicFragment) ((SpaceActivity) Host.follow()).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = dynamics.getView().findViewById(R.id.rv);
        Host.waitFor(() -> dynamics.mAdapter.getData().size() == 10);
        server.failNext("loadSpaceDynamic");
        scrollToEnd(list);
        SearchTest.retry(list);
        // 11 remain: 10 on page 1 plus 1 from the retried page.
        Host.waitFor(() -> dynamics.mAdapter.getData().size() == 11);
        Host.tap(row(list, 0).findViewById(R.id.ll_zan));
        // Asserted at once, so this row must redraw without waiting for the server.
        assertEquals("1", Host.text(row(list, 0), R.id.tv_zan));
        // Deleting dynamic 11 in its details must reload the fragment's page 1, leaving 10 rows
        // headed by the 10th.
        DynamicDetailsActivity.start(11, true);
        DynamicDetailsActivity details = Host.follow();
        Host.tap(row(details.findViewById(R.id.rv), 0).findViewById(R.id.tv_delete));
        Host.waitFor(() -> dynamics.mAdapter.getData().size() == 10 && "小明的第10条动态".equals(title(dynamics.mAdapter.getData().get(0))));
        scrollToEnd(list);
        Host.tap(dynamics.getView().findViewById(R.id.tv_manage));
        Host.tap(row(list, 0).findViewById(R.id.iv_state));
        Host.tap(dynamics.getView().findViewById(R.id.tv_manage));
        // The second delete, made in manage mode, leaves 10 - 1 = 9.
        Host.waitFor(() -> dynamics.mAdapter.getData().size() == 9 && "小明的第9条动态".equals(title(dynamics.mAdapter.getData().get(0))));
        // publishing leaves manage mode: the next tap on 管理 enters it again and deletes nothing
        Host.tap(dynamics.getView().findViewById(R.id.tv_manage));
        Host.tap(row(list, 0).findViewById(R.id.iv_state));
        // a swipe down to the top of the list brings the bar with 发布 back
        list.fling(0, -20000);
        Host.settle(list);
        Host.tap(dynamics.getActivity().findViewById(R.id.tv_publish));
        // Publishing has set the button back to its manage label, so the next tap shows the delete
        // label again.
        assertEquals(space.getString(R.string.manage), Host.text(dynamics.getView(), R.id.tv_manage));
        Host.tap(dynamics.getView().findViewById(R.id.tv_manage));
        assertEquals(space.getString(R.string.delete_text), Host.text(dynamics.getView(), R.id.tv_manage));
    }

    // ------------------------------------------------------------------ 3. a dynamic's details

    @Test
    public void dynamicDetailsCommentsRepliesAndLikes() throws Exception {
        logIn("13800000001", 1, "USER");
        launch();
        openOrganization(2);
        SpaceActivity2 space = Host.follow();
        check(row(space.findViewById(R.id.rv), 0).findViewById(R.id.rb_dynamic));
        Host.waitFor(() -> space.mAdapter.getData().size() == 3);
        RecyclerView spaceList = space.findViewById(R.id.rv);
        // The comment box shows 11, the comment count of that dynamic.
        assertEquals("11", Host.text(row(spaceList, 1), R.id.cb_comment));
        Host.tap(row(spaceList, 1).findViewById(R.id.cb_comment));
        DynamicDetailsActivity details = Host.follow();

        RecyclerView rv = details.findViewById(R.id.rv);
        BaseQuickAdapter comments = (BaseQuickAdapter) rv.getAdapter();
        assertEquals("暑期集训营报名中", Host.text(row(rv, 0), R.id.tv_title));
        Host.waitFor(() -> comments.getData().size() == 10);
        scrollToEnd(rv);
        // 11 comments: 10 on the first page, and 1 more after scrolling to the footer.
        Host.waitFor(() -> comments.getData().size() == 11);

        type(details, R.id.et, "我报名了");
        Host.tap(details.findViewById(R.id.tv_send));
        // Sending reloads the first page of 10. The header's count becomes 11 + 1 = 12, and the
        // new comment sits in row 1, right under the header.
        Host.waitFor(() -> comments.getData().size() == 10 && Host.text(row(rv, 0), R.id.tv_num).contains("12"));
        assertEquals("我报名了", Host.text(row(rv, 1), R.id.tv_content));

        // the like of the dynamic, then of a comment
        Host.tap(row(rv, 0).findViewById(R.id.ll_zan));
        Host.waitFor(() -> "1".equals(Host.text(row(rv, 0), R.id.tv_zan)));
        // Row 2 is the second comment.
        Host.tap(row(rv, 2).findViewById(R.id.ll_zan));
        Host.waitFor(() -> "1".equals(Host.text(row(rv, 2), R.id.tv_zan)));

        // the institution is told of the comment and the like of its dynamic, in its messages
        logIn("13800000002", 2, "ORGANIZATION");
        Host.tap(mineTab().findViewById(R.id.iv_message));
        MessageActivity messages = Host.follow();
        // Three message rows. Index 1 counts comments and index 2 counts likes, one each from user
        // 1 above.
        Host.waitFor(() -> messages.mAdapter.getData().size() == 3);
        assertEquals("评论 1, 点赞 1", "评论 " + messages.mAdapter.getData().get(1).getNum() + ", 点赞 " + messages.mAdapter.getData().get(2).getNum());
        tapRow(messages.findViewById(R.id.rv), 1);
        MessageListActivity told = Host.follow();
        Host.waitFor(() -> told.mAdapter.getData().size() == 1);
        assertEquals("我报名了", Host.text(row(told.findViewById(R.id.rv), 0), R.id.tv_content));
        // The messages screen is still alive, so its list can be tapped again after the first list
        // was opened.
        tapRow(messages.findViewById(R.id.rv), 2);
        MessageListActivity liked = Host.follow();
        Host.waitFor(() -> liked.mAdapter.getData().size() == 1);
        assertEquals("赞了你的动态：暑期集训营报名中", Host.text(row(liked.findViewById(R.id.rv), 0), R.id.tv_content));
        // Back to user 1, with the details screen still open, to add a reply.
        logIn("13800000001", 1, "USER");

        // the replies of the second comment (11 of them), and a reply
        Host.tap(row(rv, 2).findViewById(R.id.ll_comment));
        RecyclerView replies = details.findViewById(R.id.rv_child);
        BaseQuickAdapter child = (BaseQuickAdapter) replies.getAdapter();
        Host.waitFor(() -> child.getData().size() == 10);
        scrollToEnd(replies);
        Host.waitFor(() -> child.getData().size() == 11);
        type(details, R.id.et, "我也想问");
        Host.tap(details.findViewById(R.id.tv_send));
        // 11 + 1 = 12 replies, and the list reloads to its first page of 10.
        Host.waitFor(() -> child.getData().size() == 10 && Host.text(row(replies, 0), R.id.tv_re_num).contains("12"));
    }

    // ------------------------------------------------------------------ 4. publishing

    @Test
    public void publishADynamicWithPicturesThenItShowsInTheSpace() throws Exception {
        logIn("13800000007", 7, "USER");
        launch();
        View mine = mineTab();
        // feedback first: its picture grid takes 3, publishing still takes up to 9
        tapRow(mine.findViewById(R.id.rv_service), 6);
        // follow() takes the feedback screen, so the next follow() returns the space.
        Host.follow();
        Host.tap(mine.findViewById(R.id.ll_dynamics));
        SpaceActivity2 space = Host.follow();
        Host.waitFor(() -> space.mAdapter.getData().size() == 10);
        Host.tap(space.findViewById(R.id.tv_publish));
        PublishActivity publish = Host.follow();
        assertEquals("发布", Host.text(publish.getWindow().getDecorView(), R.id.tv_page_title));
        assertTrue(publish.findViewById(R.id.tv_size).isShown());

        Host.tap(publish.findViewById(R.id.tv_save));
        // Saving with no text is refused with a toast and nothing is sent.
        assertEquals("请输入文字介绍", Host.toast());

        Uri[] images = new Uri[4];
        for (int i = 0; i < images.length; i++) {
            images[i] = Uri.parse("content://test.images/" + i);
            // Registers a one-byte stream for each content URI, so the app can read all four
            // images.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(images[i], new ByteArrayInputStream(new byte[]{(byte) i}));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        // Row 0 of the picture grid is the add tile that opens the picker.
        Host.tap(row(publish.findViewById(R.id.rv), 0).findViewById(R.id.image));
        pick(publish, images);
        type(publish, R.id.et1, "今天的舞蹈课");
        Host.tap(publish.findViewById(R.id.tv_save));
        Host.waitFor(() -> "发布成功".equals(Host.toast()));
        // A successful publish closes the screen.
        assertTrue(publish.isFinishing());

        Host.waitFor(() -> "今天的舞蹈课".equals(title(space.mAdapter.getData().get(0))));
        String pictures = ((DynamicBean) space.mAdapter.getData().get(0)).getList_picture();
        // The four uploaded pictures come back joined by commas.
        assertEquals(4, pictures.split(",").length);
        assertTrue(pictures.contains("/files/up"));
    }

    @Test
    public void anInstitutionEditsItsHomePage() {
        logIn("13800000002", 2, "ORGANIZATION");
        launch();
        // SpaceActivity's home page, left for the video page (which drops it) and opened again
        SpaceActivity.start(2, false);
        SpaceActivity byRoute = Host.follow();
        SmartTabLayout tabs = byRoute.findViewById(R.id.smartTabLayout);
        Host.tap(tabs.getTabAt(2));
        Host.settle(tabs);
        Host.tap(tabs.getTabAt(0));
        Host.settle(tabs);
        openOrganization(2);
        SpaceActivity2 space = Host.follow();
        Host.waitFor(() -> space.mAdapter.getData().size() == 1 && space.mAdapter.getData().get(0) instanceof SpaceHomeBean.UserHomepageBean);
        Host.tap(row(space.findViewById(R.id.rv), 0).findViewById(R.id.tv_manage_h));
        PublishActivity publish = Host.follow();
        EditText intro = publish.findViewById(R.id.et2);
        Host.waitFor(() -> intro.getText().toString().startsWith("星光艺术培训中心成立于2013年"));
        // Two stored pictures plus the add tile.
        assertEquals(2 + 1, ((RecyclerView) publish.findViewById(R.id.rv)).getAdapter().getItemCount());
        // its pictures are shown and one is removed
        Host.tap(row(publish.findViewById(R.id.rv), 0).findViewById(R.id.iv_delete));
        assertTrue(publish.findViewById(R.id.tv_size).isShown());
        type(publish, R.id.et2, "新的机构介绍");
        // the save tells the spaces (SpaceEvent); a dropped home page must not answer it: on a device
        // an exception that nothing catches on the main thread closes the app
        Thread main = Thread.currentThread();
        // The main thread's handler is swapped so that uncaught exceptions are collected. It is
        // restored before the assertion, so the original handler is back even when this test
        // fails.
        Thread.UncaughtExceptionHandler device = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new java.util.ArrayList<>();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Host.tap(publish.findViewById(R.id.tv_save));
        Host.waitFor(() -> "保存成功".equals(Host.toast()));
        main.setUncaughtExceptionHandler(device);
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        String pictures = ask("loadSpaceHome", "user_id=2").getAsJsonObject("obj").getAsJsonObject("userHomepage").get("company_picture").getAsString();
        assertTrue(pictures.endsWith("/files/company2b.png") && !pictures.contains(","));
        Host.waitFor(() -> "新的机构介绍".equals(((SpaceHomeBean.UserHomepageBean) space.mAdapter.getData().get(0)).getIntroduce()));
    }

    // ------------------------------------------------------------------ 5. videos

    @Test
    public void spaceVideosPageAndTheOwnerManagesThem() {
        logIn("13800000002", 2, "ORGANIZATION");
        launch();
        openOrganization(2);
        SpaceActivity2 space = Host.follow();
        check(row(space.findViewById(R.id.rv), 0).findViewById(R.id.rb_video));
        // The video tab shows 10 ChannelVideoBean rows.
        Host.waitFor(() -> space.mAdapter.getData().size() == 10 && space.mAdapter.getData().get(0) instanceof ChannelVideoBean);
        // the second page fails once; tapped again, it comes
        server.failNext("loadSpaceVideo");
        scrollToEnd(space.findViewById(R.id.rv));
        SearchTest.retry(space.findViewById(R.id.rv));
        // 10 from page 1 plus 4 from the retried page 2 give 14.
        Host.waitFor(() -> space.mAdapter.getData().size() == 14);
        // each tab shows its own list, however often the user goes back and forth
        for (int i = 0; i < 2; i++) {
            check(row(space.findViewById(R.id.rv), 0).findViewById(R.id.rb_dynamic));
            Host.waitFor(() -> space.mAdapter.getData().size() == 3 && space.mAdapter.getData().get(0) instanceof DynamicBean);
            check(row(space.findViewById(R.id.rv), 0).findViewById(R.id.rb_video));
            // Coming back to the video tab shows its first page of 10 again, not the 14 loaded
            // before.
            Host.waitFor(() -> space.mAdapter.getData().size() == 10 && space.mAdapter.getData().get(0) instanceof ChannelVideoBean);
        }
        Host.tap(row(space.findViewById(R.id.rv), 0).findViewById(R.id.tv_manage_h));
        // Checks that VideoActivity was started, without following it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());

        // the same in SpaceActivity's video page
        SpaceActivity.start(2, false);
        SpaceActivity byRoute = Host.follow();
        Host.tap(((SmartTabLayout) byRoute.findViewById(R.id.smartTabLayout)).getTabAt(2));
        Host.settle(byRoute.findViewById(R.id.vp));
        // Picks out the SpaceVideoFragment among the fragments. It is then copied to an
        // effectively final local so the lambdas below can use it.
        SpaceVideoFragment videos = null;
        for (Fragment f : byRoute.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpaceVideoFragment) {
                videos = (SpaceVideoFragment) f;
            }
        }
        SpaceVideoFragment page = videos;
        RecyclerView list = page.getView().findViewById(R.id.rv);
        Host.waitFor(() -> page.mAdapter.getData().size() == 10);
        server.failNext("loadSpaceVideo");
        scrollToEnd(list);
        SearchTest.retry(list);
        Host.waitFor(() -> page.mAdapter.getData().size() == 14);
    }

    // ------------------------------------------------------------------ 6. follow lists

    @Test
    public void fansPageAndARowOpensThatSpace() {
        logIn("13800000002", 2, "ORGANIZATION");
        launch();
        Host.tap(mineTab().findViewById(R.id.ll_fans));
        ListActivity list = Host.follow();
        assertEquals("我的粉丝", Host.text(list.getWindow().getDecorView(), R.id.tv_page_title));
        RecyclerView rv = list.findViewById(R.id.rv);
        // 11 fans in all: 10 on page 1, and the retried page brings the 11th.
        Host.waitFor(() -> list.mAdapter.getData().size() == 10);
        CommonListBean first = list.mAdapter.getData().get(0);
        assertEquals("学员10", first.getUser_nickname());
        // The phone is shown with four middle digits masked.
        assertEquals("139****0210", Host.text(row(rv, 0), R.id.tv_phone));
        // the second page fails on a weak network; tapping the failed row asks for it again
        server.failNext("loadFans");
        scrollToEnd(rv);
        SearchTest.retry(rv);
        Host.waitFor(() -> list.mAdapter.getData().size() == 11);
        tapRow(rv, 0);
        SpaceActivity2 space = Host.follow();
        Host.waitFor(() -> "学员10".equals(Host.text(row(space.findViewById(R.id.rv), 0), R.id.tv_title)));
    }

    @Test
    public void followsIncludeOnesMadeInThePlayerAndStudentsList() throws Exception {
        logIn("13800000007", 7, "USER");
        // User 7 subscribes to user 6 through the server before launch, so the follow list below
        // includes it. The encoded parameter is sent as it stands.
        ask("subscription", "user_id=6&operation_type=%E8%AE%A2%E9%98%85");
        launch();
        Host.tap(mineTab().findViewById(R.id.ll_attention));
        ListActivity list = Host.follow();
        // Three follows, including the one just made.
        Host.waitFor(() -> list.mAdapter.getData().size() == 3);
        assertEquals("悦动舞蹈学校", list.mAdapter.getData().get(0).getUser_nickname());
        tapRow(list.findViewById(R.id.rv), 1);
        SpaceActivity2 space = Host.follow();
        // an institution's space opens on its home page
        Host.waitFor(() -> space.mAdapter.getData().size() == 1 && space.mAdapter.getData().get(0) instanceof SpaceHomeBean.UserHomepageBean);

        logIn("13800000002", 2, "ORGANIZATION");
        // Type 3 opens the list with the students page title, shown as the logged-in institution.
        ListActivity.start(3);
        ListActivity students = Host.follow();
        assertEquals("我的学员", Host.text(students.getWindow().getDecorView(), R.id.tv_page_title));
        Host.waitFor(() -> students.mAdapter.getData().size() == 2);
        assertEquals("小明", students.mAdapter.getData().get(0).getUser_nickname());
    }

    // ------------------------------------------------------------------ 7. SpaceActivity by its route

    @Test
    public void spaceActivityByItsRouteShowsTheProfileAndChangesTheCover() throws Exception {
        logIn("13800000002", 2, "ORGANIZATION");
        launch();
        SpaceActivity.start(2, false);
        SpaceActivity space = Host.follow();
        // The title comes from the profile load, so the test waits for it.
        Host.waitFor(() -> "星光艺术培训中心".equals(Host.text(space.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("我的空间", Host.text(space.getWindow().getDecorView(), R.id.tv_space_title));
        // an institution's space opens on 主页, where there is nothing to publish
        assertEquals(View.GONE, space.findViewById(R.id.tv_publish).getVisibility());
        changeCover(space, space.findViewById(R.id.iv_bg));
        Host.waitFor(() -> ask("loadSpaceHome", "user_id=2").getAsJsonObject("obj").get("cover_url").getAsString().contains("/files/up"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void detailsFromAMessageGuardDeletingAndGuests() throws Exception {
        logIn("13800000001", 1, "USER");
        launch();
        // someone else's dynamic cannot be deleted
        DynamicDetailsActivity.start(15, true);
        DynamicDetailsActivity details = Host.follow();
        RecyclerView rv = details.findViewById(R.id.rv);
        Host.waitFor(() -> "暑期集训营报名中".equals(Host.text(row(rv, 0), R.id.tv_title)));
        Host.tap(row(rv, 0).findViewById(R.id.tv_delete));
        Host.waitFor(() -> "删除失败".equals(Host.toast()));
        assertFalse(details.isFinishing());
        // an empty comment is refused and nothing is added
        Host.tap(details.findViewById(R.id.tv_send));
        Host.waitFor(() -> true);
        // The comment total on the server is still 11, so the empty send added nothing.
        assertEquals(11, ask("loadCommentList", "comment_type=%E5%8A%A8%E6%80%81&source_id=15").getAsJsonObject("obj").get("total").getAsInt());

        // a guest is sent to log in to like
        UserInfoManager.getInstance().setLogin(false);
        Host.tap(row(rv, 0).findViewById(R.id.ll_zan));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
