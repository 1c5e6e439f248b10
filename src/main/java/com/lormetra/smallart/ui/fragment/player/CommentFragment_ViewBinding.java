/*
 * Binds CommentFragment's views from its inflated layout and wires the cancel and send buttons to
 * onViewClicked; unbind reverses all of it. The constructor looks up each view by id and fails if
 * a view is missing or of the wrong type. It keeps both clickable views so that unbind can detach
 * their listeners. unbind can succeed only once, because a second call throws
 * IllegalStateException.
 */
package com.lormetra.smallart.ui.fragment.player;

import android.view.View;
import android.widget.EditText;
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

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  private View view7f0a02a7;

  private View view7f0a02f7;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    // tv_cancel serves both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0a02a7 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayoutChild = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_child, "field 'swipeRefreshLayoutChild'", SwipeRefreshLayout.class);
    // tv_send has no field in the fragment, so only this binding keeps a reference to it, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f0a02f7 = view;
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
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.et = null;
    target.rvChild = null;
    target.llChild = null;
    target.tvCancel = null;
    target.swipeRefreshLayoutChild = null;

    // Detaching the listeners stops the views from holding the fragment after unbinding.
    view7f0a02a7.setOnClickListener(null);
    view7f0a02a7 = null;
    view7f0a02f7.setOnClickListener(null);
    view7f0a02f7 = null;
  }
}
