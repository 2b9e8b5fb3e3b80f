/*
 * Shows a customer company list that narrows as the user types, matching a name either by
 * substring or by the start of its pinyin from PinyinHelper. initViews sets up the title and list,
 * reads an optional SearchTextCallback from the page parameters, and requests the company list
 * with callback classes that receive this activity. Tapping a row copies its name into the search
 * input.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.CompanyAdapter;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.module.contact.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCustomerActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TitleView titleView;
    ClearEditText searchInput;
    ListView listView;

    SearchTextCallback pageData;

    CompanyAdapter customerAdapter;
    private PinyinHelper contactManager;

    List<ContactInfo.Company> allCustomers;

    // ***************************************************************************************
    // Initialize.
    // ***************************************************************************************


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_customer);
        initViews();
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.customer_title_view);
        titleView.setCallback(titleCallback);
        titleView.setTitleType(18);
        titleView.setTitle("选择客户");
        searchInput = (ClearEditText) findViewById(R.id.customer_search_view);
        listView = (ListView) findViewById(R.id.customer_list_view);
        listView.setOnItemClickListener(this);

        contactManager = PinyinHelper.getInstance();

        // Page parameters are optional; without them the pageData field stays null.
        Map<String, Object> pageData = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_SELECT_CUSTOMER);
        if (pageData != null) {
            this.pageData = (SearchTextCallback) (pageData.get("data"));
        }

        // This request does not set allCustomers or customerAdapter, yet filterCustomers and
        // onItemClick read both of them.
        isAppInBackground();
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_SELECT_CUSTOMER;
    }

    /**
     * Each call adds one more watcher, so calling it twice would filter twice per edit.
     */
    final void bindSearchWatcher() {
        searchInput.addTextChangedListener(new SelectCustomerTextWatcher(this));
    }

    final void filterCustomers(String str) {
        List<ContactInfo.Company> filteredList = new ArrayList<ContactInfo.Company>();
        // 搜索内容为空时显示全部客户
        if (TextUtils.isEmpty(str)) {
            // Empty text shows the full list object itself rather than a filtered copy.
            filteredList = allCustomers;
        } else {
            filteredList.clear();
            for (ContactInfo.Company c : allCustomers) {
                String sortString = c.name;
                // A name matches if the text occurs anywhere in it or if its pinyin starts with
                // the text. Both tests are case-sensitive.
                if (sortString.indexOf(str.toString()) != -1 || contactManager.getPinyin(sortString).startsWith(str.toString())) {
                    filteredList.add(c);
                }
            }
        }
        // 更新ListView里的数据
        customerAdapter.setItems(filteredList);
    }

    // ***************************************************************************************
    // Http methods.
    // ***************************************************************************************

    private TitleViewCallback titleCallback = new SelectCustomerActionListener(this);

    public void isAppInBackground() {
        // 查询公司
        BusinessManager.getInstance().bulletinModule().customerSplist(
                new SelectCustomerCompanyCallback(this),
                new SelectCustomerErrorCallback(this)
        );
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current, possibly filtered, items. Setting the text fires
        // any attached watcher, which filters again.
        ContactInfo.Company c = (ContactInfo.Company) customerAdapter.getItem(position);
        searchInput.setText(c.name);
    }


}
