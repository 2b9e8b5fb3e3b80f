/*
 * Orders ItemInfo objects by ascending position; the raw compare casts both arguments, so any
 * other type throws ClassCastException.
 */
package com.valnorel.app.custom;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByPosition((ItemInfo) lhs,(ItemInfo) rhs);
    }

    public int compareByPosition(ItemInfo p1, ItemInfo p2) {
        return p1.position - p2.position;
    }
}
