/*
 * Butter Knife binding for WebPayActivity. The constructor finds the web container, the title text
 * and the back button in the given root view and sends back-button clicks to onViewClicked. unbind
 * clears the fields and the listener. The one-argument constructor uses the window's decor view as
 * the root.
 */
package com.lormetra.smallart.ui.activity.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class WebPayActivity_ViewBinding implements Unbinder {
  private WebPayActivity target;

  private View view7f0a0163;

  @UiThread
  public WebPayActivity_ViewBinding(WebPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPayActivity_ViewBinding(WebPayActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required, so a layout that lacks either id, or holds another view type
    // there, throws here.
    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'mWebContent'", FrameLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0163 = view;
    // The debouncing listener drops clicks that come too close together, so a double tap finishes
    // the screen once.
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
    WebPayActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContent = null;
    target.tvPageTitle = null;

    // The listener captures the activity, so removing it drops the button's reference to the
    // activity.
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
  }
}
