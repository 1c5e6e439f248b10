/*
 * Pager adapter whose page count follows the size of a string list. Each page is a new inflation
 * of item_service_select added to the container and removed again in destroyItem. The page view
 * itself is the key object that isViewFromObject compares.
 */
package com.lormetra.smallart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lormetra.smallart.R;

import java.util.List;

/**
 * 描述: ViewPager数据适配器
 */
public class ViewPageAdapter extends PagerAdapter {
    private List<String> mData;
    private Context mContext;


    public ViewPageAdapter(Context mContext, List<String> list) {
        this.mData = list;
        this.mContext = mContext;
    }

    public ViewPageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 添加数据
     */
    public void addData(List<String> data) {
        // Stores the given list itself, replacing any earlier list, and makes the pager recount
        // its pages; a null list gives zero pages.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, because the pager expects
        // instantiateItem to place the view in the container itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_service_select, container, false);
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid only because instantiateItem returns the page view itself as the key.
        return view == object;
    }


}
