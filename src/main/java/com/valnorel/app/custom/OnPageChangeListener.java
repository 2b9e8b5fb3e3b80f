/*
 * Page callbacks for scroll progress, selection and scroll-state changes, plus an isDragging query
 * that the listener answers.
 */
package com.valnorel.app.custom;

public interface OnPageChangeListener {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public void onPageSelected(int position);

    public boolean isDragging();

    void onPageScrollStateChanged(int state);
}
