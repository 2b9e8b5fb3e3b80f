/*
 * Records the selected home tab by raising the matching HomeFragment flag, then lets
 * tryScrollToTop decide whether to scroll.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.module.home.RankingTabListener;

class HomeTabChangeListener implements RankingTabListener {

    final HomeFragment fragment;

    HomeTabChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        // Positions 0 to 3 each set one flag, and no flag is cleared here; any other position sets
        // no flag but still reaches tryScrollToTop.
        if (position == 0) {
            fragment.bannerLoaded = true;
        } else if (position == 1) {
            fragment.scrollPending = true;
        } else if (position == 2) {
            fragment.rankingLoaded = true;
        } else if (position == 3) {
            fragment.hotWordsLoaded = true;
        }

        fragment.tryScrollToTop();
    }
}
