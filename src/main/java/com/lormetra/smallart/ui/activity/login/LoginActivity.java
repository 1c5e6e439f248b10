/*
 * Login and registration screen reached through the router path "/login/LoginActivity", switching
 * between a login panel, a registration-type panel and a registration input panel inside one
 * layout. Taps go through onViewClicked, which checks the fields in a fixed order and hands the
 * request to the presenter. The presenter answers through the view callbacks showSendCode,
 * checkCode and showLogIn. Two flags shared across these methods steer behaviour: isFastLogin
 * picks password or SMS-code login and which send-code button the countdown drives, and isUser
 * picks direct registration or a code check followed by AttestationActivity. A successful login
 * posts a MineEvent, sets RESULT_OK and closes the screen.
 */
package com.lormetra.smallart.ui.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.bean.LoginBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.net.RxSchedulers;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.Span;
import com.lormetra.smallart.utils.StatusBarUtil;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Filled from the intent extra "isReLogin" by the ARouter injector for this class; the field's
     * own value is the default when the extra is missing.
     */
    @Autowired
    boolean isReLogin;

    /**
     * Holds either the password or the SMS code, depending on isFastLogin; the login branch passes
     * its text as the first presenter argument in both modes.
     */
    @BindView(R.id.et_password)
    EditText etPassword;


    @BindView(R.id.et_logon_phone)
    EditText etLogonPhone;
    @BindView(R.id.et_logon_code)
    EditText etLogonCode;
    @BindView(R.id.et_logon_password)
    EditText etLogonPassword;
    @BindView(R.id.et_logon_password_again)
    EditText etLogonPasswordAgain;

    @BindView(R.id.tv_logon_send_code)
    TextView tvLogonSendCode;
    @BindView(R.id.tv_logon)
    TextView tvLogon;
    @BindView(R.id.rg_logon)
    RadioGroup rgLogon;
    @BindView(R.id.cb_logon)
    CheckBox cbLogon;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_fast_login)
    TextView tvFastLogin;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rb_login)
    RadioButton rbLogin;
    @BindView(R.id.rb_logon)
    RadioButton rbLogon;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agreement2)
    TextView tvAgreement2;
    @BindView(R.id.cl_login)
    ConstraintLayout clLogin;
    @BindView(R.id.cl_logon)
    ConstraintLayout clLogon;
    @BindView(R.id.cl_logon_input)
    ConstraintLayout clLogonInput;
    /**
     * False means password login. Only the tv_fast_login tap flips it, and the countdown reads it
     * on every tick.
     */
    private boolean isFastLogin = false;
    /**
     * Stays false, meaning institution, until rb_user is picked in rgLogon. It decides both the
     * tv_next button label and which presenter call tv_logon makes.
     */
    private boolean isUser = false;
    /**
     * Set in the countdown observer's onSubscribe, so it holds the subscription of the most recent
     * countdown.
     */
    private Disposable disposable;

    /**
     * Plain navigation with no request code, so no result is delivered back to the caller.
     */
    public static void start() {
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }

    /**
     * Launches for a result with request code 2020, so the RESULT_OK set in showLogIn reaches
     * mActivity's onActivityResult under that code.
     */
    public static void start(Activity mActivity) {
        ARouter.getInstance().build("/login/LoginActivity").navigation(mActivity, 2020);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-to-go-back is turned off for this screen.
        return false;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View parent, Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        tvAgreement.setText(Span.setText("登录即代表你同意", tvAgreement));
        // The listener on rg is attached only afterwards, so this initial check does not run its
        // switch; the login agreement text is set directly on the line above instead.
        rbLogin.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case shows exactly one panel and refreshes the agreement line that belongs
                // to it. The registration input panel is hidden in both cases, so switching tabs
                // always leaves the input step.
                switch (checkedId) {
                    case R.id.rb_login:
                        clLogonInput.setVisibility(View.GONE);
                        clLogin.setVisibility(View.VISIBLE);
                        clLogon.setVisibility(View.GONE);
                        tvAgreement.setText(Span.setText("登录即代表你同意", tvAgreement));
                        break;
                    case R.id.rb_logon:
                        clLogonInput.setVisibility(View.GONE);
                        clLogin.setVisibility(View.GONE);
                        clLogon.setVisibility(View.VISIBLE);
                        tvAgreement2.setText(Span.setText3("注册即代表你同意", tvAgreement2));
                        break;
                    default:
                        break;
                }
            }
        });
        rgLogon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Any other id leaves isUser unchanged.
                switch (checkId) {
                    case R.id.rb_institution:
                        isUser = false;
                        break;
                    case R.id.rb_user:
                        isUser = true;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both agreement boxes start from the one stored flag, so a choice made on either tab
        // carries over to the next launch.
        cb.setChecked(UserInfoManager.getInstance().getAgrementLogin());
        cbLogon.setChecked(UserInfoManager.getInstance().getAgrementLogin());
    }

    /**
     * These ids must match the R.id cases handled in the switch below; a view whose id is
     * missing here never reaches onViewClicked.
     */
    @OnClick({R.id.iv_finish, R.id.tv_forget_password, R.id.cb, R.id.cb_logon, R.id.tv_fast_login, R.id.tv_next,
            R.id.tv_login, R.id.cl_user, R.id.cl_institution, R.id.tv_logon, R.id.tv_send_code, R.id.tv_logon_send_code,
            R.id.tv_agreement, R.id.tv_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb:
                // Both boxes write the same flag: the tapped box's value is the one stored.
                UserInfoManager.getInstance().setAgrementLogin(cb.isChecked());
                break;
            case R.id.cb_logon:
                UserInfoManager.getInstance().setAgrementLogin(cbLogon.isChecked());
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_fast_login:
                // The ternaries below read isFastLogin before it is flipped at the end, so they
                // describe the mode being entered. From password mode (false), the label becomes
                // password_login, the hint asks for a code, the send-code button appears and the
                // flag becomes true. Clearing both fields keeps text typed for one mode out of the
                // other.
                etPhone.setText("");
                etPassword.setText("");
                tvFastLogin.setText(ResUtils.getString(isFastLogin ? R.string.fast_login : R.string.password_login));
                etPassword.setHint(ResUtils.getString(isFastLogin ? R.string.input_password : R.string.input_code));
                tvSendCode.setVisibility(isFastLogin ? View.GONE : View.VISIBLE);
                isFastLogin = !isFastLogin;
                break;
            case R.id.tv_forget_password://忘记密码
                PassWordActivity.start();
                break;
            case R.id.tv_login:
                // Checks run in this order: phone empty, phone format, password or code empty,
                // agreement unchecked. The first failure shows a toast and returns without
                // contacting the presenter.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.showShort("请输入正确手机号");
                    return;
                }
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils2.showShort(isFastLogin ? "请输入验证码" : "请输入密码");
                    return;
                }
                if (!cb.isChecked()) {
                    ToastUtils2.showShort("请同意登录协议");
                    return;
                }
                // In fast mode the second field holds the SMS code, passed in the same
                // first-argument position as the password.
                if (isFastLogin) {
                    mPresenter.loadFastLogIn(password, phone);
                } else {
                    mPresenter.loadLogIn(password, phone);
                }

                break;
            case R.id.tv_send_code:
                // Reuses the phone variable declared in the tv_login case, because all switch
                // cases share one scope; it is reassigned here before use.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.showShort("请输入正确手机号");
                    return;
                }
                // The boolean distinguishes the two send-code buttons: true here for the login
                // form, false for the registration form below.
                mPresenter.sendCode(phone, true);
                break;
            case R.id.tv_logon_send_code:
                phone = etLogonPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.showShort("请输入正确手机号");
                    return;
                }
                mPresenter.sendCode(phone, false);
                break;
            case R.id.tv_next:
                // Moves to the input step. The button reads logon for individual users, who
                // register directly, and next for institutions, whose code is checked before
                // attestation.
                clLogin.setVisibility(View.GONE);
                clLogon.setVisibility(View.GONE);
                clLogonInput.setVisibility(View.VISIBLE);
                tvLogon.setText(ResUtils.getString(isUser ? R.string.logon : R.string.next));
                break;
            case R.id.tv_logon:
                // Validation order is phone empty, phone format, code empty, either password
                // empty, passwords differ, agreement unchecked; the first failure toasts and
                // returns.
                phone = etLogonPhone.getText().toString();
                String logonPassword = etLogonPassword.getText().toString();
                String passwordAgain = etLogonPasswordAgain.getText().toString();
                String code = etLogonCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.showShort("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils2.showShort("请输入验证码");
                    return;
                }
                // Both password fields must be filled in and equal.
                if (TextUtils.isEmpty(logonPassword) || TextUtils.isEmpty(passwordAgain)) {
                    ToastUtils2.showShort("请输入密码");
                    return;
                }
                if (!logonPassword.equals(passwordAgain)) {
                    ToastUtils2.showShort("两次密码输入不同");
                    return;
                }
                if (!cbLogon.isChecked()) {
                    ToastUtils2.showShort("请同意注册协议");
                    return;
                }
                // Both branches pass passwordAgain, which equals logonPassword at this point.
                // Users register through loadLogOn, while institutions first have the code
                // checked, with the answer returning through checkCode.
                if (isUser) {
                    mPresenter.loadLogOn(phone, passwordAgain, code);
                } else {
                    mPresenter.checkCode(phone, passwordAgain, code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSendCode(boolean isSuc, String msg) {
        // On success the resend countdown starts. On failure only the server message is shown and
        // the button stays clickable.
        if (isSuc) {
            sendCode();
        } else {
            ToastUtils2.showShort(msg);
        }
    }

    @Override
    public void checkCode(boolean isSuc, String msg, String phone, String password, String code) {
        if (isSuc) {
            // The arguments go in the order phone, code, password, which differs from the order
            // this callback receives them in.
            AttestationActivity.start(phone, code, password);
        } else {
            ToastUtils2.showShort(msg);
        }
    }

    /**
     * Runs the 60-second resend countdown on whichever send-code button matches isFastLogin.
     */
    private void sendCode() {
        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long value) {
                // isFastLogin is read on every tick and at completion rather than captured at the
                // start, so the button updated follows the current mode.
                if (isFastLogin) {
                    tvSendCode.setText(String.valueOf(value).concat("s"));
                } else {
                    tvLogonSendCode.setText(String.valueOf(value).concat("s"));
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                if (isFastLogin) {
                    tvSendCode.setClickable(true);
                    tvSendCode.setText("发送验证码");
                } else {
                    tvLogonSendCode.setClickable(true);
                    tvLogonSendCode.setText("发送验证码");
                }

            }
        };
        // interval emits 0, 1, 2 and so on, one second apart, starting at once. take(61) keeps 0
        // to 60, and map turns these into 60 down to 0, so the label runs 60s, 59s through 0s
        // before onComplete restores the button about 60 seconds later.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxSchedulers.getObservableScheduler())
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Clicks are blocked as soon as the countdown subscribes, before the first
                        // tick, and onComplete unblocks them again.
                        if (isFastLogin) {
                            tvSendCode.setClickable(false);
                        } else {
                            tvLogonSendCode.setClickable(false);
                        }

                    }
                })
                .subscribe(observer);
    }

    @Override
    public void showLogIn(LoginBean loginBean) {
        // Subscribers to MineEvent on RxBus are notified before the screen closes. RESULT_OK only
        // reaches a caller when the screen was opened through start(Activity).
        RxBus.getInstance().post(new MineEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout containing the views that the @BindView ids above refer to.
        return R.layout.activity_login;
    }
}
