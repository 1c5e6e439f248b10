/*
 * Connects MyCollectActivity's view fields and click handler to the inflated layout, and later
 * undoes that. The constructor looks up every required id in the source view, casts it to the
 * field's type and stores it on the target. Each of the four clickable views is kept here too and
 * routed to onViewClicked through a debouncing listener, so unbind can remove exactly those
 * listeners again.
 */
package com.lormetra.smallart.ui.activity.mine.collect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View tvRightView;

  private View cbAllSelectView;

  private View tvDeleteView;

  private View llBackView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // With no source given, lookups start at the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the tvRight field and its click listener, so the description names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
    // The back control has no field on the activity; it is looked up only to attach the click
    // listener, and llBackView keeps it for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Unbinding twice fails because target is cleared first; after that the view fields are nulled
   * and the four click listeners removed, so the activity can no longer reach the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvRight = null;
    target.rv = null;
    target.swipeRefreshLayout = null;
    target.cbAllSelect = null;
    target.tvDelete = null;
    target.llManage = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
