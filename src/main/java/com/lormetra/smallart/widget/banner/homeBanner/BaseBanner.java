/*
 * Base of image banners built on a ViewPager. Images go in through setImages but become pages only
 * through start(), which installs a fresh adapter that reads imageUrls; update() replaces both
 * titles and images and then calls start(). A main-thread Handler repeats task every DELAY_TIME
 * milliseconds to move one page on, wrapping at the end. isPlaying records that paging was wanted,
 * so reattaching resumes it, and only releaseBanner turns it off. Subclasses supply the
 * bottom-strip text for each page and may react to page taps.
 */
package com.lormetra.smallart.widget.banner.homeBanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lormetra.smallart.widget.banner.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the image banners: a ViewPager of ImageViews filled by the ImageLoader, a text
 * strip along the bottom (what it shows is up to the subclass) and automatic paging every few
 * seconds while the banner is attached and has more than one image.
 */
public abstract class BaseBanner extends FrameLayout {

    private static final long DELAY_TIME = 3000;

    /**
     * Shared with subclasses and the adapter. Any element type is accepted and passed unchanged to
     * the ImageLoader.
     */
    protected final List<Object> imageUrls = new ArrayList<>();
    protected final List<String> titles = new ArrayList<>();
    protected ImageLoader imageLoader;
    protected final ViewPager viewPager;
    protected final TextView tvText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from startAutoPlay until releaseBanner. It survives detaching, so onAttachedToWindow
     * can restart paging.
     */
    private boolean isPlaying;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With fewer than two images, there is no move and no repost, so the loop ends.
            int count = imageUrls.size();
            if (count > 1) {
                //最后一张之后回到第一张
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(task, DELAY_TIME);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Views without an id do not have their state saved, so the pager gets a generated id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvText = new TextView(context);
        tvText.setTextColor(Color.WHITE);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvText.setSingleLine(true);
        // 8dp converted to pixels for this screen; for example, at density 2 it gives 16 px on the
        // sides and 8 px at top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tvText.setPadding(padding, padding / 2, padding, padding / 2);
        tvText.setBackgroundColor(0x66000000);
        tvText.setVisibility(GONE);
        // Added after the pager, so the strip draws on top of the images along the bottom edge.
        addView(tvText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showText(position);
            }
        });
    }

    public BaseBanner setImages(List<?> images) {
        imageUrls.clear();
        if (images != null) {
            // The elements are copied into imageUrls; null just leaves the list empty.
            imageUrls.addAll(images);
        }
        return this;
    }

    public BaseBanner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Builds the pages from the current images and starts automatic paging.
     */
    public BaseBanner start() {
        // A new adapter is installed each time, so its page count follows the current imageUrls.
        // showText(0) is needed because installing an adapter does not report page 0 through
        // onPageSelected.
        viewPager.setAdapter(new BannerPagerAdapter());
        showText(0);
        startAutoPlay();
        return this;
    }

    /**
     * Replaces the images and titles (same order) and starts over from the first page.
     */
    public void update(List<?> imageUrls, List<String> titles) {
        // Titles are set before start(), so the first showText already sees the new list.
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        setImages(imageUrls);
        start();
    }

    public void startAutoPlay() {
        // Cancelling first prevents two chains of posts, which would page twice in each interval.
        stopAutoPlay();
        // isPlaying is set even when nothing is posted, so a later attach still starts paging.
        isPlaying = true;
        if (imageUrls.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(task, DELAY_TIME);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * Stops paging for good and drops pending callbacks; call when the host goes away.
     */
    public void releaseBanner() {
        isPlaying = false;
        // Clears every pending callback and message on this handler, not just task.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPlaying) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Text for the bottom strip on the given page, or null to hide the strip.
     */
    protected abstract String getText(int position);

    /**
     * A page was tapped.
     */
    protected void onPageClick(int position) {
    }

    private void showText(int position) {
        // With no images, getText is never called, so subclasses never get a position outside the
        // list. A null text hides the strip.
        String text = imageUrls.isEmpty() ? null : getText(position);
        tvText.setVisibility(text == null ? GONE : VISIBLE);
        tvText.setText(text);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Builds a new ImageView for each page. Without an ImageLoader the page stays blank
            // but can still be clicked.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), imageUrls.get(position), imageView);
            }
            // position is the page index captured when the page was built, and it is what
            // onPageClick receives.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
