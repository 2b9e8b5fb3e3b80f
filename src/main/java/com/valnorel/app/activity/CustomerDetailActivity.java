/*
 * Shows one enterprise's detail page: its header, phone and contact count. The enterprise arrives
 * in the page parameters under "data", and loadDetail sends two independent requests, one for the
 * detail and one for the contact count, each with its own success and error callback objects.
 * showEnterpriseInfo and showContactCount render from the shared enterprise object, and onResume
 * repeats loadDetail when the page state asks for it.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.EnterpriseInfo;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.module.contact.ContactDetailPhoneItemView;
import com.valnorel.app.module.contact.CustomerDetailTop;
import com.valnorel.app.module.contact.ValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerDetailActivity extends BaseActivity {

    //数据相关
    EnterpriseInfo.Enterprise enterprise;
    
    //控件
    private TitleView titleView;
    LoadingView loadingView;
    BottomPopupView bottomPopup;
    NoPermissionView noPermissionView4;
    private CustomerDetailTop detailTop;
    private ContactDetailPhoneItemView phoneItem;
    private TextView contactCountText;
    private CardView contactCard, phoneCard;

    //回调实体
    private ThrottledClickListener clickListener = new ContactButtonClickListener(this);
    private TitleViewCallback titleListener = new DetailTitleBarListener(this);
    private ValueSelectedListener phoneListener = new PhoneDialogCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        initViews();
        loadEnterprise();
    }

    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_CUSTOMER_DETAIL;
    }

    @Override
    protected void onResume() {
        // States 13, 14 and 4 reload the page, then are set to 6 so the reload happens once and
        // the customer list reloads too.
        int refreshState = GlobalStore.getPageHelper().getPageState();
        if (refreshState == 13 ||
                refreshState == 14 ||
                refreshState == 4) {
            loadDetail();
            if (refreshState == 13 || refreshState == 14 ||
                    refreshState == 4) {
                GlobalStore.getPageHelper().setPageState(6);
            }
        }
        super.onResume();
    }

    private void loadEnterprise() {
        Map<String, Object> map = GlobalStore.getPageHelper().getPageParams(KEY_PAGEID.PAGE_CUSTOMER_DETAIL);
        // map is used without a null check, so this page must be opened with parameters holding
        // "data".
        enterprise = (EnterpriseInfo.Enterprise) map.get("data");
        loadDetail();
    }

    public void loadDetail() {
        // One loading view covers both requests below.
        loadingView.setVisibility(View.VISIBLE);
        BusinessManager.getInstance().bulletinModule().enterpriseDetail(enterprise.id, new EnterpriseDetailCallback(this),
                new EnterpriseDetailErrorCallback(this));
        BusinessManager.getInstance().bulletinModule().enterpriseContactCount(enterprise.id,
                new DetailRefreshCallback(this), new DetailVoidErrorCallback(this));
    }

    /**
     * An empty contact_count shows "0" with no unit; otherwise "个" is appended, so "12" shows as
     * "12个".
     */
    final void showContactCount() {
        contactCountText.setText(TextUtils.isEmpty(enterprise.contact_count) ? "0" : enterprise.contact_count + "个");
    }

    final void showEnterpriseInfo() {
        detailTop.setData(enterprise);
        // With no phone number the whole phone card is hidden; otherwise the phone row gets its
        // label, the number and the dialog listener.
        if (TextUtils.isEmpty(enterprise.getPhone_number())) {
            phoneCard.setVisibility(View.GONE);
        } else {
            phoneItem.setData(getString(R.string.customer_business_home_phone), enterprise.getPhone_number(), phoneListener);
        }
        // The count text and the contact card share clickListener, so tapping either leads to the
        // same action.
        contactCountText.setOnClickListener(clickListener);
    }

    private void initViews() {
        noPermissionView4 = (NoPermissionView) findViewById(R.id.no_permission_view4);
        titleView = (TitleView) findViewById(R.id.customer_detail_title);
        detailTop = (CustomerDetailTop) findViewById(R.id.customer_detail_top);
        phoneItem = (ContactDetailPhoneItemView) findViewById(R.id.detail_phone);
        contactCountText = (TextView) findViewById(R.id.customer_contact_count);
        loadingView = (LoadingView) findViewById(R.id.customer_detail_loading);
        bottomPopup = (BottomPopupView) findViewById(R.id.customer_detail_bottom_operation);
        contactCard = (CardView) findViewById(R.id.customer_contact);
        contactCard.setOnClickListener(clickListener);
        phoneCard = (CardView) findViewById(R.id.phone_card);
        loadingView = (LoadingView) findViewById(R.id.customer_detail_loading);
        titleView.setCallback(titleListener);
        titleView.setTitleType(17, getString(R.string.payment_card_title));
    }

    /**
     * The delete request takes a list, so the single id is wrapped in one.
     */
    public void deleteEnterprise() {
        List<Object> ids = new ArrayList<Object>();
        ids.add(enterprise.id);
        BusinessManager.getInstance().bulletinModule().enterpriseDelete(ids,
                new EnterpriseListLoadedCallback(this), new EnterpriseListErrorCallback(this));
    }

    @Override
    public void onBackPressed() {
        // An open bottom popup is closed first; otherwise the page closes through the page helper
        // and the back tap is tracked, without calling super.onBackPressed.
        if (bottomPopup.isShown()) {
            bottomPopup.hide();
        } else {
            GlobalStore.getPageHelper().closePage(KEY_PAGEID.PAGE_CUSTOMER_DETAIL);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickCustomerDetailPageGobackButton);
        }
    }
}
