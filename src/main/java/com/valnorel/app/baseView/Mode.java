/*
 * Where a list may fetch more: the top, the bottom, or neither.
 */
package com.valnorel.app.baseView;

public enum Mode {
    TOP(0),
    BOTTOM(1),
    NONE(2);
    private int value;

    Mode(int v) {
        value = v;
    }
}
