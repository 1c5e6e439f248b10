/*
 * Screen that either publishes a post (type 1) or edits the company album and introduction (type
 * 2). initView builds a three-column image grid and shows the section for the type, and in type 2
 * initData asks the presenter for the existing homepage, which showData fills in. On save, the
 * active text box is checked and the adapter's image strings go to the presenter. showImages joins
 * the strings it receives with commas and calls publish or updateHome. refreshHome and
 * refreshDynamic report success, post an RxBus event and close the screen.
 */
package com.lormetra.smallart.ui.activity.mine.space;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.bean.SpaceVideoEvent;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.event.DynamicEvent;
import com.lormetra.smallart.event.SpaceEvent;
import com.lormetra.smallart.ui.adapter.ImageAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.picker.Picker;
import com.lormetra.smallart.utils.picker.engine.GlideEngine;
import com.lormetra.smallart.utils.picker.utils.PicturePickerUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：空间编辑/发布
 */
@Route(path = "/mine/PublishActivity")
public class PublishActivity extends BaseBarActivity<PublishPresenter> implements PublishContract.View {
    @Autowired
    String id;
    @Autowired
    int type;   // 1:发布 2：公司图册
    private ImageAdapter mImageAdapter;
    private String content;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.ll_hoem)
    LinearLayout llHoem;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @Autowired
    int user_id;

    public static void start(int type, String id, int userId) {
        ARouter.getInstance().build("/mine/PublishActivity")
                .withInt("type", type)
                .withInt("user_id", userId)
                .withString("id", id)
                .navigation();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initUpdateImage();
        // A type other than 1 or 2 matches no case, so the title, both sections and the size hint
        // stay as the layout defines them.
        switch (type) {
            case 1:
                tvPageTitle.setText("发布");
                llPublish.setVisibility(View.VISIBLE);
                llHoem.setVisibility(View.GONE);
                tvSize.setText("(建议尺寸1:1)");
                break;
            case 2:
                tvPageTitle.setText("公司图册");
                llPublish.setVisibility(View.GONE);
                llHoem.setVisibility(View.VISIBLE);
                tvSize.setText("(建议尺寸16:9)");
                break;
        }
    }

    private void initUpdateImage() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(gridLayoutManager);
        mImageAdapter = new ImageAdapter();
        mImageAdapter.setMaxImageCount(9);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // Width taken out for two 20dp margins and two 24dp margins; the rest is split across
        // three columns. Example: screen 1080px, padding = 40+40+48+48 = 176 at 1px/dp, so each
        // square item is (1080-176)/3 = 301px.
        int padding = ResUtils.getDimenPixelSize(R.dimen.dp_20) * 2 + ResUtils.getDimenPixelSize(R.dimen.dp_24) * 2;
        int itemSize = (ScreenUtils.getScreenWidth() - padding) / 3;
        mImageAdapter.setScaleType(scaleType);
        mImageAdapter.setItemSize(itemSize, itemSize);
        rv.setAdapter(mImageAdapter);
        mImageAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the remaining room is offered: for example, if MAX_IMAGE_COUNT is 9 and 4
                // images are held, up to 5 can be picked.
                int maxCount = ImageAdapter.MAX_IMAGE_COUNT - mImageAdapter.getImageCount();
                pickPhoto(maxCount);
            }
        });
    }

    private void pickPhoto(final int maxCount) {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one combined boolean, so the picker opens only when every permission
        // in Constant.PERMISSIONS is granted; request code 1001 must match onActivityResult.
        rxPermission.request(Constant.PERMISSIONS).subscribe(granted -> {
            if (granted) {
                Picker.from(this)
                        .count(maxCount)
                        .enableCamera(true)
                        .startCamera(false)
                        .setEngine(new GlideEngine())
                        .forResult(1001);
            } else {
                ToastUtils2.showShort("请打开照相权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only the picker launched with 1001, and only when the user confirmed a
        // selection.
        if (requestCode == 1001 &&
                resultCode == RESULT_OK) {
            List<Uri> mSelected = PicturePickerUtils.obtainResult(intent);
            for (Uri uri : mSelected) {
                // The limit is checked before each add, so an oversized selection is cut short:
                // with 7 held, a limit of 9 and 4 picked, only the first 2 are added.
                if (mImageAdapter.getImageCount() >= ImageAdapter.MAX_IMAGE_COUNT) {
                    break;
                }
                mImageAdapter.add(uri);
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Only album mode loads existing data, and it is keyed by user_id rather than id.
        if (type == 2)
            mPresenter.loadData(user_id);
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                RxBus.getInstance().post(new SpaceVideoEvent());
                break;
            case R.id.tv_save:
                switch (type) {
                    case 1:
                        // Each mode validates only its own text box; an empty one stops the save
                        // with a toast before anything reaches the presenter.
                        if (TextUtils.isEmpty(et1.getText().toString())) {
                            ToastUtils2.showShort("请输入文字介绍");
                            return;
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(et2.getText().toString())) {
                            ToastUtils2.showShort("请输入文字介绍");
                            return;
                        }
                        break;
                }
                // Only the images are sent at this point; the text is read later, in showImages.
                mPresenter.updatePathList(mImageAdapter.getDataString());
                break;
        }
    }


    @Override
    public void showImages(List<String> images) {
        // The text is read when the image strings arrive. Note the differing argument orders:
        // publish takes content first, while updateHome takes id, then URLs, then content.
        switch (type) {
            case 1:
                content = et1.getText().toString();
                mPresenter.publish(content, getImagesUrl(images));
                break;
            case 2:
                content = et2.getText().toString();
                mPresenter.updateHome(id, getImagesUrl(images), content);
                break;
        }

    }

    @Override
    public void refreshHome() {
        ToastUtils2.showShort("保存成功");
        RxBus.getInstance().post(new SpaceEvent());
        finish();
    }

    @Override
    public void refreshDynamic() {
        ToastUtils2.showShort("发布成功");
        RxBus.getInstance().post(new DynamicEvent());
        finish();
    }

    @Override
    public void showData(SpaceHomeBean data) {
        SpaceHomeBean.UserHomepageBean userHomepage = data.getUserHomepage();
        String pic = userHomepage.getCompany_picture();
        // TextUtils.isEmpty also covers null, so a missing picture value leaves the grid
        // unchanged, while the introduction below is still set.
        if (!TextUtils.isEmpty(pic)) {
            List<Uri> uris = new ArrayList<>();
            // Example: "a.jpg,b.jpg" is split into two strings that mImageAdapter.getData
            // converts, while "a.jpg" alone is parsed directly into one Uri.
            if (pic.contains(",")) {
                String[] split = pic.split(",");
                uris.addAll(mImageAdapter.getData(Arrays.asList(split)));
            } else {
                uris.add(Uri.parse(pic));
            }
            mImageAdapter.setDataSet(uris);
            mImageAdapter.notifyDataSetChanged();
        }
        et2.setText(userHomepage.getIntroduce());
    }

    /**
     * Joins the strings with commas by building a space-separated string and trimming it. Example:
     * ["x", "y"] gives " x y ", which trims to "x y" and becomes "x,y"; an empty list yields "".
     */
    private String getImagesUrl(List<String> images) {
        String url = " ";
        for (String image : images) {
            url = url.concat(image).concat(" ");
        }
        return url.trim().replace(" ", ",");
    }

}
