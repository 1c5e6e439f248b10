/*
 * Binds the SpaceVideoFragment's list, refresh layout, title and manage views by id, and sends
 * clicks on the manage view to onViewClicked. Unlike HomeSpaceFragment's binding, the title gets
 * no listener here, so only the manage view needs detaching. unbind clears all four fields and may
 * run only once per binding.
 */
package com.lormetra.smallart.ui.fragment.space;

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

public class SpaceVideoFragment_ViewBinding implements Unbinder {
  private SpaceVideoFragment target;

  /**
   * Held so unbind can remove the click listener from the manage view after the fragment's fields
   * are cleared.
   */
  private View tvManageView;

  @UiThread
  public SpaceVideoFragment_ViewBinding(final SpaceVideoFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws with this description if tv_manage is missing under the root view; the same holds for
    // each required lookup here.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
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
    SpaceVideoFragment target = this.target;
    // A second call finds the target already null and throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
    target.tvManage = null;
    target.swipeRefreshLayout = null;

    tvManageView.setOnClickListener(null);
    tvManageView = null;
  }
}
