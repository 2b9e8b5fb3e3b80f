/*
 * Edits a contact passed in through the page parameters. loadContact reads the contact, and
 * bindViews finds the field views and wires up a throttled click listener, a date picker and a
 * gender popup. populateFields then copies the contact's values into the fields. submitContact
 * checks the required fields, builds a map of every field, and sends it to the bulletin module's
 * editContact with save and error callbacks while the loading view is shown. submitContact and
 * several fields are package-private, so the listener and callback objects in this package can
 * call it and read or update the fields.
 */
package com.valnorel.app.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupListener;
import com.valnorel.app.baseView.ButtomSexPopup;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.module.contact.ContactEditTypeOne;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeSix;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeThree;

import java.util.HashMap;
import java.util.Map;

public class ContactEditActivity extends BaseActivity {

    TextView birthdateText;
    ButtomSexPopup sexPopup;
    LoadingView loadingView;
    private TitleView titleView;
    private ContactEditTypeOne nameField;
    private ProjectDetailTypeSix enterpriseField;
    private ContactEditTypeOne departmentField;
    private ContactEditTypeOne positionField;
    private ContactEditTypeOne emailField;
    ProjectDetailTypeThree genderField;
    private ContactEditTypeOne addressField;
    private ContactEditTypeOne postCodeField;
    private ContactEditTypeOne summaryField;
    private ContactEditTypeOne phone1Field;
    private ContactEditTypeOne phone2Field;
    private ProjectDetailTypeSix relatedBusinessField;
    private LinearLayout genderRow;
    private Button submitButton;
    int birthYear;
    int birthMonth;
    int birthDay;
    String sexValue;
    DatePickerDialog datePicker;
    private ContactInfo.Contact contact;
    private ThrottledClickListener clickListener = new ContactEditToolbarClickListener(
            this);
    private TitleViewCallback titleCallback = new ContactEditNavigationListener(
            this);
    private DatePickerDialog.OnDateSetListener dateSetListener = new ContactEditDateSetListener(
            this);
    private BottomPopupListener sexPopupListener = new ContactEditGenderPickerListener(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_edit);

