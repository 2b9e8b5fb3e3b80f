/*
 * Opens the contact detail page for a tapped row, passing the list item at that row's position
 * under the key "data".
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchContactItemClickListener implements AdapterView.OnItemClickListener {
    final SearchContactListCallback parent;
    final List param;

    SearchContactItemClickListener(SearchContactListCallback parent, List param) {
        this.parent = parent;
        this.param = param;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> p = new HashMap<String, Object>();
        // position indexes the list captured when the listener was built, so that list must match
        // the adapter's rows.
        p.put("data", param.get(position));
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_CONTACT_DETAIL, p);
    }
}
