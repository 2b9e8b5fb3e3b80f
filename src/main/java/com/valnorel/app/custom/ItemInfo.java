/*
 * A mutable per-item record with package-visible fields and no logic of its own.
 */
package com.valnorel.app.custom;

class ItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float heightFactor;
    float offset;
    float extraOffset;
}
