/*
 * Robolectric tests of password and code login, registration as a user or an institution,
 * attestation, password reset and stale tokens. Each test starts from the splash with the
 * agreement flag set, then taps the mine tab. Tests set EditText text directly and tap through
 * Host. Verification codes are read back from BackendServer by phone and purpose ("登录", "注册",
 * "修改"). Where a test needs a given role and token, storeLogin writes the login into
 * UserInfoManager directly. user_info preferences are cleared before and after each test, and
 * RxJava's schedulers are restarted after it.
 */
package com.lormetra.smallart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.ui.activity.DialogActivity;
import com.lormetra.smallart.ui.activity.login.AttestationActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.login.PassWordActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoActivity;
import com.lormetra.smallart.ui.activity.splash.SplashActivity;
import com.lormetra.smallart.widget.dialog.CityPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Static so that static helpers such as sendRegistrationCode can read codes; it is set again
     * in every setUp.
     */
    private static BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Host.server();
        SPUtils.getInstance("user_info").clear();
    }

    /**
     * utilcode keeps its SharedPreferences in a static cache that outlives a test's application; and the
     * 60-second code countdowns tick on RxJava's timer threads, where a screen that finished here (and so
     * was never paused) would go on posting into the next test.
     */
    @After
    public void tearDown() {
        SPUtils.getInstance("user_info").clear();
        // shutdown followed by start leaves fresh pools for the next test; no pending timer from
        // this test survives.
        Schedulers.shutdown();
        Schedulers.start();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void passwordLoginFromTheMineTab() {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        // tick taps only when the box differs from the wanted state, because the box starts out as
        // last stored.
        tick(login, R.id.cb, true);
        Host.tap(login.findViewById(R.id.tv_login));
        // A successful login finishes the screen and stores a USER with id 1. The mine tab then
        // reloads and shows the account's name.
        Host.waitFor(login::isFinishing);
        assertTrue(UserInfoManager.getInstance().getLogin());
        assertTrue(UserInfoManager.getInstance().isUser());
        assertEquals(1, UserInfoManager.getInstance().getUser_id());
        Host.waitFor(() -> "小艺同学".equals(Host.text(mine().getView(), R.id.tv_name)));
    }

    @Test
    public void codeLoginCountsDownAndRefusesAWrongCode() {
        LoginActivity login = openLogin();
        // Switching to code login shows the send button; the et_password field is reused for the
        // code.
        Host.tap(login.findViewById(R.id.tv_fast_login));
        View send = login.findViewById(R.id.tv_send_code);
        assertEquals(View.VISIBLE, send.getVisibility());
        type(login, R.id.et_phone, "13800000001");
        Host.tap(send);
        // The text is read from the decor view. The countdown starts at "60s", and the button
        // stays unclickable while it runs.
        Host.waitFor(() -> "60s".equals(Host.text(login.getWindow().getDecorView(), R.id.tv_send_code)));
        assertFalse(send.isClickable());
        String code = server.lastCode("13800000001", "登录");
        assertNotNull(code);

        // The wrong code is any six digits other than the real one: "111111" if the code is
        // "000000", otherwise "000000".
        type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        tick(login, R.id.cb, true);
        Host.tap(login.findViewById(R.id.tv_login));
        Host.waitFor(() -> "验证码错误".equals(Host.toast()));
        assertFalse(login.isFinishing());

        // After the refusal, the screen is still open and the agreement box is still ticked, so
        // retyping the right code is enough.
        type(login, R.id.et_password, code);
        Host.tap(login.findViewById(R.id.tv_login));
        Host.waitFor(login::isFinishing);
        assertEquals(1, UserInfoManager.getInstance().getUser_id());
    }

    @Test
    public void registerAsAUser() {
        LoginActivity login = openLogin();
        // rb_logon picks registration and rb_user the user role. After tv_next, the submit button
        // reads "注册" for a user and "下一步" for an institution.
        choose(login, R.id.rb_logon);
        choose(login, R.id.rb_user);
        Host.tap(login.findViewById(R.id.tv_next));
        assertEquals("注册", Host.text(login.getWindow().getDecorView(), R.id.tv_logon));
        String code = sendRegistrationCode(login, "13900000001");
        fillRegistration(login, code, "abc123");
        Host.tap(login.findViewById(R.id.tv_logon));
        Host.waitFor(login::isFinishing);
        assertTrue(UserInfoManager.getInstance().getLogin());
        assertTrue(UserInfoManager.getInstance().isUser());
        // The new account gets a generated name, which the mine tab shows once it reloads.
        Host.waitFor(() -> "用户0001".equals(Host.text(mine().getView(), R.id.tv_name)));
    }

    @Test
    public void registerAsAnInstitution() throws Exception {
        LoginActivity login = openLogin();
        choose(login, R.id.rb_logon);
        choose(login, R.id.rb_institution);
        Host.tap(login.findViewById(R.id.tv_next));
        assertEquals("下一步", Host.text(login.getWindow().getDecorView(), R.id.tv_logon));
        String code = sendRegistrationCode(login, "13900000002");
        fillRegistration(login, code, "abc123");
        Host.tap(login.findViewById(R.id.tv_logon));
        // Institution registration does not end at the login screen: it starts
        // AttestationActivity, and both screens finish only after the application is handed in.
        AttestationActivity attestation = followWhenStarted();

        fillAttestation(attestation);
        Host.tap(attestation.findViewById(R.id.tv_apply));
        MainActivity next = followWhenStarted();
        assertTrue(login.isFinishing());
        assertTrue(attestation.isFinishing());
        assertTrue(UserInfoManager.getInstance().getLogin());
        // An institution is stored with isUser false, and its mine tab toasts the in-review
        // message.
        assertFalse(UserInfoManager.getInstance().isUser());
        // the new institution is in review
        Host.tap(next.findViewById(R.id.tv_tab_mine));
        Host.waitFor(() -> "您的机构认证正在审核中，请耐心等待".equals(Host.toast()));
    }

    @Test
    public void rejectedInstitutionIsSentToAttestationAndHandsItInAgain() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, "13800000004");
        type(login, R.id.et_password, "123456");
        tick(login, R.id.cb, true);
        Host.tap(login.findViewById(R.id.tv_login));
        Host.waitFor(login::isFinishing);
        // the mine tab reloads, is told 1002 and offers the attestation
        Fragment mine = mine();
        Host.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("check") != null);
        DialogFragment check = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("check");
        Host.tap(check.getView().findViewById(R.id.tv_sure));
        AttestationActivity attestation = followWhenStarted();

        fillAttestation(attestation);
        Host.tap(attestation.findViewById(R.id.tv_apply));
        MainActivity next = followWhenStarted();
        assertTrue(attestation.isFinishing());
        // showedToast checks every toast shown in this test, not only the latest one.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("提交成功，请等待审核"));
        // handed in again, it is back in review
        Host.tap(next.findViewById(R.id.tv_tab_mine));
        Host.waitFor(() -> "您的机构认证正在审核中，请耐心等待".equals(Host.toast()));
    }

    @Test
    public void resetThePasswordAndLogInWithTheNewOne() {
        LoginActivity login = openLogin();
        Host.tap(login.findViewById(R.id.tv_forget_password));
        PassWordActivity reset = Host.follow();
        type(reset, R.id.et_phone, "13800000001");
        Host.tap(reset.findViewById(R.id.tv_send_code));
        // The test first waits for a "修改" code to exist on the server, then for the countdown
        // text, and only then types the code.
        Host.waitFor(() -> server.lastCode("13800000001", "修改") != null);
        Host.waitFor(() -> "60s".equals(Host.text(reset.getWindow().getDecorView(), R.id.tv_send_code)));
        type(reset, R.id.et_code, server.lastCode("13800000001", "修改"));
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_password_again, "654321");
        Host.tap(reset.findViewById(R.id.tv_reset));
        Host.waitFor(reset::isFinishing);
        assertEquals("修改成功", Host.toast());

        // The login screen stayed open under the reset screen. The old password now fails, and the
        // new one logs in.
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        tick(login, R.id.cb, true);
        Host.tap(login.findViewById(R.id.tv_login));
        Host.waitFor(() -> "账号或密码错误".equals(Host.toast()));
        type(login, R.id.et_password, "654321");
        Host.tap(login.findViewById(R.id.tv_login));
        Host.waitFor(login::isFinishing);
        assertTrue(UserInfoManager.getInstance().getLogin());
    }

    @Test
    public void staleTokenBringsBackTheLoginAndA1002OpensTheCheckDialog() {
        // A stored login whose token the server does not know is cleared by the time the login
        // screen is open.
        storeLogin("USER", 1, "stale-token");
        LoginActivity login = openLogin();
        assertFalse(UserInfoManager.getInstance().getLogin());
        login.finish();

        // With a valid institution token, opening EditInfoActivity for id 4 starts a
        // DialogActivity with a "check" dialog; cancel finishes it.
        storeLogin("ORGANIZATION", 4, server.tokenOf("13800000004"));
        EditInfoActivity.start("4");
        Host.follow();
        DialogActivity dialog = followWhenStarted();
        DialogFragment check = (DialogFragment) dialog.getSupportFragmentManager().findFragmentByTag("check");
        assertTrue(check.isVisible());
        Host.tap(check.getView().findViewById(R.id.tv_cancel));
        assertTrue(dialog.isFinishing());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void loginChecksPhonePasswordAndAgreementFirst() {
        // Each tap stops at the first rule that fails and toasts at once, so the fields are filled
        // one at a time and no wait is needed. The order is: empty phone, short phone, empty
        // password, then the unticked agreement.
        LoginActivity login = openLogin();
        Host.tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", Host.toast());
        type(login, R.id.et_phone, "1380000");
        Host.tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入正确手机号", Host.toast());
        type(login, R.id.et_phone, "13800000001");
        Host.tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", Host.toast());
        type(login, R.id.et_password, "123456");
        tick(login, R.id.cb, false);
        Host.tap(login.findViewById(R.id.tv_login));
        assertEquals("请同意登录协议", Host.toast());
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().getLogin());
    }

    @Test
    public void registrationRefusesAKnownPhoneAndUnequalPasswords() {
        LoginActivity login = openLogin();
        choose(login, R.id.rb_logon);
        choose(login, R.id.rb_user);
        Host.tap(login.findViewById(R.id.tv_next));
        type(login, R.id.et_logon_phone, "13800000001");
        Host.tap(login.findViewById(R.id.tv_logon_send_code));
        Host.waitFor(() -> "该手机号已注册".equals(Host.toast()));
        // A known phone is refused with a toast, and the send button stays clickable because no
        // countdown starts.
        assertTrue(login.findViewById(R.id.tv_logon_send_code).isClickable());

        String code = sendRegistrationCode(login, "13900000003");
        fillRegistration(login, code, "abc123");
        // The second password differs in its last character and is refused with a toast; the
        // screen stays open.
        type(login, R.id.et_logon_password_again, "abc124");
        Host.tap(login.findViewById(R.id.tv_logon));
        assertEquals("两次密码输入不同", Host.toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void attestationChecksItsFieldsAndForgetsAnEarlierVisit() throws Exception {
        storeLogin("ORGANIZATION", 4, server.tokenOf("13800000004"));
        // Permissions are granted up front so that taps on image slots go on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        AttestationActivity.start();
        AttestationActivity first = Host.follow();
        // The first visit uploads two images and finishes. The second visit must show the slot
        // empty again, and applying asks for the qualification first.
        pick(first, R.id.cl_update_attestation1, R.id.iv_delete1);
        pick(first, R.id.cl_update_corporate1, R.id.iv_delete7);
        first.finish();

        // a new visit shows no images, and so has none to send
        AttestationActivity.start();
        AttestationActivity a = Host.follow();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_delete1).getVisibility());
        Host.tap(a.findViewById(R.id.tv_apply));
        assertEquals("请上传资质", Host.toast());
        // The order of checks is: qualification image, legal-person image, area, agreement, e-mail
        // format. Deleting the only qualification image (iv_delete2) brings back "请上传资质" even with
        // a legal-person image present.
        pick(a, R.id.cl_update_attestation2, R.id.iv_delete2);
        Host.tap(a.findViewById(R.id.tv_apply));
        assertEquals("请上传法人照片", Host.toast());
        pick(a, R.id.cl_update_corporate3, R.id.iv_delete9);
        Host.tap(a.findViewById(R.id.iv_delete2));
        Host.tap(a.findViewById(R.id.tv_apply));
        assertEquals("请上传资质", Host.toast());
        pick(a, R.id.cl_update_attestation3, R.id.iv_delete3);
        Host.tap(a.findViewById(R.id.tv_apply));
        assertEquals("请选择您所在地区", Host.toast());
        pickArea(a);
        tick(a, R.id.cb, false);
        Host.tap(a.findViewById(R.id.tv_apply));
        assertEquals("请同意注册协议", Host.toast());
        tick(a, R.id.cb, true);
        type(a, R.id.et_email, "not-a-mail");
        Host.tap(a.findViewById(R.id.tv_apply));
        assertEquals("请输入正确的邮箱", Host.toast());
        assertFalse(a.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** From the app's start, the mine tab asks a logged-out user to log in. */
    private LoginActivity openLogin() {
        UserInfoManager.getInstance().setIsFirstHint(false); // agreed to the first-run notice on an earlier start
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Host.follow();
        // Tapping the mine tab while logged out starts LoginActivity, possibly after a request, so
        // followWhenStarted waits for it.
        Host.tap(main.findViewById(R.id.tv_tab_mine));
        return followWhenStarted();
    }

    private Fragment mine() {
        // Tab index 3 is the mine tab.
        return main.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
    }

    private static <T extends Activity> T followWhenStarted() {
        // The test waits until a start is queued, then follows it. T is inferred from the
        // assignment, so a screen of the wrong class fails with a ClassCastException there.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.follow();
    }

    /** A radio button has no click listener of its own: a tap checks it. */
    private static void choose(Activity activity, int id) {
        Host.tap(activity.findViewById(id));
    }

    /** The agreement boxes start as last stored: tap one only to change it. */
    private static void tick(Activity activity, int id, boolean checked) {
        // A tap only toggles the box, so comparing first makes the call idempotent.
        if (((android.widget.CheckBox) activity.findViewById(id)).isChecked() != checked) {
            Host.tap(activity.findViewById(id));
        }
    }

    /**
     * setText runs the field's text watchers, as typing would, but sends no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** What a login stores (see LoginPresenter). */
    private static void storeLogin(String role, int id, String token) {
        UserInfoManager.getInstance().setToken(token);
        UserInfoManager.getInstance().setUser_id(id);
        UserInfoManager.getInstance().setUser_role(role);
        // isUser is true only for role "USER"; "ORGANIZATION" stores false.
        UserInfoManager.getInstance().setUser("USER".equals(role));
        UserInfoManager.getInstance().setLogin(true);
    }

    private static String sendRegistrationCode(LoginActivity login, String phone) {
        type(login, R.id.et_logon_phone, phone);
        Host.tap(login.findViewById(R.id.tv_logon_send_code));
        // The helper polls the server until a "注册" code exists for this phone, then returns that
        // code.
        Host.waitFor(() -> server.lastCode(phone, "注册") != null);
        return server.lastCode(phone, "注册");
    }

    private static void fillRegistration(LoginActivity login, String code, String password) {
        type(login, R.id.et_logon_code, code);
        type(login, R.id.et_logon_password, password);
        type(login, R.id.et_logon_password_again, password);
        // cb_logon is the registration agreement box, separate from the login form's cb.
        tick(login, R.id.cb_logon, true);
    }

    /** Qualification and legal-person images, the area and the e-mail, agreement ticked. */
    private static void fillAttestation(AttestationActivity a) throws Exception {
        // Permissions are granted here too, so that callers reaching attestation after
        // registration can pick images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSIONS);
        pick(a, R.id.cl_update_attestation1, R.id.iv_delete1);
        pick(a, R.id.cl_update_corporate1, R.id.iv_delete7);
        pickArea(a);
        // The picker's default selection, confirmed with sure, fills the area shown here.
        assertEquals("江苏省 南京市 玄武区", Host.text(a.getWindow().getDecorView(), R.id.tv_area));
        type(a, R.id.et_email, "art@example.com");
        tick(a, R.id.cb, true);
    }

    /** Taps an image slot, answers Android's pick intent with a picture file, and waits for its upload. */
    private static void pick(AttestationActivity a, int slot, int delete) throws Exception {
        Host.tap(a.findViewById(slot));
        ShadowActivity shadow = shadowOf(a);
        // The slot tap starts an ACTION_GET_CONTENT request for a result, which is read from the
        // activity's shadow.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File picture = File.createTempFile("picture", ".png");
        // The file holds only the first four bytes of the PNG signature.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The same start is also queued on the application; taking it there keeps later
        // followWhenStarted calls from seeing the picker.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The result is delivered as RESULT_OK with a file Uri. The visible delete icon shows that
        // the image was taken.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.waitFor(() -> a.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    private static void pickArea(AttestationActivity a) {
        Host.tap(a.findViewById(R.id.tv_area));
        // The city picker is a plain Dialog rather than a fragment, so it is found through
        // ShadowDialog. sure accepts the default selection.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        Host.tap(picker.findViewById(R.id.tv_sure));
    }
}