        // Order matters here. The contact must be loaded before fields are filled, and the views
        // must be found before populateFields touches them.
        loadContact();
        bindViews();
        // Any exception thrown while filling fields is caught and ignored. The page still opens,
        // with the fields filled up to the point of failure.
        try {
            populateFields();
        } catch (Exception e) {

        }

    }

    private void populateFields() {

        titleView.setTitleType(18);
        titleView.setCallback(titleCallback);

        // With no contact, only the title bar is set and every field keeps its layout default.
        if (contact != null) {
            // Each field gets a label and the contact's value, with a null or empty value shown as
            // "". Each field also gets its own focus listener object.
            nameField.setData(getString(R.string.contacttype_one_label_name),
                    TextUtils.isEmpty(contact.name) ? "" : contact.name);
            nameField.setOnFocusChangeListener(new ContactEditFirstFocusListener(
                    this));
            enterpriseField.setData(
                    getString(R.string.projecttype_six_label_enterprise),
                    TextUtils.isEmpty(contact.enterprise_name) ? ""
                            : contact.enterprise_name);
            enterpriseField
                    .setOnFocusChangeListener(new ContactEditFifthFocusListener(
                            this));
            departmentField.setData(
                    getString(R.string.contacttype_one_label_department),
                    TextUtils.isEmpty(contact.department_name) ? ""
                            : contact.department_name);
            departmentField
                    .setOnFocusChangeListener(new ContactEditSixthFocusListener(
                            this));
            positionField.setData(
                    getString(R.string.contacttype_one_label_position),
                    TextUtils.isEmpty(contact.position) ? "" : contact.position);
            positionField.setOnFocusChangeListener(new ContactEditSeventhFocusListener(
                    this));
            emailField.setData(getString(R.string.contacttype_one_label_email),
                    TextUtils.isEmpty(contact.email) ? "" : contact.email);
            emailField.setOnFocusChangeListener(new ContactEditEighthFocusListener(
                    this));
            // Nested ternary: an empty gender shows "", a value equal to M in any case shows 男,
            // and any other value shows 女. This is the reverse of the mapping used when saving.
            genderField.setData(
                    getString(R.string.contacttype_one_label_gender),
                    TextUtils.isEmpty(contact.gender) ? "" : contact.gender
                            .equalsIgnoreCase("M") ? "男" : "女");

            nameField.setOnFocusChangeListener(new ContactEditNinthFocusListener(
                    this));
            genderField.setOnClickListener(clickListener);
            birthdateText.setText(TextUtils.isEmpty(contact.birthdate) ? "" : contact.birthdate);
            addressField.setData(
                    getString(R.string.projecttype_three_label_address),
                    TextUtils.isEmpty(contact.address) ? "" : contact.address);
            addressField
                    .setOnFocusChangeListener(new ContactEditTenthFocusListener(
                            this));
            postCodeField.setData(
                    getString(R.string.contacttype_one_label_post_code),
                    TextUtils.isEmpty(contact.post_code) ? "" : contact.post_code);
            postCodeField.setOnFocusChangeListener(new ContactEditEleventhFocusListener(
                    this));
            summaryField.setData(
                    getString(R.string.contacttype_one_label_summary),
                    TextUtils.isEmpty(contact.summary) ? "" : contact.summary);
            summaryField
                    .setOnFocusChangeListener(new ContactEditTwelfthFocusListener(
                            this));
            phone1Field.setData(getString(R.string.contacttype_one_phone1),
                    TextUtils.isEmpty(contact.phone_number_1) ? ""
                            : contact.phone_number_1);
            phone1Field.setOnFocusChangeListener(new ContactEditSecondFocusListener(
                    this));
            phone2Field.setData(getString(R.string.contacttype_one_phone2),
                    TextUtils.isEmpty(contact.phone_number_2) ? ""
                            : contact.phone_number_2);
            phone2Field.setOnFocusChangeListener(new ContactEditThirdFocusListener(
                    this));
            // Only the first related business entry is shown. A null or empty list shows "".
            relatedBusinessField
                    .setData(
                            getString(R.string.contacttype_one_related_business),
                            (contact.getRelated_business() == null || contact.related_business
                                    .size() == 0) ? "" : contact
                                    .getRelated_business().get(0));
            relatedBusinessField
                    .setOnFocusChangeListener(new ContactEditFourthFocusListener(
                            this));
        }

    }

    private void loadContact() {
        // Any failure while reading the parameters is caught and leaves contact null, for example
        // a null parameter map.
        try {
            Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(
                    Define.KEY_PAGEID.PAGE_CONTACT_EDIT);
            contact = (ContactInfo.Contact) data.get("data");
        } catch (Exception e) {
        }
    }

    private void bindViews() {
        titleView = (TitleView) findViewById(R.id.contactedit_navigation);

        loadingView = (LoadingView) findViewById(R.id.contactedit_loadingview);

        nameField = (ContactEditTypeOne) findViewById(R.id.contactedit_name);
        enterpriseField = (ProjectDetailTypeSix) findViewById(R.id.contactedit_enterprise);
        departmentField = (ContactEditTypeOne) findViewById(R.id.contactedit_department);
        positionField = (ContactEditTypeOne) findViewById(R.id.contactedit_position);
        emailField = (ContactEditTypeOne) findViewById(R.id.contactedit_email);
        genderField = (ProjectDetailTypeThree) findViewById(R.id.contactedit_gender);
        addressField = (ContactEditTypeOne) findViewById(R.id.contactedit_address);
        postCodeField = (ContactEditTypeOne) findViewById(R.id.contactedit_postcode);
        summaryField = (ContactEditTypeOne) findViewById(R.id.contactedit_summary);
        phone1Field = (ContactEditTypeOne) findViewById(R.id.contactedit_phone1);
        phone2Field = (ContactEditTypeOne) findViewById(R.id.contactedit_phone2);
        relatedBusinessField = (ProjectDetailTypeSix) findViewById(R.id.contactedit_relatedbusiness);

        genderRow = (LinearLayout) findViewById(R.id.contactedit_row_gender);
        birthdateText = (TextView) findViewById(R.id.contactedit_birthdate);
        birthdateText.setOnClickListener(clickListener);

        // The gender row, the gender field, the birthdate and the save button all share one
        // throttled listener.
        genderRow.setOnClickListener(clickListener);

        submitButton = (Button) findViewById(R.id.contactedit_button_save);
        submitButton.setOnClickListener(clickListener);

        // DatePickerDialog months are zero-based, so 6 - 1 opens the picker on the sixth month, on
        // day 1.
        datePicker = new DatePickerDialog(this, dateSetListener, 1980, 6 - 1, 1);

        sexPopup = (ButtomSexPopup) findViewById(R.id.contactedit_sex_popup);
        // The popup's buttons are labelled with the male and female strings, and its choices go to
        // sexPopupListener.
        sexPopup.setButtonText(getString(R.string.male),
                getString(R.string.female));
        sexPopup.setButtomSexPopClickListener(sexPopupListener);
    }

    /**
     * Checks the name, then the enterprise, then the phone numbers, in that order. Only the first
     * failure shows a toast, and nothing is sent. At least one of the two phone numbers is
     * required.
     */
    final void submitContact() {

        String name = nameField.getEditText();
        String enterprise = enterpriseField.getText();
        String phoneNum1 = phone1Field.getEditText(), phoneNum2 = phone2Field
                .getEditText();

        if (TextUtils.isEmpty(name)) {
            GlobalStore.getMessageHelper().showToast(
                    getString(R.string.message_contactedit_empty_name));
        } else if (TextUtils.isEmpty(enterprise)) {
            GlobalStore.getMessageHelper().showToast(
                    getString(R.string.message_contactedit_empty_enterprise));
        } else if (TextUtils.isEmpty(phoneNum1) && TextUtils.isEmpty(phoneNum2)) {
            GlobalStore
                    .getMessageHelper()
                    .showToast(
                            getString(R.string.message_contactedit_empty_phonenumber));
        } else {

            // Made visible before the request is sent. This method never hides it again.
            loadingView.setVisibility(View.VISIBLE);
            Map<String, Object> dataParam = new HashMap<String, Object>();
            dataParam.put("address", addressField.getEditText());
            // An empty birthdate text is sent as null rather than "".
            dataParam.put(
                    "birthdate",
                    TextUtils.isEmpty(birthdateText.getText().toString()) ? null
                            : birthdateText.getText().toString());
            dataParam.put("created", "2015-11-18 18:34:30");
            // creater_name, id and related_business are taken unchanged from the loaded contact,
            // so reaching this branch needs a non-null contact.
            dataParam.put("creater_name", contact.creater_name);
            dataParam
                    .put("department_name", departmentField.getEditText());
            dataParam.put("email", emailField.getEditText());
            dataParam.put("enterprise_name", enterpriseField.getText());
            // Reverses the display mapping: "" stays "", 男 becomes M, and any other text becomes
            // F.
            dataParam.put(
                    "gender",
                    genderField.getText().equalsIgnoreCase("") ? "" : genderField.getText().equalsIgnoreCase("男") ? "M"
                            : "F");
            dataParam.put("id", contact.id);
            dataParam.put("modified", "2015-11-18 18:36:31");
            // The modifier is the full name from the user module's current user_info.
            dataParam.put("modifier_name", BusinessManager.getInstance()
                    .userModule().user_info().fullname);
            dataParam.put("name", nameField.getEditText());
            // Phones are packed so that phone_number_1 always holds a number. With both set, they
            // are sent as entered. With only phone 1 set, phone_number_2 is left out of the map.
            // With only phone 2 set, for example "" and "555", phone_number_1 becomes "555" and
            // phone_number_2 becomes "".
            if (!TextUtils.isEmpty(phone1Field.getEditText())) {
                dataParam
                        .put("phone_number_1", phone1Field.getEditText());
                if (!TextUtils.isEmpty(phone2Field.getEditText())) {
                    dataParam.put("phone_number_2", phone2Field.getEditText());
                }
            } else {
                dataParam.put("phone_number_1", phone2Field.getEditText());
                dataParam.put("phone_number_2", "");
            }
            dataParam.put("position", positionField.getEditText());
            dataParam.put("post_code", postCodeField.getEditText());
            dataParam.put("related_business", contact.related_business);
            dataParam.put("summary", summaryField.getEditText());

            // The request is keyed by the contact id, and the same id is also carried inside the
            // map.
            BusinessManager
                    .getInstance()
                    .bulletinModule()
                    .editContact(contact.id, dataParam,
                            new ContactEditSaveCallback(this),
                            new ContactEditErrorCallback(this));

            // tracking
            GlobalStore
                    .getStatisticsHelper()
                    .trackEvent(TrackingEventNames.focusEditConnectPageSaveButton);
        }

    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_CONTACT_EDIT;
    }

    @Override
    public void onBackPressed() {
        // A visible gender popup takes the back press and is only hidden. Only when it is already
        // hidden does the page close and the back-button event get tracked.
        if (sexPopup.isShown()) {
            sexPopup.hide();
        } else {
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_CONTACT_EDIT);
            GlobalStore
                    .getStatisticsHelper()
                    .trackEvent(TrackingEventNames.focusEditConnectPageGoBackButton);
        }
    }

}
