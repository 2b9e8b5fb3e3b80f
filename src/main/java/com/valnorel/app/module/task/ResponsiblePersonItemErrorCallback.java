/*
 * After a failed request, shows the bundled default responsible avatar in the item's avatar view.
 */
package com.valnorel.app.module.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valnorel.app.R;
import com.valnorel.app.business.module.ModuleCallback;

class ResponsiblePersonItemErrorCallback implements ModuleCallback.ErrorCallback {
    final ResponsiblePersonItem item;

    ResponsiblePersonItemErrorCallback(ResponsiblePersonItem responsiblePersonItem) {
        item = responsiblePersonItem;
    }

    @Override
    public void onError(int i) {
        // The error code is ignored, and every failure decodes the same drawable again from the
        // item's resources.
        Bitmap decodeResource = BitmapFactory.decodeResource(item.getResources(), R.drawable.responsible_default_avatar);
        item.avatarView.setImageBitmap(decodeResource);
    }
}
