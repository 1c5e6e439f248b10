/*
 * Binds FeedBackActivity's annotated view fields and click handlers. The constructor looks up each
 * view by id, assigns it to the activity, and routes clicks on tv_feed, iv_back and tv_submit to
 * onViewClicked; unbind reverses all of it. The three View fields keep the clicked views so their
 * listeners can be removed later.
 */
package com.lormetra.smallart.ui.activity.mine.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View view7f0a02bb;
    private View view7f0a0163;
    private View view7f0a0301;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'rcvImages'", RecyclerView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // tv_feed is both a field and a click source, so it is found once, cast for the field, and
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_feed, "field 'tvFeed' and method 'onViewClicked'");
        target.tvFeed = Utils.castView(view, R.id.tv_feed, "field 'tvFeed'", TextView.class);
        view7f0a02bb = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, which
        // blunts double taps on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a0163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f0a0301 = view;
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
        FeedBackActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.rcvImages = null;
        target.et = null;
        target.tvNum = null;
        target.tvFeed = null;

        view7f0a02bb.setOnClickListener(null);
        view7f0a02bb = null;
        view7f0a0163.setOnClickListener(null);
        view7f0a0163 = null;
        view7f0a0301.setOnClickListener(null);
        view7f0a0301 = null;
    }
}
