/*
 * Form for describing an uploaded video before it is saved: start opens it with filename, thumb,
 * playtime and bps, which arrive through the routed extras. The user types a title and
 * introduction, picks a type from a bottom dialog filled by the presenter's loadTypes, picks
 * labels from a paged list in an overlay panel, and ticks the agreement. Submitting checks each
 * field, then calls saveVideoInfo. The presenter answers through showData, showTags, showFail,
 * showSuccess and showFaild.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.TagsBean;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.Span;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.widget.DialogSureListener2;
import com.lormetra.smallart.widget.dialog.BottomDialog2;
import com.lormetra.smallart.widget.dialog.RefreshBottomAdapter2;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/mine/EditUpdateActivity")
public class EditUpdateActivity extends BaseBarActivity<EditUpdatePresenter> implements EditUpdateContract.View, DialogSureListener2<AssortBean> {
    @Autowired
    String filename;
    @Autowired
    long playtime;

    @Autowired
    String thumb;
    @Autowired
    long bps;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.cl_dialog)
    ConstraintLayout clDialog;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.cb2)
    CheckBox cb2;
    private String tag;
    /**
     * Stays -1 until a type is clicked. onItemClick overwrites it even for an unchecked bean, so
     * isType, not this value, decides whether a type counts as chosen.
     */
    private int assort_id = -1;
    private boolean isType;
    @Inject
    public RefreshBottomAdapter2 mAdapter;
    /**
     * Number of the tag page to request next; page 1 is loaded by initData as a refresh.
     */
    private int mNextRequestPage = 1;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Tracks whether the label panel clDialog is visible, so ll_label can toggle it.
     */
    private boolean isShow = false;

    /**
     * requestCode goes to navigation so the calling activity receives the result code 1111 that
     * showSuccess sets.
     */
    public static void start(String filename, String thumb, long playtime, long bps, Activity context, int requestCode) {
        ARouter.getInstance()
                .build("/mine/EditUpdateActivity")
                .withString("filename", filename)
                .withLong("playtime", playtime)
                .withString("thumb", thumb)
                .withLong("bps", bps)
                .navigation(context, requestCode);
    }

    @Override
    public void initInjector() {
        // Fills mPresenter and mAdapter through the activity component.
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvPageTitle.setText(ResUtils.getString(R.string.input_base_info));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Binding the adapter to rv lets it drive load-more paging on this list.
        mAdapter.bindToRecyclerView(rv);
        tvSubmit.setClickable(true);
        listener();
        tvAgreement.setText(Span.setText2("我已阅读并同意此",tvAgreement, ResUtils.getString(R.string.update_agreement)));
    }

    @Override
    public void initData() {
      // The first page is a refresh, so if it fails showFail leaves the counter at 1.
      mPresenter.loadTags(mNextRequestPage,true);
    }

    private void listener() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is stepped back in showFail when a load fails, so a retry asks
                // for the same page.
                mNextRequestPage++;
                // false marks this page as one to append, not a replacement.
                mPresenter.loadTags(mNextRequestPage, false);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_type, R.id.ll_label, R.id.tv_cancel, R.id.tv_sure, R.id.tv_agreement, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                //发起上传之前完善信息
                String intro = etContent.getText().toString();
                String title = etTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils2.showShort("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(intro)) {
                    ToastUtils2.showShort("请填写简介");
                    return;
                }
                if (!isType) {
                    ToastUtils2.showShort("请选择类型");
                    return;
                }
                // tag is only set when tv_sure is pressed, so picking labels and then cancelling
                // leaves it empty or at its previous value.
                if (TextUtils.isEmpty(tag)) {
                    ToastUtils2.showShort("请选择标签");
                    return;
                }
                if (!cb2.isChecked()) {
                    ToastUtils2.showShort("请同意上传协议");
                    return;
                }

                // The button is disabled after the request starts and re-enabled in showSuccess,
                // or in showFaild when the save fails.
                mPresenter.saveVideoInfo(assort_id, bps, filename, intro, playtime, tag, thumb, title);
                tvSubmit.setText("上传中...");
                tvSubmit.setTextColor(ResUtils.getColor(R.color._666666));
                tvSubmit.setClickable(false);
                break;
            case R.id.ll_type:
                // Types are fetched again on each tap; the dialog opens only when showData
                // receives the response.
                mPresenter.loadTypes();
                break;
            case R.id.ll_label:
                isShow = !isShow;
                clDialog.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_cancel:
                isShow = false;
                clDialog.setVisibility(View.GONE);
                break;
            // Copies the adapter's current selection into tag, which is sent to the server, and
            // its display text into tvLabel.
            case R.id.tv_sure:
                isShow = false;
                clDialog.setVisibility(View.GONE);
                tag = mAdapter.getLabelString();
                tvLabel.setText(mAdapter.getLabelShow());
                break;

        }
    }

    @Override
    public void showData(List<AssortBean> data) {
        BottomDialog2.newInstance().setContext(this).setListener(this).setData(data).show(getSupportFragmentManager(), "bottomDialog");
    }

    @Override
    public void onItemClick(AssortBean bean) {
        assort_id = bean.getAssort_id();
        // Unchecking the selected type clears the text and isType, so submit asks for a type
        // again.
        tvType.setText(bean.isCheck() ? bean.getAssort_name() : "");
        isType = bean.isCheck();
    }

    @Override
    public void showTags(List<TagsBean> data, boolean isRefresh) {
        mAdapter.setNewAdapterData(data, isRefresh, (ViewGroup) rv.getParent());
    }

    @Override
    public void showSuccess() {
        tvSubmit.setClickable(true);
        // 1111 is the result code the launching activity sees for a saved video.
        setResult(1111);
        finish();
    }

    @Override
    public void showFaild(String message) {
        // After the base handling, the button text, color and clickability go back to their state
        // before submit.
        super.showFaild(message);
        tvSubmit.setText(R.string.lay_submit);
        tvSubmit.setTextColor(ResUtils.getColor(R.color._333333));
        tvSubmit.setClickable(true);
    }

    @Override
    public void showFail(boolean isRefresh) {
        // A failed load of page 3 leaves the counter at 3; it drops to 2 here, and the next
        // load-more raises it to 3 again.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        mAdapter.setAdapterFail(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_update;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
