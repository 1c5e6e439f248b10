package com.lormetra.smallart.widget.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card pager effect: the page in the middle is full size and opaque, the pages beside it shrink
 * and fade the further they are from the centre.
 */
public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {

    /**
     * These are the smallest scale and alpha, reached at offset 1.
     */
    private static final float SCALE_MAX = 0.8f;
    private static final float ALPHA_MAX = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Clamped to 1, so pages more than one width away look like the direct neighbours.
        float offset = Math.min(Math.abs(position), 1f);
        // Position 0.5 gives scale 1 - 0.2 * 0.5 = 0.9 and alpha 1 - 0.5 * 0.5 = 0.75. At ±1 or
        // beyond: 0.8 and 0.5.
        float scale = 1f - (1f - SCALE_MAX) * offset;
        float alpha = 1f - (1f - ALPHA_MAX) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(alpha);
    }
}
