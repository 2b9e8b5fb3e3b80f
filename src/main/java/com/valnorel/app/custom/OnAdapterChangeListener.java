/*
 * A callback that receives an old and a new PagerAdapter2 together.
 */
package com.valnorel.app.custom;

interface OnAdapterChangeListener {
    void onAdapterChanged(PagerAdapter2 oldAdapter, PagerAdapter2 newAdapter);
}
