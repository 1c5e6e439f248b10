/*
 * Robolectric tests of the activity sign-up screen reached from the home tab's entrance strip.
 * They cover which form section shows for each activity type; how a passed deadline, an earlier
 * sign-up, an institution account or a logged-out user is handled; the order of the checks before
 * sending; and what the server stores once a form is sent. launchAs has to run first in each test,
 * because it writes the login data into UserInfoManager, starts from the splash screen and keeps
 * the home fragment that open and tapEntrance use. Fields are filled by setting text and by
 * driving the date picker, the province wheel and the bottom list dialog. Results are read from
 * toasts, from the server's stored applications, or from its signList endpoint.
 */
package com.lormetra.smallart;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.ui.activity.enter.EnterActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.ui.activity.web.WebViewActivity;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;
import com.lormetra.smallart.widget.dialog.CityPickerDialog;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: signing up for an activity from the home tab's activity entrance (EnterActivity). */
@RunWith(RobolectricTestRunner.class)
public class EnterTest {

    // positions in the home tab's activity entrance strip (seed.json, then seed-enter.json)
    private static final int FORM0 = 0;      // 101, free, form 0 (guardian rows)
    /**
     * The constants are adapter positions in the entrance strip, not activity ids; each trailing
     * comment gives the activity id at that position in the seed data. Position 3 is not used by
     * any test.
     */
    private static final int FORM1_PAID = 1; // 102, 199.0, form 1 (one guardian)
    private static final int FORM2 = 2;      // 103, free, form 2 (one guardian + institution)
    private static final int CLOSED = 4;     // 105, deadline in 2020

    private BackendServer server;
    private HomeFragment home;

    /**
     * Only the server and the first-run flag are set before each test; launching is left to
     * launchAs because each test picks its own account.
     */
    @Before
    public void backend() {
        server = Host.server();
        UserInfoManager.getInstance().setIsFirstHint(false);
    }

