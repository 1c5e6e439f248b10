/*
 * Binds ShareDialog's rv field to the RecyclerView with id rv inside the source view, and
 * findRequiredViewAsType fails when it is missing or of another type. unbind clears the field and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.lormetra.smallart.widget.dialog.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

/**
 * ButterKnife binding: finds the share grid.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
