/*
 * A base adapter for a pager: each ViewGroup overload casts the container to View and calls the
 * View overload. Subclasses implement getCount and isViewFromObject and have to override
 * instantiateItem and destroyItem, or the View versions throw. The other hooks default to no-ops,
 * null saved state, position -1, and page width and offset of 1.0.
 */
package com.valnorel.app.custom;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter2 {
    /**
     * Holds the observers registered through the package-private methods below.
     */
    private DataSetObservable observable = new DataSetObservable();

    public void startUpdate(ViewGroup container) {
        startUpdate((View)container);
    }

    public void startUpdate(View container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The cast always succeeds, since every ViewGroup is a View.
        return instantiateItem((View)container, position);
    }

    public Object instantiateItem(View container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View)container, position, object);
    }

    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem((View)container, position, object);
    }

    public void setPrimaryItem(View container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdate((View)container);
    }

    public void finishUpdate(View container) {
    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        return -1;
    }


    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public float getPageWidth(int position) {
        return 1.0F;
    }

    public float getPageOffset(int position) {
        return 1.0F;
    }
}
