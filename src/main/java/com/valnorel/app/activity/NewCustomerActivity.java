/*
 * Collects the fields of a new customer enterprise, checks the name and sends the entries to the
 * customer service. onCreate binds views in findViews before isAppInBackground labels them, and
 * the click, title and area listeners are built as fields with this activity before onCreate runs.
 * submit flattens most fields into a top-level map and nests address, email and phone under a
 * details map. It then shows the loading view while the request runs, with callbacks that also
 * receive this activity. Back closes an open area picker before leaving the page.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.module.contact.ContactEditTypeOne;
import com.valnorel.app.module.projectdetail.ChangeAreaLayout;
import com.valnorel.app.module.projectdetail.MapResultCallback;

import java.util.HashMap;
import java.util.Map;

public class NewCustomerActivity extends BaseActivity {
    private TitleView titleView;
    LoadingView loadingView;
    private ContactEditTypeOne nameField, shortNameField, addressField, postCodeField, faxField,
            codeField, emailField, websiteField, summaryField, phoneField;
    private RelativeLayout locationLayout;
    TextView locationText;
    private Button submitButton;
    ChangeAreaLayout changeAreaLayout;
    /**
     * Sent as the location key when non-empty. No method in this class assigns it, but it is
     * package-private, so other classes in this package can.
     */
    String location;

    private ThrottledClickListener clickListener = new NewCustomerClickListener(this);
    private TitleViewCallback titleCallback = new NewCustomerNavListener(this);
    /**
     * Handed to changeAreaLayout in findViews as its selection listener.
     */
    private MapResultCallback chargeAreaListener = new CustomerLocationCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer);
        findViews();

        isAppInBackground();
    }

    public void isAppInBackground() {
        titleView.setTitleType(19, getString(R.string.add_customer));
        titleView.setCallback(titleCallback);

        // 初始化
        nameField.setData(getString(R.string.enterprise_name), "");
        // The location row starts blank, as the edit fields do.
        locationText.setText("");
        shortNameField.setData(getString(R.string.customer_name), "");
        addressField.setData(getString(R.string.enterprise_address), "");
        postCodeField.setData(getString(R.string.bulletin_detail_enterprise_contact_postal_code), "");
        faxField.setData(getString(R.string.fax), "");
        codeField.setData(getString(R.string.enterprise_code), "");
        emailField.setData(getString(R.string.enterprise_email), "");
        websiteField.setData(getString(R.string.website), "");
        summaryField.setData(getString(R.string.bulletin_detail_enterprise_contact_city), "");
        phoneField.setData(getString(R.string.contact_mobile), "");
    }

    private void findViews() {
        titleView = (TitleView) findViewById(R.id.customer_title_view);
        loadingView = (LoadingView) findViewById(R.id.customer_loading_view);
        nameField = (ContactEditTypeOne) findViewById(R.id.customer_name_field);
        shortNameField = (ContactEditTypeOne) findViewById(R.id.short_name_field);
        locationLayout = (RelativeLayout) findViewById(R.id.location_layout);
        locationText = (TextView) findViewById(R.id.location_text);
        // The location row and the submit button share clickListener.
        locationLayout.setOnClickListener(clickListener);
        addressField = (ContactEditTypeOne) findViewById(R.id.customer_address_field);
        postCodeField = (ContactEditTypeOne) findViewById(R.id.customer_post_code_field);
        faxField = (ContactEditTypeOne) findViewById(R.id.fax_field);
        codeField = (ContactEditTypeOne) findViewById(R.id.code_field);
        emailField = (ContactEditTypeOne) findViewById(R.id.customer_email_field);
        websiteField = (ContactEditTypeOne) findViewById(R.id.website_field);
        summaryField = (ContactEditTypeOne) findViewById(R.id.customer_summary_field);
        phoneField = (ContactEditTypeOne) findViewById(R.id.phone_field);

        submitButton = (Button) findViewById(R.id.customer_submit_button);
        submitButton.setOnClickListener(clickListener);

        changeAreaLayout = (ChangeAreaLayout) findViewById(R.id.charge_area_layout);
        changeAreaLayout.setChargeAreaSelect(chargeAreaListener);
        changeAreaLayout.setData(10);
    }

    /**
     * 检查输入是否有效
     */
    final void submit() {
        // The name is required and must have at least 4 characters: "ABC" (length 3) is rejected
        // with the name tip, while "ABCD" passes. Every other field is optional.
        String enterpriseName = nameField.getEditText();

        if (TextUtils.isEmpty(enterpriseName)) {
            GlobalStore.getMessageHelper().showToast(getString(R.string.pls_input_enterprise_name));
        } else if (enterpriseName.length() < 4) {
            GlobalStore.getMessageHelper().showToast(getString(R.string.enterprise_name_tip));
        } else {
            // Optional fields are added only when non-empty; name is always added.
            Map<String, Object> params = new HashMap<>();

            if (!TextUtils.isEmpty(codeField.getEditText()))
                params.put("code_number", codeField.getEditText());

            if (!TextUtils.isEmpty(faxField.getEditText()))
                params.put("fax_number", faxField.getEditText());

            if (!TextUtils.isEmpty(location))
                params.put("location", location);

            params.put("name", nameField.getEditText());

            if (!TextUtils.isEmpty(postCodeField.getEditText()))
                params.put("post_code", postCodeField.getEditText());

            if (!TextUtils.isEmpty(shortNameField.getEditText()))
                params.put("short_name", shortNameField.getEditText());

            if (!TextUtils.isEmpty(summaryField.getEditText()))
                params.put("summary", summaryField.getEditText());

            if (!TextUtils.isEmpty(websiteField.getEditText()))
                params.put("website", websiteField.getEditText());

            // Address, email and phone each go into their own map under key "0", nested in
            // detailsParams. hasBeenWrong starts true and turns false once any of the three is
            // added. Example: only email filled gives details = {emails: {"0": email}}, and all
            // three empty leaves details out.
            Map<String, Object> detailsParams = new HashMap<>();
            boolean hasBeenWrong = true;
            if (!TextUtils.isEmpty(addressField.getEditText())) {
                Map<String, String> address = new HashMap<>();
                address.put("0", addressField.getEditText());
                detailsParams.put("addresses", address);
                hasBeenWrong = false;
            }

            if (!TextUtils.isEmpty(emailField.getEditText())) {
                Map<String, String> emails = new HashMap<>();
                emails.put("0", emailField.getEditText());
                detailsParams.put("emails", emails);
                hasBeenWrong = false;
            }

            if (!TextUtils.isEmpty(phoneField.getEditText())) {
                Map<String, String> phoneNumber = new HashMap<>();
                phoneNumber.put("0", phoneField.getEditText());
                detailsParams.put("phone_numbers", phoneNumber);
                hasBeenWrong = false;
            }

            // details is attached only when hasBeenWrong was cleared, so an empty details map is
            // never sent.
            if (!hasBeenWrong)
                params.put("details", detailsParams);

            // Shown before the request; submit never hides it.
            loadingView.setVisibility(View.VISIBLE);

            BusinessManager.getInstance().bulletinModule().addCustomer(params,
                    new NewCustomerSuccessCallback(this),
                    new NewCustomerErrorCallback(this));
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_NEW_CUSTOMER;
    }

    @Override
    public void onBackPressed() {
        // Back hides the area picker if it is showing and only otherwise leaves the page.
        if (changeAreaLayout.isShown()) {
            changeAreaLayout.hide();
        } else {
            super.onBackPressed();
        }
    }
}
