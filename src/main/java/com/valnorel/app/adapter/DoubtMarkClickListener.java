/*
 * Handles taps on the mark label of a row bound in mode 0 outside search. It logs one of two
 * tracking events, picked by the item's current is_doubt flag. It then hands the id, that flag and
 * the label TextView to the adapter's markDoubt, whose success callback recolors the label.
 */
package com.valnorel.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.business.module.BulletinInfo;

class DoubtMarkClickListener implements View.OnClickListener {

    final BulletinListAdapter adapter;
    final BulletinInfo info;
    final ViewHolder holder;

    DoubtMarkClickListener(BulletinListAdapter adapter, BulletinInfo info, ViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (info.marks.is_doubt) {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallPageQuestionedButton);
        } else {
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallPageQuestionButton);
        }

        // The flag passed is the state before the request.
        adapter.markDoubt(info.id, info.marks.is_doubt, "mark_bulletin_doubt", null,
                (TextView) holder.findView(R.id.item_search_second_line_no_marks));
    }
}
