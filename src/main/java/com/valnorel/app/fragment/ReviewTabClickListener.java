/*
 * Switches the review fragment between the weekly and monthly views on a throttled click. The
 * clicked button gets the highlighted text color and background, the other button gets the normal
 * ones, and the matching review is then requested.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

/**
 * 周/月复盘切换点击监听
 */
class ReviewTabClickListener extends ThrottledClickListener {
    final ReviewFragment fragment;

    ReviewTabClickListener(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSafeClick(View v) {
        // Ids other than the two buttons fall through the switch, so a click from any other view
        // changes nothing.
        switch (v.getId()) {
            case R.id.weeklyButton:
                fragment.weeklyButton.setTextColor(fragment.getResources().getColor(R.color.ToolBarTextColor));
                fragment.weeklyButton.setBackgroundResource(R.drawable.shape_tb_sp_bid);
                fragment.monthlyButton.setTextColor(fragment.getResources().getColor(R.color.SettingTextColor));
                fragment.monthlyButton.setBackgroundResource(R.drawable.shape_tb_norbidButton);
                // Period 1 selects the weekly review.
                fragment.requestReview(1);
                break;
            case R.id.monthlyButton:
                fragment.monthlyButton.setTextColor(fragment.getResources().getColor(R.color.ToolBarTextColor));
                fragment.monthlyButton.setBackgroundResource(R.drawable.shape_tb_sp_bid);
                fragment.weeklyButton.setTextColor(fragment.getResources().getColor(R.color.SettingTextColor));
                fragment.weeklyButton.setBackgroundResource(R.drawable.shape_tb_norbidButton);
                // Period 2 selects the monthly review.
                fragment.requestReview(2);
                break;
        }
    }
}
