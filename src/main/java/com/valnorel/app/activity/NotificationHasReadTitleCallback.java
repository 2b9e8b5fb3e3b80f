package com.valnorel.app.activity;

import com.valnorel.app.baseFunction.Define;

/**
 * Title bar handler for the read-notifications page. Title type 12 shows only the back button,
 * which closes the page through the page helper; the other controls do nothing.
 */
class NotificationHasReadTitleCallback extends BackTitleCallback {

    NotificationHasReadTitleCallback(NotificationHasReadActivity activity) {
        super(Define.KEY_PAGEID.PAGE_NOTIFICATION_HAS_READ);
    }
}
