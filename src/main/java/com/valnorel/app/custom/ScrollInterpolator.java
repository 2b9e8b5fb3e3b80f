/*
 * A quintic ease-out, (t-1)^5+1, that starts fast and slows down; for example, 0.5 maps to
 * 0.96875.
 */
package com.valnorel.app.custom;

import android.view.animation.Interpolator;

final class ScrollInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0F;
        return t * t * t * t * t + 1.0F;
    }

}
