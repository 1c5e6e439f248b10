/*
 * Screen for resetting a password by phone number: it checks the typed phone, code and passwords
 * locally, then hands requests to the injected presenter, which answers through showSendCode and
 * showUpdate. A successful code request starts a countdown on the send button that keeps it
 * unclickable until the count reaches zero. The presenter is set by the injector, and the view
 * fields are filled by the view binding from the activity_password layout, both before any click
 * is handled.
 */
package com.lormetra.smallart.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.net.RxSchedulers;
import com.lormetra.smallart.utils.StatusBarUtil;
import com.lormetra.smallart.utils.ToastUtils2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/login/PassWordActivity")
public class PassWordActivity extends BaseActivity<PassWordPresenter> implements PassWordContract.View {

    public static void start() {
        ARouter.getInstance()
                .build("/login/PassWordActivity")
                .navigation();
    }

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    /**
     * Holds the subscription of the running countdown, set in the observer's onSubscribe.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter; this must happen before any click reaches onViewClicked, which calls
        // mPresenter without a null check.
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Only styles the status bar; nothing is loaded here, since all data arrives later through
        // presenter callbacks.
        StatusBarUtil.StatusBarLightMode(PassWordActivity.this);
        StatusBarUtil.setTranslucentForImageViewInFragment(PassWordActivity.this, 0, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.tv_reset})
    public void onViewClicked(View view) {
        // One handler serves the three bound views; each branch returns on the first failed check
        // after a toast, so no request is sent with invalid input.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_code:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                // The format check runs after the empty check, so an empty field gets its own
                // message instead of the wrong-number one.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.showShort("请输入正确手机号");
                    return;
                }
                mPresenter.sendCode(phone);
                break;
            case R.id.tv_reset:
                String phone1 = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone1)) {
                    ToastUtils2.showShort("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils2.showShort("请输入验证码");
                    return;
                }
                // Checks run phone, format, code, then passwords, so the toast names the first
                // problem; with phone and code filled and passwords "abc" and "abd", both pass the
                // empty check and the equality check shows the mismatch toast.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
                    ToastUtils2.showShort("请输入密码");
                    return;
                }
                if (!password.equals(passwordAgain)) {
                    ToastUtils2.showShort("两次密码输入不同");
                    return;
                }
                // passwordAgain equals password at this point, so either value gives the same
                // request.
                mPresenter.updatePassWord(phone1, passwordAgain, code);
                break;
        }
    }

    @Override
    public void showSendCode(boolean mark, String description) {
        // mark is true only when the server's mark was "0"; otherwise the server's tip is shown
        // and the button stays clickable.
        if (mark) {
            sendCode();
        } else {
            ToastUtils2.showShort(description);
        }
    }

    /**
     * The interval emits 0, 1, ... 60 before take(61) stops it, and map turns each into 60 minus
     * the value, so the label goes "60s" down to "0s" over about a minute before onComplete
     * restores it.
     */
    private void sendCode() {
        //初始化一个计数器，从0开始，延迟0s，以1s的时间间隔去发射数据
        //说明： 计算器会一直从0开始发射下去，但因为take(61)的原因使其只发射61次
        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long value) {
                //用于展示到60...0s的倒计时
                String time = String.valueOf(value);
                tvSendCode.setText(time.concat("s"));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                //将btn的状态更新为未被点击的状态 并将显示的字段恢复为初始状态
                tvSendCode.setClickable(true);
                tvSendCode.setText("发送验证码");
            }
        };

        // The stream is tied to the activity's PAUSE event, so the timer does not keep running
        // after the screen is paused.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxSchedulers.getObservableScheduler())
                .take(61)//以1s的时间间隔发射61个数据
                .map(aLong -> 60 - aLong)//从数值60开始递减,所以应该用60减去
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        tvSendCode.setClickable(false);
                    }
                })
                .subscribe(observer);
    }

    @Override
    public void showUpdate() {
        // Called by the presenter only when the update reply has mark "0"; it closes the screen.
        finish();
    }
}
