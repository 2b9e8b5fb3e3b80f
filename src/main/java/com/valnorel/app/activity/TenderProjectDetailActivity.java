/*
 * Shows the details of one tender bulletin, which either arrives ready-made in the page params
 * (when the page was opened from search) or is fetched by id through the bulletin module. onCreate
 * binds the views and reads the params. isAppInBackground then either fills the views at once or
 * shows the loading view and requests the detail; in both cases it also requests the bulletin
 * content. onResume repeats that load when the page helper reports state 10. fillViews copies each
 * bulletinInfo field into its labelled row. Scrolling to the end reveals horizontalPopView, and
 * back dismisses the bottom popup before it closes the page.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.BidTypes;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.NoPermissionView;
import com.valnorel.app.baseView.ScrollListener;
import com.valnorel.app.baseView.SharePopupView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ContactInfo;
import com.valnorel.app.common.Utility;
import com.valnorel.app.custom.NotifyingScrollView;
import com.valnorel.app.custom.ScrollEndListener;
import com.valnorel.app.custom.ThrottledClickListener;
import com.valnorel.app.module.projectdetail.HorizontalPopView;
import com.valnorel.app.module.projectdetail.ProjectDetailContactsListView;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeOne;
import com.valnorel.app.module.projectdetail.ProjectDetailTypeTwo;
import com.valnorel.app.module.projectdetail.TextChoiceListener;

import java.util.List;
import java.util.Map;

public class TenderProjectDetailActivity extends BaseActivity implements ScrollListener, ScrollEndListener {

    /**
     * Bulletin id sent to both bulletin requests. In the non-search case it comes from the params'
     * "data" entry; in the search case it is copied from bulletinInfo.id.
     */
    private String bulletinId;
    boolean loadedFlag = false;
    /**
     * Set in bindViews by whether the page params contain a "search" key. True means the detail
     * arrives ready-made in the params instead of being fetched.
     */
    boolean fromSearch = false;
    HorizontalPopView horizontalPopView;
    private TitleView titleView;
    private TitleViewCallback titleCallback = new TenderTitleCallback(this);
    private NotifyingScrollView scrollView;
    private ImageView iconImage;
    private RelativeLayout contactEntry;
    ImageView arrowIcon;
    private TextView titleText;
    private ProjectDetailTypeOne budgetItem;
    private ProjectDetailTypeOne locationItem;
    private ProjectDetailTypeOne methodItem;
    private ProjectDetailTypeOne releasedItem;
    private ProjectDetailTypeTwo purchasedItem;
    private ProjectDetailTypeTwo deadlineItem;
    private ProjectDetailTypeTwo projectCodeItem;
    private ProjectDetailTypeTwo tendereeItem;
    private ProjectDetailTypeOne openedItem;
    private ProjectDetailTypeTwo openPlaceItem;
    private ProjectDetailTypeTwo qualificationItem;
    private ProjectDetailContactsListView contactsListView;
    TextView footerText;
    CardView infoCard;
    /**
     * Attached to contactEntry only in fillViews, so the entry gets this listener only once data
     * has been shown.
     */
    private ThrottledClickListener layoutClickListener = new DetailToggleListener(this);
    private TextChoiceListener contactItemListener = new TenderPhoneDialogCallback(this);
    /**
     * Source of every value fillViews shows. It must be non-null before fillViews runs, or the
     * first field read throws.
     */
    BulletinInfo bulletinInfo;
    LoadingView loadingView;
    private SharePopupView sharePopup;
    BottomPopupView bottomPopup;
    NoPermissionView noPermissionView9;
    LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tender_detail);
        // Must run before isAppInBackground: it reads the page params that set fromSearch,
        // bulletinId and bulletinInfo. It also binds loadingView and horizontalPopView, which the
        // load step touches.
        bindViews();
        isAppInBackground();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this check keeps the first start from
        // loading twice unless the state is already 10. When it matches, both requests are sent
        // again.
        if (GlobalStore.getPageHelper().getPageState() == 10) {
            isAppInBackground();
        }
    }

    private void isAppInBackground() {
        if (fromSearch) {
            // If the search params carried no BulletinInfo, nothing is filled here and bulletinId
            // stays unset.
            if (null != bulletinInfo) {
                bulletinId = bulletinInfo.id;
                horizontalPopView.setData(bulletinInfo, "mark_bulletin_doubt", 0, fromSearch);
                fillViews();
            }
        } else {
            // Shown before the detail request; nothing in this class hides it again.
            loadingView.setVisibility(View.VISIBLE);
            // The first argument is always false here, since this branch is reached only when
            // fromSearch is false.
            BusinessManager.getInstance().bulletinModule().bulletinDetail(fromSearch, "bulletin", bulletinId, new TenderDetailCallback(this), new TenderDetailErrorCallback(this));
        }

        // Sent in both branches, after the detail step, with whatever bulletinId holds at that
        // point.
        BusinessManager.getInstance().bulletinModule().bulletinContent(bulletinId, new TenderSocialInfoCallback(this), new TenderSocialErrorCallback(this));
    }

    private void bindViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        sharePopup = (SharePopupView) findViewById(R.id.sharePopup);
        sharePopup.setType(2);
        sharePopup.setCallback(TenderProjectDetailActivity.this);
        bottomPopup = (BottomPopupView) findViewById(R.id.bottomPopup);
        scrollView = (NotifyingScrollView) findViewById(R.id.scrollView);
        iconImage = (ImageView) findViewById(R.id.icon);
        contactEntry = (RelativeLayout) findViewById(R.id.contact_entry);
        arrowIcon = (ImageView) findViewById(R.id.arrowIcon);
        titleText = (TextView) findViewById(R.id.title);
        budgetItem = (ProjectDetailTypeOne) findViewById(R.id.budgetItem);
        locationItem = (ProjectDetailTypeOne) findViewById(R.id.locationItem);
        methodItem = (ProjectDetailTypeOne) findViewById(R.id.methodItem);
        releasedItem = (ProjectDetailTypeOne) findViewById(R.id.releasedItem);
        purchasedItem = (ProjectDetailTypeTwo) findViewById(R.id.purchasedItem);
        deadlineItem = (ProjectDetailTypeTwo) findViewById(R.id.deadlineItem);
        projectCodeItem = (ProjectDetailTypeTwo) findViewById(R.id.projectCodeItem);
        tendereeItem = (ProjectDetailTypeTwo) findViewById(R.id.tendereeItem);
        openedItem = (ProjectDetailTypeOne) findViewById(R.id.openedItem);
        openPlaceItem = (ProjectDetailTypeTwo) findViewById(R.id.openPlaceItem);
        qualificationItem = (ProjectDetailTypeTwo) findViewById(R.id.qualificationItem);
        contactsListView = (ProjectDetailContactsListView) findViewById(R.id.contacts);
        footerText = (TextView) findViewById(R.id.footerText);
        infoCard = (CardView) findViewById(R.id.infoCard);
        horizontalPopView = (HorizontalPopView) findViewById(R.id.horizontalPopView);
        noPermissionView9 = (NoPermissionView) findViewById(R.id.noPermissionView9);
        // Only the presence of the "search" key matters, not its value: with it, "data" is cast to
        // BulletinInfo; without it, "data" is cast to a String id. With null params, fromSearch
        // stays false and bulletinId null, so the non-search fetch runs with a null id.
        Map<String, Object> params = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL);
        if (null != params) {
            if (params.containsKey("search")) {
                fromSearch = true;
                bulletinInfo = (BulletinInfo) params.get("data");
            } else {
                fromSearch = false;
                bulletinId = (String) params.get("data");
            }
        }
    }

    private void setupListeners() {
        titleView.setCallback(titleCallback);
        titleView.setTitleType(12, getString(R.string.bidding_projectdetail));
        scrollView.setScrollEndListener(this);
    }

    final void fillViews() {
        titleText.setText(bulletinInfo.title);
        budgetItem.setData(getResources().getString(R.string.budget_text), bulletinInfo.budget);
        // Unlike most rows, location passes through Utility.transtateLocation before display.
        locationItem.setData(getResources().getString(R.string.location_text), Utility.transtateLocation(bulletinInfo.location));
        // The label is looked up by bulletinInfo.method in BidTypes' label table and cast to
        // String. The row receives whatever that lookup returns.
        methodItem.setData(getResources().getString(R.string.method_text), (String) BidTypes.getBidTypeLabels().get(bulletinInfo.method));
        releasedItem.setData(getResources().getString(R.string.released_text), bulletinInfo.released);
        purchasedItem.setData(getResources().getString(R.string.purchased_text), bulletinInfo.purchased);
        deadlineItem.setData(getResources().getString(R.string.deadline_text), bulletinInfo.deadline);
        projectCodeItem.setData(getResources().getString(R.string.project_code_number_text), bulletinInfo.project_code_number);
        tendereeItem.setData(getResources().getString(R.string.project_tenderee_text), bulletinInfo.project_tenderee);
        openedItem.setData(getResources().getString(R.string.opened_text), bulletinInfo.opened);
        openPlaceItem.setData(getResources().getString(R.string.place_of_opening_text), bulletinInfo.place_of_opening);
        qualificationItem.setData(getResources().getString(R.string.qualification_text), bulletinInfo.qualification);
        List<ContactInfo.Contact> contacts = bulletinInfo.contacters;
        // Item choices in the contacts list go to contactItemListener, a
        // TenderPhoneDialogCallback.
        contactsListView.setData(contacts, contactItemListener);
        // The listener is attached only here, after all rows are filled.
        contactEntry.setOnClickListener(layoutClickListener);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called; leaving goes through the page helper. The
        // tracking event is recorded only on that closing path, not when back just hides the
        // popup.
        if (bottomPopup.isShown()) {
            bottomPopup.hide();
        } else {
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallDetailPageGoBackButton);
        }
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_TENDER_PROJECT_DETAIL;
    }

    @Override
    public void onScrolled(int yScrollPosition) {

    }

    @Override
    public void onScroll(boolean isScrollToEnd) {
        // True shows horizontalPopView and any other report sets it to GONE, so it appears only
        // while the scroll is at its end.
        if (isScrollToEnd) {
            horizontalPopView.setVisibility(View.VISIBLE);
        } else {
            horizontalPopView.setVisibility(View.GONE);
        }
    }

}
