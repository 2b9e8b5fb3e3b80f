/*
 * Click handler for SearchBottomView: any tap shows a short toast with the fixed text
 * searchbottom_gotochannel, and the held view is used only to get a Context.
 */
package com.valnorel.app.module.search;

import android.view.View;
import android.widget.Toast;

/**
 * BottomViewClick
 */
class BottomViewClickListener implements View.OnClickListener {

    final SearchBottomView view;

    BottomViewClickListener(SearchBottomView view) {
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        Toast.makeText(view.getContext(), "searchbottom_gotochannel", Toast.LENGTH_SHORT).show();
    }
}
