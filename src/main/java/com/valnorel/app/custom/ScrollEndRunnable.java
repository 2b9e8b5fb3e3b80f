/*
 * Resets the pager's scroll state to 0, then runs updatePages, in that order.
 */
package com.valnorel.app.custom;

class ScrollEndRunnable implements Runnable {
    final VerticalViewPager pager;

    ScrollEndRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setScrollState(0);
        pager.updatePages();
    }
}
