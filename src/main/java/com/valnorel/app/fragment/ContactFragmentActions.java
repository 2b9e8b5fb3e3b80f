/*
 * Lifecycle hooks for ContactFragment. onInit opens the page for adding a new entry, and
 * refreshView puts the host into multi-select mode. Both branch on the static
 * ContactFragment.currentMode at call time, so its value decides contact or customer behaviour.
 * Each hook also records a tracking event through GlobalStore.
 */
package com.valnorel.app.fragment;

import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.activity.ActivityLifecycleListener;
import com.valnorel.app.activity.ExhibitionActivity;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;

import java.util.HashMap;
import java.util.Map;

class ContactFragmentActions implements ActivityLifecycleListener {
    final ContactFragment contactFragment;

    ContactFragmentActions(ContactFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    //从相应的类别进入新添加界面
    @Override
    public void onInit() {
        // Mode 121 opens the new-contact page with a data map holding 20 under "data". Any other
        // mode opens the new-customer page with no data.
        if (ContactFragment.currentMode == 121) {
            Map<String, Object> data = new HashMap<>();
            data.put("data", 20);
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_NEW_CONTACT, data);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectPageAddConnectButton);
        } else {
            GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_NEW_CUSTOMER, null);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickCustomerPageAddCustomerButton);
        }
    }

    @Override
    public void refreshView() {
        // The cast requires the fragment to be attached to an ExhibitionActivity.
        ExhibitionActivity activity = (ExhibitionActivity) contactFragment.getActivity();
        activity.setTitleType(20,
                contactFragment.getString(R.string.cancel));
        // Selection mode turns off item clicks in the content list and shows the overlay.
        // ContactListUpdateCallback later calls the parent's hideOverlay once an update succeeds.
        ContactContentFragment.clickEnabled = false;
        contactFragment.overlayLayout.setVisibility(View.VISIBLE);

        // Only contact mode updates the selection state of the first child, and the cast requires
        // fragments.get(0) to be a ContactContentFragment.
        if (ContactFragment.currentMode == 121) {
            ContactContentFragment contentFragment = (ContactContentFragment) contactFragment.fragments.get(0);
            contentFragment.updateSelectionState(134);
        }
        // The connect-page event is recorded whatever the mode.
        GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectPageManageManyButton);
    }
}
