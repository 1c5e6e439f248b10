/*
 * Hosts three OrderFragment pages in a pager with a tab strip, and opens on the page named by the
 * tab extra. Both start variants route to the same path. The isSign extra chooses the title and is
 * copied into each page's arguments together with its page index, so each fragment knows which
 * list and which state to load.
 */
package com.lormetra.smallart.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.ui.fragment.order.OrderFragment;
import com.lormetra.smallart.utils.ResUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

/**
 * My orders (organisations) or my sign-ups (users, isSign): three OrderFragment pages by state,
 * all (page 0), waiting for payment (1) and finished (2). No presenter: the pages load their own.
 */
@Route(path = "/mine/OrderActivity")
public class OrderActivity extends BaseBarActivity implements View.OnClickListener {

    @Autowired
    boolean isSign;
    /**
     * Page to show first. start(boolean) sends no tab extra, so this stays at its default 0 and
     * the all page opens.
     */
    @Autowired
    int tab;

    /**
     * Opens the first page; isSign chooses sign-ups (true) or orders (false).
     */
    public static void start(boolean isSign) {
        ARouter.getInstance().build("/mine/OrderActivity").withBoolean("isSign", isSign).navigation();
    }

    /**
     * Opens the given page, for the current account's kind of list.
     */
    public static void start(int tab) {
        // isSign follows the logged-in account: a user gets sign-ups and any other account gets
        // orders. For example, tab 1 opens the waiting-for-payment page.
        ARouter.getInstance().build("/mine/OrderActivity")
                .withBoolean("isSign", UserInfoManager.getInstance().isUser())
                .withInt("tab", tab)
                .navigation();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Left empty because the raw BaseBarActivity type carries no presenter to fill.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(ResUtils.getString(isSign ? R.string.my_sign : R.string.my_order));
        findViewById(R.id.iv_back).setOnClickListener(this);
        ViewPager vp = findViewById(R.id.vp);
        SmartTabLayout smartTabLayout = findViewById(R.id.smartTabLayout);
        // The state adapter may destroy off-screen pages and rebuild them from the bundles below,
        // so page and isSign must live in the arguments.
        FragmentStatePagerItemAdapter pagerAdapter = new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getString(R.string.all), OrderFragment.class,
                        new Bundler().putInt("page", 0).putBoolean("isSign", isSign).get())
                .add(getString(R.string.order_paying), OrderFragment.class,
                        new Bundler().putInt("page", 1).putBoolean("isSign", isSign).get())
                .add(getString(R.string.order_success), OrderFragment.class,
                        new Bundler().putInt("page", 2).putBoolean("isSign", isSign).get())
                .create());
        vp.setAdapter(pagerAdapter);
        // The custom tab view has to be set before setViewPager, which builds the tabs.
        smartTabLayout.setCustomTabView(R.layout.item_order_center_tab, R.id.order_tab_name);
        smartTabLayout.setViewPager(vp);
        // Runs after the adapter is attached; the pager clamps a tab outside 0 to 2.
        vp.setCurrentItem(tab);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
