/*
 * Links ListActivity's fields to views in its layout and its back button to onViewClicked. unbind
 * clears those links.
 */
package com.lormetra.smallart.ui.activity.list;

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

public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  private View ivBackView;

  @UiThread
  public ListActivity_ViewBinding(ListActivity target) {
    // Binds against the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListActivity_ViewBinding(final ListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not of the given type, so
    // layout changes show up at bind time.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap finishes
    // the screen only once.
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
    ListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
