/*
 * Parcel creator callbacks for VerticalViewPager.SavedState: createFromParcel rebuilds a state
 * with the given class loader, and newArray returns a SavedState array of the requested size
 * rather than a plain Object array.
 */
package com.valnorel.app.custom;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

 final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return createSavedState(source, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public VerticalViewPager.SavedState createSavedState(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    public VerticalViewPager.SavedState[] newSavedStateArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
