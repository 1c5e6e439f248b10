/*
 * Binds the views of a HomeSpaceFragment's layout into its fields and routes clicks on the title
 * and manage texts to its onViewClicked. The constructor looks up each id under the given root
 * view and stores the views on the target. unbind later clears those fields and detaches both
 * click listeners, and it may run only once per binding.
 */
package com.lormetra.smallart.ui.fragment.space;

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

public class HomeSpaceFragment_ViewBinding implements Unbinder {
  private HomeSpaceFragment target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target's references are cleared.
   */
  private View tvTitleView;

  private View tvManageView;

  @UiThread
  public HomeSpaceFragment_ViewBinding(final HomeSpaceFragment target, View source) {
    this.target = target;

    View view;
    // Fails with this description if tv_title is absent under the root view, so a layout change
    // that drops the id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSpaceFragment target = this.target;
    // The target is nulled before anything else, so a second unbind call lands here and throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvManage = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
  }
}
