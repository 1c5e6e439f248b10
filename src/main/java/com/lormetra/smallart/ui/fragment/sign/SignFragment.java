/*
 * Lazily loaded fragment that shows a vertical list with a total-price line, a select-all checkbox
 * and a pay button. Its view fields and click wiring come from SignFragment_ViewBinding, and its
 * adapter and presenter come from mFragmentComponent in initInjector. initView attaches the
 * injected adapter to the RecyclerView and fills the price text. onViewClicked handles both
 * buttons.
 */
package com.lormetra.smallart.ui.fragment.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.ui.adapter.OrderListAdapter;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.widget.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignFragment extends BaseLazyFragment<SignListPresenter> implements SignListContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @Inject
    public OrderListAdapter mAdapter;


    /**
     * Page type read from the "page" argument in initPreData.
     */
    private int mTypeId;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initPreData(Bundle bundle) {
        super.initPreData(bundle);
        // Bundle.getInt returns 0 when "page" is absent, so a missing argument is treated as type
        // 0.
        mTypeId = bundle.getInt("page");
        switch (mTypeId) {
            case 0:

                break;

            default:
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // mAdapter must already be injected through initInjector, because it is dereferenced here.
        mAdapter.bindToRecyclerView(rv);
        // The divider takes its spacing from the dp_10 dimension and its colour from the _E8E8E8
        // colour resource.
        rv.addItemDecoration(DividerDecoration.getCommonDivider(getContext(), R.dimen.dp_10, true, R.color._E8E8E8));
        // The price_all format string is filled with the argument "100".
        tvAllPrice.setText(ResUtils.getString(R.string.price_all, "100"));
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList();
        for (int i = 0; i < 20; i++) {
            list.add("ddddd");
        }
    }

    /**
     * One handler receives clicks from both views and tells them apart by view id.
     */
    @OnClick({R.id.cb_all_select, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all_select:
                break;
            case R.id.tv_pay:
                break;
        }
    }
}
