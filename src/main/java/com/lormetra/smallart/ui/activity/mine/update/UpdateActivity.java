/*
 * Screen where the user picks a video and an optional cover image, uploads both through
 * UpdatePresenter, and then moves on to EditUpdateActivity. A picked video goes through the system
 * picker, then a MediaStore query for its path and size, then mPresenter.upload. The presenter
 * reports back through showUpdateResult, which fills filename, playtime, bps and thumb. A picked
 * image goes through Picker and then mPresenter.updateFile, which reports the stored address
 * through showImage into url. The Next button needs thumb to be non-empty, and it sends url as the
 * cover when url is set, otherwise thumb.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.LocalVideoBean;
import com.lormetra.smallart.bean.UpdateResultBean;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.utils.GetPathFromUri;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.picker.Picker;
import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;
import com.lormetra.smallart.widget.dialog.LoadingDialog2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * The route path here must equal the string built in start(), or navigation finds no target.
 */
@Route(path = "/mine/UpdateActivity")
public class UpdateActivity extends BaseBarActivity<UpdatePresenter> implements UpdateContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_delete_image)
    ImageView ivDeleteImage;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;

    /**
     * filename, playtime and bps are set only by showUpdateResult and are passed on unchanged when
     * Next is pressed.
     */
    private String filename;
    private long playtime;
    private long bps;
    /**
     * First server thumbnail of the uploaded video. When it is null or empty there is no video,
     * and Next refuses to continue.
     */
    private String thumb;
    private List<String> thumbs;
    /**
     * Address of the uploaded cover image set by showImage. It is null after the image is deleted,
     * which makes Next fall back to thumb.
     */
    private String url;
    /**
     * Non-null exactly while a loading dialog is on screen. showLoading and hideLoading keep that
     * pairing.
     */
    private LoadingDialog2 mLoadingDialog;

    public static void start() {
        ARouter.getInstance().build("/mine/UpdateActivity").navigation();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvPageTitle.setText(ResUtils.getString(R.string.update_video));
    }

    /**
     * Asks for Constant.PERMISSIONS first and opens the picker only when they are granted. maxSize
     * caps how many images can be chosen, and the result returns to onActivityResult with request
     * code 1001.
     */
    private void pickPhoto(int maxSize) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Constant.PERMISSIONS)
                .subscribe(granted -> {
                    if (granted) {
                        Picker.from(this)
                                .count(maxSize)
                                .enableCamera(true)
                                .startCamera(false)
                                .setEngine(new GlideEngine())
                                .forResult(1001);
                    } else {
                        ToastUtils2.showShort("请打开手机照相权限");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_delete_image, R.id.iv_update_image, R.id.iv_update_video, R.id.tv_next, R.id.iv_delete_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The removed image is no longer the cover: Next falls back to the video's thumb.
            case R.id.iv_delete_image:
                url = null;
                image1.setImageDrawable(null);
                ivDeleteImage.setVisibility(View.GONE);
                break;
            // Clearing thumb is what makes Next refuse again. filename, playtime and bps keep
            // their old values until the next upload overwrites them.
            case R.id.iv_delete_video:
                thumb = "";
                image2.setImageDrawable(null);
                ivDeleteVideo.setVisibility(View.GONE);
                break;
            case R.id.iv_update_image:
                pickPhoto(1);
                break;
            case R.id.iv_update_video:
                choiceVideo();
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(thumb)) {
                    ToastUtils2.showShort("请选择视频文件");
                    return;
                }
                // Request code 3333 lets onActivityResult close this screen when the edit screen
                // answers with 1111. With url null or empty, the video's first thumbnail becomes
                // the cover.
                EditUpdateActivity.start(filename, TextUtils.isEmpty(url) ? thumb : url, playtime, bps, this, 3333);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66 pairs with the video picker started in choiceVideo.
        if (requestCode == 66) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // getVideoPath returns null when the query gives no cursor or no row.
                    LocalVideoBean bean = getVideoPath(data);
                    if (bean == null) {
                        ToastUtils2.showShort("请选择视频文件");
                        return;
                    }
                    // The upload runs asynchronously. Its outcome arrives later, either in
                    // showUpdateResult or as a toast from the presenter.
                    mPresenter.upload(bean.getPath(), bean.getSize());
                } else {
                    ToastUtils2.showShort("data is null");
                }
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // Only the first selected image is uploaded, which matches pickPhoto(1) asking for
                // a single image.
                List<Uri> selected = PicturePickerUtils.obtainResult(data);
                String filePath = GetPathFromUri.getInstance().getPath(this, selected.get(0));
                mPresenter.updateFile(new File(filePath));
            }
        } else if (requestCode == 3333) {
            // Any other result code from the edit screen leaves this screen open with its current
            // selections.
            if (resultCode == 1111) {
                finish();
            }
        }
    }

    /**
     * 选择视频
     */
    private void choiceVideo() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Constant.PERMISSIONS_VIDEO)
                .subscribe(granted -> {
                    if (granted) {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("video/*");
                        startActivityForResult(photoPickerIntent, 66);
                    } else {
                        ToastUtils2.showShort("请打开手机视频权限");
                    }
                });
    }

    /**
     * Reads the picked video's row from MediaStore using the Uri in the result. Sorting newest
     * first only matters if the Uri matches several rows, because only the first row is read. The
     * cursor is closed on every path after a successful query.
     */
    private LocalVideoBean getVideoPath(Intent data) {
        String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(data.getData(), proj, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        LocalVideoBean bean = new LocalVideoBean();
        bean.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
        bean.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
        bean.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
        bean.setThumbPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
        cursor.close();
        return bean;
    }

    /**
     * Called once the chunked upload has finished with a filename. With an empty thumbs list,
     * thumb becomes empty, so Next still refuses even though the upload succeeded.
     */
    @Override
    public void showUpdateResult(UpdateResultBean bean) {
        filename = bean.getFilename();
        playtime = bean.getPlaytime();
        bps = bean.getBps();
        thumbs = bean.getThumbs();
        thumb = thumbs.size() == 0 ? "" : thumbs.get(0);
        GlideImageLoader.loadRoundImage15(this, image2, thumb);
        ivDeleteVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImage(String url) {
        this.url = url;
        GlideImageLoader.loadRoundImage15(this, image1, url);
        ivDeleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The null check stops a second dialog from stacking when another upload or image request
        // starts while one is already showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog2.newInstance();
            mLoadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            // dismissAllowingStateLoss avoids an exception when the result arrives after the
            // activity's state was saved. Nulling the field lets the next showLoading create a
            // fresh dialog.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }
}
