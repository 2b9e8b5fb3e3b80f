/*
 * Turns a bulletin into a business record through an editable form. onCreate loads the
 * charge-person list from the module cache or requests it, binds the views, then reads the page
 * parameters and requests the bulletin detail. showBulletinDetail fills the form from bulletin,
 * which must already be set because it is read without a null check. Edits come back through
 * activity results keyed by result code, through the area and date pickers, and through the
 * overlay person lists. They land in shared fields such as contacts, chargePersonId, location,
 * extraInfo, savedTitle and tenderAmount, which submit validates in order and passes to
 * changeBusiness with success and error callbacks.
 */
package com.valnorel.app.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnorel.app.R;
import com.valnorel.app.adapter.ContactListAdapter;
import com.valnorel.app.baseFunction.AppHelper;
import com.valnorel.app.baseFunction.BidTypes;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.PhoneUtils;
import com.valnorel.app.baseView.SwipeListView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.common.Utility;
import com.valnorel.app.module.contact.ItemSelectedListener;
import com.valnorel.app.module.projectdetail.ChangeAreaLayout;
import com.valnorel.app.module.projectdetail.ContactSubmitListener;
import com.valnorel.app.module.projectdetail.MapResultCallback;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeFive;
import com.valnorel.app.module.projectdetail.ReadAddContactView;
import com.valnorel.app.module.task.AddParticipateInPersonList;
import com.valnorel.app.module.task.ChangeChargePersonList;
import com.valnorel.app.module.task.ChangeChargePersonSelectionListener;
import com.valnorel.app.module.task.ParticipatePersonItem;
import com.valnorel.app.module.task.ParticipatePersonSelectionListener;
import com.valnorel.app.module.task.ResponsiblePersonItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadActivity extends BaseActivity implements View.OnClickListener, TitleViewCallback {
    private TitleView titleView;//标题控件
    ResponsiblePersonItem responsiblePerson;
    ParticipatePersonItem participatePerson;
    private ProjectDetailTypeFive projectTitleItem, budgetItem;// 项目名称、预算
    ProjectDetailTypeFive tenderItem;// 投标金额
    ProjectDetailTypeFive bidMethodItem,// 采购方式
            releasedItem;// 发布日期
    private RelativeLayout contactAddRow;// 联系人增加行
    private EditText remarkEdit;// 备注输入框
    private Button submitButton;// 提交按钮
    SwipeListView contactList;// 联系人列表

    private LinearLayout contactContainer;// 滑动组件容器
    ProjectDetailTypeFive locationItem;
    private DatePickerDialog datePicker;
    /**
     * Starts as a copy of every cached charge person; the participate click later rebuilds it as
     * everyone except the chosen charge person.
     */
    List<ChargePerson> selectedChargePersons = new ArrayList<>();// 负责人全集
    /**
     * Submit sends only the id of each entry here; an empty list sends an empty id list.
     */
    List<ChargePerson> participatePersons = new ArrayList<>();// 参与人全集
    List<Contact> contacts = new ArrayList<>();// 联系人列表
    /**
     * Read from the page parameter "from": 0 requests "bulletin", 1 "bulletinwin", 2 "abd", and 3
     * or any other value keeps "bulletin".
     */
    private int sourceType = 0;
    private Intent resetIntent;// 修改属性的Intent 传递项目名称/预算
    /**
     * Result code 5 overwrites the contact at this index, so it must point inside contacts when
     * that result arrives, or get throws IndexOutOfBoundsException.
     */
    int editingContactIndex = 0, unusedCount;// 长按联系人组件进入编辑状态的位置
    ContactListAdapter contactAdapter;// 联系人列表控件的适配器
    List<ChargePerson> chargePersons;// 负责人列表
    ChangeChargePersonList chargePersonList;// 选择负责人控件
    AddParticipateInPersonList participateList;// 选择参与人人控件
    /**
     * Submit refuses while this is -1, and the participate list leaves out the person whose id
     * equals it.
     */
    int chargePersonId = -1;// 由选择负责人控件返回的负责人id
    private boolean searchMode = false;// 本页面是否被搜索进入
    BulletinInfo bulletin;// 本页面的标讯详情
    private ChangeAreaLayout changeAreaLayout;// 省市区切换的选区
    String savedTitle;
    String location;// 地区
    String extraInfo;// 附加信息
    private ReadAddContactView addContactView;// 新增联系人组件
    private View contactEmptyView;
    int maxCount;
    int year, sortOrder;// 发布日期的年、月（由日期选择回调写入）
    int itemCount;
    /**
     * Each callback object gets this activity at field initialisation, so all exist before
     * onCreate hands them to views.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new ReadDatePickerListener(this);
    private ChangeChargePersonSelectionListener chargePersonCallback = new ReadChargePersonSelectListener(this);
    private SearchTextCallback customerCallback = new ReadStringCallback(this);
    private ParticipatePersonSelectionListener participateCallback = new ReadChargePersonCheckListener(this);
    private MapResultCallback chargeAreaCallback = new ReadLocationCallback(this);
    private ItemSelectedListener companyCallback = new ReadCompanySelectCallback(this);
    private ContactSubmitListener addContactListener = new ReadEmptyCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);

        // loadChargePersons runs before initViews, so it can only fill the lists; chargePersonList
        // gets its data later in showBulletinDetail once chargePersons is set.
        loadChargePersons();
        initViews();
        // Runs last because the bulletin request leads to showBulletinDetail, which needs every
        // view bound by initViews.
        loadBulletinDetail();
    }

    /**
     * 加载负责人列表
     */
    private void loadChargePersons() {
        // 读取负责人列表
        List<ChargePerson> persons = BusinessManager.getInstance().bulletinModule().chargePersonsList();
        // A null or empty cache triggers a network request instead; only a non-empty cache sets
        // chargePersons right away.
        if (persons != null && persons.size() != 0) {
            chargePersons = persons;
            selectedChargePersons.addAll(persons);
        } else {
            // 请求负责人列表
            BusinessManager.getInstance().bulletinModule().requestchargePerson(new ReadChargePersonSuccess(this), new ReadIgnoreErrorCallback(this));
        }
    }

    /**
     * 初始化页面组件
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitleType(12, getString(R.string.read_the_title));
        titleView.setCallback(ReadActivity.this);
        responsiblePerson = (ResponsiblePersonItem) findViewById(R.id.responsible_person);
        responsiblePerson.setOnClickListener(ReadActivity.this);
        participatePerson = (ParticipatePersonItem) findViewById(R.id.participate_person);
        participatePerson.setOnClickListener(ReadActivity.this);
        projectTitleItem = (ProjectDetailTypeFive) findViewById(R.id.project_title);
        locationItem = (ProjectDetailTypeFive) findViewById(R.id.location);
        bidMethodItem = (ProjectDetailTypeFive) findViewById(R.id.bid_method);
        bidMethodItem.setOnClickListener(ReadActivity.this);
        releasedItem = (ProjectDetailTypeFive) findViewById(R.id.released);
        releasedItem.setOnClickListener(ReadActivity.this);
        budgetItem = (ProjectDetailTypeFive) findViewById(R.id.budget);
        contactEmptyView = findViewById(R.id.read_contact_listview_null);
        tenderItem = (ProjectDetailTypeFive) findViewById(R.id.tender_amount);
        contactContainer = (LinearLayout) findViewById(R.id.contact_list_container);
        contactAddRow = (RelativeLayout) findViewById(R.id.contact_add_row);
        contactAddRow.setOnClickListener(ReadActivity.this);
        remarkEdit = (EditText) findViewById(R.id.remark);
        chargePersonList = (ChangeChargePersonList) findViewById(R.id.charge_person_list);
        participateList = (AddParticipateInPersonList) findViewById(R.id.participate_personnel_list);

        // Both person lists are stretched to fill their parent so they cover the form when shown;
        // the cast needs a RelativeLayout parent, or it throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) chargePersonList.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        chargePersonList.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) participateList.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        participateList.setLayoutParams(lp);

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(ReadActivity.this);

        changeAreaLayout = (ChangeAreaLayout) findViewById(R.id.location_select);
        changeAreaLayout.setChargeAreaSelect(chargeAreaCallback);
        addContactView = (ReadAddContactView) findViewById(R.id.add_contact);
        addContactView.setReadAddContactListener(addContactListener);

        // One intent is reused for the project title and the budget; each click overwrites its
        // title, content and code extras before launching.
        resetIntent = new Intent(this, ResetInfoActivity.class);
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date; Calendar months are zero-based, which is what
        // DatePickerDialog expects.
        datePicker = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 加载标讯详情
     */
    public void loadBulletinDetail() {
        // With no page parameters no request is made and the form stays unfilled.
        Map<String, Object> pageParams = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_READ);

        if (pageParams != null) {
            String data = "";
            if (pageParams.containsKey("data")) {
                // A missing "data" key leaves the empty string, which is still sent as the
                // bulletin key.
                data = (String) pageParams.get("data");
            }
            if (pageParams.containsKey("from")) {
                // The casts unbox the stored objects, so a value of another type throws
                // ClassCastException and a null value throws NullPointerException.
                sourceType = (int) pageParams.get("from");
            }
            if (pageParams.containsKey("search")) {
                searchMode = (boolean) pageParams.get("search");
            }
            String bulletinType = "bulletin";
            switch (sourceType) {
                case 0:
                    bulletinType = "bulletin";
                    break;
                case 1:
                    bulletinType = "bulletinwin";
                    break;
                case 2:
                    bulletinType = "abd";
                    break;
                case 3:
                    break;
            }
            BusinessManager.getInstance().bulletinModule().bulletinDetail(searchMode, bulletinType, data, new ReadBulletinSuccess(this), new ReadBulletinErrorCallback(this));
        }
    }

    /**
     * 展示标讯详情
     */
    public void showBulletinDetail() {
        contactList = (SwipeListView) findViewById(R.id.contact_list);
        // The empty-state view shows only while the list has no contacts, also after adds and removals.
        contactList.setEmptyView(contactEmptyView);
        // The adapter gets the same contacts list the activity edits, so later setContacts calls
        // pass that shared list back in.
        contactAdapter = new ContactListAdapter(ReadActivity.this, contactList.getRightViewWidth(), new ReadContacterRemoveListener(this), contacts);
        contactList.setAdapter(contactAdapter);

        contactList.setOnItemClickListener(new ReadContactItemClickListener(ReadActivity.this));
        // location, the method code (extraInfo) and the release date (savedTitle, yyyy-MM-dd) start
        // as the bulletin's and are replaced only by their pickers. Submit sends whatever they hold;
        // a bulletin with no release date leaves savedTitle null.
        location = bulletin.location;
        extraInfo = bulletin.method;
        savedTitle = bulletin.released == null ? null : AppHelper.truncateTo10(bulletin.released);
        responsiblePerson.setData(null, getString(R.string.the_person_in_charge));
        participatePerson.setData(null, getString(R.string.participating_personnel));
        projectTitleItem.setData(getString(R.string.project_), bulletin.project_title);
        projectTitleItem.setOnClickListener(ReadActivity.this);
        locationItem.setData(getString(R.string.area_), Utility.transtateLocation(bulletin.location));
        locationItem.setOnClickListener(ReadActivity.this);
        // The method label shows only when BidTypes knows the code; otherwise the row stays blank
        // while extraInfo still holds the raw code for submit.
        if (BidTypes.getBidTypeLabels().containsKey(bulletin.method))
            bidMethodItem.setData(getString(R.string.bid_method_),
                    BidTypes.getBidTypeLabels().get(bulletin.method));
        releasedItem.setData(getString(R.string.released_), bulletin.released == null ? "" : bulletin.released);
        budgetItem.setData(getString(R.string.budget_), bulletin.budget == null ? "" : bulletin.budget);
        budgetItem.setOnClickListener(ReadActivity.this);
        tenderItem.setData(getString(R.string.tender_amount_), bulletin.tender == null ? "" : bulletin.tender);
        // Submit checks and sends tenderAmount, not the text shown in tenderItem.
        tenderAmount = bulletin.tender == null ? "" : bulletin.tender;
        tenderItem.setOnClickListener(ReadActivity.this);
        // chargePersons is null until its request returns; ReadChargePersonSuccess then sets the
        // list's data. chargePersonId -1 means no one is selected.
        if (chargePersons != null) chargePersonList.setData(getString(R.string.the_person_in_charge), chargePersons, chargePersonId);
        chargePersonList.setTextClick(chargePersonCallback);
        participateList.setTextClick(participateCallback);
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_READ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent is skipped; ResetInfoActivity's back press returns result 10 with
        // null, so it changes nothing here. The switch keys on resultCode, which ResetInfoActivity
        // sets from the "code" extra.
        if (data != null) {
            switch (resultCode) {
                case 0:
                    // 项目名称
                    projectTitleItem.setData(getString(R.string.project_), data.getStringExtra("value"));
                    break;
                case 1:
                    // 预算
                    budgetItem.setData(getString(R.string.budget_), data.getStringExtra("value"));
                    break;
                case 2:
                    // 投标金额
                    tenderItem.setData(getString(R.string.tender_amount_), data.getStringExtra("value"));
                    break;
                case 3:
                    // 增加联系人名字和电话
                    ContactInfo info = new ContactInfo();
                    Contact contact = info.new Contact();
                    contact.name = data.getStringExtra("value_first");
                    contact.phone = data.getStringExtra("value_second");
                    contacts.add(contact);
                    // Re-sends the shared list so the adapter redraws with the appended contact.
                    contactAdapter.setContacts(contacts);
                    break;
                case 5:
                    // 修改联系人名字和电话
                    contacts.get(editingContactIndex).name = data.getStringExtra("value_first");
                    contacts.get(editingContactIndex).phone = data.getStringExtra("value_second");
                    contactAdapter.setContacts(contacts);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.responsible_person:
                // 负责人
                if (chargePersons == null || chargePersons.size() == 0) {
                } else
                    chargePersonList.show();
                break;
            case R.id.participate_person:
                // 参与人
                if (chargePersons == null || chargePersons.size() == 0) {
                } else {
                    // Without a chosen charge person everyone is offered; otherwise the chosen one
                    // is left out. For example, ids 1, 2 and 3 with chargePersonId 2 offer 1 and
                    // 3.
                    if (chargePersonId == -1)
                        participateList.setData(getString(R.string.participating_personnel), chargePersons, null);
                    else {
                        if (selectedChargePersons == null)
                            selectedChargePersons = new ArrayList<>();
                        selectedChargePersons.clear();
                        for (int i = 0; i < chargePersons.size(); i++) {
                            if (chargePersons.get(i).id != chargePersonId)
                                selectedChargePersons.add(chargePersons.get(i));
                        }
                        participateList.setData(getString(R.string.participating_personnel), selectedChargePersons, null);
                    }
                    participateList.show();
                }
                break;
            case R.id.project_title:
                // 项目名称
                resetIntent.putExtra("key_title_name", getString(R.string.the_change_) + getString(R.string.project_));
                resetIntent.putExtra("key_edit_content", projectTitleItem.getText());
                // The code extra becomes ResetInfoActivity's result code, so 0 returns to case 0
                // in onActivityResult.
                resetIntent.putExtra("code", 0);
                ReadActivity.this.startActivityForResult(resetIntent, 0);
                break;
            case R.id.location:
                // onBackPressed reads a selection back only when its type is 10, storing it as the
                // area; the selection made with 11 for the bid method is not read there.
                changeAreaLayout.setData(10);
                changeAreaLayout.show();
                break;
            case R.id.bid_method:
                changeAreaLayout.setData(11);
                changeAreaLayout.show();
                break;
            case R.id.released:
                // 发布日期
                datePicker.show();
                break;
            case R.id.budget:
                // 预算
                resetIntent.putExtra("key_title_name", getString(R.string.the_change_) + getString(R.string.budget_));
                resetIntent.putExtra("key_edit_content", budgetItem.getText());
                resetIntent.putExtra("code", 1);
                ReadActivity.this.startActivityForResult(resetIntent, 1);
                break;
            case R.id.tender_amount:
                // 投标金额，进入客户选择页面
                Map<String, Object> customerParams = new HashMap<>();
                // The callback object is handed to the customer page through the page-parameter
                // map, not through an intent.
                customerParams.put("data", customerCallback);
                GlobalStore.getPageHelper().openPage(Define.KEY_PAGEID.PAGE_SELECT_CUSTOMER, customerParams);
                break;
            case R.id.contact_add_row:
                // 增加联系人行
                Intent addContactIntent = new Intent(this, EditTwoRowActivity.class);
                addContactIntent.putExtra("key_title_name", getString(R.string.new_contact));
                addContactIntent.putExtra("key_edit_first_content", "");
                addContactIntent.putExtra("key_edit_second_content", "");
                // EditTwoRowActivity starts with both fields empty; result code 3 appends the
                // entered name and phone as a new contact.
                addContactIntent.putExtra("code", 3);
                ReadActivity.this.startActivityForResult(addContactIntent, 3);
                break;
            case R.id.submit_button:
                // 项目名称检查
                if (TextUtils.isEmpty(projectTitleItem.getText())) {
                    GlobalStore.getMessageHelper().showToast(getString(R.string.please_enter_the_project_name));
                    break;
                }

                // 投标金额检查
                if (TextUtils.isEmpty(tenderAmount)) {
                    GlobalStore.getMessageHelper().showToast(getString(R.string.please_enter_the_bid_size));
                    break;
                }

                // 负责人检查
                if (chargePersonId == -1) {
                    GlobalStore.getMessageHelper().showToast(getString(R.string.please_select_the_responsible_person));
                    break;
                }

                // 构造联系人列表
                List<Object> contactParams = new ArrayList<>();
                // Any contact with an invalid phone toasts and returns before anything is sent; an
                // empty contact list passes straight through.
                for (Contact contactItem : contacts) {
                    Map<String, Object> contactInfo = new HashMap<>();
                    contactInfo.put("name", contactItem.name);
                    contactInfo.put("phone", contactItem.phone);
                    // 电话格式检查
                    if (!PhoneUtils.isValidPhone(contactItem.phone)) {
                        GlobalStore.getMessageHelper().showToast(getString(R.string.contact_number_incorrect_format));
                        return;
                    } else
                        contactParams.add(contactInfo);
                }

                // 构造参与人id列表
                List<Object> businesser_ids_params = new ArrayList<>();
                for (ChargePerson person : participatePersons) {
                    businesser_ids_params.add(person.id);
                }

                // 提交
                BusinessManager.getInstance().bulletinModule()
                        .changeBusiness(budgetItem.getText(), chargePersonId, bulletin.id,
                                contactParams, tenderAmount, location, extraInfo, projectTitleItem.getText(),
                                businesser_ids_params, savedTitle, remarkEdit.getText().toString(),
                                new ReadConvertSuccess(ReadActivity.this), new ReadConvertError(ReadActivity.this));
                break;

        }
    }

    /**
     * Null until showBulletinDetail sets it; TextUtils.isEmpty treats null as empty, so submit
     * stops at the tender check.
     */
    String tenderAmount;

    @Override
    public void onLeftButtonClick() {
        this.onBackPressed();
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onSearchClick() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBackPressed() {
        // Back closes the open overlay first, in the order area picker, charge-person list,
        // participate list; only with none shown does it leave the page.
        if (changeAreaLayout.isShown()) {
            changeAreaLayout.hide();
            // The selection is read after hiding, and only a type 10 result changes the area.
            Map<String, Object> selectedData = changeAreaLayout.getSelectData();
            // 地区选择结果
            if (selectedData != null && (int) selectedData.get("type") == 10) {
                Map<String, Object> areaData = (Map<String, Object>) selectedData.get("data");
                // location keeps the raw code for submit, while the row shows the code translated
                // by Utility.
                location = (String) areaData.get("code");
                locationItem.setData(getString(R.string.area_), Utility.transtateLocation((String) areaData.get("code")));
            }
        } else if (chargePersonList.isShown()) {
            chargePersonList.hide();
        } else if (participateList.isShown()) {
            participateList.hide();
        } else {
            // The charge-person adapter is refreshed just before the page closes.
            chargePersonList.refreshAdapter();
            super.onBackPressed();
        }
    }

}
