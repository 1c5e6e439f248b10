/*
 * Shows the "mine" page: a profile header with name, counts and avatar, an order card, and a
 * four-column grid of service entries, routing taps on them to other screens. initData asks the
 * presenter for services and profile data, and the presenter answers through showService,
 * showMyData and showState. showState sets two block flags, and every guarded tap checks them in a
 * fixed order: isCheck shows a stored tip, isReCheck reopens the attestation dialog, and only
 * after that does a login check send logged-out users to LoginActivity. An RxBus subscription
 * reloads the profile on each MineEvent; it is held in subscribe and released in onDestroy.
 */
package com.lormetra.smallart.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseFragment;
import com.lormetra.smallart.bean.MyServiceBean;
import com.lormetra.smallart.bean.UserBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.MineEvent;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.ui.activity.list.ListActivity;
import com.lormetra.smallart.ui.activity.login.AttestationActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.ui.activity.message.MessageActivity;
import com.lormetra.smallart.ui.activity.mine.collect.MyCollectActivity;
import com.lormetra.smallart.ui.activity.mine.editInfo.EditInfoActivity;
import com.lormetra.smallart.ui.activity.mine.feed.FeedBackActivity;
import com.lormetra.smallart.ui.activity.mine.service.MyServiceActivity;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.mine.update.UpdateActivity;
import com.lormetra.smallart.ui.activity.order.OrderActivity;
import com.lormetra.smallart.ui.activity.setting.SettingActivity;
import com.lormetra.smallart.ui.activity.video.VideoActivity;
import com.lormetra.smallart.ui.adapter.MyServiceAdapter;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.CheckListener;
import com.lormetra.smallart.widget.CircleImageView;
import com.lormetra.smallart.widget.decoration.DividerDecoration;
import com.lormetra.smallart.widget.dialog.CheckDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Public because MineFragment_MembersInjector assigns it directly.
     */
    @Inject
    public MyServiceAdapter myAdapter;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_dynamics_num)
    TextView tvDynamicsNum;
    @BindView(R.id.ll_dynamics)
    LinearLayout llDynamics;
    @BindView(R.id.tv_obligation)
    TextView tvObligation;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.cv_order)
    CardView cvOrder;
    /**
     * Set by showMyData and passed to EditInfoActivity from the avatar tap. It stays null until a
     * profile has arrived.
     */
    private String user_id;
    /**
     * Set from RxNet.CHECKING in showState. While true, guarded taps only show the "tip" string
     * stored in SPUtils.
     */
    private boolean isCheck = false;
    /**
     * Set from RxNet.CHECK in showState. While true, guarded taps reopen the attestation dialog.
     */
    private boolean isReCheck = false;
    private boolean isOpen = true;

    @Override
    public void initInjector() {
        // Fills mPresenter and myAdapter through the fragment component.
        mFragmentComponent.inject(this);
    }

    @Override
    public void initView(android.view.View view, Bundle savedInstanceState) {
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvService.addItemDecoration(DividerDecoration.getCommonDivider(getContext(), R.dimen.dp_10));
        rvService.setAdapter(myAdapter);
        // Lets the grid's scroll movement go to the enclosing scrolling layout instead of the grid
        // scrolling by itself.
        rvService.setNestedScrollingEnabled(false);
        // The first visibility comes from the role stored locally. showMyData sets it again from
        // the role the server returns.
        cvOrder.setVisibility(UserInfoManager.getInstance().isUser()?View.GONE:View.VISIBLE);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The block checks come before the login check, so a blocked account never reaches
                // LoginActivity from the grid.
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                // The role is taken from the tapped item's own flag, not from UserInfoManager.
                boolean isUser = ((MyServiceBean) (adapter.getItem(position))).isUser();
                if (!UserInfoManager.getInstance().getLogin()) {
                    LoginActivity.start();
                    return;
                }
                // Positions 6 to 8 depend on the item's role. For example, position 7 opens
                // OrderActivity with true for a user item but VideoActivity for any other item,
                // and position 6 opens feedback for both.
                if (isUser){
                    switch (position){
                        case 7:
                            OrderActivity.start(true);
                            break;
                        case 8:
                            VideoActivity.start(UserInfoManager.getInstance().getUser_id());
                            break;
                        case 6:
                            FeedBackActivity.start();
                            break;
                        default:
                    }
                }else {
                    switch (position){
                        case 6:
                            FeedBackActivity.start();
                            break;
                        case 7:
                            VideoActivity.start(UserInfoManager.getInstance().getUser_id());
                            break;
                        default:
                    }
                }

                // Runs after the role switch for every tap. Positions 0 to 5 are handled only
                // here, while 6 and higher reach default and do nothing more.
                switch (position) {
                    case 0:
                        SpaceActivity2.start(UserInfoManager.getInstance().getUser_id(),UserInfoManager.getInstance().isUser());
                        break;
                    case 1:
                        UpdateActivity.start();
                        break;
                    case 2:
                        MyCollectActivity.start(2);
                        break;
                    case 3:
                        MyCollectActivity.start(3);
                        break;
                    case 4:
                        MyServiceActivity.start();
                        break;
                    case 5:
                        ListActivity.start(1);
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first service load uses the stored role. When the profile arrives, showMyData loads
        // the services again with the server's role.
        mPresenter.loadService(UserInfoManager.getInstance().isUser());
        mPresenter.loadData();
        // Every MineEvent posted on the bus reloads the profile, which also reloads the service
        // list by role; after a logout the profile is emptied, as on a logged-out start.
        subscribe = RxBus.getInstance().toFlowable(MineEvent.class).subscribe(new Consumer<MineEvent>() {
            @Override
            public void accept(MineEvent mineEvent) throws Exception {
                // After a logout, the header is emptied and the avatar is reset with a null image
                // before the profile is requested again.
                if (!UserInfoManager.getInstance().getLogin()) {
                    tvName.setText("");
                    tvAttentionNum.setText("");
                    tvFansNum.setText("");
                    tvDynamicsNum.setText("");
                    GlideImageLoader.displayAvatarImage(getContext(), null, ivAvatar);
                }
                mPresenter.loadData();
            }
        });

    }

    @Override
    public void showService(List<MyServiceBean> serviceBeans) {
        // Replaces the grid's whole list, so each load overwrites the previous one rather than
        // adding to it.
        myAdapter.setNewData(serviceBeans);
    }

    @Override
    public void showMyData(UserBean userBean) {
        // A profile comes only for an account that is not blocked, so it lifts an earlier block.
        isCheck = false;
        isReCheck = false;
        // The numeric id is kept as a string for EditInfoActivity.
        user_id = String.valueOf(userBean.getUser_id());
        tvName.setText(userBean.getUser_nickname());
        tvAttentionNum.setText(String.valueOf(userBean.getSubscription_num()));
        tvFansNum.setText(String.valueOf(userBean.getFans_num()));
        tvDynamicsNum.setText(String.valueOf(userBean.getDynamic_state_num()));
        GlideImageLoader.displayAvatarImage(getContext(), userBean.getUser_head_portrait(), ivAvatar);
        // Only the exact, case-sensitive role "USER" hides the order card and loads the user
        // service list; any other role shows the card and loads the other list.
        if (userBean.getUser_role().equals("USER")){
            cvOrder.setVisibility(View.GONE);
            mPresenter.loadService(true);
        }else {
            cvOrder.setVisibility(View.VISIBLE);
            mPresenter.loadService(false);
        }
    }

    @Override
    public void showState(String state) {
        // Both flags are recomputed on each call, so a later state replaces an earlier block.
        isCheck = state.equals(RxNet.CHECKING);
        isReCheck = state.equals(RxNet.CHECK);
        // Only CHECK opens the dialog at once. CHECKING only sets the flag, which takes effect on
        // the next guarded tap.
        if (state.equals(RxNet.CHECK)){
            showDialog();
        }

    }

    /**
     * The dialog's check action opens AttestationActivity, and its finish action does nothing. It
     * is added under the tag "check" to the child fragment manager.
     */
    private void showDialog() {
        CheckDialog.newInstance().setCheckListener(new CheckListener() {
            @Override
            public void onCheck() {
                AttestationActivity.start();
            }

            @Override
            public void onFinish() {
            }
        }).show(getChildFragmentManager(), "check");
    }

    private Disposable subscribe;

    @Override
    public void onDestroy() {
        // The bus subscription is released before the fragment is torn down, so MineEvent no
        // longer reaches views that are being destroyed.
        RxBus.getInstance().unregister(subscribe);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @OnClick({R.id.iv_setting, R.id.iv_message, R.id.iv_avatar, R.id.ll_attention, R.id.ll_dynamics,
            R.id.ll_fans,R.id.tv_obligation,R.id.tv_finish, R.id.tv_cancel, R.id.tv_more})
    public void onViewClicked(android.view.View view) {
        // The settings tap has no guards. Each other case checks the isCheck tip, then the
        // isReCheck dialog, then login, and returns early at the first one that applies.
        switch (view.getId()) {
        case R.id.iv_setting:
            SettingActivity.start();
            break;
        case R.id.iv_message:
            if (isCheck){
                ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                return;
            }
            if (isReCheck){
                showDialog();
                return;
            }
            if(UserInfoManager.getInstance().getLogin()) {
                MessageActivity.start();
            } else {
                LoginActivity.start();
            }
            break;
        case R.id.iv_avatar:
            if (isCheck){
                ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                return;
            }
            if (isReCheck){
                showDialog();
                return;
            }
            if(UserInfoManager.getInstance().getLogin()) {
                EditInfoActivity.start(user_id);
            } else {
                LoginActivity.start();
            }
            break;
            // Attention opens ListActivity with 1 and fans opens it with 2; grid position 5 also
            // uses 1.
            case R.id.ll_attention:
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                if(UserInfoManager.getInstance().getLogin()) {
                    ListActivity.start(1);
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.ll_fans:
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                if(UserInfoManager.getInstance().getLogin()) {
                    ListActivity.start(2);
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.ll_dynamics:
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                if(UserInfoManager.getInstance().getLogin()) {
                    boolean isUser=UserInfoManager.getInstance().isUser();
                    // Unlike grid position 0, this uses the three-argument start with true added.
                    SpaceActivity2.start(UserInfoManager.getInstance().getUser_id(),isUser,true);
                } else {
                    LoginActivity.start();
                }
                break;
            // The four order entries start OrderActivity with 0, 1, 2 and 0 again for "more". Each
            // checks isOpen first, before the block flags.
            case R.id.tv_obligation:
                if (!isOpen){
                    ToastUtils2.showShort("敬请期待");
                    return;
                }
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                if(UserInfoManager.getInstance().getLogin()) {
                    OrderActivity.start(0);
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.tv_finish:
                if (!isOpen){
                    ToastUtils2.showShort("敬请期待");
                    return;
                }
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                if(UserInfoManager.getInstance().getLogin()) {
                    OrderActivity.start(1);
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.tv_cancel:
                if (!isOpen){
                    ToastUtils2.showShort("敬请期待");
                    return;
                }
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                if(UserInfoManager.getInstance().getLogin()) {
                    OrderActivity.start(2);
                } else {
                    LoginActivity.start();
                }
                break;
            case R.id.tv_more:
                if (!isOpen){
                    ToastUtils2.showShort("敬请期待");
                    return;
                }
                if (isCheck){
                    ToastUtils2.showCenterShort(SPUtils.getInstance().getString("tip"));
                    return;
                }
                if (isReCheck){
                    showDialog();
                    return;
                }
                if(UserInfoManager.getInstance().getLogin()) {
                    OrderActivity.start(0);
                } else {
                    LoginActivity.start();
                }
                break;
            default:
                break;
        }
    }

}
