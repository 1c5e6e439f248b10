/*
 * Wires MineFragment to its layout. The constructor finds each required view under the given root,
 * stores it in the fragment's matching field, and gives ten of them a click listener. Every one of
 * those listeners forwards to the fragment's single onViewClicked(View) handler, which therefore
 * has to tell the views apart by the view it receives. The clickable views are also kept in this
 * object's own fields so that unbind() can detach their listeners later. unbind() is meant to run
 * once, after the constructor; it clears the fragment's fields and the listeners, and a second
 * call throws.
 */
package com.lormetra.smallart.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); a null value here is what marks
   * the binding as already released.
   */
  private MineFragment target;

  /**
   * These views are kept only so unbind() can remove their listeners; iv_setting has no field on
   * the fragment, so ivSettingView is its only reference.
   */
  private View ivAvatarView;
  private View ivMessageView;
  private View llAttentionView;
  private View llFansView;
  private View llDynamicsView;
  private View tvMoreView;
  private View tvObligationView;
  private View tvCancelView;
  private View tvFinishView;
  private View ivSettingView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws, naming the quoted field or
   * method, when the id is absent from source. A layout missing one of these ids therefore stops
   * binding at that point, with earlier fragment fields already set and later ones still null.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    View view;
    // The description names both the field and the handler because this one view serves both; the
    // string is used only in the error message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvDynamicsNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_num, "field 'tvDynamicsNum'", TextView.class);
    target.cvOrder = Utils.findRequiredViewAsType(source, R.id.cv_order, "field 'cvOrder'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamics, "field 'llDynamics' and method 'onViewClicked'");
    target.llDynamics = Utils.castView(view, R.id.ll_dynamics, "field 'llDynamics'", LinearLayout.class);
    llDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_obligation, "field 'tvObligation' and method 'onViewClicked'");
    target.tvObligation = Utils.castView(view, R.id.tv_obligation, "field 'tvObligation'", TextView.class);
    tvObligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is bound here and the view is not stored on the fragment, which is why
    // the description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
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
    MineFragment target = this.target;
    // The target is copied into a local and the field cleared before any other step, so a second
    // unbind() call hits this check and throws instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view hierarchy without
    // keeping a reference to it.
    target.rvService = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvAttentionNum = null;
    target.tvFansNum = null;
    target.tvDynamicsNum = null;
    target.cvOrder = null;
    target.ivMessage = null;
    target.llAttention = null;
    target.llFans = null;
    target.llDynamics = null;
    target.tvMore = null;
    target.tvObligation = null;
    target.tvCancel = null;
    target.tvFinish = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // refers to the fragment; the stored view fields are then cleared too.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llDynamicsView.setOnClickListener(null);
    llDynamicsView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvObligationView.setOnClickListener(null);
    tvObligationView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
