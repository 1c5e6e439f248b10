/*
 * Wires an EditInfoActivity to its layout. The constructor looks up seven display views and stores
 * them in the activity's fields. It then attaches a click listener to seven clickable views, and
 * every listener forwards to the activity's single onViewClicked(View) method. Each clickable view
 * is also kept in a field here, so that unbind() can later detach its listener. unbind() may run
 * only once per binding.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.CircleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It becomes null once unbind() has run, which is how a
     * second unbind() call is detected.
     */
    private EditInfoActivity target;

    /**
     * These seven view fields are held only so unbind() can remove their listeners; the
     * constructor sets every one of them.
     */
    private View view7f0a0163;

    private View view7f0a01c4;

    private View view7f0a01b6;

    private View view7f0a01a8;

    private View view7f0a01c3;

    private View view7f0a01bc;

    private View view7f0a01a6;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required-view lookups below fail.
     */
    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. A lookup throws if a required id is absent or the view is not
     * of the requested type, and the quoted description names the field or method in the error.
     */
    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        // This local is reused for each clickable lookup before the result is saved to its own
        // field.
        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_sign_name, "field 'tvSignName'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a0163 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views share this one entry point, so onViewClicked has to
                // tell them apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_name, "method 'onViewClicked'");
        view7f0a01c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickName, "method 'onViewClicked'");
        view7f0a01b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
        view7f0a01a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        view7f0a01c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view7f0a01bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
        view7f0a01a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so the clearing below still happens.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditInfoActivity target = this.target;
        // target is set to null right after this check, so a second unbind() always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be freed even while the activity
        // object is still referenced.
        target.tvPageTitle = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvSignName = null;
        target.tvBirthday = null;
        target.tvSex = null;
        target.tvPhone = null;

        // Each anonymous listener holds the activity, so it is removed before its view reference
        // is dropped; a listener left attached would keep the activity reachable from that view.
        view7f0a0163.setOnClickListener(null);
        view7f0a0163 = null;
        view7f0a01c4.setOnClickListener(null);
        view7f0a01c4 = null;
        view7f0a01b6.setOnClickListener(null);
        view7f0a01b6 = null;
        view7f0a01a8.setOnClickListener(null);
        view7f0a01a8 = null;
        view7f0a01c3.setOnClickListener(null);
        view7f0a01c3 = null;
        view7f0a01bc.setOnClickListener(null);
        view7f0a01bc = null;
        view7f0a01a6.setOnClickListener(null);
        view7f0a01a6 = null;
    }
}
