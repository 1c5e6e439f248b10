/*
 * Connects an OrderFragment to its layout views. The constructor looks up five required views by
 * id and casts them into the fragment's fields, then routes clicks on the select-all check box and
 * on the pay view to the fragment's single onViewClicked handler. unbind reverses this by clearing
 * those fields and both click listeners, and it may run only once per binding.
 */
package com.lormetra.smallart.ui.fragment.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so unbind can remove the check box's click listener; it is the same view object that
   * cbAllSelect holds.
   */
  private View view7f0a006b;

  /**
   * The pay view is kept only for its listener, because the fragment has no field for it.
   */
  private View view7f0a02de;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // The check box is first fetched as a plain View so that one reference can both be cast into
    // cbAllSelect and receive a click listener.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    view7f0a006b = view;
    // Both clickable views share one handler, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view7f0a02de = view;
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
    OrderFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of touching a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.tvAllPrice = null;
    target.llPay = null;
    target.cbAllSelect = null;

    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}
