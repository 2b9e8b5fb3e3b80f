/*
 * Opens the responsible-project detail page for a tapped row, passing the item's id under "id" and
 * the callback's type under "from".
 */
package com.valnorel.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.module.TaskInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * responsible_item_click_listener
 */
class SearchResponsibleItemClickListener implements AdapterView.OnItemClickListener
{
    final SearchResponsibleListCallback parent;
    /**
     * Result list from the last non-empty load; position indexes into it.
     */
    final List items;

    SearchResponsibleItemClickListener(SearchResponsibleListCallback parent, List items)
    {
        this.parent = parent;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Map<String, Object> intent = new HashMap<String, Object>();
        intent.put("id", ((TaskInfo.Responsible) items.get(position)).id);
        intent.put("from", parent.type);
        GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_RESPONSIBLE_PROJECT_DETAIL, intent);
    }
}
