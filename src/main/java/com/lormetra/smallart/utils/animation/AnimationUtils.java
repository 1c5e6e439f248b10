/*
 * Each call returns a new animation instance, so several views can spin at the same time without
 * sharing animation state.
 */
package com.lormetra.smallart.utils.animation;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 动画
 */
public class AnimationUtils {

    /**
     * “换一换”图标绕中心转一圈
     */
    public static Animation changeAnimation() {
        // The two 0.5 RELATIVE_TO_SELF pivots put the rotation centre in the middle of the view,
        // and the linear interpolator keeps the speed constant over the 500 ms.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}
