/*
 * Binds PassWordActivity's views from a root view and routes taps on the back, send-code and reset
 * views to onViewClicked, while unbind reverses all of it. The one-argument constructor uses the
 * window's decor view as root. Each lookup is required, so a missing id or a wrong view type fails
 * during construction instead of at a later click.
 */
package com.lormetra.smallart.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class PassWordActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks the bindings as cleared.
   */
  private PassWordActivity target;

  /**
   * Views with click listeners are kept so unbind can remove the listeners again.
   */
  private View sendCodeView;

  private View backView;

  private View resetView;

  @UiThread
  public PassWordActivity_ViewBinding(PassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordActivity_ViewBinding(final PassWordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_send_code is both a field and a click target, so it is found once and then cast, letting
    // one lookup serve both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // Debouncing listeners drop taps that follow another click too closely, which limits duplicate
    // requests from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;

    // Removing the listeners stops the views from reaching the activity through their handlers
    // after unbind.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
