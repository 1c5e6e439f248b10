/*
 * Binds and unbinds the two image views of ImageAdapter.ViewHolder. The constructor finds image
 * and iv_delete under the given root view and stores them on the holder, and unbind clears them
 * again.
 */
package com.lormetra.smallart.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  @UiThread
  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    // Unbinding can happen only once per binding; target was nulled by the first call, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
  }
}
