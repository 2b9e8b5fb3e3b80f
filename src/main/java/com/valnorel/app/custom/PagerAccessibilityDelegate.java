/*
 * Accessibility support for VerticalViewPager. Events and node info carry its class name, and the
 * node is scrollable when the adapter has more than one page. One-page forward and backward
 * actions are offered and handled by reading the pager's adapter and currentItem fields directly.
 */
package com.valnorel.app.custom;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final VerticalViewPager pager;

     PagerAccessibilityDelegate(VerticalViewPager pager) {
         this.pager = pager;
     }

     @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(VerticalViewPager.class.getName());
    }

     @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(VerticalViewPager.class.getName());
         info.setScrollable(pager.adapter != null && pager.adapter.getCount() > 1);
         // Action 4096 advances one page: with 3 pages it is offered at items 0 and 1, and 8192,
         // which goes back, is offered at items 1 and 2.
         if (pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < pager.adapter.getCount() - 1) {
             info.addAction(4096);
         }
         if (pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount()) {
             info.addAction(8192);
         }
     }

     @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance; only actions it does not handle reach the page
        // moves.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        switch (action) {
            case 4096: {
                // The bounds are checked again here, so an action offered before the page changed
                // returns false instead of moving out of range.
                if (pager.adapter != null && pager.currentItem >= 0 && pager.currentItem  < pager.adapter.getCount() - 1) {
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
            } return false;
            case 8192: {
                if (pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount()) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
            } return false;
        }
        return false;
    }
}
