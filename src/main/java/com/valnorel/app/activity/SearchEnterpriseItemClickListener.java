/*
 * Opens the customer detail page for a tapped enterprise row. It passes the item at that position,
 * from the list captured at construction, under the key "data".
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchEnterpriseItemClickListener implements AdapterView.OnItemClickListener {
    final SearchEnterpriseListCallback parent;
    final List param;

    SearchEnterpriseItemClickListener(SearchEnterpriseListCallback parent, List param) {
        this.parent = parent;
        this.param = param;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new map is built for each click, so page parameters from an earlier click are never
        // reused.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("data", param.get(position));
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_CUSTOMER_DETAIL, p);
    }
}
