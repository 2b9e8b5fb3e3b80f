/*
 * Contract for showing and hiding a loading indicator and for refreshing a list.
 */
package com.valnorel.app.fragment;

public interface SectionActions {
    void showLoading();
    void hideLoading();
    void refreshList();
}
