package com.lormetra.smallart.widget.banner.homeBanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner of a space page's company pictures; the bottom strip shows the page number, e.g. "1/3".
 */
public class SpaceBanner extends BaseBanner {

    public SpaceBanner(Context context) {
        super(context);
    }

    public SpaceBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getText(int position) {
        // Shows e.g. "2/5" on the second of five pages. A single image hides the strip.
        return imageUrls.size() > 1 ? (position + 1) + "/" + imageUrls.size() : null;
    }
}
