/*
 * Binds DynamicFragment's layout views to its fields, routes clicks on tv_manage and cb to
 * onViewClicked, and undoes all of this in unbind. Each lookup throws if a required view is
 * missing or has the wrong type, and its description string names the field in the message. The
 * two clickable views are kept in view7f0a02ce and view7f0a0069 so unbind can detach their
 * listeners.
 */
package com.lormetra.smallart.ui.fragment.space;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View view7f0a02ce;

  private View view7f0a0069;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    view7f0a02ce = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onViewClicked'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
    target.tvManage = null;
    target.cb = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops their references to the fragment along with the views.
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
  }
}
