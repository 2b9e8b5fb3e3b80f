package com.valnorel.app.baseView;

/**
 * Callbacks for three distinct actions, named by position only.
 */
public interface TripleActionListener {

    void onFirst();

    void onSecond();

    void onThird();
}
