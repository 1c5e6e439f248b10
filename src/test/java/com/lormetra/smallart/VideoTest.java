/*
 * Drives the video upload, details and my-videos screens end to end, and checks both what the UI
 * shows and the server's JSON state, which is read through reflection. setUp gets the server and
 * video service from Host and registers Gallery under the authority "media". That way a video
 * pick's MediaStore Uri resolves to a file in the cache directory. openUpdate and openMyVideos
 * both go through openMine, which writes the login fields directly, starts from SplashActivity and
 * opens the mine tab. The pick helpers answer the activity's result request themselves instead of
 * running a picker, and mp4 builds files whose movie header fixes the play time the tests expect.
 */
package com.lormetra.smallart;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.server.VideoService;
import com.lormetra.smallart.ui.activity.mine.update.EditUpdateActivity;
import com.lormetra.smallart.ui.activity.mine.update.UpdateActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.activity.video.VideoActivity;
import com.lormetra.smallart.ui.fragment.mine.MineFragment;
import com.lormetra.smallart.ui.fragment.video.VideoFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * The phone of the institution account that logIn looks up in the users array.
     */
    private static final String ORG = "13800000002";
    /**
     * The toast that marks a finished video upload; tests wait for this exact text.
     */
    private static final String DONE = "提交视频完成，请点一下步去填写视频资料";

    /**
     * Static because the static helpers logIn and state read it. setUp replaces it before every
     * test.
     */
    private static BackendServer server;
    /**
     * Set by openMine. JUnit makes a new instance for each test, so it starts as null in every
     * test.
     */
    private MineFragment mine;

    @Before
    public void setUp() {
        // The server comes first, because logIn reads its state and tokens.
        server = Host.server();
        Host.videoService();
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void uploadSendsTheVideoInBlocksThenTheCover() throws IOException {
        UpdateActivity update = openUpdate();
        // The clip plays for 12500 ms and carries 2,600,000 media bytes. With 28 bytes of ftyp and
        // 116 of moov the file is 2,600,152 bytes, and bps is expected as 2600152 * 8 / 12 =
        // 1733434 in long division.
        File video = mp4("lesson.mp4", 12500, 2600000);
        pickVideo(update, video);
        // the loading dialog shows while the blocks go up
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.tv_loading_msg));
        Host.waitFor(() -> DONE.equals(Host.toast()));
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_delete_video).getVisibility());
        // Waiting for this dialog to close lets the cover pick below be checked as opening a new
        // dialog.
        Host.waitFor(() -> !loading.isShowing());

        pickCover(update);
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading_msg));
        Host.waitFor(() -> update.findViewById(R.id.iv_delete_image).getVisibility() == View.VISIBLE);
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        Intent edit = next(update);
        String filename = edit.getStringExtra("filename");
        // The thumb points at the uploaded cover under /files/, not at a frame of the video.
        assertTrue(edit.getStringExtra("thumb"), edit.getStringExtra("thumb").matches("http://.*/files/up\\d+\\.png"));
        assertEquals(12, edit.getLongExtra("playtime", -1));
        assertEquals(video.length() * 8 / 12, edit.getLongExtra("bps", -1));
        // the service holds the whole file, put together from its two blocks
        assertArrayEquals(Files.readAllBytes(video.toPath()), get("http://" + VideoService.VOD_HOST + "/videos/" + filename + ".mp4"));
    }

    @Test
    public void detailsAreSavedAndTheVideoWaitsForReview() throws IOException {
        UpdateActivity update = openUpdate();
        pickVideo(update, mp4("dance.mp4", 31000, 5000));
        Host.waitFor(() -> DONE.equals(Host.toast()));
        Intent request = next(update);
        // Robolectric only records the start, so the details screen is built here from the same
        // intent.
        EditUpdateActivity edit = Robolectric.buildActivity(EditUpdateActivity.class, request).setup().get();
        RecyclerView tags = edit.findViewById(R.id.rv);
        // The first page holds 10 tags; loading more adds 4, for 14 in all.
        Host.waitFor(() -> edit.mAdapter.getData().size() == 10);

        // tags: the panel, load more, two picked
        Host.tap(edit.findViewById(R.id.ll_label));
        loadMore(tags);
        Host.waitFor(() -> edit.mAdapter.getData().size() == 14);
        tapRow(tags, 0);
        tapRow(tags, 2);
        Host.tap(edit.findViewById(R.id.tv_sure));
        // Rows 0 and 2 show joined by a space, and they are saved below as "少儿,考级", joined by a
        // comma.
        assertEquals("少儿 考级", Host.text(edit.getWindow().getDecorView(), R.id.tv_label));

        // Type position 2 is shown as "器乐" and saved as assort_id 3.
        chooseType(edit, 2);
        assertEquals("器乐", Host.text(edit.getWindow().getDecorView(), R.id.tv_type));
        ((EditText) edit.findViewById(R.id.et_title)).setText("古筝入门第一课");
        ((EditText) edit.findViewById(R.id.et_content)).setText("从坐姿和指法讲起");
        Host.tap(edit.findViewById(R.id.cb2));
        // a save that fails on the network can be sent again
        server.failNext("saveVideoInfo");
        Host.tap(edit.findViewById(R.id.tv_submit));
        Host.waitFor(() -> "提交".equals(Host.text(edit.getWindow().getDecorView(), R.id.tv_submit)));
        assertFalse(edit.isFinishing());
        Host.tap(edit.findViewById(R.id.tv_submit));
        Host.waitFor(edit::isFinishing);
        assertEquals("提交视频成功", Host.toast());
        // The result is handed to UpdateActivity by hand, since the two activities were built
        // separately. On that result UpdateActivity finishes.
        shadowOf(update).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(update.isFinishing());

        // under my videos, waiting for review, with the thumb as its cover
        VideoActivity videos = openMyVideos();
        VideoFragment waiting = tab(videos, 1);
        // The new video plus one video already in the seed data make 2 items in the waiting tab,
        // with the new one first.
        Host.waitFor(() -> waiting.mAdapter.getData().size() == 2);
        ChannelVideoBean mine = waiting.mAdapter.getData().get(0);
        assertEquals("古筝入门第一课", mine.getVideo_title());
        assertEquals("0", mine.getVideo_state());
        assertEquals(request.getStringExtra("thumb"), mine.getVideo_cover_url());
        // No cover was picked in this test, so the cover URL is the service's thumb for the
        // uploaded filename.
        assertTrue(mine.getVideo_cover_url().contains("/thumb?name=" + request.getStringExtra("filename")));
        JsonObject saved = video(mine.getVideo_id());
        assertEquals(3, saved.get("assort_id").getAsInt());
        assertEquals("少儿,考级", saved.get("video_tag").getAsString());
        assertEquals(request.getStringExtra("filename"), saved.get("video_url").getAsString());
        assertEquals(31, saved.get("playtime").getAsInt());
    }

    @Test
    public void myVideosByStatePagedSearchedAndManaged() {
        VideoActivity videos = openMyVideos();
        VideoFragment all = tab(videos, 0);
        // Pages hold 10 items: the second page adds 9, for 19 in all.
        Host.waitFor(() -> all.mAdapter.getData().size() == 10);
        loadMore(list(all));
        Host.waitFor(() -> all.mAdapter.getData().size() == 19);
        VideoFragment waiting = tab(videos, 1);
        Host.waitFor(() -> titles(waiting).equals(Arrays.asList("待审核的舞蹈视频")));

        // approved: put one on the shelf and take the other off
        VideoFragment approved = tab(videos, 2);
        Host.waitFor(() -> titles(approved).equals(Arrays.asList("素描静物写生", "古筝考级曲目")));
        // Putting row 1 on the shelf removes it from the approved list. Taking row 0 off empties
        // the list.
        tapInRow(approved, 1, R.id.tv_up);
        Host.waitFor(() -> titles(approved).equals(Arrays.asList("素描静物写生")));
        assertEquals("上架成功", Host.toast());
        tapInRow(approved, 0, R.id.tv_down);
        Host.waitFor(() -> approved.mAdapter.getData().isEmpty());
        assertEquals("下架成功", Host.toast());
        // The server record of video 44 is checked too, not only the list.
        assertEquals("2", state(44));

        // on the shelf, searched by title; one taken off
        VideoFragment listed = tab(videos, 3);
        Host.waitFor(() -> listed.mAdapter.getData().size() == 10);
        EditText search = videos.findViewById(R.id.et_search);
        Host.tap(search);
        search.setText("古筝");
        // The IME search action is what runs the search; setting the text alone does not.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> titles(listed).equals(Arrays.asList("古筝考级曲目", "古筝曲目教学")));
        tapInRow(listed, 1, R.id.tv_down);
        Host.waitFor(() -> titles(listed).equals(Arrays.asList("古筝考级曲目")));

        // off the shelf, opened after the search, follows it; put back, it shows on the shelf again
        VideoFragment off = tab(videos, 4);
        // The off-shelf page is opened only after the search, yet it shows only the match, so the
        // search term applies to pages opened later.
        Host.waitFor(() -> titles(off).equals(Arrays.asList("古筝曲目教学")));
        tapInRow(off, 0, R.id.tv_up);
        Host.waitFor(() -> off.mAdapter.getData().isEmpty());
        // Putting the video back makes it appear on the shelf tab again, still filtered by the
        // search.
        Host.waitFor(() -> titles(listed).equals(Arrays.asList("古筝考级曲目", "古筝曲目教学")));

        // manage mode: select all, delete
        search.setText("");
        // An empty search brings back the full off-shelf list of two.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> titles(off).equals(Arrays.asList("楷书笔画练习", "素描静物写生")));
        // tv_right turns manage mode on and shows ll_manage. Select-all followed by delete removes
        // both rows, and both server records end up in state "4".
        Host.tap(videos.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_manage).getVisibility());
        Host.tap(videos.findViewById(R.id.cb_all_select));
        Host.tap(videos.findViewById(R.id.ll_manage).findViewById(R.id.tv_delete));
        Host.waitFor(() -> off.mAdapter.getData().isEmpty());
        assertEquals("删除成功", Host.toast());
        assertEquals("4", state(45));
        assertEquals("4", state(46));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aRefusedBlockFailsAndNextWantsAFinishedVideo() throws IOException {
        UpdateActivity update = openUpdate();
        // Next with no video picked only toasts.
        Host.tap(update.findViewById(R.id.tv_next));
        assertEquals("请选择视频文件", Host.toast());

        // a pick the gallery has no row for, or whose provider is gone, uploads nothing
        pickVideo(update, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "404"));
        // Id 404 has no row in Gallery, and gone.gallery has no registered provider. Neither pick
        // uploads, the toast does not change and the delete icon stays GONE.
        pickVideo(update, Uri.parse("content://gone.gallery/video/1"));
        assertEquals("请选择视频文件", Host.toast());
        assertEquals(View.GONE, update.findViewById(R.id.iv_delete_video).getVisibility());

        // not a video: the service refuses the first block
        File text = file("notes.mp4", "这不是视频".getBytes(StandardCharsets.UTF_8));
        pickVideo(update, text);
        Host.waitFor(() -> "网络错误(415)".equals(Host.toast()));
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, update.findViewById(R.id.iv_delete_video).getVisibility());
        Host.tap(update.findViewById(R.id.tv_next));
        assertEquals("请选择视频文件", Host.toast());

        // a removed cover is not sent: the video's thumb is the cover then
        pickVideo(update, mp4("short.mp4", 4000, 100));
        Host.waitFor(() -> DONE.equals(Host.toast()));
        pickCover(update);
        Host.waitFor(() -> update.findViewById(R.id.iv_delete_image).getVisibility() == View.VISIBLE);
        Host.tap(update.findViewById(R.id.iv_delete_image));
        Intent edit = next(update);
        // Once the cover is removed, the thumb falls back to the service's thumb URL with n=1.
        assertEquals("http://" + VideoService.VOD_HOST + "/thumb?name=" + edit.getStringExtra("filename") + "&n=1",
                edit.getStringExtra("thumb"));

        // a removed video is not
        Host.tap(update.findViewById(R.id.iv_delete_video));
        Host.tap(update.findViewById(R.id.tv_next));
        assertEquals("请选择视频文件", Host.toast());
    }

    @Test
    public void detailsAskForEachFieldInTurn() {
        // Logs in directly and builds the details screen from hand-made extras, so no upload is
        // needed.
        logIn(ORG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUpdateActivity.class)
                .putExtra("filename", "upabc").putExtra("thumb", "http://x/t.png")
                .putExtra("playtime", 5L).putExtra("bps", 800L);
        EditUpdateActivity edit = Robolectric.buildActivity(EditUpdateActivity.class, intent).setup().get();
        Host.waitFor(() -> edit.mAdapter.getData().size() == 10);
        View submit = edit.findViewById(R.id.tv_submit);
        // Each tap of submit names the first missing field, in this order: title, content, type,
        // tags, agreement.
        Host.tap(submit);
        assertEquals("请填写标题", Host.toast());
        ((EditText) edit.findViewById(R.id.et_title)).setText("标题");
        Host.tap(submit);
        assertEquals("请填写简介", Host.toast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("简介");
        Host.tap(submit);
        assertEquals("请选择类型", Host.toast());
        chooseType(edit, 1);
        // tags picked but cancelled are not taken
        Host.tap(edit.findViewById(R.id.ll_label));
        // Row 1 is picked and then cancelled, which hides the panel and leaves no tag chosen.
        tapRow(edit.findViewById(R.id.rv), 1);
        Host.tap(edit.findViewById(R.id.tv_cancel));
        assertEquals(View.GONE, edit.findViewById(R.id.cl_dialog).getVisibility());
        Host.tap(submit);
        assertEquals("请选择标签", Host.toast());
        Host.tap(edit.findViewById(R.id.ll_label));
        Host.tap(edit.findViewById(R.id.tv_sure));
        Host.tap(submit);
        assertEquals("请同意上传协议", Host.toast());
        assertFalse(edit.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Stores what a login stores (LoginPresenter.loadLogIn), for the seed user with this phone. */
    private static void logIn(String phone) {
        // The phone must belong to a user in the seed data. Otherwise user stays null and reading
        // user_role throws. With duplicate phones the last match wins.
        JsonObject user = null;
        for (JsonElement u : state().getAsJsonArray("users")) {
            if (phone.equals(u.getAsJsonObject().get("user_phone").getAsString())) {
                user = u.getAsJsonObject();
            }
        }
        String role = user.get("user_role").getAsString();
        UserInfoManager.getInstance().setToken(server.tokenOf(phone));
        UserInfoManager.getInstance().setUser_id(user.get("user_id").getAsInt());
        UserInfoManager.getInstance().setUser_role(role);
        // The user flag and the static isUser2 are true only for the role "USER", so the
        // institution account gets false for both.
        UserInfoManager.getInstance().setUser("USER".equals(role));
        UserInfoManager.getInstance().setLogin(true);
        UserInfoManager.isUser2 = "USER".equals(role);
    }

    /** The institution logged in, the app started, the mine tab open. */
    private void openMine() {
        logIn(ORG);
        UserInfoManager.getInstance().setIsFirstHint(false); // agreed to the first-run notice on an earlier start
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Host.follow();
        Host.tap(main.findViewById(R.id.tv_tab_mine));
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        // The institution's name showing means the profile has loaded.
        Host.waitFor(() -> "星光艺术培训中心".equals(Host.text(mine.getView(), R.id.tv_name)));
        // Lays out the views so rv_service has bound rows for tapRow.
        layout();
    }

    private UpdateActivity openUpdate() {
        openMine();
        // Row 1 of the service grid opens the upload screen.
        tapRow(mine.getView().findViewById(R.id.rv_service), 1);
        return Host.follow();
    }

    /** My videos from the mine tab (entry 7 of an institution's grid). */
    private VideoActivity openMyVideos() {
        if (mine == null) {
            openMine();
        }
        // Clears earlier recorded starts, so that only the start made by this tap is pending when
        // Host.follow runs.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(mine.getView().findViewById(R.id.rv_service), 7);
        return Host.follow();
    }

    /** Taps the tab and returns its page. */
    private static VideoFragment tab(VideoActivity videos, int position) {
        SmartTabLayout tabs = videos.findViewById(R.id.smartTabLayout);
        Host.tap(tabs.getTabAt(position));
        // Settling lets the pager finish switching before the page is read.
        Host.settle(tabs);
        ViewPager pager = videos.findViewById(R.id.vp);
        // Returns the fragment instance the adapter holds for that position.
        return (VideoFragment) ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(position);
    }

    private static RecyclerView list(VideoFragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    private static List<String> titles(VideoFragment page) {
        // Titles are copied in adapter order, so they compare equal to Arrays.asList only in the
        // same order.
        List<String> out = new ArrayList<>();
        for (ChannelVideoBean bean : page.mAdapter.getData()) {
            out.add(bean.getVideo_title());
        }
        return out;
    }

    private static void tapInRow(VideoFragment page, int position, int id) {
        // Lays out first so the row has a bound view holder; an unbound position would give null
        // here.
        layout();
        View button = list(page).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        // Each row shows only the buttons that fit its state, so tapping a hidden one would test
        // nothing.
        assertEquals(View.VISIBLE, button.getVisibility());
        Host.tap(button);
    }

    /** Answers the video pick with a row of the media store for this file, as the gallery would. */
    private static void pickVideo(Activity activity, File file) {
        // Ids run 1, 2, 3 and so on. FILES is static and never cleared, so size + 1 is always a
        // new key, even across tests.
        String id = String.valueOf(Gallery.FILES.size() + 1);
        Gallery.FILES.put(id, file);
        pickVideo(activity, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
    }

    /** Answers the video pick with this Uri. */
    private static void pickVideo(Activity activity, Uri uri) {
        // Granting the permission first means the tap goes straight to the picker request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS_VIDEO);
        Host.tap(activity.findViewById(R.id.iv_update_video));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals("video/*", request.intent.getType());
        Intent data = new Intent().setData(uri);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the image picker with a small PNG file. */
    private static void pickCover(Activity activity) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        Host.tap(activity.findViewById(R.id.iv_update_image));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // A seven-byte file named cover.png, sent back as a file Uri rather than a content Uri.
        File png = file("cover.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Next; returns the intent it opened the details screen with. */
    private static Intent next(UpdateActivity update) {
        Host.tap(update.findViewById(R.id.tv_next));
        ShadowActivity.IntentForResult request = shadowOf(update).getNextStartedActivityForResult();
        assertEquals(EditUpdateActivity.class.getName(), request.intent.getComponent().getClassName());
        // The details screen must be opened for a result with request code 3333.
        assertEquals(3333, request.requestCode);
        return request.intent;
    }

    /** Opens the type dialog and taps the type at this position. */
    private static void chooseType(EditUpdateActivity edit, int position) {
        Host.tap(edit.findViewById(R.id.ll_type));
        // The dialog is added as a fragment tagged "bottomDialog" and removed after a row is
        // tapped; both changes are awaited.
        Host.waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("bottomDialog") != null);
        DialogFragment dialog = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        tapRow(dialog.getView().findViewById(R.id.rv), position);
        Host.waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("bottomDialog") == null);
    }

    private static void layout() {
        // Moves the main looper's clock on by 100 ms and runs everything due, including
        // RecyclerView layout passes and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void tapRow(RecyclerView rv, int position) {
        // The scroll takes effect only after the layout pass, and only then is the row's view
        // holder bound.
        rv.scrollToPosition(position);
        layout();
        Host.tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Scrolls to the load-more row, which asks for the next page when it is shown. */
    private static void loadMore(RecyclerView rv) {
        // The first layout makes the item count include the load-more row. The second layout shows
        // that row, which triggers the next page.
        layout();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout();
    }

    /** A small MP4: ftyp, moov with a movie header saying how long it plays, then media bytes. */
    private static File mp4(String name, int millis, int mediaBytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each box is a four-byte big-endian size that counts the eight-byte header, then a
        // four-letter type, then its payload.
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        ByteBuffer mvhd = ByteBuffer.allocate(100);
        // mvhd version 0 starts with flags, creation and modification times, all zero here, then a
        // timescale of 1000, so the duration is in milliseconds. The rest of the 100 bytes stays
        // zero.
        mvhd.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis);
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        box(moov, "mvhd", mvhd.array());
        box(out, "moov", moov.toByteArray());
        byte[] media = new byte[mediaBytes];
        // Seeded from the name, so the same name always gives the same media bytes.
        new Random(name.hashCode()).nextBytes(media);
        box(out, "mdat", media);
        return file(name, out.toByteArray());
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        // For example, the 100-byte mvhd payload gets the size 108.
        out.writeBytes(ByteBuffer.allocate(4).putInt(8 + payload.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(payload);
    }

    private static File file(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** A GET through the JVM's proxy setting, i.e. from the video service stand-in. */
    private static byte[] get(String url) throws IOException {
        // The whole body is read into memory. An HTTP error status makes openStream throw an
        // IOException.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The stand-in's live state. */
    private static JsonObject state() {
        try {
            // Returns the field's own object, so changes the server makes later show up in later
            // reads.
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
            f.setAccessible(true);
            return (JsonObject) f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject video(int id) {
        // A linear scan by video_id; a missing id fails the test with an AssertionError.
        for (JsonElement v : state().getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("video_id").getAsInt() == id) {
                return v.getAsJsonObject();
            }
        }
        throw new AssertionError("no video " + id);
    }

    private static String state(int videoId) {
        return video(videoId).get("video_state").getAsString();
    }

    /** The media store a gallery's pick answer points into: one row per picked file, by id. */
    public static class Gallery extends ContentProvider {
        /**
         * Written by the test and read by the provider instance Robolectric creates, keyed by the
         * Uri's last path segment.
         */
        static final Map<String, File> FILES = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // An unknown id gives a cursor with the requested columns and no rows.
            File file = FILES.get(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(projection);
            if (file == null) {
                return cursor;
            }
            // The projection must not be null, since its length sizes the row.
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID:
                        row[i] = uri.getLastPathSegment();
                        break;
                    case MediaStore.MediaColumns.DATA:
                        row[i] = file.getAbsolutePath();
                        break;
                    case MediaStore.MediaColumns.SIZE:
                        row[i] = file.length();
                        break;
                    // Every other column reads as 0.
                    default:
                        row[i] = 0;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The same type is returned for every Uri, including ids with no file.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing can be written: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
