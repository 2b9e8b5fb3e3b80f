/*
 * Applies a contact filter. It highlights the title, resets paging to page 1, stores the three
 * filter values and runs searchContact2 with them, even when the search box is empty.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.module.search.ContactSearchListener;

class SearchSelectFilterListener implements ContactSearchListener {
    final SearchActivity activity;

    SearchSelectFilterListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String isChargePerson, String region, String type) {
        activity.titleText.setTextColor(activity.getResources().getColor(R.color.green_default));
        activity.pageNumber = 1;
        activity.contactType = isChargePerson;
        activity.code = region;
        activity.contactKind = type;
        activity.searchContact2(activity.contactType, activity.code, activity.contactKind);
    }
}
