/*
 * Shows the details of one contact. initViews finds the views, sets up the title bar and reads the
 * contact from the page parameters. loadContactDetail then asks the bulletin module for that
 * contact's details, with load and error callbacks. bindDetail fills the header, phone and button
 * views from the contact field. It and the package-private fields let the callback and listener
 * objects in this package reach the page. onResume reloads the details when the page helper
 * reports state 9, and back press closes the phone popup before closing the page.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.view.View;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.ContactDetailButtonView;
import com.valnorel.app.module.contact.ContactDetailPhoneView;
import com.valnorel.app.module.contact.ContactDetailTop;
import com.valnorel.app.module.contact.ValueSelectedListener;

import java.util.Map;

public class ContactProjectDetailActivity extends BaseActivity {

    private TitleView titleView;
    private ContactDetailTop detailTop;
    private ContactDetailPhoneView phoneView;
    private ContactDetailButtonView buttonView;
    private TitleViewCallback titleCallback = new ContactProjectDetailActionListener(
            this);
    LoadingView loadingView;
    BottomPopupView bottomPopup;
    ContactInfo.Contact contact;
    private ValueSelectedListener phoneCallback = new ContactProjectDetailPhoneCallback(
            this);
    NoPermissionView noPermissionView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_project_detail);

        // initViews must run first, because it sets contact, which loadContactDetail checks.
        initViews();

        loadContactDetail();
    }

    @Override
    protected void onResume() {
        // The state is reset before reloading, so later resumes do not reload again unless the
        // state is set to 9 once more. This check runs before super.onResume.
        if (GlobalStore.getPageHelper().getPageState() == 9) {
            GlobalStore.getPageHelper().resetPageState();
            // reload detail
            loadContactDetail();
        }

        super.onResume();
    }

    private void loadContactDetail() {
        // Without a contact, no request is sent and the loading view keeps its layout state.
        if (contact != null) {
            loadingView.setVisibility(View.VISIBLE);
            BusinessManager
                    .getInstance()
                    .bulletinModule()
                    .contactDetail(contact.id,
                            new ContactProjectDetailLoadCallback(this),
                            new ContactProjectDetailErrorCallback(this));
        }
    }

    /**
     * Reads only the contact field, so the three views show whatever object that field holds at
     * the moment of the call.
     */
    final void bindDetail() {
        detailTop.setData(contact);
        phoneView.setData(contact, phoneCallback);
        buttonView.setData(contact);
    }

    private void initViews() {

        noPermissionView3 = (NoPermissionView) findViewById(R.id.nopermissionview_connect_detail);

        titleView = (TitleView) findViewById(R.id.contactdetail_nav_panel);
        detailTop = (ContactDetailTop) findViewById(R.id.contactdetail_top);
        phoneView = (ContactDetailPhoneView) findViewById(R.id.contactdetail_phone);
        buttonView = (ContactDetailButtonView) findViewById(R.id.contactdetail_buttonlist);

        loadingView = (LoadingView) findViewById(R.id.contactdetail_loading);
        bottomPopup = (BottomPopupView) findViewById(R.id.contactdetail_phone_popup);

        titleView.setCallback(titleCallback);
        // The title type value is passed to TitleView as given, with the basic-info label as its
        // text.
        titleView.setTitleType(
                17,
                getString(R.string.contacttype_one_label_basic));

        // parse passed param
        Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(
                Define.KEY_PAGEID.PAGE_CONTACT_DETAIL);

        // Without parameters, contact stays null and loadContactDetail does nothing.
        if (data != null) {
            contact = (ContactInfo.Contact) data.get("data");
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_CONTACT_DETAIL;
    }

    @Override
    public void onBackPressed() {
        // A visible phone popup takes the back press and is only hidden. Otherwise the page closes
        // through the page helper and the back-button event is tracked.
        if (bottomPopup.isShown()) {
            bottomPopup.hide();
        } else {
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_CONTACT_DETAIL);
            GlobalStore
                    .getStatisticsHelper()
                    .trackEvent(TrackingEventNames.clickConnectDetailPageGoBackButton);
        }
    }
}
