/*
 * Binds the attestation screen's views to fields of an AttestationActivity and sends their clicks
 * to it. The constructor looks up each id under a root view and casts it into the activity's field
 * where one exists. Where the view takes clicks, it attaches a debouncing listener that passes the
 * clicked view to target.onViewClicked. Every view with a listener is also kept in a field of this
 * object, so unbind can later detach each listener and clear each activity field. Build the
 * binding only once the layout is in place, because a missing id throws. unbind may run only once.
 */
package com.lormetra.smallart.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AttestationActivity target;

  /**
   * Holds the area text view a second time, as a plain View. unbind can then remove its click
   * listener after the activity's tvArea field has been cleared.
   */
  private View tvAreaView;

  /**
   * The nine delete icon views, ivDelete1View to ivDelete9View, are each kept only so that unbind
   * can detach their listeners.
   */
  private View ivDelete1View;

  private View ivDelete2View;

  private View ivDelete3View;

  private View ivDelete4View;

  private View ivDelete5View;

  private View ivDelete6View;

  private View ivDelete7View;

  private View ivDelete8View;

  private View ivDelete9View;

  /**
   * The checkbox is kept as a plain View for the same reason. A click still toggles it, and the
   * listener adds a call to onViewClicked.
   */
  private View cbView;

  private View tvAgreementView;

  /**
   * The clUpdate, clEducation and clUpdateCorporate views, plus llAgreementView and tvApplyView,
   * are bound for clicks only. The activity gets no field for them, so these are the only
   * references kept for unbinding.
   */
  private View clUpdateAttestation1View;

  private View clUpdateAttestation2View;

  private View clUpdateAttestation3View;

  private View clEducationAttestation1View;

  private View clEducationAttestation2View;

  private View clEducationAttestation3View;

  private View clUpdateCorporate1View;

  private View clUpdateCorporate2View;

  private View clUpdateCorporate3View;

  private View llAgreementView;

  private View tvApplyView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found. Call it only after the content view is set, or the lookups throw.
   */
  @UiThread
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is made under source. A missing id, or a view of the wrong class, throws
   * IllegalStateException whose message includes the description string given with that lookup.
   * Each view is found and cast before its listener is attached.
   */
  @UiThread
  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    // A scratch variable reused by each block: look up one view, store it, then attach its
    // listener.
    View view;
    // findRequiredView throws when the id is absent. The quoted text names the field and method
    // that needed it, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    // castView reports a view that is not a TextView at bind time, instead of leaving a
    // ClassCastException for a later use.
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread has handled the previous one. A double tap therefore reaches onViewClicked once,
    // with p0 as the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email field and the nine image views are only looked up and cast. They get no listener,
    // so this class keeps no extra reference to them.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image7, "field 'image7'", ImageView.class);
    target.image8 = Utils.findRequiredViewAsType(source, R.id.image8, "field 'image8'", ImageView.class);
    target.image9 = Utils.findRequiredViewAsType(source, R.id.image9, "field 'image9'", ImageView.class);
    // Each delete icon follows the same steps: it is cast into the activity field, kept locally,
    // and wired to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onViewClicked'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2' and method 'onViewClicked'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'ivDelete3' and method 'onViewClicked'");
    target.ivDelete3 = Utils.castView(view, R.id.iv_delete3, "field 'ivDelete3'", ImageView.class);
    ivDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete4, "field 'ivDelete4' and method 'onViewClicked'");
    target.ivDelete4 = Utils.castView(view, R.id.iv_delete4, "field 'ivDelete4'", ImageView.class);
    ivDelete4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete5, "field 'ivDelete5' and method 'onViewClicked'");
    target.ivDelete5 = Utils.castView(view, R.id.iv_delete5, "field 'ivDelete5'", ImageView.class);
    ivDelete5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete6, "field 'ivDelete6' and method 'onViewClicked'");
    target.ivDelete6 = Utils.castView(view, R.id.iv_delete6, "field 'ivDelete6'", ImageView.class);
    ivDelete6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete7, "field 'ivDelete7' and method 'onViewClicked'");
    target.ivDelete7 = Utils.castView(view, R.id.iv_delete7, "field 'ivDelete7'", ImageView.class);
    ivDelete7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete8, "field 'ivDelete8' and method 'onViewClicked'");
    target.ivDelete8 = Utils.castView(view, R.id.iv_delete8, "field 'ivDelete8'", ImageView.class);
    ivDelete8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete9, "field 'ivDelete9' and method 'onViewClicked'");
    target.ivDelete9 = Utils.castView(view, R.id.iv_delete9, "field 'ivDelete9'", ImageView.class);
    ivDelete9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CheckBox toggles its own state before the click listener fires, so onViewClicked already
    // sees the new checked value.
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onViewClicked'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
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
    // This is a click-only binding, so the description names just the method and no cast or
    // activity field is involved.
    view = Utils.findRequiredView(source, R.id.cl_update_attestation1, "method 'onViewClicked'");
    clUpdateAttestation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update_attestation2, "method 'onViewClicked'");
    clUpdateAttestation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update_attestation3, "method 'onViewClicked'");
    clUpdateAttestation3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_education_attestation1, "method 'onViewClicked'");
    clEducationAttestation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_education_attestation2, "method 'onViewClicked'");
    clEducationAttestation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_education_attestation3, "method 'onViewClicked'");
    clEducationAttestation3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update_corporate1, "method 'onViewClicked'");
    clUpdateCorporate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update_corporate2, "method 'onViewClicked'");
    clUpdateCorporate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update_corporate3, "method 'onViewClicked'");
    clUpdateCorporate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement row and the apply button close the list. All 23 listeners call the same
    // onViewClicked and differ only in the view they pass.
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApplyView = view;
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
    AttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the check above catches any repeated call.
    this.target = null;

    // After this, code in the activity must not use these fields, because each one is now null.
    target.tvArea = null;
    target.etEmail = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;
    target.image9 = null;
    target.ivDelete1 = null;
    target.ivDelete2 = null;
    target.ivDelete3 = null;
    target.ivDelete4 = null;
    target.ivDelete5 = null;
    target.ivDelete6 = null;
    target.ivDelete7 = null;
    target.ivDelete8 = null;
    target.ivDelete9 = null;
    target.cb = null;
    target.tvAgreement = null;

    // Each anonymous listener captures the activity. Removing the listeners cuts that link from
    // the views back to the activity, and then the View fields are cleared as well.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    ivDelete3View.setOnClickListener(null);
    ivDelete3View = null;
    ivDelete4View.setOnClickListener(null);
    ivDelete4View = null;
    ivDelete5View.setOnClickListener(null);
    ivDelete5View = null;
    ivDelete6View.setOnClickListener(null);
    ivDelete6View = null;
    ivDelete7View.setOnClickListener(null);
    ivDelete7View = null;
    ivDelete8View.setOnClickListener(null);
    ivDelete8View = null;
    ivDelete9View.setOnClickListener(null);
    ivDelete9View = null;
    cbView.setOnClickListener(null);
    cbView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    clUpdateAttestation1View.setOnClickListener(null);
    clUpdateAttestation1View = null;
    clUpdateAttestation2View.setOnClickListener(null);
    clUpdateAttestation2View = null;
    clUpdateAttestation3View.setOnClickListener(null);
    clUpdateAttestation3View = null;
    clEducationAttestation1View.setOnClickListener(null);
    clEducationAttestation1View = null;
    clEducationAttestation2View.setOnClickListener(null);
    clEducationAttestation2View = null;
    clEducationAttestation3View.setOnClickListener(null);
    clEducationAttestation3View = null;
    clUpdateCorporate1View.setOnClickListener(null);
    clUpdateCorporate1View = null;
    clUpdateCorporate2View.setOnClickListener(null);
    clUpdateCorporate2View = null;
    clUpdateCorporate3View.setOnClickListener(null);
    clUpdateCorporate3View = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
