package com.lormetra.smallart.ui.fragment.channel;

import android.view.View;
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

/**
 * Finds the fragment's four views in the inflated layout and sets them on its fields, and routes
 * clicks on the search card to onViewClicked through a debouncing listener. unbind clears these
 * fields and the click listener, and may run only once.
 */
public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  private View view7f0a0077;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an exception when the id is missing from the layout or has
    // the wrong view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cd_search, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener from the same view.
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
    ChannelFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.tvTitle = null;
    target.empty = null;

    // Removing the listener drops the inner class's reference to the fragment.
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
  }
}
