/*
 * Builds a form for a new contact, checks the required entries and sends the filled fields to the
 * contact service. onCreate binds the views and attaches listeners in findViews, then
 * isAppInBackground reads the page parameters, labels each field and prepares the date picker, so
 * findViews must run first. The listener objects are fields built with this activity, and submit
 * collects the field texts into a map, showing the loading view before the request, whose success
 * and error callbacks also receive this activity. Back presses close an open gender popup or
 * company picker before leaving the page.
 */
package com.valnorel.app.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.BottomPopupListener;
import com.valnorel.app.baseView.ButtomSexPopup;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.module.contact.CompanySelectView;
import com.valnorel.app.module.contact.ContactEditTypeOne;
import com.valnorel.app.module.contact.ItemSelectedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建联系人页面
 */
public class NewContactActivity extends BaseActivity {
    private TitleView titleView;
    /**
     * Package-private, like the other fields without a modifier, so other classes in this package
     * can read or change it.
     */
    LoadingView loadingView;
    private ContactEditTypeOne nameField, departmentField, positionField, emailField, extraField,
            birthdateField, addressField, postCodeField, cityField, phoneOneField, phoneTwoField, summaryField;
    private RelativeLayout enterpriseLayout;
    TextView enterpriseNameText, sexRowText, genderText;
    private LinearLayout sexRowLayout;
    private LinearLayout genderLayout;
    ButtomSexPopup sexPopup;
    CompanySelectView companySelectView;
    private Button submitButton;
    private CardView cardLayout;
    DatePickerDialog birthdatePicker;

    int pickedYear;
    int pickedMonth;
    int selectedPage;
    /**
     * enterpriseId is sent as enterprise_id on submit; isAppInBackground sets it only when the
     * page opens with a fixed enterprise.
     */
    String selectedCompanyName, enterpriseId;

