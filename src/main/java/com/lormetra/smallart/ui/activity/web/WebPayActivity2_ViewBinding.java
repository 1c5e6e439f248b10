/*
 * Butter Knife binding for WebPayActivity2. The constructor finds the WebView and the back button
 * in the given root view and sends back-button clicks to onViewClicked, and unbind undoes both.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.lormetra.smallart.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class WebPayActivity2_ViewBinding implements Unbinder {
  private WebPayActivity2 target;

  private View view7f0a0163;

  @UiThread
  public WebPayActivity2_ViewBinding(WebPayActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPayActivity2_ViewBinding(WebPayActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.web is missing or is not a WebView, so the layout must
    // provide it.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web, "field 'webContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0163 = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once.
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
    WebPayActivity2 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContent = null;

    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
  }
}
