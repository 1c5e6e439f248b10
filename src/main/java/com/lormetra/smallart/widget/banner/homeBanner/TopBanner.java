package com.lormetra.smallart.widget.banner.homeBanner;

import android.content.Context;
import android.util.AttributeSet;

import com.lormetra.smallart.bean.ListBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page banner: each page shows its title along the bottom, and a tap reports the page index
 * together with the banner beans given to setListData.
 */
public class TopBanner extends BaseBanner {

    private List<ListBannerBean> listData = new ArrayList<>();
    private OnBannerListener listener;

    public TopBanner(Context context) {
        super(context);
    }

    public TopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListData(List<ListBannerBean> listData) {
        // Kept as given, not copied; this same list is what OnBannerClick receives.
        this.listData = listData;
    }

    public TopBanner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected String getText(int position) {
        // A page without a matching title hides the strip, e.g. the third image when there are two
        // titles.
        return position < titles.size() ? titles.get(position) : null;
    }

    @Override
    protected void onPageClick(int position) {
        // Without a listener, taps are ignored.
        if (listener != null) {
            listener.OnBannerClick(position, listData);
        }
    }
}
