/*
 * Binds the login screen's views to fields of a LoginActivity and routes clicks on fourteen of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up each view by
 * its resource id under a root view, casts it and stores it on the activity. Views that take
 * clicks are also kept in view1 to view14 so that unbind() can detach their listeners. Binding
 * must happen after the layout is in place. unbind() reverses it once: it clears the 22 activity
 * fields, removes every listener and drops every held reference, then refuses any second call.
 */
package com.lormetra.smallart.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind(), and that null is how a repeated unbind()
   * is detected.
   */
  private LoginActivity target;

  // Views holding click listeners, released in unbind()
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;
  private View view14;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view across its lookup, cast and listener
    // registration.
    View view;
    target.rbLogin = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'rbLogin'", RadioButton.class);
    target.rbLogon = Utils.findRequiredViewAsType(source, R.id.rb_logon, "field 'rbLogon'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.clLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'clLogin'", ConstraintLayout.class);
    target.clLogon = Utils.findRequiredViewAsType(source, R.id.cl_logon, "field 'clLogon'", ConstraintLayout.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'tvFastLogin' and method 'onViewClicked'");
    target.tvFastLogin = Utils.castView(view, R.id.tv_fast_login, "field 'tvFastLogin'", TextView.class);
    // Kept so unbind() can clear this listener; view2 through view14 follow the same pattern in
    // lookup order.
    view1 = view;
    // The debouncing wrapper ignores a click that arrives before the main thread has re-enabled
    // clicks after an earlier one, across all these listeners, so a quick double tap reaches
    // onViewClicked once. Every listener forwards the clicked view itself, so the handler must
    // tell the fourteen views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgLogon = Utils.findRequiredViewAsType(source, R.id.rg_logon, "field 'rgLogon'", RadioGroup.class);
    target.clLogonInput = Utils.findRequiredViewAsType(source, R.id.cl_logon_input, "field 'clLogonInput'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_logon, "field 'tvLogon' and method 'onViewClicked'");
    target.tvLogon = Utils.castView(view, R.id.tv_logon, "field 'tvLogon'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLogonPhone = Utils.findRequiredViewAsType(source, R.id.et_logon_phone, "field 'etLogonPhone'", EditText.class);
    target.etLogonCode = Utils.findRequiredViewAsType(source, R.id.et_logon_code, "field 'etLogonCode'", EditText.class);
    target.etLogonPassword = Utils.findRequiredViewAsType(source, R.id.et_logon_password, "field 'etLogonPassword'", EditText.class);
    target.etLogonPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_logon_password_again, "field 'etLogonPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_logon_send_code, "field 'tvLogonSendCode' and method 'onViewClicked'");
    target.tvLogonSendCode = Utils.castView(view, R.id.tv_logon_send_code, "field 'tvLogonSendCode'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // CompoundButton toggles its checked state before it runs the click listener, so onViewClicked
    // already sees the checkbox's new state.
    view = Utils.findRequiredView(source, R.id.cb_logon, "field 'cbLogon' and method 'onViewClicked'");
    target.cbLogon = Utils.castView(view, R.id.cb_logon, "field 'cbLogon'", CheckBox.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onViewClicked'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onViewClicked'");
    target.tvAgreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'", TextView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only: no activity field receives them, and they are
    // held only through view9 to view14.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_user, "method 'onViewClicked'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_institution, "method 'onViewClicked'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes any later unbind() call fail at the
    // check below.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; any activity code that reads these fields
    // afterwards gets null.
    target.rbLogin = null;
    target.rbLogon = null;
    target.rg = null;
    target.etPhone = null;
    target.etPassword = null;
    target.clLogin = null;
    target.clLogon = null;
    target.tvFastLogin = null;
    target.tvSendCode = null;
    target.rgLogon = null;
    target.clLogonInput = null;
    target.tvLogon = null;
    target.etLogonPhone = null;
    target.etLogonCode = null;
    target.etLogonPassword = null;
    target.etLogonPasswordAgain = null;
    target.tvLogonSendCode = null;
    target.cbLogon = null;
    target.cb = null;
    target.llAgreement = null;
    target.tvAgreement = null;
    target.tvAgreement2 = null;

    // Each anonymous listener captured the activity through the constructor's target parameter,
    // which nulling this.target does not reach. Removing the listeners stops these views from
    // calling onViewClicked. The constructor sets all fourteen references, so none is null on the
    // first call.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
  }
}
