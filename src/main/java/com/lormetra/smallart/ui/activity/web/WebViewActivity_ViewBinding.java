/*
 * Finds the web screen's content frame and page title by id, stores them in the activity, and
 * routes clicks on the back view to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind undoes all of this and may run only once for each
 * binding.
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

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f0a0163;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'mWebContent'", FrameLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Nulling target first means a second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContent = null;
    target.tvPageTitle = null;

    // The back view is kept only so that its click listener can be removed here.
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
  }
}
