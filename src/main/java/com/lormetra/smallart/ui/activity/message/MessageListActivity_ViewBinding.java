/*
 * Connects MessageListActivity's layout to its fields. The constructor finds the title, the
 * RecyclerView and the SwipeRefreshLayout by id, each cast to its field type, and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind sets those fields back
 * to null and removes the listener, and it can be called successfully only once.
 */
package com.lormetra.smallart.ui.activity.message;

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

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept only so unbind can reach the back button and detach its listener.
   */
  private View view7f0a0163;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Like the other required lookups, this throws if the id is missing or the view is not a
    // SwipeRefreshLayout, so the field is never set to null or to the wrong type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0163 = view;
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
    MessageListActivity target = this.target;
    // Clearing target on the first call makes any repeated unbind fail here instead of touching
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener releases the anonymous class, and with it the activity it captured.
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
  }
}
