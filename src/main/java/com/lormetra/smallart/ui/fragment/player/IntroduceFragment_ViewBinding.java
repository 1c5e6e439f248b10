/*
 * Connects the inflated layout to IntroduceFragment. The constructor finds each view by id in
 * source and writes it into the fragment's fields. Views that only take clicks are kept in this
 * class so their listeners can be removed later. Every click goes to target.onViewClicked, which
 * tells the views apart by id. Calling unbind once clears the fields and the listeners, and a
 * second call fails.
 */
package com.lormetra.smallart.ui.fragment.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.CircleImageView;

/**
 * Binds the layout views into IntroduceFragment's fields and sends the praise, collect, report, share,
 * follow and author clicks to onViewClicked.
 */
public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  private View llPraiseView;

  private View llCollectView;

  private View llReportView;

  private View llShareView;

  private View tvSubscriptionView;

  private View ivLogoView;

  private View tvNameView;

  @UiThread
  public IntroduceFragment_ViewBinding(final IntroduceFragment target, View source) {
    // Kept so that unbind knows which fragment's fields to clear, and so it can tell whether
    // unbind has already run.
    this.target = target;

    View view;
    // A required lookup throws with this description if the layout has no view of that id, so a
    // layout change that drops a view fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Click-only views are held here and not in the fragment, because unbind has to reach them to
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClicked'");
    llPraiseView = view;
    // A debouncing listener collapses rapid repeated taps. This stops a double tap from sending
    // two praise or follow requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    // The follow button gets the same treatment: it is stored in the fragment for showCounts and
    // also kept here for its listener.
    view = Utils.findRequiredView(source, R.id.tv_subscription, "field 'tvSubscription' and method 'onViewClicked'");
    target.tvSubscription = Utils.castView(view, R.id.tv_subscription, "field 'tvSubscription'", TextView.class);
    tvSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call sees the bindings as gone even if a
    // step below throws.
    this.target = null;

    target.tvTitle = null;
    target.tvPlayNum = null;
    target.tvTime = null;
    target.rvTag = null;
    target.tvContent = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvFans = null;
    target.tvSubscription = null;
    target.rv = null;

    // Removing the listeners stops the views from holding onto the fragment through the anonymous
    // click classes.
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvSubscriptionView.setOnClickListener(null);
    tvSubscriptionView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
