/*
 * Connects a PublishActivity to its layout. The constructor looks up the title, both mode
 * sections, the two text boxes, the image grid and the size hint into the activity's fields, then
 * routes clicks on back and save to onViewClicked. unbind undoes this once, nulling each field and
 * detaching both listeners.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View view7f0a0163;

  private View view7f0a02f6;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Views are found under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    target.llHoem = Utils.findRequiredViewAsType(source, R.id.ll_hoem, "field 'llHoem'", LinearLayout.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view7f0a0163 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0163.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and save share onViewClicked, which branches on the view id.
    view7f0a02f6 = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0a02f6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.llPublish = null;
    target.llHoem = null;
    target.et1 = null;
    target.rv = null;
    target.et2 = null;
    target.tvSize = null;

    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
  }
}