    @Test
    public void openingShowsTheAgreementLinkAndTheFormOfTheActivitysType() {
        launchAs("13800000001", 1, true);
        EnterActivity enter = open(FORM0);
        assertEquals("活动报名", Host.text(enter.getWindow().getDecorView(), R.id.tv_page_title));
        // The agreement span is clicked again on each poll until a start is queued, since the link
        // may not work yet when the screen first opens.
        Host.waitFor(() -> {
            tapAgreement(enter);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent web = next(WebViewActivity.class);
        // The expected url is built from the server's port, so the agreement page comes from the
        // same backend the test runs against.
        assertEquals("http://localhost:" + server.port() + "/pages/agreement.html", web.getStringExtra("url"));
        // Form 0 shows only ll2; ll3 holds the one-guardian part shared by forms 1 and 2, and ll4
        // holds the institution part that only form 2 adds.
        assertSections(enter, true, false, false);

        EnterActivity form1 = open(FORM1_PAID);
        Host.waitFor(() -> visible(form1, R.id.ll3));
        assertSections(form1, false, true, false);

        EnterActivity form2 = open(FORM2);
        Host.waitFor(() -> visible(form2, R.id.ll4));
        assertSections(form2, false, true, true);
        assertFalse(form2.isFinishing());
    }

    @Test
    public void aPassedDeadlineOrAnEarlierSignUpClosesTheScreen() {
        launchAs("13800000007", 7, true);   // already signed up for 101 and 102 (seed-order.json)
        EnterActivity closed = open(CLOSED);
        // The deadline toast and the closing come after the activity's details load, so each is
        // awaited.
        Host.waitFor(() -> "报名已截止".equals(Host.toast()));
        Host.waitFor(closed::isFinishing);
        // A closed activity never shows the form section.
        assertFalse(visible(closed, R.id.ll3));

        EnterActivity applied = open(FORM0);
        // Account 7 already has a sign-up for activity 101, so the FORM0 position gives the
        // duplicate sign-up toast and the screen closes.
        Host.waitFor(() -> "该活动您已报名申请，可前往我的报名进行查看，请勿重复申请".equals(Host.toast()));
        Host.waitFor(applied::isFinishing);

        EnterActivity open = open(FORM2);    // not signed up yet: the form stays
        Host.waitFor(() -> visible(open, R.id.ll4));
        assertFalse(open.isFinishing());
    }

    @Test
    public void fillingTheForm2TakesThePickersDialogsAndTheInstitutionListIntoTheSignUp() throws Exception {
        launchAs("13800000001", 1, true);
        EnterActivity enter = open(FORM2);
        Host.waitFor(() -> visible(enter, R.id.ll4));
        View root = enter.getWindow().getDecorView();

        // Months in pickDate are 0-based: month 2 is the third month, which the field shows as 03.
        pickDate(enter, R.id.tv_birth, 2012, 2, 5);
        assertEquals("2012-03-05", Host.text(root, R.id.tv_birth));
        // Province index 1 gives text that ends with a space, and the server stores the same text,
        // space included.
        pickProvince(enter, R.id.ll_province, 1);
        assertEquals("浙江省 ", Host.text(root, R.id.tv_province));
        pickBottom(enter, R.id.ll_group, 2);
        assertEquals("小学高年级组", Host.text(root, R.id.tv_group));
        pickBottom(enter, R.id.ll_program, 3);
        assertEquals("歌舞", Host.text(root, R.id.tv_program));
        // rb_group is the group option, and it is stored as perform_combination 0, as checked
        // below.
        press(root.findViewById(R.id.rb_group));

        // the institutions: 10 a page, the next page when the list's end shows; on a weak network
        // it fails, and a tap on the footer asks for that page again
        Host.waitFor(() -> enter.mAdapter.getData().size() == 10);
        Host.tap(root.findViewById(R.id.ll_organ));
        assertTrue(visible(enter, R.id.cl_dialog));
        RecyclerView rv = root.findViewById(R.id.rv);
        // The server fails the next loadOrganizationList request; retry taps the failed footer,
        // and the list then reaches all 13 institutions.
        server.failNext("loadOrganizationList");
        SearchTest.retry(rv);
        // A measure and layout are forced so the list creates view holders, and the tall height
        // makes room for every row.
        layOut(rv);
        Host.waitFor(() -> enter.mAdapter.getData().size() == 13);
        // The list is laid out again after the second page arrives, so row 12, the last one, has a
        // view holder to tap.
        layOut(rv);
        Host.tap(rv.findViewHolderForAdapterPosition(12).itemView);
        // tv_sure carries the chosen institution into the form and hides the list dialog.
        Host.tap(root.findViewById(R.id.tv_sure));
        assertFalse(visible(enter, R.id.cl_dialog));
        assertEquals("彩虹艺术中心", Host.text(root, R.id.tv_organ));

        fillApplicant(enter);
        type(enter, R.id.et_parent_name, "李华");
        type(enter, R.id.et_parent_ID, "330106198001011234");
        type(enter, R.id.et_job, "教师");
        type(enter, R.id.et_link, "13900001111");
        type(enter, R.id.et_program_name, "春之舞");
        press(root.findViewById(R.id.cb));
        // Every field of form 2 is now filled and the agreement box ticked, so apply sends the
        // sign-up and the success toast follows.
        Host.tap(root.findViewById(R.id.tv_apply));
        Host.waitFor(() -> "报名成功，可点击‘我的报名’查询报名信息".equals(Host.toast()));

        // The stored sign-up of user 1 for activity 103; the institution picked from row 12 must
        // arrive as organization_id 110.
        JsonObject signUp = application(1, 103);
        assertEquals(2, signUp.get("activity_type").getAsInt());
        assertEquals("2012-03-05", signUp.get("date_of_birth").getAsString());
        assertEquals("浙江省 ", signUp.get("province").getAsString());
        JsonObject org = signUp.getAsJsonObject("active_organization");
        assertEquals(110, org.get("organization_id").getAsInt());
        assertEquals("彩虹艺术中心", org.get("organization_nickname").getAsString());
        assertEquals("歌舞", org.get("program").getAsString());
        assertEquals("春之舞", org.get("program_name").getAsString());
        assertEquals(0, org.get("perform_combination").getAsInt());    // rb_group: a group
        assertEquals("小学高年级组", org.get("entry_group").getAsString());
        // Forms 1 and 2 send their single guardian as the first element of list_active_guardian.
        JsonObject guardian = signUp.getAsJsonArray("list_active_guardian").get(0).getAsJsonObject();
        assertEquals("李华", guardian.get("guardian_name").getAsString());
        assertEquals("13900001111", guardian.get("phone").getAsString());
        // The screen closes itself after a successful send.
        Host.waitFor(enter::isFinishing);
    }

    @Test
    public void submittingForm0SendsTheGuardianRowsAndTheSignUpShowsUnderMySignUps() throws Exception {
        launchAs("13800000001", 1, true);
        EnterActivity enter = open(FORM0);
        fillApplicant(enter);
        // Checking rb_woman gives gender true, as asserted below for both the applicant and the
        // guardian.
        press(enter.findViewById(R.id.rb_woman));
        // One tap on the add button shows only the first guardian row.
        Host.tap(enter.findViewById(R.id.iv_add_parent));
        assertTrue(visible(enter, R.id.ll_parent1));
        assertFalse(visible(enter, R.id.ll_parent2));
        type(enter, R.id.et_name1, "王芳");
        press(enter.findViewById(R.id.rb_woman1));
        // Month 6 is the seventh month, sent as 07.
        pickDate(enter, R.id.tv_birth1, 1985, 6, 20);
        type(enter, R.id.et_nation1, "汉族");
        // Province index 2 gives a different province from the applicant's index 1, so the
        // guardian's own pick is the one checked.
        pickProvince(enter, R.id.ll_province1, 2);
        type(enter, R.id.et_ID1, "440106198507201234");
        type(enter, R.id.et_job1, "医生");
        type(enter, R.id.et_link_phone1, "13700002222");
        type(enter, R.id.et_wx1, "wangfang");
        press(enter.findViewById(R.id.cb));
        Host.tap(enter.findViewById(R.id.tv_apply));
        Host.waitFor(() -> "报名成功，可点击‘我的报名’查询报名信息".equals(Host.toast()));

        // Activity 101 uses form 0, so its guardians arrive in list_patriarch_data, not in
        // list_active_guardian.
        JsonObject signUp = application(1, 101);
        assertEquals("张小艺", signUp.get("name").getAsString());
        assertTrue(signUp.get("gender").getAsBoolean());
        // the app sends et_phome as "telephone" and et_telephone as "phone" (EnterPresenter)
        assertEquals("13800001234", signUp.get("telephone").getAsString());
        assertEquals("13600005678", signUp.get("phone").getAsString());
        JsonArray parents = signUp.getAsJsonArray("list_patriarch_data");
        assertEquals(1, parents.size());
        JsonObject parent = parents.get(0).getAsJsonObject();
        assertEquals("王芳", parent.get("name").getAsString());
        assertTrue(parent.get("gender").getAsBoolean());
        assertEquals("1985-07-20", parent.get("date_of_birth").getAsString());
        assertEquals("广东省 ", parent.get("province").getAsString());
        assertEquals("440106198507201234", parent.get("id_card").getAsString());
        assertEquals("医生", parent.get("occupation").getAsString());
        assertEquals("wangfang", parent.get("wechat_id").getAsString());
        Host.waitFor(enter::isFinishing);

        // signUps asks the server with the account's token, the way the app asks for its sign-up
        // list; a free activity's sign-up shows as Success.
        JsonArray mine = signUps("13800000001");
        assertEquals(1, mine.size());
        assertEquals("少儿舞蹈大赛报名", mine.get(0).getAsJsonObject().get("order_name").getAsString());
        assertEquals("Success", mine.get(0).getAsJsonObject().get("order_state").getAsString());
    }

    @Test
    public void checksBeforeSendingStopAtTheFirstGapAndAPaidSignUpWaitsForPayment() throws Exception {
        launchAs("13800000001", 1, true);
        // Each assertToastOnApply taps apply and expects the toast of the first check not yet met,
        // so the fields are filled step by step to walk the order: name, phone, guardian name,
        // contact, then the agreement box.
        EnterActivity form1 = open(FORM1_PAID);
        Host.waitFor(() -> visible(form1, R.id.ll3));
        assertToastOnApply(form1, "请输入姓名");
        fillApplicant(form1);
        // Clearing the phone after fillApplicant shows that the phone check comes right after the
        // name check.
        type(form1, R.id.et_phome, "");
        assertToastOnApply(form1, "请输入联系电话");
        type(form1, R.id.et_phome, "13800001234");
        assertToastOnApply(form1, "请输入监护人姓名");
        type(form1, R.id.et_parent_name, "李华");
        type(form1, R.id.et_parent_ID, "330106198001011234");
        type(form1, R.id.et_job, "教师");
        assertToastOnApply(form1, "请输入联系方式");
        type(form1, R.id.et_link, "13900001111");
        assertToastOnApply(form1, "请选择同意协议");
        // None of the blocked taps above stored anything.
        assertNull(application(1, 102));
        press(form1.findViewById(R.id.cb));
        Host.tap(form1.findViewById(R.id.tv_apply));
        // Activity 102 costs money, so the sign-up is stored as Paying and the toast points to
        // payment instead of success.
        Host.waitFor(() -> "表单已提交，点击‘我的报名’完成订单支付".equals(Host.toast()));
        assertEquals("Paying", signUps("13800000001").get(0).getAsJsonObject().get("order_state").getAsString());

        // form 0: guardian rows, at most three, each checked with its own title
        EnterActivity form0 = open(FORM0);
        fillApplicant(form0);
        press(form0.findViewById(R.id.cb));
        assertToastOnApply(form0, "请添加家长信息");
        // Four taps on the add button: the fourth brings the at-most-three toast, and three
        // guardian rows stay.
        for (int i = 0; i < 4; i++) {
            Host.tap(form0.findViewById(R.id.iv_add_parent));
        }
        assertEquals("最多添加3位监护人", Host.toast());
        assertTrue(visible(form0, R.id.ll_parent3));
        assertToastOnApply(form0, "请填写监护人1的姓名");
        type(form0, R.id.et_name1, "王芳");
        type(form0, R.id.et_nation1, "汉族");
        pickProvince(form0, R.id.ll_province1, 0);
        // A five-digit number fails guardian 1's mobile check; with a valid number the checks move
        // on to guardian 2's name.
        type(form0, R.id.et_link_phone1, "12345");
        assertToastOnApply(form0, "请填写监护人1的正确移动电话");
        type(form0, R.id.et_link_phone1, "13700002222");
        assertToastOnApply(form0, "请填写监护人2的姓名");

        // form 2: the institution is required
        EnterActivity form2 = open(FORM2);
        Host.waitFor(() -> visible(form2, R.id.ll4));
        fillApplicant(form2);
        type(form2, R.id.et_parent_name, "李华");
        type(form2, R.id.et_parent_ID, "330106198001011234");
        type(form2, R.id.et_job, "教师");
        type(form2, R.id.et_link, "13900001111");
        // Everything but the institution is filled, so the institution check is the one left.
        assertToastOnApply(form2, "请选择所属机构");
        // No sign-up was stored for form 0 or form 2, since every apply above stopped at a check.
        assertNull(application(1, 101));
        assertNull(application(1, 103));
    }

    @Test
    public void anInstitutionOrALoggedOutUserIsTurnedAway() {
        // Account 2 is an institution, so the users-only toast and the closing happen at once,
        // with no wait.
        launchAs("13800000002", 2, false);
        EnterActivity enter = open(FORM0);
        assertEquals("只有用户才能报名该活动", Host.toast());
        assertTrue(enter.isFinishing());

        // Once logged out, the entrance tap opens the login screen instead of the sign-up screen.
        UserInfoManager.getInstance().setLogin(false);
        tapEntrance(FORM0);
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(LoginActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Stores what a login stores, then starts the app and waits for the home tab. */
    private void launchAs(String phone, int id, boolean user) {
        UserInfoManager m = UserInfoManager.getInstance();
        // The token comes from the server for this phone, so the app's requests are answered as
        // this account.
        m.setToken(server.tokenOf(phone));
        m.setUser_id(id);
        m.setUser_role(user ? "USER" : "ORGANIZATION");
        m.setUser(user);
        m.setLogin(true);
        m.setIsFirstHint(false);
        // The static isUser2 flag is set as well as the stored role, matching what a login stores.
        UserInfoManager.isUser2 = user;
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Host.follow();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("main_fragment_0");
        // Waits until the entrance strip has data, so tapEntrance has rows to find.
        Host.waitFor(() -> home.mActivityAdapter.getData().size() > 0);
    }

    /** Taps the entrance at this position in the home tab's header row of activities. */
    private void tapEntrance(int position) {
        RecyclerView rows = home.getView().findViewById(R.id.rv);
        // The strip is a RecyclerView nested in row 0 of the home list; each list is scrolled and
        // polled until the wanted holder exists, because holders appear only after layout.
        rows.scrollToPosition(0);
        Host.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        RecyclerView entrances = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv);
        entrances.scrollToPosition(position);
        Host.waitFor(() -> entrances.findViewHolderForAdapterPosition(position) != null);
        Host.tap(entrances.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the home tab's activity entrance at this position and follows to the screen it opens. */
    private EnterActivity open(int position) {
        tapEntrance(position);
        // follow is called only once a start is queued, so it cannot miss the screen the tap
        // opens.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.follow();
    }

    private Intent next(Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call checks a
        // different start, and the class name has to match exactly.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean visible(EnterActivity enter, int id) {
        return enter.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertSections(EnterActivity enter, boolean ll2, boolean ll3, boolean ll4) {
        assertEquals(ll2, visible(enter, R.id.ll2));
        assertEquals(ll3, visible(enter, R.id.ll3));
        assertEquals(ll4, visible(enter, R.id.ll4));
    }

    private static void tapAgreement(EnterActivity enter) {
        TextView tv = enter.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) tv.getText();
        // The link is the first ClickableSpan in the agreement text, and clicking it directly
        // opens the agreement page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tv);
    }

    /** A tap on a radio button or check box. */
    private static void press(View view) {
        Host.tap(view);
    }

    /**
     * Text is set directly, without key events.
     */
    private static void type(EnterActivity enter, int id, String text) {
        ((EditText) enter.findViewById(id)).setText(text);
    }

    private static void assertToastOnApply(EnterActivity enter, String toast) {
        Host.tap(enter.findViewById(R.id.tv_apply));
        assertEquals(toast, Host.toast());
    }

    /** The applicant's part, the same in all three forms. */
    private static void fillApplicant(EnterActivity enter) {
        type(enter, R.id.et_name, "张小艺");
        pickDate(enter, R.id.tv_birth, 2012, 2, 5);
        type(enter, R.id.et_school, "实验小学");
        type(enter, R.id.et_nation, "汉族");
        pickProvince(enter, R.id.ll_province, 1);
        type(enter, R.id.et_ID, "330106201203051234");
        type(enter, R.id.et_address, "杭州市西湖区文三路1号");
        type(enter, R.id.et_phome, "13800001234");
        type(enter, R.id.et_telephone, "13600005678");
        type(enter, R.id.et_height, "140");
        type(enter, R.id.et_weight, "35");
        type(enter, R.id.et_wx, "xiaoyi");
    }

    /** month is 0-11, as DatePickerDialog has it. */
    private static void pickDate(EnterActivity enter, int id, int year, int month, int day) {
        Host.tap(enter.findViewById(id));
        // The picker is the latest shown dialog; updateDate and the OK button act as the user's
        // choice.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        Host.tap(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    private static void pickProvince(EnterActivity enter, int id, int index) {
        Host.tap(enter.findViewById(id));
        // The picker is awaited until it is the latest dialog and showing. performItemClick on the
        // province wheel runs its item-click listener, which makes that row current before tv_sure
        // confirms it.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wv_province)).performItemClick(null, index, index);
        Host.tap(picker.findViewById(R.id.tv_sure));
    }

    private static void pickBottom(EnterActivity enter, int id, int index) {
        Host.tap(enter.findViewById(id));
        // The bottom list dialog is found by its fragment tag; a row tap has to both pick the
        // value and close the dialog, which isAdded being false confirms.
        DialogFragment dialog = (DialogFragment) enter.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        RecyclerView rv = dialog.getView().findViewById(R.id.rv);
        layOut(rv);
        Host.tap(rv.findViewHolderForAdapterPosition(index).itemView);
        assertFalse(dialog.isAdded());
    }

    private static void layOut(RecyclerView rv) {
        // Exact sizes of 1080 by 20000 make the list lay out enough rows for the indexes the tests
        // tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** The stand-in's stored sign-up of this user for this activity, or null. */
    private JsonObject application(int userId, int bannerId) throws Exception {
        // state is private and read by reflection, and the search runs while holding the server
        // object's monitor.
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("state");
        f.setAccessible(true);
        synchronized (server) {
            for (JsonElement e : ((JsonObject) f.get(server)).getAsJsonArray("applications")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user_id").getAsInt() == userId && a.get("banner_id").getAsInt() == bannerId) {
                    return a;
                }
            }
        }
        // null means no sign-up is stored, which the gap checks assert.
        return null;
    }

    /** The user's sign-ups as the stand-in's signList answers them (what 我的报名 lists). */
    private JsonArray signUps(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/signList").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("token", server.tokenOf(phone));
        // Asks for page 1 with up to 10 records, and the records array inside obj is returned.
        c.getOutputStream().write("{\"page_num\":1,\"page_size\":10}".getBytes(StandardCharsets.UTF_8));
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.getAsJsonObject("obj").getAsJsonArray("records");
    }
}
