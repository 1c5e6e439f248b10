/*
 * ButterKnife binding for the player activity. The constructor looks up each required view under a
 * root view, casts it and stores it in the activity's fields. It also attaches debounced click
 * listeners that all forward to the activity's single onViewClicked. The clicked views are also
 * kept here, so unbind can null the activity's fields and detach every listener in one pass.
 * Construct it once after the layout is set, and call unbind once, when the views are no longer
 * used.
 */
package com.lormetra.smallart.ui.activity.player;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormetra.smallart.R;
import com.lormetra.smallart.player.exo.GSYExo2PlayerView;
import com.lormetra.smallart.widget.NoScrollViewPager;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a null here is how a second unbind
   * call is detected.
   */
  private PlayerActivity target;

  /**
   * Each of the twelve View fields keeps a view that got a click listener, so unbind can remove
   * that listener. Eleven of them are also bound to activity fields; iv_back is not.
   */
  private View tvSendView;

  private View tvCancelView;

  private View tvSureView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View rb4View;

  private View rb5View;

  private View rb6View;

  private View rb7View;

  private View rb8View;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's current
   * content; call it only after the layout is set.
   */
  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. The findRequired and castView helpers throw
   * IllegalStateException when an id is missing or a view has the wrong class, so a layout change
   * must keep these ids and classes.
   */
  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.exoPlayer = Utils.findRequiredViewAsType(source, R.id.exo_player, "field 'exoPlayer'", GSYExo2PlayerView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // For a clicked view, the lookup and the cast are done separately, so the uncast View can be
    // kept for unbind. The description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and drops clicks
    // until the pending one is handled. A fast double tap on any of these views therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view, so onViewClicked has to tell the buttons apart
        // by that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'etReport'", EditText.class);
    target.clReportDialog = Utils.findRequiredViewAsType(source, R.id.cl_report_dialog, "field 'clReportDialog'", ConstraintLayout.class);
    // The eight check boxes, rb1 to rb8, follow the same pattern: an activity field, a kept view,
    // and a debounced click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", CheckBox.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", CheckBox.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", CheckBox.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = Utils.castView(view, R.id.rb4, "field 'rb4'", CheckBox.class);
    rb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = Utils.castView(view, R.id.rb5, "field 'rb5'", CheckBox.class);
    rb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb6, "field 'rb6' and method 'onViewClicked'");
    target.rb6 = Utils.castView(view, R.id.rb6, "field 'rb6'", CheckBox.class);
    rb6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb7, "field 'rb7' and method 'onViewClicked'");
    target.rb7 = Utils.castView(view, R.id.rb7, "field 'rb7'", CheckBox.class);
    rb7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb8, "field 'rb8' and method 'onViewClicked'");
    target.rb8 = Utils.castView(view, R.id.rb8, "field 'rb8'", CheckBox.class);
    rb8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back only gets a listener. The activity has no field for it, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    PlayerActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.vp = null;
    target.exoPlayer = null;
    target.cv = null;
    target.et = null;
    target.tvSend = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.etReport = null;
    target.clReportDialog = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;

    // Listeners are removed because each anonymous listener holds the activity. Otherwise a view
    // that outlives the activity would keep the activity reachable.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    rb6View.setOnClickListener(null);
    rb6View = null;
    rb7View.setOnClickListener(null);
    rb7View = null;
    rb8View.setOnClickListener(null);
    rb8View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
