/*
 * Shows the contacts of one enterprise as a pinyin-sorted, letter-indexed list with search,
 * multi-select and delete. initViews wires the views and reads the enterprise from the page
 * parameters, and loadShowCount then asks the business module for data. Once contacts is filled,
 * setupList assigns sort letters, sorts the list and builds or refreshes the adapter, and
 * filterContacts narrows what the adapter shows for a search string. setListMode, selectAll and
 * collectSelected drive selection, and exitSelectionMode restores normal browsing. Check states
 * live in a static map on ContactAdapter keyed by index into contacts, so contacts must keep its
 * last sorted order while a selection is made.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.DeleteConfirmListener;
import com.valnorel.app.baseView.DeleteConfirmView;
import com.valnorel.app.baseView.HomeRightPopup;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.baseView.TripleActionListener;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo.Contact;
import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.fragment.ContactListListener;
import com.valnorel.app.module.contact.ContactAdapter;
import com.valnorel.app.module.contact.ContactComparator;
import com.valnorel.app.module.contact.PhoneCallListener;
import com.valnorel.app.module.contact.PinyinHelper;
import com.valnorel.app.module.contact.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerContactActivity extends BaseActivity implements android.widget.AdapterView.OnItemClickListener {

    //数据相关
    EnterpriseInfo.Enterprise enterprise;
    /**
     * Full contact list, which setupList sorts in place; filterContacts and collectSelected read
     * from it, and check-state indexes refer to its order.
     */
    List<Contact> contacts = new ArrayList<Contact>();

    //控件管理部分
    //主要View
    TitleView titleView;
    ListView listView;
    ContactAdapter adapter;
    RefreshLayout refreshLayout;
    LoadingView loadingView;
    private TextView letterHint;
    private ClearEditText searchEdit;
    private SideBar sideBar;
    //右侧弹窗
    HomeRightPopup homeRightPopup;
    //删除确认
    DeleteConfirmView deleteConfirmView;
    private BottomPopupView bottomPopup;
    RelativeLayout searchPanel;
    private Button leftButton;
    private Button rightButton;
    //定义的标识
    public static boolean itemClickEnabled = true;
    /**
     * Ids of checked contacts; selectAll and collectSelected clear it before rebuilding, so
     * repeated calls never pile up duplicates.
     */
    public List<Object> selectedIds = new ArrayList<Object>();
    private int selectedCount;
    //汉字转换拼音类
    private PinyinHelper pinyinHelper;
    //字符比较类
    private ContactComparator pinyinComparator;

    //回调实体
    private ThrottledClickListener buttonClickListener = new CustomerContactClickListener(this);

    private ContactListListener pageListener = new ContactListActionListener(this);
    private DeleteConfirmListener deleteListener = new CustomerContactSelectionListener(this);
    private TitleViewCallback titleListener = new CustomerContactNavigationListener(this);
    private PhoneCallListener contactListener = new CustomerContactPhoneCallListener(this);
    private TripleActionListener rightPopupListener = new CustomerContactToolbarListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_contacts);
        initViews();
        loadShowCount();
    }

    @Override
    protected void onResume() {
        // Page state 4 makes a returning visit reload from the server; any other state keeps what
        // is already shown.
        if (GlobalStore.getPageHelper().getPageState() == 4) {
            loadShowCount();
        }
        super.onResume();
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_CUSTOMERCONTACT;
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.customer_contact_title);
        listView = (ListView) findViewById(R.id.contact_list);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_contact_layout);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        letterHint = (TextView) findViewById(R.id.letter_hint);//字母提示
        sideBar = (SideBar) findViewById(R.id.side_bar);//字母快速列表
        searchEdit = (ClearEditText) findViewById(R.id.edit_query);
        deleteConfirmView = (DeleteConfirmView) findViewById(R.id.delete_confirm);
        deleteConfirmView.setData(getString(R.string.confirm_delete_message),
                getString(R.string.delete_button_message), deleteListener);
        titleView.setTitleType(13, getString(R.string.customer_detail_bottom_operation12));
        bottomPopup = (BottomPopupView) findViewById(R.id.bottom_operation_view);
        titleView.setCallback(titleListener);
        homeRightPopup = (HomeRightPopup) findViewById(R.id.right_popup);
        homeRightPopup.setButtonText(getString(R.string.right_mode_message1), getString(R.string.right_mode_message2), null);
        homeRightPopup.setHomeRightPopupClickListener(rightPopupListener);
        searchPanel = (RelativeLayout) findViewById(R.id.search_panel);
        leftButton = (Button) findViewById(R.id.button_cancel);
        rightButton = (Button) findViewById(R.id.button_search_location);
        leftButton.setOnClickListener(buttonClickListener);
        rightButton.setOnClickListener(buttonClickListener);
        listView.setOnItemClickListener(this);
        // Without page parameters enterprise stays null, and loadShowCount reads enterprise.id, so
        // this page needs the enterprise passed under "data".
        Map<String, Object> map = GlobalStore.getPageHelper().getPageParams(KEY_PAGEID.PAGE_CUSTOMERCONTACT);
        if (map != null) {
            enterprise = (EnterpriseInfo.Enterprise) map.get("data");
        }
    }

    /**
     * Shows the loading view before the request; new success and error callback objects, each
     * holding this activity, are built on every call.
     */
    final void loadShowCount() {
        loadingView.setVisibility(View.VISIBLE);
        BusinessManager.getInstance().bulletinModule().enterpriseShowCount(enterprise.id,
                new CustomerContactRefreshCallback(this), new CustomerContactRefreshErrorCallback(this));
    }

    final void setupList() {
        pinyinHelper = PinyinHelper.getInstance();
        pinyinComparator = new ContactComparator();
        sideBar.setTextView(letterHint);
        sideBar.setOnTouchingLetterChangedListener(new CustomerContactIndexListener(this));
        contacts = assignSortLetters();
        Collections.sort(contacts, pinyinComparator);
        // The adapter, refresh listener, phone listener and search watcher are set up only once;
        // later calls just hand the adapter the newly sorted list.
        if (adapter == null) {
            adapter = new ContactAdapter(this, contacts);
            listView.setAdapter(adapter);
            refreshLayout.setMode(Mode.TOP);
            refreshLayout.setOnRefreshListener(new CustomerContactRefreshListener(this));
            adapter.setPhoneListener(contactListener);
            searchEdit.addTextChangedListener(new CustomerContactSearchWatcher(this));
        } else {
            adapter.setContacts(contacts);
        }
    }

    /**
     * Gives each contact the uppercased first letter of its name's pinyin, or "#" when that letter
     * is not A to Z: pinyin starting "w" yields "W", one starting with a digit yields "#". It
     * edits the objects in the contacts field and returns that same list, and substring(0, 1)
     * needs a non-empty pinyin for every name.
     */
    private List<Contact> assignSortLetters() {
        List<Contact> contacts = this.contacts;
        for (int index = 0; index < contacts.size(); index++) {
            String pinyin = pinyinHelper.getPinyin(contacts.get(index).name);
            String letter = pinyin.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                contacts.get(index).setSortLetters(letter.toUpperCase());
            } else {
                contacts.get(index).setSortLetters("#");
            }
        }
        return contacts;
    }

    /**
     * Keeps contacts whose name contains filterStr anywhere or whose pinyin starts with it, both
     * tests case-sensitive. An empty or null string shows the whole list, and then the sort below
     * reorders contacts itself rather than a copy.
     */
    void filterContacts(String filterStr) {
        List<Contact> filterContacts = new ArrayList<Contact>();
        if (TextUtils.isEmpty(filterStr)) {
            filterContacts = contacts;
        } else {
            filterContacts.clear();
            for (Contact contact : contacts) {
                String name = contact.name;
                if (name.indexOf(filterStr.toString()) != -1 || pinyinHelper.getPinyin(name).startsWith(filterStr.toString())) {
                    filterContacts.add(contact);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterContacts, pinyinComparator);
        // While a filter is active the adapter holds the narrowed list, so its positions no longer
        // match indexes in contacts.
        adapter.updateContacts(filterContacts);
    }

    /**
     * Resets every index in contacts to unchecked, then switches the adapter to buttonMode; 134
     * hides the letter side bar and any other mode, such as the 133 from exitSelectionMode, shows
     * it. With no contacts nothing changes, not even the adapter mode.
     */
    public void setListMode(int buttonMode) {
        if (contacts.size() > 0) {
            for (int index = 0; index < contacts.size(); index++) {
                ContactAdapter.getCheckStates().put(index, false);
            }
            if (buttonMode == 134) {
                sideBar.setVisibility(View.GONE);
            } else {
                sideBar.setVisibility(View.VISIBLE);
            }
            adapter.setMode(buttonMode);
            adapter.notifyDataSetChanged();
        }
    }

    final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks every index checked and fills selectedIds with each contact's id in list order, so
     * selectedCount equals contacts.size(); nothing is redrawn here, refreshAdapter does that.
     */
    final void selectAll() {
        selectedIds.clear();
        for (int index = 0; index < contacts.size(); index++) {
            ContactAdapter.getCheckStates().put(index, true);
            selectedIds.add(contacts.get(index).id);
        }
        selectedCount = contacts.size();
    }

    /**
     * Rebuilds selectedIds from the shared check-state map, reading each key as an index into
     * contacts. Any exception, such as a key past the end of a reloaded list, ends the loop and
     * keeps the ids gathered so far.
     */
    final void collectSelected() {
        selectedIds.clear();
        try {
            ContactAdapter.getCheckStates();
            for (Map.Entry<Integer, Boolean> entry : ContactAdapter.getCheckStates().entrySet()) {
                if (entry.getValue()) {
                    selectedIds.add(contacts.get(entry.getKey()).id);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends all ids in one delete request; the outcome goes to the list-loaded or list-error
     * callback object.
     */
    public void deleteContacts(List<Object> ids) {
        BusinessManager.getInstance().bulletinModule().contacterDelete(ids,
                new ContactListLoadedCallback(this), new ContactListErrorCallback(this));
    }

    /**
     * Clears the completed flag on the enterprise before asking for its detail again.
     */
    final void reloadEnterprise() {
        enterprise.completed = false;
        BusinessManager.getInstance().bulletinModule().enterpriseDetail(enterprise.id, new CustomerContactEnterpriseCallback(this),
                new CustomerContactEnterpriseErrorCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickEnabled) {
            Map<String, Object> params = new HashMap<String, Object>();
            // Position indexes the adapter's list, which the search filter may have narrowed. The
            // chosen contact goes to the detail page under "data".
            Contact contact = (Contact) adapter.getItem(position);
            params.put("data", contact);
            GlobalStore.getPageHelper().openPage(KEY_PAGEID.PAGE_CONTACT_DETAIL, params);
        }
    }

    /**
     * Same count request as loadShowCount, but without showing the loading view and with different
     * callback objects.
     */
    final void reloadShowCount() {
        BusinessManager.getInstance().bulletinModule().enterpriseShowCount(enterprise.id,
                new CustomerContactListCallback(this), new CustomerContactErrorCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets the confirm text and shows the popup, then attaches a listener that carries
     * selectionMode and operationText for when the user confirms.
     */
    final void showConfirm(int selectionMode, String operationText) {
        bottomPopup.setOKText(operationText);
        bottomPopup.show();
        bottomPopup.setOKListener(new CustomerContactCallListener(this, selectionMode, operationText));
    }

    /**
     * Hides the search panel if it is visible, re-enables item taps and clears all checks through
     * setListMode(133).
     */
    public void exitSelectionMode() {
        if (searchPanel.isShown()) {
            searchPanel.setVisibility(View.GONE);
        }
        itemClickEnabled = true;
        setListMode(133);
    }
}
