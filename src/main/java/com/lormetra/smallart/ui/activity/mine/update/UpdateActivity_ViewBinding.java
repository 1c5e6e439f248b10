/*
 * Connects the activity_update layout to UpdateActivity. The constructor looks up each view by id,
 * stores it in the activity's fields, and gives the six clickable views a listener that forwards
 * to onViewClicked. It keeps its own references to those six views so that unbind can detach their
 * listeners and clear every field. Binding must happen after the layout is set, because a missing
 * id makes the required lookups throw. After unbind, the activity's view fields are null.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.smallart.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target is how a second unbind is detected.
   */
  private UpdateActivity target;

  private View ivDeleteImageView;

  private View ivDeleteVideoView;

  private View ivBackView;

  private View ivUpdateImageView;

  private View ivUpdateVideoView;

  private View tvNextView;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_image, "field 'ivDeleteImage' and method 'onViewClicked'");
    target.ivDeleteImage = Utils.castView(view, R.id.iv_delete_image, "field 'ivDeleteImage'", ImageView.class);
    ivDeleteImageView = view;
    // Each click goes through DebouncingOnClickListener, which drops taps that arrive before the
    // previous click has finished being dispatched. Without it, rapid taps could start two pickers
    // or two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = Utils.castView(view, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    ivDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    // The back, upload and next views are only clicked and never stored in the activity, so only
    // this class holds references to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_image, "method 'onViewClicked'");
    ivUpdateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_video, "method 'onViewClicked'");
    ivUpdateVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target into a local first lets the field be cleared before the views are released.
    // Any later unbind then fails with the state exception.
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.ivDeleteImage = null;
    target.ivDeleteVideo = null;
    target.image1 = null;
    target.image2 = null;

    // Removing the listeners stops a late click from reaching an activity whose view fields are
    // already null.
    ivDeleteImageView.setOnClickListener(null);
    ivDeleteImageView = null;
    ivDeleteVideoView.setOnClickListener(null);
    ivDeleteVideoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivUpdateImageView.setOnClickListener(null);
    ivUpdateImageView = null;
    ivUpdateVideoView.setOnClickListener(null);
    ivUpdateVideoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
