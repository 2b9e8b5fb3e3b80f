/*
 * Binds each stored search string into the search_text view of one row built from the given layout
 * id. The context, list and layout id go unchanged to the base adapter, which supplies the holder
 * and position.
 */
package com.valnorel.app.activity;

import android.content.Context;

import com.valnorel.app.R;
import com.valnorel.app.adapter.PositionedHolderAdapter;
import com.valnorel.app.adapter.ViewHolder;

import java.util.List;

class SearchHistoryAdapter extends PositionedHolderAdapter<String> {

    final SearchHomeActivity searchHomeActivity;

    SearchHistoryAdapter(SearchHomeActivity activity, Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        this.searchHomeActivity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, String text, int position) {
        holder.setText2(R.id.search_text, text);
    }
}
