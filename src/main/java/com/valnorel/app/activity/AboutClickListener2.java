/*
 * Routes throttled clicks on the About screen by view id. One id requests version data from the
 * business util module, with a VersionUpdateCallback wrapping this listener. Another opens the
 * feedback page, a third shows the activity's popup, and any other id falls through to default and
 * does nothing.
 */
package com.valnorel.app.activity;

import android.view.View;

import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.custom.ThrottledClickListener;

class AboutClickListener2 extends ThrottledClickListener
{
    AboutClickListener2(AboutActivity activity) {
        this.activity = activity;
    }

    public void onSafeClick(View view)
    {
        switch(view.getId())
        {
        default:
            break;

        case 2131492868: 
            BusinessManager.getInstance().utilModule().getVersion(new VersionUpdateCallback(this),  null);
            break;

        case 2131492871: 
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_FEEDBACK, null);
            break;

        case 2131492873: 
            activity.popup.show();
            break;
        }
    }

    final AboutActivity activity;
}
