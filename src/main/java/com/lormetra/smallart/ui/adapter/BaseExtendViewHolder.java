/*
 * Extends the list library's view holder with chainable setters: each one finds a child view by
 * id, changes it and returns the holder, so an adapter's convert can chain calls. Images load
 * through Glide. Nested RecyclerViews get a layout manager, are bound to their adapter and receive
 * new data. Click, text and radio listeners write back into the row's bean and report to the
 * listener that was passed in. Holders are recycled, so per-row hooks are reset before new ones
 * are added: text watchers are kept per view id, the radio listener is cleared before checking,
 * and a snap helper is attached only once.
 */
package com.lormetra.smallart.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormetra.smallart.bean.AssortBean;
import com.lormetra.smallart.bean.ListVideoBean;
import com.lormetra.smallart.bean.OrderBean;
import com.lormetra.smallart.bean.ParentInfoBean;
import com.lormetra.smallart.bean.ServiceSelectBean;
import com.lormetra.smallart.ui.fragment.order.ItemCheckListener;
import com.lormetra.smallart.utils.animation.AnimationUtils;

import java.util.List;

/**
 * BRVAH holder with the app's own helpers: Glide images, selection state, compound drawables,
 * nested lists, and the row-level listeners of the home, order and enter screens.
 */
public class BaseExtendViewHolder extends BaseViewHolder {

    /**
     * 每个输入框当前的 TextWatcher，行复用时先移除
     */
    private final SparseArray<TextWatcher> watchers = new SparseArray<>();

    public BaseExtendViewHolder(View view) {
        super(view);
    }

    // ---------------------------------------------------------------- images

    public BaseExtendViewHolder setImageUrl(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        // centerCrop scales the image to fill the view and crops the overflow; setImageUrlFIT
        // below uses fitCenter instead, which shows the whole image and can leave margins.
        Glide.with(view.getContext()).load(url).centerCrop().into(view);
        return this;
    }

    public BaseExtendViewHolder setImageUrlFIT(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(view.getContext()).load(url).fitCenter().into(view);
        return this;
    }

    /**
     * 圆角图片
     */
    public BaseExtendViewHolder setRoundImageUrl(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the bitmap that already
        // fills the view. The 5dp radius becomes 15 px at density 3.
        Glide.with(view.getContext()).load(url)
                .transform(new CenterCrop(), new RoundedCorners(dp(view.getContext(), 5)))
                .into(view);
        return this;
    }

    /**
     * 圆形头像
     */
    public BaseExtendViewHolder setAvaterImageUrl(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        // circleCrop cuts the largest centred circle out of the image.
        Glide.with(view.getContext()).load(url).circleCrop().into(view);
        return this;
    }

    // ---------------------------------------------------------------- view state

    public BaseExtendViewHolder setSelect(@IdRes int viewId, boolean select) {
        View view = getView(viewId);
        // Any state list on the view picks its selected item from this flag.
        view.setSelected(select);
        return this;
    }

    public BaseExtendViewHolder setClickable(@IdRes int viewId, boolean clickable) {
        View view = getView(viewId);
        view.setClickable(clickable);
        return this;
    }

