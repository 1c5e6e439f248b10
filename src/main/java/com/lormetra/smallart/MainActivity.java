/*
 * Hosts four tab pages in one container and switches between them by showing one fragment and
 * hiding the rest, never replacing them. initView reuses fragments the FragmentManager restored
 * under their tags, or creates new ones, then shows the saved tab or tab 0. Tab clicks and
 * SelectFragmentEvent posts on RxBus both go through selectTab. selectTab records mPosition so
 * onSaveInstanceState can bring back the same tab after recreation. The bus subscription made in
 * initData is released in onDestroy.
 */
package com.lormetra.smallart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.lormetra.smallart.base.App;
import com.lormetra.smallart.base.BaseActivity;
import com.lormetra.smallart.event.SelectFragmentEvent;
import com.lormetra.smallart.ui.fragment.channel.ChannelFragment;
import com.lormetra.smallart.ui.fragment.home.HomeFragment;
import com.lormetra.smallart.ui.fragment.mine.MineFragment;
import com.lormetra.smallart.ui.fragment.organization.OrganizationFragment;
import com.lormetra.smallart.utils.StatusBarUtil;
import com.lormetra.smallart.utils.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 主页面：首页、频道、机构、我的 四个标签页，底部标签或 SelectFragmentEvent 切换。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag prefix; each fragment is added under this prefix plus its index, e.g. main_fragment_3
     * for the mine tab, so initView can look it up again after recreation.
     */
    private static final String TAG_FRAGMENT = "main_fragment_";
    private static final String KEY_POSITION = "position";
    /**
     * 我的 标签页的位置
     */
    private static final int MINE = 3;

    /**
     * Indexed by tab position 0 to 3, in the same order as mTabs.
     */
    private final Fragment[] mFragments = new Fragment[4];
    private TextView[] mTabs;
    private int mPosition;
    /**
     * Subscription to SelectFragmentEvent, kept so onDestroy can unregister it.
     */
    private Disposable subscribe;

    /**
     * 打开首页；已有首页时回到它，并关闭它上面的页面
     */
    public static void start() {
        Intent intent = new Intent(App.getAppContext(), MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing instance. SINGLE_TOP hands the
        // intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mTabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_channel),
                findViewById(R.id.tv_tab_organization), findViewById(R.id.tv_tab_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // 页面重建时沿用系统恢复的 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            // Null when nothing was restored under that tag, as on a first launch.
            mFragments[i] = fragmentManager.findFragmentByTag(TAG_FRAGMENT + i);
        }
        // Slots 0 to 2 are created together, keyed on slot 0. The mine slot is checked on its own
        // because it is only added once it is selected, so it can be absent even when the other
        // three were restored.
        if (mFragments[0] == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = ChannelFragment.newInstance();
            mFragments[2] = OrganizationFragment.newInstance();
        }
        if (mFragments[MINE] == null) {
            mFragments[MINE] = MineFragment.newInstance();
        }
        // On a fresh start savedInstanceState is null and tab 0 is shown. Otherwise the saved
        // position is read, and getInt gives 0 if the key is absent.
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_POSITION));
    }

    @Override
    public void initData() {
        // 其他页面（如首页的“更多”）通过 SelectFragmentEvent 切换标签页
        subscribe = RxBus.getInstance().toFlowable(SelectFragmentEvent.class).subscribe(new Consumer<SelectFragmentEvent>() {
            @Override
            public void accept(SelectFragmentEvent event) throws Exception {
                // The event's position is used directly as the tab index into mFragments and
                // mTabs.
                selectTab(event.getPosition());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by identity against the four tab views; a view that is not one
        // of them selects nothing.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                selectTab(i);
            }
        }
    }

    /**
     * 显示第 position 个标签页。首页、频道、机构一开始就添加（频道页要先订阅首页发出的 TypeEvent）；
     * 我的 在第一次选中时才添加，因为它一创建就请求用户信息，未登录时会直接打开登录页。
     */
    private void selectTab(int position) {
        mPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            // An unadded fragment is added here under its tag. The mine fragment is skipped, and
            // so is neither shown nor hidden, unless it is the one being selected, so it stays
            // unadded until first chosen.
            if (!fragment.isAdded()) {
                if (i == MINE && i != position) {
                    continue;
                }
                transaction.add(R.id.fl_content, fragment, TAG_FRAGMENT + i);
            }
            // Every added fragment other than the selected one is hidden, so only the selected
            // fragment is shown after the commit.
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Commits synchronously so isAdded() already reflects this transaction on the next
        // selectTab call; a queued commit would leave it false and the fragment would be added
        // again. Allowing state loss lets the switch run even after state has been saved.
        transaction.commitNowAllowingStateLoss();
        // Selected state and text color follow the position; e.g. position 2 marks only the
        // organization tab selected with main_tab_selected and gives the other three
        // main_tab_normal.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initView can reselect this tab when the activity is recreated.
        outState.putInt(KEY_POSITION, mPosition);
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unregister(subscribe);
        super.onDestroy();
    }
}
