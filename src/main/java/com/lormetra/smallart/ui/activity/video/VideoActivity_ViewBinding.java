/*
 * ButterKnife binding for VideoActivity: the constructor looks up each annotated view in the given
 * root, stores it in the activity's fields and attaches debouncing click listeners that all call
 * onViewClicked. The clickable views are also kept here so unbind can detach their listeners and
 * clear every field. unbind may run once per binding; the constructor must run after the
 * activity's content view exists, because every lookup is required.
 */
package com.lormetra.smallart.ui.activity.video;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormetra.smallart.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewCbAllSelect;

  private View viewTvDelete;

  private View viewTvRight;

  private View viewLlBack;

  private View viewUpdate;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing from the layout or the view has another
    // type, instead of leaving a null field.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One local is reused for each clickable view, and a copy is kept in a field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", LinearLayout.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_back, cb_all_select and tv_delete have no activity field; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all_select, "method 'onViewClicked'");
    viewCbAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.vp = null;
    target.etSearch = null;
    target.tvRight = null;
    target.llManage = null;
    target.update = null;
    target.rv = null;
    target.swipeRefreshLayout = null;

    // Listeners are detached so the views no longer hold a reference back to the activity through
    // their click handlers.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewCbAllSelect.setOnClickListener(null);
    viewCbAllSelect = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
