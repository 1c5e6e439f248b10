/*
 * Robolectric tests that drive the app's mine tab the way a user would, then check the screen and
 * the backend's data against each other. Each test first writes a session into UserInfoManager
 * with logIn, then starts the app from SplashActivity and opens the mine tab with openMine, which
 * stores the main activity and fragment in the instance fields the later steps read. Data is
 * checked in two ways: api posts JSON over HTTP with the stored token, and state reads the
 * server's JSON by reflection. The helpers pick, editContent and layout answer started activities
 * and let the main looper run, so the asynchronous screens can be asserted without real waiting.
 */
package com.lormetra.smallart;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.ui.activity.login.AttestationActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.message.MessageActivity;
import com.lormetra.smallart.ui.activity.message.MessageListActivity;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditContentActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoActivity;
import com.lormetra.smallart.ui.activity.mine.feed.FeedBackActivity;
import com.lormetra.smallart.ui.activity.setting.SettingActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.fragment.mine.MineFragment;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.dialog.OnePickerDialog;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Static because the static helpers (logIn, state) need it; setUp reassigns it before every
     * test, so no test sees another test's server object.
     */
    private static BackendServer server;
    /**
     * Both are set only by openMine and stay null before it, so switchTo and every tap on the tab
     * need openMine to have run first.
     */
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void setUp() {
        server = Host.server();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void profileCountsAndServiceGridFollowTheRole() {
        openMine("13800000001", "小艺同学");
        JsonObject me = api("loadMyData", "{}");
        // The three counters must show the same values that loadMyData returns for this user,
        // compared as text.
        assertEquals(me.get("subscription_num").getAsString(), Host.text(mine.getView(), R.id.tv_attention_num));
        assertEquals(me.get("fans_num").getAsString(), Host.text(mine.getView(), R.id.tv_fans_num));
        assertEquals(me.get("dynamic_state_num").getAsString(), Host.text(mine.getView(), R.id.tv_dynamics_num));
        // A plain user gets 9 grid entries and no order card; the institution below gets 8 and the
        // card.
        assertEquals(9, mine.myAdapter.getData().size());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.cv_order).getVisibility());

        // an institution: the order card, and the grid without orders and students (8 entries)
        switchTo("13800000002", "星光艺术培训中心");
        // Positions 6 and 7 of the shorter institution grid are asserted by name, so the removed
        // entries must come before them.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.cv_order).getVisibility());
        assertEquals(8, mine.myAdapter.getData().size());
        assertEquals("意见反馈", mine.myAdapter.getData().get(6).getServiceName());
        assertEquals("我的视频", mine.myAdapter.getData().get(7).getServiceName());
    }

    @Test
    public void reviewStatesBlockTheGuardedTapsUntilTheAccountIsApproved() {
        // pending (1003): the tip, and nothing opens
        openMine("13800000003", null);
        // A pending account only shows the tip; the queue of started activities is cleared
        // afterwards, so the app's own starts up to this point do not count.
        Host.waitFor(() -> Host.toast() != null && Host.toast().contains("审核中"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.tap(mine.getView().findViewById(R.id.iv_message));
        // Grid position 2 is one of the guarded entries, like the message icon tapped above.
        tapItem(rv(mine.getView(), R.id.rv_service), 2);
        // Null means neither guarded tap asked to start any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // rejected (1002): the dialog at once and on a guarded tap; its button opens attestation
        switchTo("13800000004", null);
        // A rejected account shows the "check" dialog with no tap at all, so the test waits for
        // the tag to appear.
        Host.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("check") != null);
        DialogFragment check = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("check");
        // The first dialog is closed with cancel, so the avatar tap must bring the dialog up again
        // for the next lookup to find it.
        Host.tap(check.getView().findViewById(R.id.tv_cancel));
        Host.tap(mine.getView().findViewById(R.id.iv_avatar));
        // Looked up again by tag, so the following tap goes to the dialog the avatar tap showed
        // and not to the closed one.
        check = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("check");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.tap(check.getView().findViewById(R.id.tv_sure));
        // The confirm button of the dialog leads to attestation.
        assertEquals(AttestationActivity.class.getName(), nextStarted());

        // approved: the next profile load lifts the block
        switchTo("13800000002", "星光艺术培训中心");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.tap(mine.getView().findViewById(R.id.iv_message));
        // After switching to the approved institution the same icon opens the messages screen.
        assertTrue(Host.follow() instanceof MessageActivity);
    }

    @Test
    public void editInfoChangesAreKeptAndShown() throws IOException {
        openMine("13800000001", "小艺同学");
        Host.tap(mine.getView().findViewById(R.id.iv_avatar));
        EditInfoActivity edit = Host.follow();
        // The edit screen fills in after its data loads, so the test waits for the nickname before
        // it reads the other fields.
        Host.waitFor(() -> "小艺同学".equals(Host.text(edit.getWindow().getDecorView(), R.id.tv_nickName)));
        assertEquals("女", Host.text(edit.getWindow().getDecorView(), R.id.tv_sex));
        assertEquals("2010-05-01", Host.text(edit.getWindow().getDecorView(), R.id.tv_birthday));

        // avatar: album, upload, saved
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        // With the permissions granted no prompt appears; the avatar row shows the dialog tagged
        // "photoDialog", whose album option starts the GET_CONTENT request that pick answers.
        Host.tap(edit.findViewById(R.id.ll_avatar));
        DialogFragment photo = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("photoDialog");
        Host.tap(photo.getView().findViewById(R.id.tv_album));
        pick(edit, image("avatar.png"));
        // Polls the stored profile until the avatar path points at an uploaded .png, which shows
        // the upload finished and the new path was saved.
        Host.waitFor(() -> api("loadUserData", "{}").get("user_head_portrait").getAsString().endsWith(".png")
                && api("loadUserData", "{}").get("user_head_portrait").getAsString().contains("/files/up"));

        // birthday
        Host.tap(edit.findViewById(R.id.ll_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the row must read 2011-03-04.
        date.updateDate(2011, 2, 4);
        Host.tap(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2011-03-04", Host.text(edit.getWindow().getDecorView(), R.id.tv_birthday));

        // sex
        Host.tap(edit.findViewById(R.id.ll_sex));
        OnePickerDialog sex = (OnePickerDialog) ShadowDialog.getLatestDialog();
        ((WheelView) sex.findViewById(R.id.wheel)).setCurrentItem(0);
        Host.tap(sex.findViewById(R.id.tv_sure));
        assertEquals("男", Host.text(edit.getWindow().getDecorView(), R.id.tv_sex));

        // nickname, phone and signature through the editor
        editContent(edit, R.id.ll_nickName, R.id.et_name, "小艺");
        editContent(edit, R.id.ll_phone, R.id.et_name, "13900000001");
        editContent(edit, R.id.ll_sign_name, R.id.et_sign, "每天练琴");
        assertEquals("小艺", Host.text(edit.getWindow().getDecorView(), R.id.tv_nickName));
        assertEquals("13900000001", Host.text(edit.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals("每天练琴", Host.text(edit.getWindow().getDecorView(), R.id.tv_sign_name));

        // The server's record must hold every edited value, not just the screen.
        JsonObject me = api("loadUserData", "{}");
        assertEquals("2011-03-04", me.get("birthday").getAsString());
        assertEquals("男", me.get("gender").getAsString());
        assertEquals("小艺", me.get("user_nickname").getAsString());
        assertEquals("13900000001", me.get("user_phone").getAsString());
        assertEquals("每天练琴", me.get("personalized_signature").getAsString());
        // The mine tab, still alive behind the edit screen, must come to show the new nickname as
        // well.
        Host.waitFor(() -> "小艺".equals(Host.text(mine.getView(), R.id.tv_name)));
    }

    @Test
    public void historyAndFavouritesPageSearchAndDelete() {
        openMine("13800000001", "小艺同学");
        // Grid position 2 opens the history list, which is a MyCollectActivity.
        tapItem(rv(mine.getView(), R.id.rv_service), 2);
        MyCollectActivity history = Host.follow();
        Host.waitFor(() -> history.mAdapter.getData().size() == 10);
        assertEquals("新疆舞教学", history.mAdapter.getData().get(0).getVideo_title());
        // the second page fails once; tapped again, it comes
        server.failNext("loadHistory");
        loadMore(rv(history.getWindow().getDecorView(), R.id.rv));
        SearchTest.retry(rv(history.getWindow().getDecorView(), R.id.rv));
        Host.waitFor(() -> history.mAdapter.getData().size() == 12);

        // a search after paging starts again from the first page
        EditText search = history.findViewById(R.id.et_search);
        Host.tap(search);
        search.setText("芭蕾");
        // Sending the search action with the keyboard runs the search, which starts from page one
        // again: 2 matches.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> history.mAdapter.getData().size() == 2);

        // manage, tick one, delete: the list reloads without it
        Host.tap(history.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_manage).getVisibility());
        // A layout pass binds row 0, so its check box can be found and tapped.
        layout();
        Host.tap(rv(history.getWindow().getDecorView(), R.id.rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_state));
        Host.tap(history.findViewById(R.id.tv_delete));
        // Of the 2 matches, the ticked one is deleted and the search reloads with 1 left.
        Host.waitFor(() -> history.mAdapter.getData().size() == 1);
        assertEquals("芭蕾基础教学", history.mAdapter.getData().get(0).getVideo_title());
        // A page size of 100 fetches the whole history: 12 records less the deleted one leaves 11.
        assertEquals(11, api("loadHistory", "{\"page_num\":1,\"page_size\":100}").getAsJsonArray("records").size());

        // favourites: select all on the first page and delete it
        tapItem(rv(mine.getView(), R.id.rv_service), 3);
        MyCollectActivity collects = Host.follow();
        Host.waitFor(() -> collects.mAdapter.getData().size() == 10);
        Host.tap(collects.findViewById(R.id.tv_right));
        // Select-all ticks only the 10 loaded rows, so deleting them leaves 2 of the 12 both in
        // the list and on the server.
        Host.tap(collects.findViewById(R.id.cb_all_select));
        Host.tap(collects.findViewById(R.id.tv_delete));
        Host.waitFor(() -> collects.mAdapter.getData().size() == 2);
        assertEquals(2, api("loadCollects", "{\"page_num\":1,\"page_size\":100}").getAsJsonArray("records").size());
    }

    @Test
    public void feedbackUploadsItsImagesAndIsSubmitted() throws IOException {
        FeedBackActivity feed = openFeedback();
        Host.tap(feed.findViewById(R.id.tv_feed));
        OnePickerDialog types = (OnePickerDialog) ShadowDialog.getLatestDialog();
        ((WheelView) types.findViewById(R.id.wheel)).setCurrentItem(2);
        Host.tap(types.findViewById(R.id.tv_sure));
        assertEquals("产品建议", Host.text(feed.getWindow().getDecorView(), R.id.tv_feed));
        ((EditText) feed.findViewById(R.id.et)).setText("希望增加书法课");
        // The counter shows the typed length over the limit: 7 characters entered, limit 200.
        assertEquals("7/200", Host.text(feed.getWindow().getDecorView(), R.id.tv_num));

        // two images, then a third in another pick: all three are sent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        // Two files in one pick, then one more in a second pick; every image of both picks must
        // reach the submitted feedback.
        addImages(feed, image("a.png"), image("b.png"));
        addImages(feed, image("c.jpg"));
        // each tile shows its picture whole, at the size the adapter gives it
        View picture = rv(feed.getWindow().getDecorView(), R.id.rcv_images).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // The tile is the picture's parent view; the picture must end within the tile's width and
        // height.
        View tile = (View) picture.getParent();
        assertTrue(picture.getRight() <= tile.getWidth() && picture.getBottom() <= tile.getHeight());
        Host.tap(feed.findViewById(R.id.tv_submit));
        // A successful submit finishes the screen.
        Host.waitFor(feed::isFinishing);
        assertEquals("提交成功", Host.toast());
        JsonObject sent = lastFeedback();
        assertEquals(3, sent.get("opinion_feedback_type_id").getAsInt());
        assertEquals("希望增加书法课", sent.get("feedback_content").getAsString());
        // The image URLs are sent as one comma-separated string, so three uploads give three
        // parts.
        assertEquals(3, sent.get("feedback_url").getAsString().split(",").length);
    }

    @Test
    public void feedbackAsksForTypeTextAndImagesFirst() throws IOException {
        FeedBackActivity feed = openFeedback();
        Host.tap(feed.findViewById(R.id.tv_submit));
        // Each missing field is reported in turn: first the type, then the text, then the images.
        assertEquals("请选择反馈问题", Host.toast());
        Host.tap(feed.findViewById(R.id.tv_feed));
        // Confirming the picker without turning the wheel picks its default item, which is enough
        // to pass the type check.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Host.tap(feed.findViewById(R.id.tv_submit));
        assertEquals("请输入问题描述", Host.toast());
        ((EditText) feed.findViewById(R.id.et)).setText("闪退");
        Host.tap(feed.findViewById(R.id.tv_submit));
        assertEquals("请上传反馈图片，最多三张", Host.toast());
        // an image added and deleted again does not count
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        addImages(feed, image("a.png"));
        // The delete button of tile 0 removes the only image again, so the image check must still
        // fail.
        Host.tap(rv(feed.getWindow().getDecorView(), R.id.rcv_images).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        Host.tap(feed.findViewById(R.id.tv_submit));
        assertEquals("请上传反馈图片，最多三张", Host.toast());
        // None of the failed submits may close the screen.
        assertFalse(feed.isFinishing());
    }

    @Test
    public void messagesCountPageReadAndDelete() {
        openMine("13800000001", "小艺同学");
        Host.tap(mine.getView().findViewById(R.id.iv_message));
        MessageActivity messages = Host.follow();
        // The messages screen lists three message types; the first, the system type, has 10
        // unread.
        Host.waitFor(() -> messages.mAdapter.getData().size() == 3);
        assertEquals("系统", messages.mAdapter.getData().get(0).getMessage_type());
        assertEquals(10, messages.mAdapter.getData().get(0).getNum());

        // the system list: two pages, the second after a failed try; opening an unread one shows it and marks it read
        layout();
        // After a layout pass, the row of the first type opens its message list.
        Host.tap(rv(messages.getWindow().getDecorView(), R.id.rv).findViewHolderForAdapterPosition(0).itemView);
        MessageListActivity system = Host.follow();
        Host.waitFor(() -> system.mAdapter.getData().size() == 10);
        // The first row of the first page is the one numbered 12, the highest of the 12 system
        // messages.
        assertEquals("系统通知12", system.mAdapter.getData().get(0).getMessage_title());
        // Same pattern as the history list: the second page fails once, retry loads it, 10 becomes
        // 12.
        server.failNext("loadMessageList");
        loadMore(rv(system.getWindow().getDecorView(), R.id.rv));
        SearchTest.retry(rv(system.getWindow().getDecorView(), R.id.rv));
        Host.waitFor(() -> system.mAdapter.getData().size() == 12);
        layout();
        RecyclerView list = rv(system.getWindow().getDecorView(), R.id.rv);
        // loadMore left the list at its end, so it is scrolled back and laid out again before row
        // 0 can be tapped.
        list.scrollToPosition(0);
        layout();
        Host.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Opening an unread message shows it in a dialog tagged "Message".
        Host.waitFor(() -> system.getSupportFragmentManager().findFragmentByTag("Message") != null);
        // The type list below must drop its unread count from 10 to 9 once the message is read.
        Host.waitFor(() -> messages.mAdapter.getData().get(0).getNum() == 9);

        // likes: deleting one removes the row and the record
        Host.tap(rv(messages.getWindow().getDecorView(), R.id.rv).findViewHolderForAdapterPosition(2).itemView);
        MessageListActivity likes = Host.follow();
        Host.waitFor(() -> likes.mAdapter.getData().size() == 2);
        layout();
        // The row's own delete button removes it; the list goes from 2 to 1 and so does the
        // server's record list.
        Host.tap(rv(likes.getWindow().getDecorView(), R.id.rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        Host.waitFor(() -> likes.mAdapter.getData().size() == 1);
        assertEquals(1, api("loadMessageList", "{\"page_num\":1,\"page_size\":10,\"message_type\":\"点赞\"}").getAsJsonArray("records").size());
    }

    @Test
    public void logoutFromSettingsLeavesTheMineTabLoggedOut() {
        openMine("13800000001", "小艺同学");
        ImageView avatar = mine.getView().findViewById(R.id.iv_avatar);
        // Waits until the real avatar has loaded, so the placeholder found after logout shows that
        // it changed.
        Host.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Host.tap(mine.getView().findViewById(R.id.iv_setting));
        SettingActivity setting = Host.follow();
        Host.tap(setting.findViewById(R.id.tv_logout));
        // Logout finishes the settings screen and clears the login flag right away, with no
        // waiting.
        assertTrue(setting.isFinishing());
        assertFalse(UserInfoManager.getInstance().getLogin());
        // the tab reloads without a token and the app asks to log in, as on a logged-out start
        Host.waitFor(() -> LoginActivity.class.getName().equals(nextStarted()));
        // and shows no one: no name or counts, the placeholder avatar
        assertEquals("", Host.text(mine.getView(), R.id.tv_name) + Host.text(mine.getView(), R.id.tv_attention_num)
                + Host.text(mine.getView(), R.id.tv_fans_num) + Host.text(mine.getView(), R.id.tv_dynamics_num));
        assertTrue(avatar.getDrawable() instanceof GradientDrawable);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // When logged out the message icon also leads to login.
        Host.tap(mine.getView().findViewById(R.id.iv_message));
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    // ------------------------------------------------------------------ helpers

    /** Stores what a login stores (LoginPresenter.loadLogIn), for the seed user with this phone. */
    private static void logIn(String phone) {
        // Takes the last user whose phone matches; if no seed user has this phone, user stays null
        // and the role lookup below throws, so only seeded phones may be passed.
        JsonObject user = null;
        for (com.google.gson.JsonElement u : state().getAsJsonArray("users")) {
            if (phone.equals(u.getAsJsonObject().get("user_phone").getAsString())) {
                user = u.getAsJsonObject();
            }
        }
        String role = user.get("user_role").getAsString();
        // The token comes from the server's own session for this phone, so api calls and the app's
        // calls are accepted.
        UserInfoManager.getInstance().setToken(server.tokenOf(phone));
        UserInfoManager.getInstance().setUser_id(user.get("user_id").getAsInt());
        UserInfoManager.getInstance().setUser_role(role);
        UserInfoManager.getInstance().setUser("USER".equals(role));
        UserInfoManager.getInstance().setLogin(true);
        // The static flag is set next to the stored one, so code that reads either sees the same
        // role.
        UserInfoManager.isUser2 = "USER".equals(role);
    }

    /** Another login while the app runs: the login's MineEvent reloads the tab. */
    private void switchTo(String phone, String name) {
        logIn(phone);
        // Posting the event is what a login in the running app does; it makes the mine tab load
        // again for the new account.
        RxBus.getInstance().post(new MineEvent());
        // Pending and rejected accounts pass null, because a name to wait for is not guaranteed.
        if (name != null) {
            Host.waitFor(() -> name.equals(Host.text(mine.getView(), R.id.tv_name)));
        }
    }

    /** Logs in, starts the app and opens the mine tab; waits for the name if one is given. */
    private void openMine(String phone, String name) {
        // The session is written before the splash is built, so the app starts as this user.
        logIn(phone);
        UserInfoManager.getInstance().setIsFirstHint(false); // agreed to the first-run notice on an earlier start
        // setup takes the splash through create, start and resume, as a real launch would.
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Host.follow();
        Host.tap(main.findViewById(R.id.tv_tab_mine));
        // The mine tab's fragment is found by the tag "main_fragment_3".
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        if (name != null) {
            Host.waitFor(() -> name.equals(Host.text(mine.getView(), R.id.tv_name)));
        }
        // A final layout pass binds the grid's rows, so tapItem and rv lookups can find their view
        // holders.
        layout();
    }

    private FeedBackActivity openFeedback() {
        openMine("13800000001", "小艺同学");
        // Grid position 6 of the plain user's grid opens feedback.
        tapItem(rv(mine.getView(), R.id.rv_service), 6);
        FeedBackActivity feed = Host.follow();
        // The feedback types are loaded once the private "picker" field is set; tests tap the type
        // row only after that.
        Host.waitFor(() -> feedTypesLoaded(feed));
        return feed;
    }

    private static boolean feedTypesLoaded(FeedBackActivity feed) {
        try {
            // Read by reflection; a missing or renamed field fails the test with an
            // AssertionError.
            java.lang.reflect.Field f = FeedBackActivity.class.getDeclaredField("picker");
            f.setAccessible(true);
            return f.get(feed) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void addImages(FeedBackActivity feed, File... files) {
        RecyclerView images = rv(feed.getWindow().getDecorView(), R.id.rcv_images);
        layout();
        // The add tile is the last adapter item, after all images so far: with two images added it
        // sits at position 2.
        int add = images.getAdapter().getItemCount() - 1;
        Host.tap(images.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.image));
        pick(feed, files);
        layout();
    }

    /** Answers the picker the activity opened with these files, as the gallery would. */
    private static void pick(Activity activity, File... files) {
        // Takes the intent the screen started for a result; it must be a GET_CONTENT request, or
        // the test fails here.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent data = new Intent();
        // One file is returned as the intent's data; several go into ClipData, the first as its
        // raw URI and the rest as added items, as a multi-select gallery returns them.
        if (files.length == 1) {
            data.setData(Uri.fromFile(files[0]));
        } else {
            ClipData clip = ClipData.newRawUri("images", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            data.setClipData(clip);
        }
        // The result is delivered to the same request, and the looper is then drained, so the
        // screen's result handling and any posted work run before the test goes on.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File image(String name) throws IOException {
        // The file goes to the app's cache directory, so a path the app can read is all the picker
        // passes on.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few fixed bytes are enough for the app to have a file to upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    /** Opens the editor from the info screen, types the value, saves, and hands the result back. */
    private static void editContent(EditInfoActivity edit, int row, int input, String value) {
        Host.tap(edit.findViewById(row));
        // The editor is built from the very intent the info screen started, so it gets the same
        // extras as a real start.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, request).setup().get();
        ((EditText) editor.findViewById(input)).setText(value);
        Host.tap(editor.findViewById(R.id.tv_title_right));
        // Saving finishes the editor; its result code and intent are then delivered to the info
        // screen by hand with receiveResult.
        Host.waitFor(editor::isFinishing);
        shadowOf(edit).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView rv(View root, int id) {
        return root.findViewById(id);
    }

    /** Lets pending layout passes run. */
    private static void layout() {
        // Moves the main looper ahead by 100 ms of scheduled time, so posted layout passes and
        // short delays run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void tapItem(RecyclerView rv, int position) {
        // RecyclerView only creates holders for rows laid out on screen, so the row is scrolled
        // into view and laid out before the holder is looked up.
        rv.scrollToPosition(position);
        layout();
        Host.tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Scrolls to the load-more row, which asks for the next page when it is shown. */
    private static void loadMore(RecyclerView rv) {
        layout();
        // The last adapter item is the footer; showing it is what asks the list for its next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout();
    }

    /** The stand-in's live state (feedback is kept there only; no call of the app reads it back). */
    private static JsonObject state() {
        try {
            // Reflection on the server's private "state" field gives its live JSON, so the seed
            // users and stored feedback can be read directly.
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
            f.setAccessible(true);
            return (JsonObject) f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject lastFeedback() {
        com.google.gson.JsonArray all = state().getAsJsonArray("feedbacks");
        // Feedback is appended, so the last entry is the newest; with none stored, get(-1) throws.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The class the app last asked to start, without starting it. */
    private static String nextStarted() {
        // The looper is drained first, so starts that the app posted are already in the queue;
        // getNextStartedActivity also takes the intent off the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Calls the stand-in directly with the stored token; returns obj (null when there is none). */
    private static JsonObject api(String method, String json) {
        try {
            // Every call is a JSON POST to BASE_URL plus the method name, carrying the stored
            // token in the "token" header, as the app's own calls do.
            Request request = new Request.Builder()
                    .url(com.lormetra.smallart.constant.Constant.BASE_URL + "/" + method)
                    .header("token", UserInfoManager.getInstance().getToken())
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                // Only an "obj" that is a JSON object is returned; an array or a missing obj gives
                // null.
                return answer.has("obj") && answer.get("obj").isJsonObject() ? answer.getAsJsonObject("obj") : null;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
