/*
 * Each time the list asks for more entries, starts a new background task that fetches the next
 * page of the cancelled list.
 */
package com.valnorel.app.activity;

import com.valnorel.app.baseView.SingleActionListener;

class HasBeenCancelLoadMoreListener implements SingleActionListener {
    final HasBeenCancelActivity activity;

    HasBeenCancelLoadMoreListener(HasBeenCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        (new HasBeenCancelLoadMoreTask(activity)).execute(new Void[0]);
    }
}
