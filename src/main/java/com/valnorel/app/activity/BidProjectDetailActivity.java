/*
 * Shows one bulletin's detail. initViews reads the page params and obtains either a full
 * BulletinInfo, when the page was opened from search, or only its id. loadData then either shows
 * the passed bulletin directly or requests it with a loading view. In both cases it requests the
 * bulletin's content text by id. showBulletin fills the top view, winner list, contacts and expert
 * card. Reaching the end of the scroll shows a horizontal popup. Back presses close the share
 * popup, then the bottom popup, before closing the page and logging a tracking event.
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
import com.valnorel.app.baseView.ScrollListener;
import com.valnorel.app.baseView.SharePopupView;
import com.valnorel.app.baseView.TitleView;
import com.valnorel.app.baseView.TitleViewCallback;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.custom.NotifyingScrollView;
import com.valnorel.app.custom.ScrollEndListener;
import com.valnorel.app.module.projectdetail.BidProjectDetailTop;
import com.valnorel.app.module.projectdetail.BidProjectDetailWinnerList;
import com.valnorel.app.module.projectdetail.HorizontalPopView;
import com.valnorel.app.module.projectdetail.ProjectDetailContactsListView;
import com.valnorel.app.module.projectdetail.TextChoiceListener;

import java.util.Map;

public class BidProjectDetailActivity extends BaseActivity implements ScrollListener, ScrollEndListener {

    private TitleView titleView;
    LoadingView loadingView;
    private BidProjectDetailTop topView;
    private BidProjectDetailWinnerList winnerList;
    private ProjectDetailContactsListView contactsList;
    private TextView expertText;
    TextView contentText;
    CardView contentCard;
    private CardView expertCard;
    /**
     * This view is separate from the inherited noPermissionView. This class overrides
     * onBackPressed without consulting either one.
     */
    NoPermissionView noPermissionView2;
    private NotifyingScrollView scrollView;
    /**
     * Set from the page params on the search path; on the other path it stays unset here.
     */
    BulletinInfo bulletin;
    private SharePopupView sharePopup;
    BottomPopupView bottomPopup;
    HorizontalPopView horizontalPopup;

    private String bulletinId;
    /**
     * Decided in initViews by whether the params contain a "search" key. It stays false when there
     * are no params.
     */
    boolean fromSearch = false;

    private TitleViewCallback titleCallback = new BidProjectDetailTitleCallback(this);
    private TextChoiceListener winnerListCallback = new BidPhoneDialogCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903044);
        initViews();
        setupListeners();
        // loadData relies on fromSearch, bulletin and bulletinId having been set by initViews.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // super.onResume has already run the shared app-resume logic. The page reloads only when
        // the page helper reports state 10.
        if (GlobalStore.getPageHelper().getPageState() == 10) {
            loadData();
        }
    }

    private void loadData() {
        if (fromSearch) {
            // Search results already carry the whole bulletin, so no detail request is made. Its
            // id is copied out for the content request below.
            if (bulletin != null) {
                bulletinId = bulletin.id;
                horizontalPopup.setData(bulletin, "mark_bulletinwin_doubt", 1, fromSearch);
                showBulletin();
            }
        } else {
            loadingView.setVisibility(View.VISIBLE);
            // The detail request receives fromSearch, which is always false on this branch.
            BusinessManager.getInstance().bulletinModule().bulletinDetail(fromSearch, "bulletinwin", bulletinId, new BulletinInfoSuccessCallback(this), new BulletinInfoErrorCallback(this));
        }
        // The content request runs on both branches and always uses bulletinId. Its callbacks are
        // separate from those of the detail request.
        BusinessManager.getInstance().bulletinModule().bulletinContent(bulletinId, new DetailContentSuccessCallback(this), new DetailContentErrorCallback(this));
    }

    private void initViews() {
        noPermissionView2 = (NoPermissionView)findViewById(R.id.no_permission_view2);
        loadingView = (LoadingView)findViewById(R.id.loadingView);
        titleView = (TitleView)findViewById(R.id.titleView);
        topView = (BidProjectDetailTop)findViewById(R.id.topView);
        winnerList = (BidProjectDetailWinnerList)findViewById(R.id.winnerList);
        contactsList = (ProjectDetailContactsListView)findViewById(R.id.contacts);

        expertText = (TextView)findViewById(R.id.expertText);

        contentText = (TextView)findViewById(R.id.contentText);
        contentCard = (CardView)findViewById(R.id.contentCard);
        expertCard = (CardView)findViewById(R.id.expertCard);

        scrollView = (NotifyingScrollView)findViewById(R.id.scrollView);

        sharePopup = (SharePopupView)findViewById(R.id.sharePopup);
        sharePopup.setType(2);
        sharePopup.setCallback(this);
        bottomPopup = (BottomPopupView)findViewById(R.id.bottom_popup);
        horizontalPopup = (HorizontalPopView)findViewById(R.id.horizontalPopup);

        // The "search" key decides the type of "data": a BulletinInfo when the key is present, a
        // String id otherwise. A null map leaves fromSearch false and bulletinId null.
        Map<String, Object> map = GlobalStore.getPageHelper().getPageParams(KEY_PAGEID.PAGE_BIDPROJECTDETAIL);
        if (map != null) {
            if (map.containsKey("search")) {
                fromSearch = true;
                bulletin = (BulletinInfo) map.get("data");
            } else {
                fromSearch = false;
                bulletinId = (String) map.get("data");
            }
        }
    }


    private void setupListeners() {
        titleView.setCallback(titleCallback);
        titleView.setTitleType(12, getString(2131099801));
        scrollView.setScrollEndListener(this);
    }


    /**
     * Requires bulletin to be set and reads its fields directly.
     */
    final void showBulletin() {
        topView.setData(bulletin);


        winnerList.setData(bulletin.tenderer_info);
        contactsList.setData(bulletin.contacters, winnerListCallback);

        // TextUtils.isEmpty treats both null and "" as empty, so in either case the expert card is
        // hidden.
        if (TextUtils.isEmpty(bulletin.expert)) {
            expertCard.setVisibility(View.GONE);
        } else {
            expertCard.setVisibility(View.VISIBLE);
            // Entries separated by the 、 enumeration comma are shown separated by semicolons, e.g.
            // "A、B" becomes "A;B".
            expertText.setText(bulletin.expert.replaceAll("、", ";"));
        }
    }


    @Override
    protected KEY_PAGEID getPageId() {
        return KEY_PAGEID.PAGE_BIDPROJECTDETAIL;
    }

    @Override
    public void onScrolled(int highestY) {

    }

    @Override
    public void onBackPressed() {
        // Each back press closes at most one popup, the share popup first. The page is closed only
        // when neither popup is showing.
        if (sharePopup.isShown())
            sharePopup.hide();
        else if (bottomPopup.isShown())
            bottomPopup.hide();
        else {
            GlobalStore.getPageHelper().closePage(KEY_PAGEID.PAGE_BIDPROJECTDETAIL);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinWinDetailPageGoBackButton);
        }

    }

    @Override
    public void onScroll(boolean isEnd) {
        // The popup is visible only while the scroll reports its end and is hidden again once it
        // reports otherwise.
        if (isEnd)
            horizontalPopup.setVisibility(View.VISIBLE);
        else
            horizontalPopup.setVisibility(View.GONE);
    }
}
