/*
 * Receives the index of each page TagAndVPView selects.
 */
package com.valnorel.app.module.tag;

public interface TabPageSelectListener {
    void onPageChanged(int index);
}