    /**
     * Field initializers run while the activity is constructed, before onCreate. This listener and
     * the others declared as fields therefore exist when findViews and isAppInBackground attach
     * them, wherever they sit in the class.
     */
    private ThrottledClickListener clickListener = new NewContactToolbarClickListener(this);
    private TitleViewCallback titleCallback = new NewContactNavListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_contact);

        findViews();
        isAppInBackground();
    }

    public void isAppInBackground() {
        Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_NEW_CONTACT);
        // The page parameter "data" chooses the mode. A value of 20 makes the enterprise row
        // clickable so a company can be chosen. Any other value fills the enterprise name and id
        // from the "name" and "id" parameters and leaves the row without a click listener.
        int type = (int) data.get("data");
        if (type == 20) {
            enterpriseLayout.setOnClickListener(clickListener);
        } else {
            enterpriseNameText.setText((String) data.get("name"));
            enterpriseId = (String) data.get("id");
        }
        titleView.setTitleType(19, getString(R.string.new_customer_info));
        titleView.setCallback(titleCallback);

        // 初始化
        birthdateField.setVisibility(View.GONE);
        // Each field gets its label and an empty starting value. extraField carries the birthday
        // label, while birthdateField is hidden just above.
        nameField.setData(getString(R.string.contact_name), "");
        departmentField.setData(getString(R.string.intention_project_enterprise_department), "");
        positionField.setData(getString(R.string.contact_position), "");
        emailField.setData(getString(R.string.email), "");
        extraField.setData(getString(R.string.contact_birthday), "");
        addressField.setData(getString(R.string.enterprise_address), "");
        postCodeField.setData(getString(R.string.bulletin_detail_enterprise_contact_postal_code), "");
        cityField.setData(getString(R.string.bulletin_detail_enterprise_contact_city), "");
        phoneOneField.setData(getString(R.string.phone), "");
        phoneTwoField.setData(getString(R.string.contact_mobile), "");
        summaryField.setData(getString(R.string.source), "");

        // 时间挑选
        birthdatePicker = new DatePickerDialog(this, dateSetListener, 1980, 5, 1);
        sexRowLayout.setOnClickListener(clickListener);
    }

    /**
     * Receives the date chosen in birthdatePicker, which is created with year 1980, month 5 and
     * day 1. DatePickerDialog counts months from 0, so 5 is the sixth month.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new NewContactDateSetListener(this);

    /**
     * Looks up every view and attaches focus, click and selection listeners. Most edit fields get
     * their own focus listener; birthdateField and cityField get none.
     */
    private void findViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        loadingView = (LoadingView) findViewById(R.id.loading_view);

        nameField = (ContactEditTypeOne) findViewById(R.id.name_field);
        nameField.setOnFocusChangeListener(new NewContactFocusListener(this));
        enterpriseLayout = (RelativeLayout) findViewById(R.id.enterprise_layout);
        enterpriseNameText = (TextView) findViewById(R.id.nickname_1_text);
        departmentField = (ContactEditTypeOne) findViewById(R.id.department_field);
        departmentField.setOnFocusChangeListener(new NewContactDeptFocusListener(this));
        positionField = (ContactEditTypeOne) findViewById(R.id.position_field);
        positionField.setOnFocusChangeListener(new NewContactTitleFocusListener(this));
        emailField = (ContactEditTypeOne) findViewById(R.id.email_field);
        emailField.setOnFocusChangeListener(new NewContactEmailFocusListener(this));
        extraField = (ContactEditTypeOne) findViewById(R.id.extra_field);
        extraField.setOnFocusChangeListener(new NewContactBirthFocusListener(this));

        genderLayout = (LinearLayout) findViewById(R.id.gender_layout);
        // genderLayout, submitButton and, later, sexRowLayout share the one clickListener
        // instance, as does enterpriseLayout when the page opens in mode 20.
        genderLayout.setOnClickListener(clickListener);
        genderText = (TextView) findViewById(R.id.gender_text);

        birthdateField = (ContactEditTypeOne) findViewById(R.id.birthdate_field);
        addressField = (ContactEditTypeOne) findViewById(R.id.address_field);
        addressField.setOnFocusChangeListener(new NewContactAddressFocusListener(this));
        postCodeField = (ContactEditTypeOne) findViewById(R.id.post_code_field);
        postCodeField.setOnFocusChangeListener(new NewContactRemarkFocusListener(this));
        cityField = (ContactEditTypeOne) findViewById(R.id.city_field);
        phoneOneField = (ContactEditTypeOne) findViewById(R.id.phone_one_field);
        phoneOneField.setOnFocusChangeListener(new NewContactPhoneFocusListener(this));
        phoneTwoField = (ContactEditTypeOne) findViewById(R.id.phone_two_field);
        phoneTwoField.setOnFocusChangeListener(new NewContactMobileFocusListener(this));
        summaryField = (ContactEditTypeOne) findViewById(R.id.summary_field);
        summaryField.setOnFocusChangeListener(new NewContactSourceFocusListener(this));
        cardLayout = (CardView) findViewById(R.id.card_layout);

        companySelectView = (CompanySelectView) findViewById(R.id.company_select_view);
        companySelectView.setData(21);
        companySelectView.setCompanySelectListener(companySelectListener);

        sexRowLayout = (LinearLayout) findViewById(R.id.return2_sex_row_layout);
        sexRowText = (TextView) findViewById(R.id.return2_sex_row_text);

        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(clickListener);

        sexPopup = (ButtomSexPopup) findViewById(R.id.buttom_sex_pop);
        // The popup shows the male and female strings as its two buttons, and choices come back
        // through sexPopupListener.
        sexPopup.setButtonText(getString(R.string.male), getString(R.string.female));
        sexPopup.setButtomSexPopClickListener(sexPopupListener);
    }

    private ItemSelectedListener companySelectListener = new NewContactCompanyPickCallback(this);

    private BottomPopupListener sexPopupListener = new NewContactGenderCallback(this);

    /**
     * 检查输入是否有效
     */
    final void submit() {
        // Checks run in order, and only the first failure shows a toast. Nothing is sent unless a
        // name, an enterprise name and at least one phone are present.
        String name = nameField.getEditText();
        String enterpriseName = enterpriseNameText.getText().toString();
        String phone_1 = phoneOneField.getEditText();
        String phone_2 = phoneTwoField.getEditText();


        if (TextUtils.isEmpty(name)) {
            GlobalStore.getMessageHelper().showToast(getString(R.string.input_contact_name));
        } else if (TextUtils.isEmpty(enterpriseName)) {
            GlobalStore.getMessageHelper().showToast(getString(R.string.enterprise_name_cannot_empty));
        } else if (TextUtils.isEmpty(phone_1) && TextUtils.isEmpty(phone_2)) {
            GlobalStore.getMessageHelper().showToast(getString(R.string.pls_input_phone));
        } else {
            // Optional fields go into the map only when non-empty, so the request carries no empty
            // strings for them. enterprise_id and name are always put, enterprise_id even while it
            // is still null.
            Map<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(addressField.getEditText())) {
                params.put("address", addressField.getEditText());
            }
            if (!TextUtils.isEmpty(sexRowText.getText())) {
                params.put("birthdate", sexRowText.getText().toString());
            }
            if (!TextUtils.isEmpty(departmentField.getEditText())) {
                params.put("department_name", departmentField.getEditText());
            }
            if (!TextUtils.isEmpty(emailField.getEditText())) {
                params.put("email", emailField.getEditText());
            }
            params.put("enterprise_id", enterpriseId);
            if (!TextUtils.isEmpty(genderText.getText())) {
                // Text equal to "男", ignoring case, maps to "M", and any other non-empty text maps
                // to "F", as the edit page and the detail read it. Empty text leaves the key out.
                params.put("gender", (genderText.getText().toString().equalsIgnoreCase("男") ? "M" : "F"));
            }
            params.put("name", nameField.getEditText());
            // If phone one is empty, phone two's text is sent as phone_number_1 and no
            // phone_number_2 is sent; the earlier check ensures one of them is non-empty. Example:
            // phone one empty and phone two "555" gives only phone_number_1 = "555", while both
            // filled gives both keys in their own order.
            if (!TextUtils.isEmpty(phoneOneField.getEditText())) {
                params.put("phone_number_1", phoneOneField.getEditText());
                if (!TextUtils.isEmpty(phoneTwoField.getEditText())) {
                    params.put("phone_number_2", phoneTwoField.getEditText());
                }
            } else {
                params.put("phone_number_1", phoneTwoField.getEditText());
            }
            if (!TextUtils.isEmpty(positionField.getEditText())) {
                params.put("position", positionField.getEditText());
            }
            if (!TextUtils.isEmpty(postCodeField.getEditText())) {
                params.put("post_code", postCodeField.getEditText());
            }
            if (!TextUtils.isEmpty(summaryField.getEditText())) {
                params.put("summary", summaryField.getEditText());
            }
            // Shown before the request starts; submit itself never hides it.
            loadingView.setVisibility(View.VISIBLE);

            BusinessManager.getInstance().bulletinModule().addContact(params,
                    new NewContactSuccessCallback(this),
                    new NewContactErrorCallback(this));
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_NEW_CONTACT;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the gender popup, then the company picker, and leaves the page only
        // when neither is showing.
        if (sexPopup.isShown()) {
            sexPopup.hide();
        } else if (companySelectView.isShown()) {
            companySelectView.hide();
        } else {
            super.onBackPressed();
        }
    }
}
