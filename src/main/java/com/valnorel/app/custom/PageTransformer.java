/*
 * Applies a transformation to a page view, given its float position.
 */
package com.valnorel.app.custom;

import android.view.View;

public interface PageTransformer {
    public void transformPage(View page, float position);
}
