/*
 * Routes clicks from the popup's two action rows to its optional buttonListener, and hides the
 * popup on cancel.
 */
package com.valnorel.app.baseView;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.custom.ThrottledClickListener;

class ThreeRowClickListener extends ThrottledClickListener {
    final ButtomThreeRowPopup popup;

    ThreeRowClickListener(ButtomThreeRowPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void onSafeClick(View v) {
        switch (v.getId()) {
            case R.id.popup_notices_edit_txt:
                // buttonListener may be null, in which case the row click does nothing; this code
                // does not hide the popup after an action.
                if (popup.buttonListener != null)
                    popup.buttonListener.onFirstAction();
                break;
            case R.id.popup_notices_del_txt:
                if (popup.buttonListener != null)
                    popup.buttonListener.onSecondAction();
                break;
            case R.id.popup_btn_cancel:
                popup.hide();
                break;
        }
    }
}
