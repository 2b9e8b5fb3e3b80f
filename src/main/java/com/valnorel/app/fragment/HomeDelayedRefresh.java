/*
 * A Runnable posted by HomeMessageHandler; when it runs, it calls loadHotWords on that handler's
 * HomeFragment.
 */
package com.valnorel.app.fragment;

class HomeDelayedRefresh implements Runnable {

    final HomeMessageHandler handler;

    HomeDelayedRefresh(HomeMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.fragment.loadHotWords();
    }
}
