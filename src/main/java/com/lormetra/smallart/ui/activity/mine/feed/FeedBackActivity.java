/*
 * Runs the feedback form: the user picks an issue type from a wheel dialog, writes a description
 * with a live counter, and attaches up to three gallery images in a grid. initData asks the
 * presenter for issue types, and their arrival in showData builds the dialog that tv_feed opens.
 * Submitting checks the inputs and passes the grid's images to the presenter for upload. The
 * returned URLs come back through showImages, which sends the text, and showFinish closes the
 * screen.
 */
package com.lormetra.smallart.ui.activity.mine.feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.IssueBean;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.ui.adapter.FeedAdapter;
import com.lormetra.smallart.ui.adapter.ImageAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.picker.Picker;
import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;
import com.lormetra.smallart.widget.dialog.OnePickerDialog;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter.AbstractWheelTextAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
@Route(path = "/mine/FeedBackActivity")
public class FeedBackActivity extends BaseBarActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.tv_page_title)
    TextView              tvPageTitle;
    @BindView(R.id.rcv_images)
    RecyclerView          rcvImages;
    @BindView(R.id.et)
    EditText              et;
    @BindView(R.id.tv_num)
    TextView              tvNum;
    @BindView(R.id.tv_feed)
    TextView              tvFeed;
    /**
     * Holds the images shown in the grid; submit reads this adapter's data set, not
     * selectedImages.
     */
    private   ImageAdapter mImageAdapter;

    /**
     * Reassigned both from picker results and from the adapter's data set, so it only mirrors
     * whichever of those two was read last.
     */
    private List<Uri> selectedImages = new ArrayList<>();
    /**
     * Stays null until showData runs, so tapping tv_feed before the issue types arrive does
     * nothing.
     */
    private OnePickerDialog picker;
    /**
     * -1 means no issue type has been chosen yet; submit refuses to proceed while it holds this
     * value, and a wheel selection replaces it with the chosen type's id.
     */
    private int type_id = -1;

    public static void start() {
        ARouter.getInstance().build("/mine/FeedBackActivity").navigation();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvPageTitle.setText(ResUtils.getString(R.string.feed_back));
        initUpdateImage();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Over-200 text leaves the counter unchanged; deleting all text shows "0/200".
                if (text.length() > 200) {
                    return;
                }
                tvNum.setText(String.valueOf(text.length()).concat("/200"));
            }
        });
    }

    private void initUpdateImage() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rcvImages.setLayoutManager(layoutManager);
        mImageAdapter = new ImageAdapter();
        mImageAdapter.setMaxImageCount(3);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // Item width is the screen width minus twice the sum of the two dimensions, split three
        // ways; if they resolve to 60 and 72 px on a 1080 px screen, padding is 264 and each
        // square item is 272 px.
        int padding = (ResUtils.getDimenPixelSize(R.dimen.dp_20) +
                ResUtils.getDimenPixelSize(R.dimen.dp_24)) * 2;
        int width = (ScreenUtils.getScreenWidth() - padding) / 3;
        mImageAdapter.setScaleType(scaleType);
        mImageAdapter.setItemSize(width, width);
        rcvImages.setAdapter(mImageAdapter);
        mImageAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is limited to the slots left in the grid: with one image already
                // added it may return at most two, and with three it is not opened.
                int max = 3;
                max -= mImageAdapter.getImageCount();
                if (max != 0) {
                    pickPhoto(max);
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.loadIssueType();
    }

    @OnClick({R.id.iv_back, R.id.tv_feed, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feed:
                if (picker != null) {
                    picker.show();
                }
                break;
            case R.id.tv_submit:
                if (type_id == -1) {
                    ToastUtils2.showShort("请选择反馈问题");
                    return;
                }
                if (TextUtils.isEmpty(et.getText().toString())) {
                    ToastUtils2.showShort("请输入问题描述");
                    return;
                }
                // Submission requires between one and three images, those the grid shows; the
                // upload must finish before the text is sent.
                selectedImages = mImageAdapter.getDataSet();
                if (selectedImages.size() == 0 || selectedImages.size() > 3) {
                    ToastUtils2.showShort("请上传反馈图片，最多三张");
                    return;
                }
                // The presenter calls showImages when the upload succeeds, and that is where the
                // feedback itself is sent.
                mPresenter.updateMultiFile(selectedImages);
                break;
        }
    }

    /**
     * 从图库中选取照片
     */
    private void pickPhoto(int maxSize) {
        // RxPermissions emits true only when every permission in Constant.PERMISSIONS is granted,
        // and only then is the picker opened.
        new RxPermissions(this).request(Constant.PERMISSIONS).subscribe(granted -> {
            if (granted) {
                // Request code 1001 must match the check in onActivityResult, or the picked images
                // are ignored.
                Picker.from(this)
                        .count(maxSize)
                        .enableCamera(true)
                        .startCamera(false)
                        .setEngine(new GlideEngine())
                        .forResult(1001);
            } else {
                ToastUtils2.showShort("请打开手机相机权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The picked images are added to the grid, which is what tv_submit sends.
            selectedImages = PicturePickerUtils.obtainResult(intent);
            for (Uri mSelectedImage : selectedImages) {
                // The adapter stops accepting images at ImageAdapter.MAX_IMAGE_COUNT; extra picked
                // URIs are skipped.
                if (mImageAdapter.getImageCount() >= ImageAdapter.MAX_IMAGE_COUNT) {
                    break;
                }
                mImageAdapter.add(mSelectedImage);
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showData(List<IssueBean> data) {
        // The wheel shows the same list that onSelect indexes, so position maps directly to an
        // IssueBean in data.
        picker = new OnePickerDialog(this, new FeedAdapter(this, data),
                new OnePickerDialog.onSelectListener() {
                    @Override
                    public void onSelect(AbstractWheelTextAdapter adapter, int position) {
                        IssueBean issueBean = data.get(position);
                        // The id is what submit sends as opinion_feedback_type_id; the type name
                        // only labels tv_feed.
                        type_id = issueBean.getOpinion_feedback_type_id();
                        tvFeed.setText(issueBean.getIssue_type());
                    }
                });
    }

    @Override
    public void showImages(List<String> list) {
        // Sends the current text and chosen type together with the uploaded URLs, joined into one
        // comma-separated string.
        mPresenter.submit(et.getText().toString(), type_id, getImagesUrl(list));
    }

    @Override
    public void showFinish() {
        ToastUtils2.showShort("提交成功");
        finish();
    }

    /**
     * Pads each URL with spaces, trims the ends and turns the remaining spaces into commas:
     * ["a.jpg", "b.jpg"] becomes " a.jpg b.jpg ", then "a.jpg,b.jpg"; an empty list returns an
     * empty string.
     */
    private String getImagesUrl(List<String> list) {
        String images = " ";
        for (String url : list) {
            images = images.concat(url).concat(" ");
        }
        return images.trim().replace(" ", ",");
    }
}
