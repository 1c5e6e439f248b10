/*
 * Connects an EnterActivity to the views of its layout by writing each looked-up view into a field
 * of the activity, and sends clicks on seventeen of those views to the activity's one
 * onViewClicked(View) method. The two-argument constructor does all the work in a single pass over
 * the view ids, so it must run after the activity's content view exists. For each clickable view
 * the plain View is also kept in a private field of this binding, so that unbind can later remove
 * its listener. unbind reverses both steps and may run only once per binding.
 */
package com.lormetra.smallart.ui.activity.enter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

/**
 * Holds the binding state for one activity instance; a new binding is needed for each activity
 * that gets bound.
 */
public class EnterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value marks a binding that has
     * already been unbound.
     */
    private EnterActivity target;

    /**
     * These seventeen fields keep the views that got a click listener, including those with no
     * matching activity field, because unbind needs them to detach the listeners.
     */
    private View tvBirthView;
    private View tvBirth1View;
    private View tvBirth2View;
    private View tvBirth3View;
    private View tvAgreementView;
    private View llProvince3View;
    private View llProvince2View;
    private View llProvince1View;
    private View ivBackView;
    private View llProgramView;
    private View llProvinceView;
    private View llOrganView;
    private View llGroupView;
    private View tvCancelView;
    private View tvSureView;
    private View tvApplyView;
    private View ivAddParentView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window.
     */
    @UiThread
    public EnterActivity_ViewBinding(EnterActivity target) {
        // getWindow().getDecorView() creates the decor view if it does not yet exist, but the ids
        // are only found once setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view of another class, makes ButterKnife throw,
     * and the quoted description such as "field 'tvPageTitle'" names the field in that error.
     */
    @UiThread
    public EnterActivity_ViewBinding(final EnterActivity target, View source) {
        this.target = target;

        // A scratch variable reused for every clickable view; its value after the constructor ends
        // has no meaning.
        View view;
        // findRequiredViewAsType does the lookup and the cast together, and it is used here for
        // views that need only a field and no listener.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.clDialog = Utils.findRequiredViewAsType(source, R.id.cl_dialog, "field 'clDialog'", ConstraintLayout.class);
        target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'tvProgram'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvOrgan = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tvOrgan'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // A clickable view with a field takes two steps, find and then castView, because the same
        // View object must both fill the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
        target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        // Kept separately from target.tvBirth so unbind can still reach the view after it has
        // cleared the activity field.
        tvBirthView = view;
        // ButterKnife's debouncing listener drops a click on any debounced view until the main
        // thread has run the re-enable posted by the previous click, so a fast double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final constructor parameter rather than this.target,
                // so clearing this.target in unbind does not stop it; only removing the listener
                // does.
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
        target.etPhome = Utils.findRequiredViewAsType(source, R.id.et_phome, "field 'etPhome'", EditText.class);
        target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
        target.etProgramName = Utils.findRequiredViewAsType(source, R.id.et_program_name, "field 'etProgramName'", EditText.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
        target.etParentName = Utils.findRequiredViewAsType(source, R.id.et_parent_name, "field 'etParentName'", EditText.class);
        target.etParentID = Utils.findRequiredViewAsType(source, R.id.et_parent_ID, "field 'etParentID'", EditText.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.llParent1 = Utils.findRequiredViewAsType(source, R.id.ll_parent1, "field 'llParent1'", LinearLayout.class);
        target.llParent2 = Utils.findRequiredViewAsType(source, R.id.ll_parent2, "field 'llParent2'", LinearLayout.class);
        target.llParent3 = Utils.findRequiredViewAsType(source, R.id.ll_parent3, "field 'llParent3'", LinearLayout.class);
        target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", EditText.class);
        target.rgGender1 = Utils.findRequiredViewAsType(source, R.id.rg_gender1, "field 'rgGender1'", RadioGroup.class);
        target.etSex1 = Utils.findRequiredViewAsType(source, R.id.et_sex1, "field 'etSex1'", EditText.class);
        // The four birth views all call the same onViewClicked, so the activity has to tell them
        // apart by the id of the View it receives.
        view = Utils.findRequiredView(source, R.id.tv_birth1, "field 'tvBirth1' and method 'onViewClicked'");
        target.tvBirth1 = Utils.castView(view, R.id.tv_birth1, "field 'tvBirth1'", TextView.class);
        tvBirth1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNation1 = Utils.findRequiredViewAsType(source, R.id.et_nation1, "field 'etNation1'", EditText.class);
        target.tvProvince1 = Utils.findRequiredViewAsType(source, R.id.tv_province1, "field 'tvProvince1'", TextView.class);
        target.etID1 = Utils.findRequiredViewAsType(source, R.id.et_ID1, "field 'etID1'", EditText.class);
        target.etJob1 = Utils.findRequiredViewAsType(source, R.id.et_job1, "field 'etJob1'", EditText.class);
        target.etLinkPhone1 = Utils.findRequiredViewAsType(source, R.id.et_link_phone1, "field 'etLinkPhone1'", EditText.class);
        target.etWx1 = Utils.findRequiredViewAsType(source, R.id.et_wx1, "field 'etWx1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_birth2, "field 'tvBirth2' and method 'onViewClicked'");
        target.tvBirth2 = Utils.castView(view, R.id.tv_birth2, "field 'tvBirth2'", TextView.class);
        tvBirth2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birth3, "field 'tvBirth3' and method 'onViewClicked'");
        target.tvBirth3 = Utils.castView(view, R.id.tv_birth3, "field 'tvBirth3'", TextView.class);
        tvBirth3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProvince2 = Utils.findRequiredViewAsType(source, R.id.tv_province2, "field 'tvProvince2'", TextView.class);
        target.tvProvince3 = Utils.findRequiredViewAsType(source, R.id.tv_province3, "field 'tvProvince3'", TextView.class);
        target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", EditText.class);
        target.etName3 = Utils.findRequiredViewAsType(source, R.id.et_name3, "field 'etName3'", EditText.class);
        target.rgGender2 = Utils.findRequiredViewAsType(source, R.id.rg_gender2, "field 'rgGender2'", RadioGroup.class);
        target.rgGender3 = Utils.findRequiredViewAsType(source, R.id.rg_gender3, "field 'rgGender3'", RadioGroup.class);
        target.etNation2 = Utils.findRequiredViewAsType(source, R.id.et_nation2, "field 'etNation2'", EditText.class);
        target.etNation3 = Utils.findRequiredViewAsType(source, R.id.et_nation3, "field 'etNation3'", EditText.class);
        target.etID2 = Utils.findRequiredViewAsType(source, R.id.et_ID2, "field 'etID2'", EditText.class);
        target.etID3 = Utils.findRequiredViewAsType(source, R.id.et_ID3, "field 'etID3'", EditText.class);
        target.etJob2 = Utils.findRequiredViewAsType(source, R.id.et_job2, "field 'etJob2'", EditText.class);
        target.etJob3 = Utils.findRequiredViewAsType(source, R.id.et_job3, "field 'etJob3'", EditText.class);
        target.etLinkPhone2 = Utils.findRequiredViewAsType(source, R.id.et_link_phone2, "field 'etLinkPhone2'", EditText.class);
        target.etLinkPhone3 = Utils.findRequiredViewAsType(source, R.id.et_link_phone3, "field 'etLinkPhone3'", EditText.class);
        target.etWx12 = Utils.findRequiredViewAsType(source, R.id.et_wx12, "field 'etWx12'", EditText.class);
        target.etWx13 = Utils.findRequiredViewAsType(source, R.id.et_wx13, "field 'etWx13'", EditText.class);
        // tvAgreement is the last view that gets both an activity field and a listener; the views
        // after it get only a listener.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the description text names only the method, because these views have no
        // field in the activity and are held only by this binding.
        view = Utils.findRequiredView(source, R.id.ll_province3, "method 'onViewClicked'");
        llProvince3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_province2, "method 'onViewClicked'");
        llProvince2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_province1, "method 'onViewClicked'");
        llProvince1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back goes through the same shared handler as the form controls, so any back handling
        // depends on how onViewClicked branches on the id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_program, "method 'onViewClicked'");
        llProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_province, "method 'onViewClicked'");
        llProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_organ, "method 'onViewClicked'");
        llOrganView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_group, "method 'onViewClicked'");
        llGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cancel and tv_sure are bound right after each other but still as two separate
        // listeners, each passing its own view to the shared handler.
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
        // tv_apply follows the same pattern; whether a tap submits anything is decided entirely
        // inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_add_parent is the last clickable view bound; any view added to the layout after it
        // needs its own lookup here and a matching line in unbind.
        view = Utils.findRequiredView(source, R.id.iv_add_parent, "method 'onViewClicked'");
        ivAddParentView = view;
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
        // The local copy keeps a reference to the activity after this.target is cleared, so its
        // fields can still be reset below.
        EnterActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // trying to clear the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any view work, so if a later step throws, the binding is still marked as
        // unbound.
        this.target = null;

        // From this point any activity code that reads a bound field gets null, so view access
        // after unbind needs a null check.
        target.tvPageTitle = null;
        target.rv = null;
        target.clDialog = null;
        target.tvProgram = null;
        target.tvGroup = null;
        target.tvOrgan = null;
        target.etName = null;
        target.tvBirth = null;
        target.etAddress = null;
        target.etNation = null;
        target.etPhome = null;
        target.etID = null;
        target.etProgramName = null;
        target.rgGender = null;
        target.rgGroup = null;
        target.cb = null;
        target.rvParent = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;
        target.tvProvince = null;
        target.etSchool = null;
        target.etTelephone = null;
        target.etHeight = null;
        target.etWeight = null;
        target.etWx = null;
        target.etParentName = null;
        target.etParentID = null;
        target.etJob = null;
        target.etLink = null;
        target.sv = null;
        target.llParent1 = null;
        target.llParent2 = null;
        target.llParent3 = null;
        target.etName1 = null;
        target.rgGender1 = null;
        target.etSex1 = null;
        target.tvBirth1 = null;
        target.etNation1 = null;
        target.tvProvince1 = null;
        target.etID1 = null;
        target.etJob1 = null;
        target.etLinkPhone1 = null;
        target.etWx1 = null;
        target.tvBirth2 = null;
        target.tvBirth3 = null;
        target.tvProvince2 = null;
        target.tvProvince3 = null;
        target.etName2 = null;
        target.etName3 = null;
        target.rgGender2 = null;
        target.rgGender3 = null;
        target.etNation2 = null;
        target.etNation3 = null;
        target.etID2 = null;
        target.etID3 = null;
        target.etJob2 = null;
        target.etJob3 = null;
        target.etLinkPhone2 = null;
        target.etLinkPhone3 = null;
        target.etWx12 = null;
        target.etWx13 = null;
        target.tvAgreement = null;

        // Each listener captures the activity, so removing it breaks the reference from view to
        // activity; calling setOnClickListener(null) also makes the view clickable.
        tvBirthView.setOnClickListener(null);
        tvBirthView = null;
        tvBirth1View.setOnClickListener(null);
        tvBirth1View = null;
        tvBirth2View.setOnClickListener(null);
        tvBirth2View = null;
        tvBirth3View.setOnClickListener(null);
        tvBirth3View = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        llProvince3View.setOnClickListener(null);
        llProvince3View = null;
        llProvince2View.setOnClickListener(null);
        llProvince2View = null;
        llProvince1View.setOnClickListener(null);
        llProvince1View = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llProgramView.setOnClickListener(null);
        llProgramView = null;
        llProvinceView.setOnClickListener(null);
        llProvinceView = null;
        llOrganView.setOnClickListener(null);
        llOrganView = null;
        llGroupView.setOnClickListener(null);
        llGroupView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        // The last of the seventeen listeners; this list must match the constructor's list of
        // clickable views exactly, or a leftover listener would keep the activity reachable.
        ivAddParentView.setOnClickListener(null);
        ivAddParentView = null;
    }
}
