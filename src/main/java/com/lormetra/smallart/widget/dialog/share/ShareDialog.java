/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a four-column grid of
 * share targets whose titles and icons come from resource arrays. A caller makes it with
 * newInstance and chains setContext and setListener before showing it. If the framework recreates
 * the fragment without those values, onCreateView takes both from the host activity. A tap checks
 * through the Umeng share API that the matching app is installed, then either passes the position
 * and platform to the listener or shows a toast, and then closes the dialog.
 */
package com.lormetra.smallart.widget.dialog.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.ui.activity.player.ShareListener;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;

public class ShareDialog extends DialogFragment {

    public static final String TAG_SHARE_DIALOG = "shareDialog";
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.rv)
    RecyclerView rv;

    private Context mContext;
    private ShareListener mShareListener;
    private Activity mActivity;

    /**
     * Loaded when the fragment is built; the order of the titles has to match the positions 0 to 3
     * that the click handler maps to platforms.
     */
    private final String[] stringArray = ResUtils.getStringArray(R.array.share_title);

    public ShareDialog() {

    }

    /**
     * Returns this so it can be chained with setListener; both must be called before the view is
     * created, or the fallback in onCreateView applies.
     */
    public ShareDialog setContext(Context context,Activity activity) {
        mContext = context;
        mActivity = activity;
        return this;
    }

    public ShareDialog setListener(ShareListener shareListener) {
        mShareListener = shareListener;
        return this;
    }

    /**
     * An empty arguments bundle and the no-title, frameless style are set here, so callers get the
     * look without configuring the dialog themselves.
     */
    public static ShareDialog newInstance() {
        //创建并初始化弹窗
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is shown; without a dialog or window there is
        // nothing to size, so the method returns early.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        //设置Dialog宽度为屏幕宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);//卡在底部
        // Touching outside the dialog closes it, the same as choosing nothing.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so rv does not keep pointing at a view that has been
        // destroyed.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A null activity means the setters were never called. The cast requires the host activity
        // to implement ShareListener, or a ClassCastException is thrown.
        if (mActivity == null) {
            // Recreated by the framework with the no-argument constructor: the host activity is
            // the context and the listener, as the opening screen set them.
            setContext(getContext(), getActivity()).setListener((ShareListener) getActivity());
        }

        // Four columns place the four share targets in one row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        ShareAdapter adapter = new ShareAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the title array: 0 WeChat friends, 1 WeChat Moments, 2 QQ, 3
                // Weibo. Any other position matches no case, so nothing is shared and the dialog
                // stays open.
                switch (position) {
                    //分享到微信好友
                    case 0:


                        // If the app is missing, the listener is not called and only a toast
                        // appears; in both cases the dialog is dismissed afterwards.
                        if (UMShareAPI.get(mContext).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                            mShareListener.onShare(position, SHARE_MEDIA.WEIXIN);
                        } else {
                            ToastUtils2.showShort("请安装微信");
                        }

                        ShareDialog.this.dismiss();
                        break;
                    //分享到朋友圈
                    case 1:
                        if (UMShareAPI.get(mContext).isInstall(mActivity,SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            mShareListener.onShare(position, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            ToastUtils2.showShort("请安装微信");
                        }

                        ShareDialog.this.dismiss();
                        break;
                    //分享到QQ
                    case 2:
                        if (UMShareAPI.get(mContext).isInstall(mActivity,SHARE_MEDIA.QQ)) {
                            mShareListener.onShare(position, SHARE_MEDIA.QQ);
                        } else {
                            ToastUtils2.showShort("请安装QQ");
                        }

                        ShareDialog.this.dismiss();
                        break;
                    //分享到微博
                    case 3:
                        if (UMShareAPI.get(mContext).isInstall(mActivity,SHARE_MEDIA.SINA)) {
                            mShareListener.onShare(position, SHARE_MEDIA.SINA);
                        } else {
                            ToastUtils2.showShort("请安装新浪微博");
                        }

                        ShareDialog.this.dismiss();
                        break;
                }
            }
        });
        // The list is filled before it is attached, so the grid shows every title on its first
        // layout.
        adapter.setNewData(Arrays.asList(stringArray));
        rv.setAdapter(adapter);

        return view;
    }

}
