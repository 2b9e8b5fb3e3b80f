/*
 * Callback that fills a given SwipeMenu with its items.
 */
package com.valnorel.app.swipemenulistview;

/**
 * SwipeMenuCreator
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
