/*
 * Callback the success callbacks run after a comment or change-charge request succeeds.
 */
package com.valnorel.app.adapter;

public interface OnDataRefreshListener{
    public void onRefresh();
}
