/*
 * Collects the options in a builder, and in forResult launches either the system camera or the
 * system content picker with the given request code. Before launching, it records in
 * PicturePickerUtils how the result must be read. That record is static and shared, so the read in
 * onActivityResult must follow its matching forResult with no other forResult in between.
 */
package com.lormetra.smallart.utils.picker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;

/**
 * 选图：Picker.from(activity).count(n).enableCamera(b).startCamera(b).setEngine(engine).forResult(requestCode)，
 * 结果在 onActivityResult 里用 PicturePickerUtils.obtainResult 读取。
 */
public class Picker {

    private final Activity mActivity;
    /**
     * 最多选几张
     */
    private int mCount = 1;
    /**
     * The camera is used only when this flag and mStartCamera are both true; enabling the camera
     * alone still opens the gallery.
     */
    private boolean mEnableCamera;
    /**
     * true：直接打开相机拍照
     */
    private boolean mStartCamera;
    private GlideEngine mEngine;

    private Picker(Activity activity) {
        mActivity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    public Picker count(int count) {
        mCount = count;
        return this;
    }

    public Picker enableCamera(boolean enableCamera) {
        mEnableCamera = enableCamera;
        return this;
    }

    public Picker startCamera(boolean startCamera) {
        mStartCamera = startCamera;
        return this;
    }

    public Picker setEngine(GlideEngine engine) {
        mEngine = engine;
        return this;
    }

    /**
     * 打开相册（count 大于 1 时可多选），允许相机且 startCamera 时改为拍照；
     * 照片存进系统相册，它的 Uri 由 PicturePickerUtils 返回。
     */
    public void forResult(int requestCode) {
        if (mEnableCamera && mStartCamera) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // A MediaStore row is created first and its Uri is handed to the camera as
            // EXTRA_OUTPUT, so the photo is written there instead of being returned in the result
            // Intent.
            Uri uri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A count of 1 plus the camera Uri tells PicturePickerUtils to return that Uri instead
            // of reading the Intent.
            PicturePickerUtils.setRequest(1, uri);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            // A null camera Uri clears any Uri left from an earlier capture, so this result is
            // read from the Intent.
            PicturePickerUtils.setRequest(mCount, null);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Multiple selection is requested only for counts above 1. The picker may still return
            // more items than mCount, and obtainResult trims them.
            if (mCount > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
