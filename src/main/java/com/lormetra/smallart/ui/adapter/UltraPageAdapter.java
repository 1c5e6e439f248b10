/*
 * Pages for a ViewPager, one per image URL. Each page inflates item_vp, loads its image through
 * GlideImageLoader, and fills the title and tag with fixed literal text. updateData replaces the
 * contents in place. Because getItemPosition returns POSITION_NONE, the pager rebuilds every page
 * after each data change.
 */
package com.lormetra.smallart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lormetra.smallart.R;
import com.lormetra.smallart.utils.GlideImageLoader;

import java.util.List;

public class UltraPageAdapter extends PagerAdapter {
    private List<String> mData;
    private Context mContext;

    public UltraPageAdapter(List<String> data) {
        this.mData = data;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clears and refills the list held since construction, which is the caller's own list passed
     * to the constructor, so that list changes too.
     */
    public void updateData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_vp, container, false);
        ImageView iv_image = rootView.findViewById(R.id.iv_image);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        TextView tv_tag = rootView.findViewById(R.id.tv_tag);
        // Image loading uses mContext rather than the container's context, so setmContext must be
        // called before any page is created.
        GlideImageLoader.loadImage(mContext, iv_image, mData.get(position));
        tv_title.setText("乐高陪你成长");
        tv_tag.setText("8-9周岁");
        container.addView(rootView);
        return rootView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so
        // notifyDataSetChanged destroys and re-creates every page.
        return POSITION_NONE;
    }
}
