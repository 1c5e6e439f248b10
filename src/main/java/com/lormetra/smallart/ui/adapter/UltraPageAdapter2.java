/*
 * Pager pages for service beans. Each page has a checkbox showing the service title and the bean's
 * check state, plus a text with the service introduction. Ticking the box writes the new state
 * straight back to the bean, so getmData returns the current selections. setmData swaps in a new
 * list without notifying the pager, and POSITION_NONE makes every page rebuild on the next
 * notifyDataSetChanged.
 */
package com.lormetra.smallart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lormetra.smallart.R;
import com.lormetra.smallart.bean.ServiceSelectBean;

import java.util.List;

public class UltraPageAdapter2 extends PagerAdapter {
    private List<ServiceSelectBean> mData;
    private Context mContext;

    public List<ServiceSelectBean> getmData() {
        return mData;
    }

    public void setmData(List<ServiceSelectBean> mData) {
        this.mData = mData;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public UltraPageAdapter2(List<ServiceSelectBean> data) {
        this.mData = data;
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
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_service_select2, container, false);
        CheckBox cb = rootView.findViewById(R.id.tv_title);
        TextView tv_content = rootView.findViewById(R.id.tv_content);
        ServiceSelectBean serviceSelectBean = mData.get(position);
        cb.setText(serviceSelectBean.getService_title());
        tv_content.setText(serviceSelectBean.getService_introduce());
        // Reads isCheckSate, a separate flag from the isCheck flag that the title adapters use.
        cb.setChecked(serviceSelectBean.isCheckSate());
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // already the new state.
                serviceSelectBean.setCheckSate(cb.isChecked());
            }
        });
        container.addView(rootView);
        return rootView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE forces every page to be rebuilt after notifyDataSetChanged, so
        // edited beans are shown fresh.
        return POSITION_NONE;
    }
}
