/*
 * Binds ContractActivity's views and clicks. The constructor looks up each annotated view by ID
 * under the given root and assigns it to the activity's field. It attaches a debouncing listener
 * that forwards clicks on cb_wx, cb_zfb, iv_back and tv_pay to onViewClicked. The clickable views
 * are kept here so that unbind can detach their listeners after clearing the activity's fields. A
 * missing or wrongly typed view fails at bind time with a message naming the field.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View cbWxView;

  private View cbZfbView;

  private View ivBackView;

  private View tvPayView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // cb_wx is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'onViewClicked'");
    target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    cbWxView = view;
    // Repeated taps in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb' and method 'onViewClicked'");
    target.cbZfb = Utils.castView(view, R.id.cb_zfb, "field 'cbZfb'", CheckBox.class);
    cbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    ContractActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.et = null;
    target.cbWx = null;
    target.cbZfb = null;
    target.tvPayMoney = null;
    target.tv = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through them.
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    cbZfbView.setOnClickListener(null);
    cbZfbView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
