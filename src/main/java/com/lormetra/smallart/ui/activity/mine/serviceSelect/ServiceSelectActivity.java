/*
 * Lets the user pick one service and go on to pay for it. Services appear as cards in a ViewPager,
 * with a horizontal, snapping RecyclerView of titles kept in step. Swiping the pager updates the
 * title check, and tapping a title moves the pager through onCheck. initData asks the presenter
 * for page 1, and the presenter answers through showData for the titles and showPageData for the
 * cards. The Next button requires exactly one checked card, then opens ContractActivity with that
 * card's id, price and applied flag.
 */
package com.lormetra.smallart.ui.activity.mine.serviceSelect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.ServiceSelectBean;
import com.lormetra.smallart.ui.adapter.ServiceTitleCheckListener;
import com.lormetra.smallart.ui.adapter.ServiceTitlePageAdapter;
import com.lormetra.smallart.ui.adapter.UltraPageAdapter2;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.widget.transformer.AlphaAndScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/mine/ServiceSelectActivity")
public class ServiceSelectActivity extends BaseBarActivity<ServiceSelectPresenter> implements ServiceSelectContract.View, ServiceTitleCheckListener {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Null until showPageData runs; the selection helpers read checked states from its data.
     */
    private UltraPageAdapter2 ultraPageAdapter;

    /**
     * Injected title adapter; showData sorts the list through it before display.
     */
    @Inject
    public ServiceTitlePageAdapter mPageAdapter;

    public static void start() {
        ARouter.getInstance()
                .build("/mine/ServiceSelectActivity")
                .navigation();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_select;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        tvPageTitle.setText(ResUtils.getString(R.string.service_select));
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mPageAdapter.bindToRecyclerView(rv);
        // Snapping makes the title strip settle on one item at a time after a fling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        //这里指定SnapHelper将指定的RecyclerView与SnapHelper进行关联
        pagerSnapHelper.attachToRecyclerView(rv);
        mPageAdapter.setServiceTitleCheckListener(this);

        // Keeps up to three pages on each side of the current one alive, so neighbouring cards
        // stay drawn while the transformer scales them.
        vp.setOffscreenPageLimit(3);
        vp.setPageTransformer(true, new AlphaAndScalePageTransformer());
        vp.setCurrentItem(1,true);
        vp.setPageMargin(40);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a card position to a title strip item by integer division, e.g. position 9
                // gives 9 / 4 = 2; updateCheck still receives the full position.
                int page = position / 4;
                rv.scrollToPosition(page);
                mPageAdapter.updateCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Page number passed to loadData in initData; nothing here changes it.
     */
    private int mNextRequestPage = 1;

    @Override
    public void initData() {
        mPresenter.loadData(mNextRequestPage);
    }

    @Override
    public void showData(List<ServiceSelectBean> dates) {
        // The adapter sorts the titles before they are set, so their order can differ from the
        // order the server returned.
        mPageAdapter.setNewData(mPageAdapter.sortData(dates));
    }

    @Override
    public void showPageData(List<ServiceSelectBean> content) {
        // Each call replaces the adapter, and the selection helpers read from whichever adapter
        // was set last.
        ultraPageAdapter = new UltraPageAdapter2(content);
        ultraPageAdapter.setmContext(this);
        vp.setAdapter(ultraPageAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Example: a single checked card with id 5, price 99.5 and applied true gives
                // start("[5]", "99.5", 1).
                if (isSelect()){
                    ContractActivity.start(selectService().toString(),selectPrices(),selectState() ? 1 : 0);
                }else{
                    ToastUtils2.showShort("请选择一项服务");
                }
                break;
        }
    }

    //判断是否有且仅有一项被选中
    private boolean isSelect() {
        // Zero checked cards and several checked cards both return false, which makes the Next
        // button show the prompt.
        int checkedCount = 0;
        // ultraPageAdapter exists only after showPageData: before the data loads nothing is
        // selected.
        if (ultraPageAdapter == null) return false;
        for (ServiceSelectBean bean : ultraPageAdapter.getmData()) {
            if (bean.isCheckSate()) {
                checkedCount++;
            }
        }
        if (checkedCount == 1){
            return true;
        }else {
            return false;
        }
    }
    //返回服务集合
    private List<Integer> selectService(){
        // Reads ultraPageAdapter without a null check; it is only reached after isSelect returned
        // true, which requires the adapter to exist.
        List<Integer> ids = new ArrayList<>();
        for (ServiceSelectBean bean : ultraPageAdapter.getmData()) {
            if (bean.isCheckSate()) {
                ids.add(bean.getService_manage_id());
            }
        }
        return ids;
    }

    //返回价格
    private String selectPrices(){
        // Sums the prices of checked cards as a float; under the single-selection rule this is one
        // price, e.g. 99.5 gives "99.5".
        float sum = 0;
        for (ServiceSelectBean bean : ultraPageAdapter.getmData()) {
            if (bean.isCheckSate()) {
                sum += bean.getService_price().floatValue();
            }
        }
        return String.valueOf(sum);
    }

     /**
      * Returns the applied flag of the last checked card, or false when none is checked;
      * ContractActivity turns true into state 1, then warns and closes.
      */
     private boolean selectState(){
        boolean applied = false;
        for (ServiceSelectBean bean : ultraPageAdapter.getmData()) {
            if (bean.isCheckSate()) {
                applied = bean.isIf_apply();
            }

        }
         return applied;
    }



    @Override
    public void onCheck(int positionInAll) {
        vp.setCurrentItem(positionInAll, true);
        mPageAdapter.updateCheck(positionInAll);
    }
}
