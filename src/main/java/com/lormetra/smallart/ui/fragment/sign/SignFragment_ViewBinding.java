/*
 * Binds SignFragment to its layout. The constructor looks up three required views and stores them
 * in the fragment's fields. It also attaches debouncing click listeners to cb_all_select and
 * tv_pay that forward to onViewClicked. unbind clears those fields and listeners.
 */
package com.lormetra.smallart.ui.fragment.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  private View view7f0a006b;

  private View view7f0a02de;

  @UiThread
  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "method 'onViewClicked'");
    // The clicked view is kept in a field so unbind can later remove its listener.
    view7f0a006b = view;
    // The debouncing listener ignores a click that follows another too closely, so rapid taps do
    // not call onViewClicked twice.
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
    SignFragment target = this.target;
    // target is nulled on the first call, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.tvAllPrice = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}
