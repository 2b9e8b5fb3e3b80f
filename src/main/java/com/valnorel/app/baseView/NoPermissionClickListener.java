/*
 * Handles clicks for the no-permission view: the action button opens ExhibitionActivity and hides
 * the view, and any other id does nothing.
 */
package com.valnorel.app.baseView;

import android.content.Intent;
import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.custom.ThrottledClickListener;

class NoPermissionClickListener extends ThrottledClickListener {
    final NoPermissionView permissionView;

    NoPermissionClickListener(NoPermissionView permissionView) {
        super();
        this.permissionView = permissionView;
    }

    @Override
    public void onSafeClick(View v) {
        switch (v.getId()) {
            case R.id.action_button:
                Intent intent = new Intent(permissionView.context,
                        ExhibitionActivity.class);
                // CLEAR_TOP finishes any activities above an existing ExhibitionActivity in the
                // task, rather than stacking a second copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                permissionView.context.startActivity(intent);
                permissionView.hide();
                break;
        }
    }
}
