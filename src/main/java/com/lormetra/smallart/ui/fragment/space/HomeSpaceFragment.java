/*
 * Shows a user's space introduction: a list whose header holds a picture banner and an intro text,
 * filled by HomeSpacePresenter. initView builds the header before any data arrives, so showData
 * only updates the banner images, the text and details_id. Data loads once in initData and again
 * on every SpaceEvent from RxBus, and that subscription is released in onDestroy. Pull-to-refresh
 * is disabled, and the manage button is visible only on the signed-in user's own page.
 */
package com.lormetra.smallart.ui.fragment.space;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseLazyFragment;
import com.lormetra.smallart.bean.SpaceHomeBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.event.SpaceEvent;
import com.lormetra.smallart.ui.adapter.BannerImageAdapter;
import com.lormetra.smallart.ui.adapter.CommentListAdapter;
import com.lormetra.smallart.utils.GlideImageLoader;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.utils.rx.RxBus;
import com.lormetra.smallart.widget.banner.homeBanner.SpaceBanner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSpaceFragment extends BaseLazyFragment<HomeSpacePresenter> implements HomeSpaceContract.View{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView rather than injected, so the members injector fills only the presenter.
     */
    private CommentListAdapter mAdapter;

    private TextView content;
    private SpaceBanner banner;
    private BannerImageAdapter bannerAdapter;
    /**
     * An empty string when the server's details_id is -1, otherwise its decimal text.
     */
    private String details_id;

    @BindView(R.id.tv_manage)
    TextView tvManage;
    private int user_id;
    private View mHeadView;
    private Disposable subscribe;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initPreData(Bundle bundle) {
        super.initPreData(bundle);
        // Bundle.getInt returns 0 when the key is absent.
        user_id = bundle.getInt("user_id");

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText(ResUtils.getString(R.string.company_introduction));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // addHeadView calls mAdapter.addHeaderView, so the adapter must exist before it runs.
        mAdapter = new CommentListAdapter();
        mAdapter.bindToRecyclerView(rv);
        addHeadView();
        // With the gesture off, reloads come only from initData and SpaceEvent.
        swipeRefreshLayout.setEnabled(false);

        boolean isSelf = UserInfoManager.getInstance().getUser_id() == user_id;
        tvManage.setVisibility(isSelf ? View.VISIBLE : View.INVISIBLE);
    }

    private void addHeadView() {
        // A null parent means layout params declared on the item_space_top root are not applied.
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.item_space_top, null);
        mAdapter.addHeaderView(mHeadView);
        // Looked up inside the header, not the fragment view, because the header holds these
        // views.
        content = mHeadView.findViewById(R.id.tv_content);
        bannerAdapter = new BannerImageAdapter();
        bannerAdapter .setNewData(new ArrayList<>());
        banner = mHeadView.findViewById(R.id.banner_ads);
        // The banner starts with no images; showData later passes the parsed URLs through update.
        banner.setImages(new ArrayList<>())
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @Override
    public void initData() {
        mPresenter.loadData(user_id);
        subscribe = RxBus.getInstance().toFlowable(SpaceEvent.class).subscribe(new Consumer<SpaceEvent>() {
            @Override
            public void accept(SpaceEvent event) throws Exception {
                // Each SpaceEvent reloads the same user's page.
                mPresenter.loadData(user_id);
            }
        });
    }

    @OnClick({R.id.tv_amend, R.id.tv_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_amend:
                break;
            case R.id.tv_manage:
                break;
        }
    }

    @Override
    public void showData(SpaceHomeBean.UserHomepageBean data) {
        String company_picture = data.getCompany_picture();
        // A null or empty picture field leaves the banner as it was.
        if(!TextUtils.isEmpty(company_picture)){
            List<String> urls = new ArrayList<>();
            // A comma-separated field becomes several URLs. For example, "a.jpg,b.jpg" gives two
            // images, and a value with no comma gives one.
            if (company_picture.contains(",")) {
                urls.addAll(Arrays.asList(company_picture.split(",")));
            } else {
                urls.add(company_picture);
            }
            banner.update(urls, urls);
        }
        content.setText(data.getIntroduce());
        // For example, 42 becomes "42", while -1 becomes "".
        details_id = data.getDetails_id() == -1 ? "" : String.valueOf(data.getDetails_id());
    }

    @Override
    public void showFailed() {
        // Only stops the spinner; the header keeps its previous content.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().unregister(subscribe);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

}
