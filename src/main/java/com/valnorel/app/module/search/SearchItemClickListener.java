/*
 * Handles a tap on a search result row; when the row is not checked, it opens the tender project
 * detail page through the global page helper, passing the row's tag under the key ID.
 */
package com.valnorel.app.module.search;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索结果项点击监听器
 */
class SearchItemClickListener implements View.OnClickListener {
    /**
     * The row whose checked flag and tag this listener reads on each tap.
     */
    final SearchItemView itemView;

    SearchItemClickListener(SearchItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        if (this.itemView.checked) {
            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("ID", this.itemView.tag);
        } else {
            int index = this.itemView.index;
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("ID", this.itemView.tag);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL, parameters);
        }
    }
}
