/*
 * Sorts pager children with non-decor views before decor views, and each group by ascending
 * childIndex; a child without VerticalViewPager.LayoutParams fails the cast.
 */
package com.valnorel.app.custom;

import android.view.View;

import java.util.Comparator;

class ViewLayoutComparator implements Comparator<View> {

    @Override
    public int compare(View lhs, View rhs) {
        return compareLayoutParams(lhs, rhs);
    }

    public int compareLayoutParams(View lhs, View rhs) {
        VerticalViewPager.LayoutParams llp = (VerticalViewPager.LayoutParams) lhs.getLayoutParams();
        VerticalViewPager.LayoutParams rlp = (VerticalViewPager.LayoutParams) rhs.getLayoutParams();

        return llp.isDecor != rlp.isDecor ? (llp.isDecor ? 1 : -1) : llp.childIndex - rlp.childIndex;
    }
}
