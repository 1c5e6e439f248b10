/*
 * Connects a ServiceSelectActivity to its layout. The constructor looks up the title text,
 * RecyclerView and ViewPager into the activity's fields, and attaches click listeners to the back
 * and next views, both of which forward to onViewClicked. unbind reverses this exactly once,
 * clearing the fields and listeners so the activity no longer holds its views.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class ServiceSelectActivity_ViewBinding implements Unbinder {
  private ServiceSelectActivity target;

  private View view7f0a0163;

  private View view7f0a02d6;

  @UiThread
  public ServiceSelectActivity_ViewBinding(ServiceSelectActivity target) {
    // With no explicit root, views are searched under the window's decor view, so this must run
    // after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSelectActivity_ViewBinding(final ServiceSelectActivity target, View source) {
    this.target = target;

    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Both clickable views share one handler, so onViewClicked has to tell them apart by the
    // clicked view's id.
    view7f0a0163 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0163.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0a02d6 = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f0a02d6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSelectActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.rv = null;
    target.vp = null;

    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a02d6.setOnClickListener(null);
    view7f0a02d6 = null;
  }
}
