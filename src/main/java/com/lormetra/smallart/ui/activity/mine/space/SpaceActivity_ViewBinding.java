/*
 * Binds views of SpaceActivity to its fields and sends clicks on the publish view, the background
 * image and the back view to its onViewClicked method. The one-argument constructor searches the
 * window's decor view. The two-argument one resolves each required view under source, casts it to
 * the declared type and stores it on the activity. The clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind nulls every field it set and throws if
 * it is called a second time.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.CircleImageView;

public class SpaceActivity_ViewBinding implements Unbinder {
  private SpaceActivity target;

  private View view2131296712;

  private View view2131296484;

  private View view2131296708;

  @UiThread
  public SpaceActivity_ViewBinding(SpaceActivity target) {
    // Uses the window decor view as the root, so the activity must have set its content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceActivity_ViewBinding(final SpaceActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The publish view is both stored on the activity and made clickable, so the same view is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background image gets the same double role: a field for the activity and a click that
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpaceTitle = Utils.findRequiredViewAsType(source, R.id.tv_space_title, "field 'tvSpaceTitle'", TextView.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    target.mCollToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collToolBarLayout, "field 'mCollToolBarLayout'", CollapsingToolbarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The back view has no field and is bound only to route its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296708 = view;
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
    SpaceActivity target = this.target;
    // A second call fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.smartTabLayout = null;
    target.civ = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPublish = null;
    target.ivBg = null;
    target.tvSpaceTitle = null;
    target.abl = null;
    target.clLayout = null;
    target.mCollToolBarLayout = null;
    target.coordinator = null;

    // Clears the three click listeners so the detached views no longer reach the activity through
    // them.
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
  }
}
