/*
 * Edits an enterprise's details in a form and saves them through the business module. The
 * enterprise comes from the page parameters under "data", so loadEnterprise runs before fillViews
 * copies its fields into the edit rows, and initViews runs between them so the rows exist. save
 * checks that a name was given, then sends every row value in one enterpriseEdit call.
 * changeAreaLayout is an area picker overlay with its own select listener, and back closes it
 * before leaving the page.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.module.contact.ContactEditTypeOne;
import com.valnorel.app.module.contact.ContactEditTypeTwo;
import com.valnorel.app.module.projectdetail.ChangeAreaLayout;
import com.valnorel.app.module.projectdetail.MapResultCallback;

import java.util.Map;

public class CustomerEditActivity extends BaseActivity {

    //数据相关
    private EnterpriseInfo.Enterprise enterprise;
    /**
     * Optional values; save sends extras.get("code") only when this map is set, and null
     * otherwise.
     */
    Map<String, String> extras;

    //控件管理部分
    private TitleView titleView;
    private ContactEditTypeOne nameEdit, shortNameEdit, locationEdit, addressEdit, postCodeEdit,
            faxEdit, codeEdit, blankEdit, websiteEdit, phoneEdit;
    private ContactEditTypeTwo summaryEdit;
    private LinearLayout areaLayout;
    TextView areaText;
    ChangeAreaLayout changeAreaLayout;
    private Button saveButton;

    //回调实体
    private ThrottledClickListener clickListener = new EditBottomClickListener(this);
    private TitleViewCallback titleListener = new EditTitleBarListener(this);
    private MapResultCallback areaSelectListener = new ProjectSelectListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_enterprise);
        loadEnterprise();
        initViews();
        fillViews();
    }

    private void fillViews() {
        titleView.setTitleType(18);
        titleView.setCallback(titleListener);
        // Without an enterprise the rows keep their layout defaults and only the title is set up.
        if (enterprise != null) {
            nameEdit.setData(getString(R.string.enterprise_name_text), enterprise.getName());
            shortNameEdit.setData(getString(R.string.enterprise_shortname_text), enterprise.getShort_name());
            locationEdit.setData(getString(R.string.contact_location), Utility.transtateLocation(enterprise.getLocation()));
            addressEdit.setData(getString(R.string.hint_enterprise_address), enterprise.getAddress());
            postCodeEdit.setData(getString(R.string.enterprise_post_code_text), enterprise.getPost_code());
            faxEdit.setData(getString(R.string.my_customer_fax), enterprise.getFax_number());
            codeEdit.setData(getString(R.string.enterprise_code), enterprise.getCode_number());
            // This row always starts empty, whatever the enterprise holds.
            blankEdit.setData(getString(R.string.enterprise_blank), "");
            websiteEdit.setData(getString(R.string.enterprise_website), enterprise.getWebsite());
            summaryEdit.setData(getString(R.string.enterprise_summary), enterprise.getSummary());
            phoneEdit.setData(getString(R.string.my_customer_phone), enterprise.getPhone_number());
            changeAreaLayout.setData(10);
        }
    }

    private void loadEnterprise() {
        Map<String, Object> map = GlobalStore.getPageHelper().getPageParams(KEY_PAGEID.PAGE_CUSTOMER_EDIT);
        // No map, or a map without "data", leaves enterprise null.
        if (map != null && map.containsKey("data")) {
            enterprise = (EnterpriseInfo.Enterprise) map.get("data");
        }
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.business_edit_title);
        nameEdit = (ContactEditTypeOne) findViewById(R.id.edit_name);
        shortNameEdit = (ContactEditTypeOne) findViewById(R.id.edit_shortname);
        locationEdit = (ContactEditTypeOne) findViewById(R.id.edit_location);
        addressEdit = (ContactEditTypeOne) findViewById(R.id.address);
        postCodeEdit = (ContactEditTypeOne) findViewById(R.id.post_code);
        faxEdit = (ContactEditTypeOne) findViewById(R.id.fax);
        codeEdit = (ContactEditTypeOne) findViewById(R.id.life_code);
        blankEdit = (ContactEditTypeOne) findViewById(R.id.blank_big);
        websiteEdit = (ContactEditTypeOne) findViewById(R.id.gw);
        summaryEdit = (ContactEditTypeTwo) findViewById(R.id.summary);
        phoneEdit = (ContactEditTypeOne) findViewById(R.id.phone_number);
        areaLayout = (LinearLayout) findViewById(R.id.area_layout);
        areaText = (TextView) findViewById(R.id.location);
        // The area row and the save button share one click listener.
        areaLayout.setOnClickListener(clickListener);
        changeAreaLayout = (ChangeAreaLayout) findViewById(R.id.change_area_layout);
        changeAreaLayout.setChargeAreaSelect(areaSelectListener);
        saveButton = (Button) findViewById(R.id.business_edit_save);
        saveButton.setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the area picker when it is visible, and leaves the page only when it
        // is not.
        if (changeAreaLayout.isShown()) {
            changeAreaLayout.hide();
        } else {
            super.onBackPressed();
        }
    }

    final void save() {
        // An empty name only shows a toast and sends nothing; other rows may be empty. The request
        // reads enterprise.id, so an enterprise must have been loaded.
        if (TextUtils.isEmpty(nameEdit.getEditText())) {
            GlobalStore.getMessageHelper().showToast(getString(R.string.enterprise_name_empty_message));
        } else {
            // Arguments are positional, so any change to the rows has to match the enterpriseEdit
            // parameter order; enterprise.id fills two positions, and the result goes to
            // EditSaveCallback or EditErrorCallback.
            BusinessManager.getInstance().bulletinModule().enterpriseEdit(enterprise.id,
                    addressEdit.getEditText(), codeEdit.getEditText(), null, null,
                    blankEdit.getEditText(), phoneEdit.getEditText(), faxEdit.getEditText(),
                    enterprise.id, null, extras == null ? null : extras.get("code"),
                    null, null, nameEdit.getEditText(), null, postCodeEdit.getEditText(),
                    shortNameEdit.getEditText(), summaryEdit.getEditText(), websiteEdit.getEditText(),
                    new EditSaveCallback(this), new EditErrorCallback(this));
        }
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_CUSTOMER_EDIT;
    }
}
