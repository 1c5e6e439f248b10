/*
 * Search screen that shows saved history as chips and hot keywords in a two-column grid. A
 * keyboard action, a chip tap or a keyword tap starts a page-1 search through the presenter. The
 * presenter answers with showSearchResult or showFail, which swap the search panel for the result
 * panel and feed one of two result adapters. The isOrganization flag picks that adapter, and it
 * also picks which adapter gets the load-more listener, so it must hold its final value before
 * initView runs. The field mNextRequestPage is shared by the refresh, load-more and failure paths.
 */
package com.lormetra.smallart.ui.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.ChannelVideoBean;
import com.lormetra.smallart.bean.KeyWordBean;
import com.lormetra.smallart.bean.ListOrganizationBean;
import com.lormetra.smallart.ui.adapter.HotSearchAdapter;
import com.lormetra.smallart.ui.adapter.ListAdapter2;
import com.lormetra.smallart.ui.adapter.SearchResultAdapter;
import com.lormetra.smallart.ui.adapter.TagSelectAdapter;
import com.lormetra.smallart.utils.DisplayUtils;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ResUtils;
import com.lormetra.smallart.widget.LayoutManager.chipslayoutmanager.ChipsLayoutManager;
import com.lormetra.smallart.widget.LayoutManager.chipslayoutmanager.SpacingItemDecoration;
import com.lormetra.smallart.widget.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/home/SearchActivity")
public class SearchActivity extends BaseBarActivity<SearchPresenter> implements SearchContract.View, SearchClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.cl_result)
    ConstraintLayout clResult;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @Inject
    public TagSelectAdapter mTagAdapter;
    @Inject
    public HotSearchAdapter mAdapter;
    @Inject
    public SearchResultAdapter resultAdapter;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @Inject
    public ListAdapter2 mListAdapter;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Page number of the most recent request. Fresh searches and refreshes reset it to 1,
     * load-more raises it by one, and a failed load-more lowers it again.
     */
    private int mNextRequestPage = 1;
    /**
     * Query text last read from the search field. Chip and keyword taps pass their text straight
     * to the presenter and do not update this field.
     */
    private String content;
    /**
     * When true, results come from the organization endpoint and go to mListAdapter; otherwise
     * they go to resultAdapter.
     */
    @Autowired
    boolean isOrganization;

    /**
     * Opens the screen without the extra, so isOrganization stays false.
     */
    public static void start() {
        ARouter.getInstance()
                .build("/home/SearchActivity")
                .navigation();
    }

    public static void start(boolean isOrganization) {
        ARouter.getInstance()
                .build("/home/SearchActivity")
                .withBoolean("isOrganization", isOrganization)
                .navigation();
    }

    @Override
    public void initInjector() {
        // Fills the presenter and the four adapters that initView binds, so it has to run before
        // initView uses them.
        mActivityComponent.inject(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The back icon is hidden; tvRight acts as the cancel button and finishes the screen
        // through onViewClicked.
        ivBack.setVisibility(View.GONE);
        tvRight.setText(ResUtils.getString(R.string.cancel_text));
        // History tags are laid out as wrapping horizontal chips with 10dp spacing on both axes.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
        rv.setLayoutManager(chipsLayoutManager);
        mTagAdapter.bindToRecyclerView(rv);
        SpacingItemDecoration decoration = new SpacingItemDecoration(
                ResUtils.getDimenPixelSize(R.dimen.dp_10),
                ResUtils.getDimenPixelSize(R.dimen.dp_10));
        rv.addItemDecoration(decoration);
        mTagAdapter.setSearchClick(this);
        // Nested scrolling is turned off so the hot-keyword grid does not scroll on its own inside
        // its parent.
        rvHot.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter.bindToRecyclerView(rvHot);
        mAdapter.setSearchClick(this);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.addItemDecoration(new GridSpacingDecoration(DisplayUtils.dp2px(7.0F), false));


        rvResult.setLayoutManager(new LinearLayoutManager(this));
        // Only the adapter for the current mode is attached to rvResult; the other is injected but
        // never shown.
        if (isOrganization) {
            mListAdapter.bindToRecyclerView(rvResult);
        } else {
            resultAdapter.bindToRecyclerView(rvResult);
        }
        // Runs after the adapters are bound because it attaches the load-more listener to the
        // adapter chosen by isOrganization.
        listener();

        // Any editor action, whatever its id, saves the field text to history and searches page 1.
        // An empty field is searched and stored as well.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            saveSearchHistory();
            content = etSearch.getText().toString();
            mNextRequestPage = 1;
            mPresenter.search(isOrganization, mNextRequestPage, content, true);
            KeyboardUtils.hideSoftInput(SearchActivity.this);
            return true;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        // History is stored as a JSON list, oldest first, in the "tag" preferences file. It is
        // reversed here so the newest chip comes first; for example, stored ["a","b","c"] is shown
        // as c, b, a.
        String string = SPUtils.getInstance("tag").getString("tag");
        List<String> list;
        if (TextUtils.isEmpty(string)) {
            list = new ArrayList<>();
        } else {
            list = GsonUtils.parseString2List(string, String.class);
        }
        Collections.reverse(list);
        mTagAdapter.setNewData(list);
        // Loads hot keywords from page 1; the presenter asks for up to 100 of them.
        mPresenter.loadKeyWords(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.tv_clear, R.id.iv_clear, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Empties the chips in memory and wipes the whole "tag" preferences file, not just
                // the history key.
                mTagAdapter.getData().clear();
                mTagAdapter.notifyDataSetChanged();
                SPUtils.getInstance("tag").clear();
                break;
            case R.id.iv_clear:
                // Returns to the search panel without sending a request; the old results stay in
                // the adapter.
                etSearch.setText(null);
                clResult.setVisibility(View.GONE);
                clSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_right:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showKeyWords(List<KeyWordBean> keyWords) {
        mAdapter.setNewData(keyWords);
    }

    private void listener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with the current field text. Load-more is turned
                // off on the active adapter while the refresh runs.
                mNextRequestPage = 1;
                content = etSearch.getText().toString();
                if (isOrganization) {
                    mListAdapter.setEnableLoadMore(false);
                } else {
                    resultAdapter.setEnableLoadMore(false);
                }
                mPresenter.search(isOrganization, mNextRequestPage, content, true);
            }
        });
        // The load-more listener is set only on the adapter that initView bound for this mode.
        if (isOrganization) {
            mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page is advanced before the request; showFail steps it back on failure.
                    mNextRequestPage++;
                    content = etSearch.getText().toString();
                    mPresenter.search(isOrganization, mNextRequestPage, content, false);
                }
            });
        } else {
            resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Same as the organization branch: the page is advanced first and showFail
                    // steps it back if the request fails.
                    mNextRequestPage++;
                    content = etSearch.getText().toString();
                    mPresenter.search(isOrganization, mNextRequestPage, content, false);
                }
            });
        }
    }

    @Override
    public void showFail(boolean isRefresh) {
        // Only a failed load-more rolls the page back; a failed refresh keeps page 1. For example,
        // if page 3 fails it goes back to 2, so the next load-more asks for 3 again.
        if (!isRefresh) {
            mNextRequestPage--;
        }
        if (isOrganization) {
            mListAdapter.setAdapterFail(isRefresh);
        } else {
            resultAdapter.setAdapterFail(isRefresh);
        }
        // Stops the refresh spinner on every failure, whether it came from a refresh or a
        // load-more.
        srl.setRefreshing(false);
        KeyboardUtils.hideSoftInput(SearchActivity.this);
    }

    @Override
    public void showSearchResult(List<ChannelVideoBean> videos, List<ListOrganizationBean> list, boolean isRefresh) {
        // Any result, even an empty one, switches to the result panel.
        clResult.setVisibility(View.VISIBLE);
        clSearch.setVisibility(View.GONE);
        if (isOrganization) {
            // Only the list for the current mode is used. In organization mode the presenter
            // passes null for videos; in video mode it passes an empty organization list.
            mListAdapter.setNewAdapterData(list, isRefresh, (ViewGroup) rv.getParent());
        } else {
            resultAdapter.setNewAdapterData5(videos, isRefresh, (ViewGroup) rv.getParent());
        }
        srl.setRefreshing(false);
    }

    /**
     * Stores the current keyword in the search history, keeping at most the latest 50 entries.
     */
    private void saveSearchHistory() {
        // Reads the same field text that the editor action searches for next.
        String keyword = etSearch.getText().toString();
        String string = SPUtils.getInstance("tag").getString("tag");
        List<String> list;
        if (TextUtils.isEmpty(string)) {
            list = new ArrayList<>();

        } else {
            list = GsonUtils.parseString2List(string, String.class);
        }
        // Example: with 50 stored entries, adding makes 51. After reversing, the first 50 are the
        // newest; reversing back restores oldest-first order.
        if (list.size() >= 50) {
            list.add(keyword);
            Collections.reverse(list);
            List<String> subList = list.subList(0, 50);
            Collections.reverse(subList);
            SPUtils.getInstance("tag").put("tag", GsonUtils.toJson(subList));
        } else {
            // Below 50 entries the keyword is appended at the end, which keeps the list oldest
            // first. A keyword that is already stored is added again rather than moved.
            list.add(keyword);
            SPUtils.getInstance("tag").put("tag", GsonUtils.toJson(list));
        }
    }

    @Override
    public void onCheck(int position, KeyWordBean bean) {
        // A hot-keyword tap searches directly and does not save to history. Filling the field
        // afterwards lets a later refresh or load-more read the same keyword.
        mNextRequestPage = 1;
        mPresenter.search(isOrganization, 1, bean.getKeywords_name(), true);
        etSearch.setText(bean.getKeywords_name());
    }

    @Override
    public void onClick(int position, String tag) {
        // A history chip tap searches page 1 with the tag and puts it in the field; the tag is not
        // saved again.
        mNextRequestPage = 1;
        mPresenter.search(isOrganization, 1, tag, true);
        etSearch.setText(tag);

    }

}
