/*
 * Routes clicks from two buttons, identified by numeric view id, to the delete confirm view's
 * listener as onDelete or onCancel.
 */
package com.valnorel.app.baseView;

import android.view.View;

import com.valnorel.app.custom.ThrottledClickListener;

class DeleteConfirmClickListener extends ThrottledClickListener {
    final DeleteConfirmView confirmView;

    DeleteConfirmClickListener(DeleteConfirmView confirmView) {
        super();
        this.confirmView = confirmView;
    }

    @Override
    public void onSafeClick(View v) {
        // confirmListener is called with no null check, so it must be set first; other view ids do
        // nothing.
        switch (v.getId()) {
            case 2131493663:
                confirmView.confirmListener.onDelete();
                break;
            case 2131493664:
                confirmView.confirmListener.onCancel();
                break;
        }
    }
}
