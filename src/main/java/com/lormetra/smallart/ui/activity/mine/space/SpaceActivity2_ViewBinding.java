/*
 * Binds views of SpaceActivity2 to its fields and sends clicks on three views to its onViewClicked
 * method, and unbind undoes all of it. The one-argument constructor searches the activity's window
 * decor view. The two-argument one looks up each view under source, casts it to the field's type
 * and, for the clickable views, keeps the view in a private field so unbind can later detach its
 * listener. Build it on the UI thread once the layout is set. unbind works only once, because the
 * second call finds target already null and throws.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class SpaceActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is what makes a repeated
   * unbind fail.
   */
  private SpaceActivity2 target;

  /**
   * This field and the next two hold the manage, publish and back views only so unbind can remove
   * their click listeners.
   */
  private View view2131296743;

  private View view2131296712;

  private View view2131296708;

  @UiThread
  public SpaceActivity2_ViewBinding(SpaceActivity2 target) {
    // Searches from the whole window's decor view, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceActivity2_ViewBinding(final SpaceActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSpaceTitle = Utils.findRequiredViewAsType(source, R.id.tv_space_title, "field 'tvSpaceTitle'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvTitleT = Utils.findRequiredViewAsType(source, R.id.tv_title_t, "field 'tvTitleT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage_t, "field 'tvManageT' and method 'onViewClicked'");
    target.tvManageT = Utils.castView(view, R.id.tv_manage_t, "field 'tvManageT'", TextView.class);
    view2131296743 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession. All three bound views
    // call the same onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbT = Utils.findRequiredViewAsType(source, R.id.cb_t, "field 'cbT'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbDynamic = Utils.findRequiredViewAsType(source, R.id.rb_dynamic, "field 'rbDynamic'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    // The back view is bound only for its click and is stored in no activity field.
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
    SpaceActivity2 target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefreshLayout = null;
    target.tvSpaceTitle = null;
    target.clTop = null;
    target.tvTitleT = null;
    target.tvManageT = null;
    target.cbT = null;
    target.tvPublish = null;
    target.rbHome = null;
    target.rbDynamic = null;
    target.rg = null;
    target.rbVideo = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so the activity
    // can be freed while its views live on.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
  }
}
