/*
 * Connects an OrganizationFragment to its layout. The constructor finds the title, the list and
 * the refresh layout by id and stores them in the fragment, and it sends clicks on the search view
 * to onViewClicked. unbind clears those fields and the search listener, and it throws if it is
 * called a second time.
 */
package com.lormetra.smallart.ui.fragment.organization;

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

public class OrganizationFragment_ViewBinding implements Unbinder {
  private OrganizationFragment target;

  /**
   * The search view is kept only so unbind can remove its listener, because the fragment has no
   * field for it.
   */
  private View view7f0a0077;

  @UiThread
  public OrganizationFragment_ViewBinding(final OrganizationFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // A layout without this id fails here at bind time, rather than at the first click.
    view = Utils.findRequiredView(source, R.id.cd_search, "method 'onViewClicked'");
    view7f0a0077 = view;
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
    OrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.srl = null;

    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
  }
}
