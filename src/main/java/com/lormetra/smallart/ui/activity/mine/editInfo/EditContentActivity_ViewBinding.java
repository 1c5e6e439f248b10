/*
 * Butter Knife binding for EditContentActivity. The constructor finds the title, save button and
 * two edit fields in the given root view and assigns them to the activity. It also routes clicks
 * on the save button and back icon to onViewClicked through debouncing listeners. unbind undoes
 * all of this: it clears the view fields and detaches both listeners. It can succeed only once,
 * because a second call finds target already null.
 */
package com.lormetra.smallart.ui.activity.mine.editInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class EditContentActivity_ViewBinding implements Unbinder {
    private EditContentActivity target;
    /**
     * The two clickable views are kept here so that unbind can remove their listeners.
     */
    private View view7f0a030c;
    private View view7f0a0163;

    @UiThread
    public EditContentActivity_ViewBinding(EditContentActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditContentActivity_ViewBinding(final EditContentActivity target, View view) {
        this.target = target;
        target.tvPageTitle = Utils.findRequiredViewAsType(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        // findRequiredView throws if the id is missing. The description string names the field and
        // method for that error message.
        View view2 = Utils.findRequiredView(view, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view2, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        this.view7f0a030c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        target.etSign = Utils.findRequiredViewAsType(view, R.id.et_sign, "field 'etSign'", EditText.class);
        View view3 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.view7f0a0163 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditContentActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeat call throws
        // IllegalStateException.
        if (target != null) {
            this.target = null;
            target.tvPageTitle = null;
            target.tvTitleRight = null;
            target.etName = null;
            target.etSign = null;
            this.view7f0a030c.setOnClickListener(null);
            this.view7f0a030c = null;
            this.view7f0a0163.setOnClickListener(null);
            this.view7f0a0163 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
