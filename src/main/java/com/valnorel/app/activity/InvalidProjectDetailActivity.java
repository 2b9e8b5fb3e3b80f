/*
 * Shows the detail page of an invalid bulletin, taking its input from the parameters the page
 * helper stores for this page ID. When those parameters carry a "search" key, "data" is a ready
 * BulletinInfo that is drawn straight into the top section and contacts list. Otherwise "data" is
 * a bulletin ID, and the detail is fetched through the bulletin module while the loading view
 * shows. In both cases the body text is requested separately by ID. onCreate binds views and reads
 * parameters first, and loads only when an ID was found.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnorel.app.R;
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
import com.valnorel.app.custom.NotifyingScrollView;
import com.valnorel.app.custom.ScrollEndListener;
import com.valnorel.app.module.projectdetail.HorizontalPopView;
import com.valnorel.app.module.projectdetail.InvalidProjectDetailTop;
import com.valnorel.app.module.projectdetail.ProjectDetailContactsListView;
import com.valnorel.app.module.projectdetail.TextChoiceListener;

import java.util.Map;

public class InvalidProjectDetailActivity extends BaseActivity implements ScrollListener, ScrollEndListener {

    private TitleView titleView;
    private NotifyingScrollView scrollView;
    TextView infoText;
    private InvalidProjectDetailTop detailTop;
    private ProjectDetailContactsListView contactsList;
    BulletinInfo bulletinInfo;
    CardView infoCard;
    private String bulletinId;
    LoadingView loadingView;
    SharePopupView sharePopup;
    BottomPopupView bottomPopup;
    private boolean loaded = false;
    NoPermissionView noPermissionView6;
    boolean searchMode = false;
    HorizontalPopView horizontalPopView;

    /**
     * Both callbacks are built with this activity so they can act on it; popCallback is passed to
     * the contacts list on every refresh.
     */
    private TitleViewCallback titleCallback = new InvalidDetailToolbarListener(this);
    private TextChoiceListener popCallback = new InvalidProjectOkCallback(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invalid_project_detail);
        isAppInBackground();
        // Without a search BulletinInfo or a "data" ID, bulletinId stays null, so nothing loads
        // and initTitle never sets the title callback or the scroll-end listener.
        if (!(TextUtils.isEmpty(bulletinId))) {
            loadData();
            initTitle();
        }
    }

    //加载页面组件
    private void isAppInBackground() {
        noPermissionView6 = (NoPermissionView) findViewById(R.id.no_permission_view6);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        titleView = (TitleView) findViewById(R.id.title_view);
        detailTop = (InvalidProjectDetailTop) findViewById(R.id.invalid_detailtop);
        contactsList = (ProjectDetailContactsListView) findViewById(R.id.contacts);
        infoText = (TextView) findViewById(R.id.invalid_infoText);
        infoCard = (CardView) findViewById(R.id.invalid_card_info);
        scrollView = (NotifyingScrollView) findViewById(R.id.invalid_project_scrollview);
        sharePopup = (SharePopupView) findViewById(R.id.share_popup);
        sharePopup.setType(2);
        sharePopup.setCallback(this);
        bottomPopup = (BottomPopupView) findViewById(R.id.bottom_popup);
        horizontalPopView = (HorizontalPopView) findViewById(R.id.bar_hor);
        // Parameters are looked up by page ID, so they must be stored under
        // PAGE_INVALIDPROJECTDETAIL before this page opens; a null map leaves searchMode false and
        // bulletinId null.
        Map<String, Object> param = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL);
        if (param != null) {
            if (param.containsKey("search")) {
                searchMode = true;
                if (param.containsKey("data")) {
                    // In search mode the "data" entry must be a BulletinInfo, and its id becomes
                    // bulletinId so that the content request in loadData can still run.
                    bulletinInfo = (BulletinInfo) param.get("data");
                    bulletinId = bulletinInfo.id;
                }
            } else {
                searchMode = false;
                if (param.containsKey("data")) {
                    bulletinId = (String) param.get("data");
                }
            }
        }
    }

    private void initTitle() {
        titleView.setCallback(titleCallback);
        titleView.setTitleType(12, getString(R.string.invalid_bulletin_detail));
        scrollView.setScrollEndListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only when the page helper reports state 10; in any other state the
        // page keeps what it already shows.
        if (GlobalStore.getPageHelper().getPageState() == 10) {
            loadData();
        }
    }

    private void loadData() {
        //若有数据，直接调用字段刷新。反之则请求相应数据。
        if (searchMode) {
            if (bulletinInfo != null) {
                horizontalPopView.setData(bulletinInfo, "mark_bulletinabd_doubt", 2, searchMode);
                refreshDetailTop();
            }
        } else {
            loadingView.setVisibility(View.VISIBLE);
            BusinessManager.getInstance().
                    bulletinModule().
                    bulletinDetail(searchMode, "abd", bulletinId, new InvalidProjectBulletinCallback(this), new InvalidProjectErrorCallback(this));
        }


        // Runs in both modes after the branch above and fetches the body text by bulletinId,
        // separately from the detail request.
        BusinessManager.getInstance().bulletinModule().bulletinContent(bulletinId, new InvalidDetailTextCallback(this), new InvalidDetailErrorCallback(this));
    }

    //刷新字段
    final void refreshDetailTop() {
        detailTop.setData(bulletinInfo);
        contactsList.setData(bulletinInfo.contacters, popCallback);
    }

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL;
    }

    @Override
    public void onScrolled(int y) {
    }

    @Override
    public void onBackPressed() {
        // Back closes the share popup first, then the bottom popup, and closes the page and
        // records the back event only when neither popup is shown.
        if (sharePopup.isShown()) {
            sharePopup.hide();
        } else if (bottomPopup.isShown()) {
            bottomPopup.hide();
        } else {
            GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_INVALIDPROJECTDETAIL);
            GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinTrashDetailPageGoBackButton);
        }
    }

    @Override
    public void onScroll(boolean scrollFast) {

        // Fast scrolling shows the horizontal pop bar, and any slower scroll hides it again.
        if (scrollFast) {
            horizontalPopView.setVisibility(View.VISIBLE);
        } else {
            horizontalPopView.setVisibility(View.GONE);
        }

    }



}
