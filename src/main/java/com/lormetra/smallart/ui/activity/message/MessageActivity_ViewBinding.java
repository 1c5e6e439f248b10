/*
 * Connects MessageActivity's layout to its fields. The constructor finds the title TextView and
 * the RecyclerView by id and casts each to its field type. It also sends back-button clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of this and can succeed only once
 * per binding.
 */
package com.lormetra.smallart.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Keeps the back button so unbind can remove its listener, since the activity has no field for
   * that view.
   */
  private View view7f0a0163;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Ids are looked up under the window's decor view, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // A missing iv_back makes findRequiredView throw instead of returning null, so the listener is
    // always set on a real view.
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
    MessageActivity target = this.target;
    // The first call sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.rv = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
  }
}
