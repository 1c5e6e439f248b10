/*
 * Connects EditUpdateActivity's fields to views in its layout and routes seven clickable views to
 * onViewClicked. The one-argument constructor searches from the window's decor view. Each lookup
 * fails with a message naming the field or method when the id is missing or the view has another
 * type. unbind reverses this, clearing the fields and listeners, and may run only once.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class EditUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EditUpdateActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including views that have
   * no field in the activity.
   */
  private View tvSubmitView;

  private View tvAgreementView;

  private View ivBackView;

  private View llTypeView;

  private View llLabelView;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public EditUpdateActivity_ViewBinding(EditUpdateActivity target) {
    // The decor view contains the activity's content layout, so every id in it can be found from
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUpdateActivity_ViewBinding(final EditUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and that it has the field's type.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.clDialog = Utils.findRequiredViewAsType(source, R.id.cl_dialog, "field 'clDialog'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    View view;
    // Views that are both fields and click targets are looked up once, cast into the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back, ll_type, ll_label, tv_cancel and tv_sure have no activity field; they only get the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label, "method 'onViewClicked'");
    llLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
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
    EditUpdateActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvPageTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvType = null;
    target.clDialog = null;
    target.rv = null;
    target.tvLabel = null;
    target.cb2 = null;
    target.tvSubmit = null;
    target.tvAgreement = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llLabelView.setOnClickListener(null);
    llLabelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