    public BaseExtendViewHolder setCheckBoxText(@IdRes int viewId, String text) {
        CompoundButton view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 文字左侧图标
     */
    public BaseExtendViewHolder setLeftDrawables(@IdRes int viewId, @DrawableRes int drawableRes) {
        TextView view = getView(viewId);
        // Passing 0 for the other three sides removes any drawable set there before, so a recycled
        // row keeps only the left icon.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    /**
     * 文字上方图标
     */
    public BaseExtendViewHolder setTopDrawables(@IdRes int viewId, @DrawableRes int drawableRes) {
        TextView view = getView(viewId);
        // Passing 0 for the other sides removes any drawable set there before, so only the top
        // icon remains.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        return this;
    }

    // ---------------------------------------------------------------- home rows

    /**
     * “更多”: reports the row's adapter position (header included), the view id and the bean.
     */
    public BaseExtendViewHolder setHomeMoreClick(@IdRes final int viewId, final HomeClickListener listener,
                                                 final AssortBean bean) {
        // The listener is replaced on each bind; viewId and bean are captured, so a click reports
        // the bean bound most recently.
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it stays current after rows move. It
                    // counts header rows: the first data row under one header reports 1.
                    listener.onMore(getLayoutPosition(), viewId, bean);
                }
            }
        });
        return this;
    }

    /**
     * “换一换”: spins the icon and reports the row's adapter position (header included).
     */
    public BaseExtendViewHolder setHomeChangeClick(@IdRes final int layoutId, @IdRes final int iconId,
                                                   final HomeClickListener listener, final AssortBean bean) {
        getView(layoutId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is looked up at click time, and the spin plays even when no listener is
                // given.
                View icon = getView(iconId);
                icon.startAnimation(AnimationUtils.changeAnimation());
                if (listener != null) {
                    listener.onChange(getLayoutPosition(), layoutId, bean);
                }
            }
        });
        return this;
    }

    // ---------------------------------------------------------------- nested lists

    /**
     * 横向列表
     */
    public <T> BaseExtendViewHolder setHorizontalList(Context context, @IdRes int viewId,
                                                     BaseQuickAdapter<T, ?> adapter, List<T> data) {
        RecyclerView rv = getView(viewId);
        // A new layout manager is set on every call, replacing the one on a recycled row.
        // bindToRecyclerView then attaches the adapter, and setNewData swaps in this row's list.
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter.bindToRecyclerView(rv);
        adapter.setNewData(data);
        return this;
    }

    /**
     * 横向列表，一次滑动停在一项上
     */
    public BaseExtendViewHolder setHorizontalPagerSnap(Context context, @IdRes int viewId,
                                                       HorizontalListAdapter2 adapter, List<ListVideoBean> data) {
        setHorizontalList(context, viewId, adapter, data);
        // Snapping is attached after the list is set up. It makes one fling settle on a single
        // item (or a single page in setHorizontalPagerSnap2).
        attachPagerSnap(getView(viewId));
        return this;
    }

    /**
     * 横向翻页，每页一个网格
     */
    public BaseExtendViewHolder setHorizontalPagerSnap2(Context context, @IdRes int viewId,
                                                        HorizontalListAdapter3 adapter, List<List<ListVideoBean>> data) {
        setHorizontalList(context, viewId, adapter, data);
        attachPagerSnap(getView(viewId));
        return this;
    }

    private static void attachPagerSnap(RecyclerView rv) {
        // a recycled row keeps its snap helper; attaching twice throws
        if (rv.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(rv);
        }
    }

    /**
     * 两列网格
     */
    public BaseExtendViewHolder setGridViewList(Context context, @IdRes int viewId,
                                                GridViewListAdapter adapter, List<ListVideoBean> data) {
        RecyclerView rv = getView(viewId);
        // Two columns with equal spans; the items flow left to right and then down.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.bindToRecyclerView(rv);
        adapter.setNewData(data);
        return this;
    }

    /**
     * 九宫格图片，三列
     */
    public BaseExtendViewHolder setGridViewList9(Context context, @IdRes int viewId, List<String> data) {
        RecyclerView rv = getView(viewId);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // A new image adapter is created on each bind, so no images from a previous row carry
        // over.
        DynamicImageAdapter adapter = new DynamicImageAdapter();
        // Screen width minus 40dp, split into three equal squares. For example, at 1080 px wide
        // and density 3: (1080 − 120) / 3 = 320 px per cell. Integer division drops any remainder.
        int itemSize = (context.getResources().getDisplayMetrics().widthPixels - dp(context, 40)) / 3;
        adapter.setItemSize(itemSize, itemSize);
        adapter.bindToRecyclerView(rv);
        adapter.setNewData(data);
        return this;
    }

    /**
     * 纵向列表
     */
    public <T> BaseExtendViewHolder setListAdapter(Context context, @IdRes int viewId,
                                                  BaseQuickAdapter<T, ?> adapter, List<T> data) {
        RecyclerView rv = getView(viewId);
        // A LinearLayoutManager built with only a context is vertical.
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(rv);
        adapter.setNewData(data);
        return this;
    }

    /**
     * 一页服务标题，四列
     */
    public BaseExtendViewHolder setSelectTitleList(Context context, @IdRes int viewId,
                                                   ServiceSelectTitleAdapter adapter, List<ServiceSelectBean> data) {
        RecyclerView rv = getView(viewId);
        // Four equal columns.
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.bindToRecyclerView(rv);
        adapter.setNewData(data);
        return this;
    }

    // ---------------------------------------------------------------- order rows

    /**
     * Tapping the check area flips the order's check flag, selects the icon to match and tells the
     * listener (data position, header rows not counted).
     */
    public BaseExtendViewHolder setOrderClick(@IdRes int layoutId, @IdRes final int iconId, final OrderBean bean,
                                              final ItemCheckListener listener) {
        getView(layoutId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and the icon then reads the new value, so bean and
                // view agree: an unchecked order becomes checked and its icon selected.
                bean.setCheck(!bean.isCheck());
                getView(iconId).setSelected(bean.isCheck());
                // Header rows are subtracted to give the data index: with one header, layout
                // position 3 reports index 2. A listener is required here.
                listener.onCheck(getLayoutPosition() - headerCount(), bean);
            }
        });
        return this;
    }

    private int headerCount() {
        // getBindingAdapter is the adapter that bound this holder. Only a BaseQuickAdapter reports
        // headers; any other adapter counts as zero.
        RecyclerView.Adapter adapter = getBindingAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter) adapter).getHeaderLayoutCount() : 0;
    }

    // ---------------------------------------------------------------- form rows

    /**
     * Reports every edit of the field to the listener with the field's id and this row's bean. The
     * watcher of the row's previous bean is removed first, as rows are recycled.
     */
    public EditText getEditText(@IdRes final int viewId, final ActivityItemListener listener,
                                final ParentInfoBean bean) {
        EditText editText = getView(viewId);
        // One watcher is kept per field id. It is removed before the new one is added, so edits no
        // longer reach the bean of the row this holder showed before.
        TextWatcher old = watchers.get(viewId);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change made once the watcher is added, including a setText done
                // later by the adapter.
                listener.onNameText(viewId, s.toString(), bean);
            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored so the next bind of this holder can remove it.
        watchers.put(viewId, watcher);
        return editText;
    }

    /**
     * 性别：第一个按钮为男（false），第二个为女（true），与 bean 双向同步
     */
    public BaseExtendViewHolder setRadioGroup(@IdRes int viewId, final ParentInfoBean bean) {
        final RadioGroup group = getView(viewId);
        // The old listener is cleared first; otherwise the programmatic check below would call it
        // and write the sex into the previous row's bean.
        group.setOnCheckedChangeListener(null);
        // true selects the second child and false selects the first.
        group.check(group.getChildAt(bean.getSex() ? 1 : 0).getId());
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the first two children's ids update the bean; any other checked id leaves
                // it unchanged.
                if (checkedId == group.getChildAt(0).getId()) {
                    bean.setSex(false);
                } else if (checkedId == group.getChildAt(1).getId()) {
                    bean.setSex(true);
                }
            }
        });
        return this;
    }

    /**
     * Converts dp to pixels using the display density and truncates to int: 5dp at density 2.75 is
     * 13.75, which becomes 13.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
