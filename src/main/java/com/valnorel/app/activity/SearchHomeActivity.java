/*
 * Runs a search screen whose behaviour depends on a page type read from the page parameters.
 * onCreate wires the views, loads stored history, then applySearchMode sets the hint, search type
 * and source tag, and may start a search at once from a hot keyword. doSearch copies the typed
 * text into one keyword field, resets paging to 1 and routes the request: a DEFAULT_CODE search
 * type goes to the ibd query for formal users only, and anything else to a bulletin query chosen
 * by login state. Four filter panels share one bar, and opening one hides the other three. Result
 * callbacks, refresh listeners, the handler and the hint task are separate classes that each
 * receive this activity.
 */
package com.valnorel.app.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.BulletinAdapter;
import com.valnorel.app.adapter.PlanAdapter;
import com.valnorel.app.baseFunction.AppLog;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.module.home.AreaSelectCallback;
import com.valnorel.app.module.home.FilterCallback;
import com.valnorel.app.module.home.FourStringCallback;
import com.valnorel.app.module.home.NotLoginMarkLayout;
import com.valnorel.app.module.home.SearchHomeMoreFilterLayout;
import com.valnorel.app.module.home.SearchHomePlanNewMoreFilterLayout;
import com.valnorel.app.module.home.SearchHomeSelectAreaLayout;
import com.valnorel.app.module.home.SearchHomeSelectTypeLayout;
import com.valnorel.app.module.home.SearchHomeSingleLayout;
import com.valnorel.app.module.home.TypeSelectCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 搜索页面
 */
public class SearchHomeActivity extends BaseActivity implements View.OnClickListener {
    private TextView closeButton;
    ClearEditText searchInput;
    private ListView historyList;
    private TextView clearHistoryButton;

    RelativeLayout historyLayout;
    RelativeLayout filterBar;
    TextView areaFilterButton;
    TextView typeFilterButton;
    TextView moreFilterButton;

    NotLoginMarkLayout notLoginMarkLayout;
    SearchHomeSingleLayout singleLayout;

    // content list
    LinearLayout contentLayout;
    RefreshLayout refreshLayout;
    ListViewLoadMore resultList;
    LoadingView loadingView;

    // filter dialogs
    SearchHomeSelectAreaLayout areaLayout;
    SearchHomeSelectTypeLayout typeLayout;
    SearchHomeMoreFilterLayout moreFilterLayout;
    SearchHomePlanNewMoreFilterLayout planFilterLayout;

    BulletinAdapter areaAdapter;
    PlanAdapter typeAdapter;

    Map<String, String> areaParams = new HashMap<String, String>();
    Map<String, String> filterParams = new HashMap<String, String>();

    List<String> searchHistory = new ArrayList<String>();

    /**
     * Query fields passed by position to the requests. doSearch writes the typed text into
     * keywordD, or on page types 6 and 7 into keywordC or keywordF. The others are sent as they
     * stand, and all start empty.
     */
    String keywordA = "";
    String keywordB = "";
    String location = "";
    String keywordC = "";
    String keywordD = "";
    String keywordE = "";
    /**
     * Selects the request route: DEFAULT_CODE sends searches through searchIbdByLoginState and
     * makes the more button open the plan panel. It also picks the type button's label. It stays
     * empty for page types 0, 5 and 6, and for type 8 when logged out.
     */
    String searchType = "";
    String keywordF = "";
    String keywordG = "";
    String keywordH = "";
    /**
     * Page sent by every request. doSearch resets it to 1, while reSearch sends whatever value it
     * currently holds.
     */
    int pageNumber = 1;

    String hotKeyword;
    /**
     * Screen mode taken from the "page" parameter, and 0 when no parameters were passed.
     * applySearchMode handles 0 to 8; any other value only refreshes the filter labels.
     */
    private int pageType;
    private boolean isLogin = false;
    private boolean isFormalUser = false;

    /**
     * Drive the filter button colours in updateFilterTexts. applySearchMode presets typeSelected
     * to true for page types 1 to 4 and 7, and to false for type 0.
     */
    boolean areaSelected = false;
    boolean typeSelected = false;
    boolean moreFilterSelected = false;

    /**
     * Sent only by the logged-in searchBulletin request, and set by applySearchMode for bulletin
     * page types 1 to 4.
     */
    String sourceTag = "";
    String sourceLabel = "";
    String bulletinType = "";

    /**
     * doSearch posts message 0 here before routing a request, and searchIbdByLoginState removes it
     * again when no request is sent.
     */
    private Handler handler = new SearchHomeHandler(this);

    /**
     * Holds the one-shot hint task scheduled in onCreate, so onDestroy can cancel it.
     */
    private Timer hintTimer;

    // ***************************************************************************************
    // Initialize.
    // ***************************************************************************************

    @Override
    protected Define.KEY_PAGEID getPageId() {
        return Define.KEY_PAGEID.PAGE_SEARCH_HOME;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home);
        // Views must exist before the next two steps, because showHistory fills historyList and
        // applySearchMode may call doSearch, which reads searchInput and resultList.
        initViews();
        // Runs before initSearchState because showHistory reads searchHistory.
        loadSearchHistory();
        initSearchState();
        hintTimer = new Timer();
        // Fires once, 300 ms after creation. Timer.cancel in onDestroy discards the task if it is
        // still pending.
        hintTimer.schedule(new SearchHomeHintTimerTask(this), 300);
    }


    private void initViews() {
        // Parameters left by whoever opened this page. Without them pageType stays 0 and
        // hotKeyword stays null.
        Map<String, Object> pageData = GlobalStore.getPageHelper().getPageParams(Define.KEY_PAGEID.PAGE_SEARCH_HOME);
        if (pageData != null) {
            // Unboxing cast: whenever parameters exist they must hold an Integer under "page", or
            // this line throws.
            pageType = (Integer) pageData.get("page");
            if (pageData.containsKey("hot"))
                hotKeyword = (String) pageData.get("hot");
            if (pageData.containsKey("location"))
                location = (String) pageData.get("location");
        }
        // Both flags are read once here, so a login change while this screen is open does not
        // alter routing.
        isLogin = BusinessManager.getInstance().userModule().isLogin();
        isFormalUser = BusinessManager.getInstance().userModule().isFormalUser();

        closeButton = (TextView) findViewById(R.id.btn_search_close);
        closeButton.setOnClickListener(this);
        searchInput = (ClearEditText) findViewById(R.id.et_search_input);
        // The listener field was already initialised at construction, even though it is declared
        // at the end of the class.
        searchInput.setOnEditorActionListener(editorActionListener);
        historyList = (ListView) findViewById(R.id.lv_search_history_list);
        clearHistoryButton = (TextView) findViewById(R.id.btn_clear_history);
        clearHistoryButton.setOnClickListener(this);
        historyLayout = (RelativeLayout) findViewById(R.id.rl_search_history);

        filterBar = (RelativeLayout) findViewById(R.id.rl_search_filters);
        areaFilterButton = (TextView) findViewById(R.id.tv_search_area);
        areaFilterButton.setOnClickListener(this);
        typeFilterButton = (TextView) findViewById(R.id.tv_search_type);
        typeFilterButton.setOnClickListener(this);
        moreFilterButton = (TextView) findViewById(R.id.tv_search_more);
        moreFilterButton.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.ll_search_result);
        refreshLayout = (RefreshLayout) findViewById(R.id.rl_search_refresh);
        resultList = (ListViewLoadMore) findViewById(R.id.lvlm_search_result);
        // Pull-to-refresh works at the top of the list and load-more at the bottom, and each
        // reports to its own listener class holding this activity.
        refreshLayout.setMode(Mode.TOP);
        resultList.setMode(Mode.BOTTOM);
        resultList.setOnLoadingListener(new SearchHomeRefreshListener(this));
        refreshLayout.setOnRefreshListener(new SearchHomeRefreshListener2(this));

        loadingView = (LoadingView) findViewById(R.id.lv_search_loading);

        areaLayout = (SearchHomeSelectAreaLayout) findViewById(R.id.ll_area_selector);
        // Like the other callback fields, this one is set by a field initializer, so it is
        // non-null by the time onCreate runs.
        areaLayout.setCallback(areaCallback);
        typeLayout = (SearchHomeSelectTypeLayout) findViewById(R.id.ll_type_selector);
        typeLayout.setCallback(typeCallback);
        // The type and more panels are configured once from pageType, while the area panel gets
        // location each time it opens.
        typeLayout.setData(pageType);
        moreFilterLayout = (SearchHomeMoreFilterLayout) findViewById(R.id.ll_more_filtor);
        moreFilterLayout.setCallback(moreFilterCallback);
        moreFilterLayout.setData(pageType);
        planFilterLayout = (SearchHomePlanNewMoreFilterLayout) findViewById(R.id.ll_plan_more_filtor);
        planFilterLayout.setCallback(planFilterCallback);

        notLoginMarkLayout = (NotLoginMarkLayout) findViewById(R.id.rl_search_login_mark);
        singleLayout = (SearchHomeSingleLayout) findViewById(R.id.ll_search_single);
    }


    // ***************************************************************************************
    // Base functions.
    // ***************************************************************************************


    final void showSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than forces: if the keyboard is already visible, this call hides it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input's window token, and flags 0 does not limit the hide to implicitly shown
        // keyboards.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    private void loadSearchHistory() {
        // Replaces the empty list from the field initializer. showHistory checks for null before
        // using the result.
        searchHistory = BusinessManager.getInstance().bulletinModule().searchHomeHistory();
    }

    private void initSearchState() {
        // History appears only when no hot keyword was passed. With a hot keyword the screen goes
        // straight to the mode's search or hint.
        if (TextUtils.isEmpty(hotKeyword)) {
            showHistory();
        }
        applySearchMode();
    }

    private void applySearchMode() {
        // 公告大厅
        if (0 == pageType) {
            // Type 0: a hot keyword is put in the input and searched at once; otherwise only the
            // main hint is shown.
            if (TextUtils.isEmpty(hotKeyword)) {
                searchInput.setHint(getString(R.string.search_tips_main));
            } else {
                searchInput.setText(hotKeyword);
                hideSoftInput();
                doSearch();
            }
            typeSelected = false;
        }
        // 公告列表
        else if (1 == pageType || 2 == pageType || 3 == pageType || 4 == pageType) {
            // 所有公告
            if (1 == pageType || 2 == pageType) {
                // Types 1 and 2 share PROJECT_CODE_1 and the "bulletin" tag, type 3 uses
                // PROJECT_CODE_3 and type 4 uses PROJECT_CODE_4, each with its own tag.
                searchType = ProjectCodes.PROJECT_CODE_1;
                sourceTag = "bulletin";
            }
            // 中标公告
            else if (3 == pageType) {
                searchType = ProjectCodes.PROJECT_CODE_3;
                sourceTag = "bulletinwin";
            }
            else if (4 == pageType) {
                searchType = ProjectCodes.PROJECT_CODE_4;
                sourceTag = "abd";
            }
            // Only type 2 searches a hot keyword at once. Types 1, 3 and 4 show the hint even when
            // a hot keyword was passed, and history stays hidden in that case.
            if (2 == pageType && !TextUtils.isEmpty(hotKeyword)) {
                searchInput.setText(hotKeyword);
                hideSoftInput();
                doSearch();
            } else {
                searchInput.setHint(getString(R.string.search_tips_all_bulletin));
            }
            // Marks the type filter as chosen, so updateFilterTexts labels it from searchType.
            typeSelected = true;
        }
        else if (5 == pageType || 8 == pageType) {
            // Type 8 switches to DEFAULT_CODE only for a logged-in user, which routes later
            // searches to the ibd query. Type 5, and type 8 when logged out, keep the empty search
            // type.
            searchInput.setHint(getString(R.string.search_tips_main_bulletin));
            if (isLogin && 8 == pageType) {
                searchType = ProjectCodes.DEFAULT_CODE;
            }
        }
        // 搜索联系人
        else if (6 == pageType) {
            // Type 6 leaves searchType empty, so doSearch stores the text in keywordF.
            if (!TextUtils.isEmpty(hotKeyword)) {
                searchInput.setText(hotKeyword);
                hideSoftInput();
                doSearch();
            } else {
                searchInput.setHint(getString(R.string.search_tips_all_contact));
            }
        }
        // 搜索企业
        else if (7 == pageType) {
            // PROJECT_CODE_3 makes doSearch store the text in keywordC instead of keywordF.
            searchType = ProjectCodes.PROJECT_CODE_3;
            typeSelected = true;
            if (!TextUtils.isEmpty(hotKeyword)) {
                searchInput.setText(hotKeyword);
                hideSoftInput();
                doSearch();
            } else {
                searchInput.setHint(getString(R.string.search_tips_all_company));
            }
        }
        // Runs for every page type, including unhandled ones, so the filter labels match the flags
        // set above.
        updateFilterTexts();
    }

    private void showHistory() {

        // 有点击事件
        if (searchHistory != null && searchHistory.size() > 0) {
            // Reached only when history is non-null and non-empty; otherwise the history panel is
            // hidden.
            historyLayout.setVisibility(View.VISIBLE);
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(this, this, searchHistory, R.layout.item_search_history);
            historyList.setAdapter(adapter);
            historyList.setOnItemClickListener(new SearchHistoryItemClickListener(this));
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    // ***************************************************************************************
    // Listeners.
    // ***************************************************************************************


    @Override
    public void onClick(View v) {
        Drawable drawable;

        switch (v.getId()) {
            case R.id.btn_search_close:
                GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_SEARCH_HOME);
                break;

            case R.id.tv_search_area:
                // Each filter button toggles its own panel and arrow, and opening a panel hides
                // the three others so that at most one is shown.
                if (areaLayout.isShown()) {
                    areaLayout.hide();
                    drawable = getResources().getDrawable(R.drawable.list_icon_down_arrow);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                    // must be set first or the arrow would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    areaFilterButton.setCompoundDrawables(null, null, drawable, null);
                } else {
                    areaLayout.show();
                    // The area panel is refilled with the current location every time it opens.
                    areaLayout.setData(location);
                    drawable = getResources().getDrawable(R.drawable.list_icon_up_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    areaFilterButton.setCompoundDrawables(null, null, drawable, null);
                    typeLayout.hide();
                    moreFilterLayout.hide();
                    planFilterLayout.hide();
                }
                break;

            case R.id.tv_search_type:
                if (typeLayout.isShown()) {
                    typeLayout.hide();
                    drawable = getResources().getDrawable(R.drawable.list_icon_down_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    typeFilterButton.setCompoundDrawables(null, null, drawable, null);
                } else {
                    typeLayout.show();
                    drawable = getResources().getDrawable(R.drawable.list_icon_up_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    typeFilterButton.setCompoundDrawables(null, null, drawable, null);
                    areaLayout.hide();
                    moreFilterLayout.hide();
                    planFilterLayout.hide();
                }
                break;

            case R.id.tv_search_more:
                // 招标行情用planFilter..
                if (ProjectCodes.DEFAULT_CODE == searchType) {
                    // With DEFAULT_CODE the more button drives the plan panel; with any other type
                    // it drives the general more panel.
                    if (planFilterLayout.isShown()) {
                        planFilterLayout.hide();
                        drawable = getResources().getDrawable(R.drawable.list_icon_down_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        moreFilterButton.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        planFilterLayout.show();
                        drawable = getResources().getDrawable(R.drawable.list_icon_up_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        moreFilterButton.setCompoundDrawables(null, null, drawable, null);
                        typeLayout.hide();
                        areaLayout.hide();
                        moreFilterLayout.hide();
                    }
                } else {
                    if (moreFilterLayout.isShown()) {
                        moreFilterLayout.hide();
                        drawable = getResources().getDrawable(R.drawable.list_icon_down_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        moreFilterButton.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        moreFilterLayout.show();
                        drawable = getResources().getDrawable(R.drawable.list_icon_up_arrow);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        moreFilterButton.setCompoundDrawables(null, null, drawable, null);
                        typeLayout.hide();
                        areaLayout.hide();
                        planFilterLayout.hide();
                    }
                }
                break;

            case R.id.btn_clear_history:
                // Clears the stored history through the bulletin module and hides the panel.
                BusinessManager.getInstance().bulletinModule().clearSearchHomeHistory();
                historyLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void searchByLoginState() {
        // Logged-in users go through searchBulletin, which also sends a fixed leading 1 and
        // sourceTag. Others use mainSearchBulletin, which takes the same keyword fields without
        // those two.
        if (isLogin) {
            isAppInBackground();
        } else {
            mainSearchBulletin2();
        }
    }

    /**
     * Sends the logged-in bulletin search. Results go to SearchResultListCallback and failures to
     * SearchRefreshErrorCallback, both holding this activity.
     */
    public void isAppInBackground() {
        // 获取公告信息
        BusinessManager.getInstance().bulletinModule().searchBulletin(
                1,
                sourceTag,
                pageNumber,
                keywordA,
                keywordB,
                location,
                keywordF,
                keywordC,
                keywordD,
                keywordE,
                searchType,
                new SearchResultListCallback(this),
                new SearchRefreshErrorCallback(this)
        );
    }

    /**
     * Sends the logged-out bulletin search, with its own list and error callback classes.
     */
    public void mainSearchBulletin2() {
        // 获取公告信息
        BusinessManager.getInstance().bulletinModule().mainSearchBulletin(
                pageNumber,
                keywordA,
                keywordB,
                location,
                keywordF,
                keywordC,
                keywordD,
                keywordE,
                searchType,
                new SearchHomeListCallback(this),
                new SearchHomeErrorCallback2(this));
    }

    private void searchIbdByLoginState() {
        // Only formal users get a request. For everyone else the path ends here with no call.
        if (isFormalUser) {
            searchIbdBulletin();
        } else {
            // No request is sent, so the queued refresh indicator is dropped.
            handler.removeMessages(0);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 查询招标行情
     */
    private void searchIbdBulletin() {
        // keywordD, which holds the typed text on this route, goes first. The argument order
        // differs from the bulletin requests, so positions must follow searchBulletinibd's own
        // parameters.
        BusinessManager.getInstance().bulletinModule().searchBulletinibd(
                pageNumber,
                keywordD,
                keywordG,
                location,
                keywordH,
                keywordB,
                keywordA,
                null,
                new SearchHomePlanNewListCallback(this),
                new SearchHomeErrorCallback(this));
    }

    public void doSearch() {
        //获取搜索的内容
        pageNumber = 1;
        // Types 6 and 7 put the text in keywordC when searchType is PROJECT_CODE_3 and in keywordF
        // otherwise, clearing the other field. For example, type 6 with "abc" gives keywordF "abc"
        // and keywordC "". Every other type writes keywordD.
        if (6 == pageType || 7 == pageType) {
            if (searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
                keywordC = searchInput.getText().toString();
                keywordF = "";
            } else {
                keywordF = searchInput.getText().toString();
                keywordC = "";
            }
        } else {
            keywordD = searchInput.getText().toString();
        }
        // The keyword fields are assigned before this check. With empty text, only a toast is
        // shown and no request is made.
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            AppLog.showToast(this, getString(R.string.title_tip_select_no_keyword));
        } else {
            // setCanLoad(true) re-enables load-more for the new query, which starts again at page
            // 1.
            handler.sendEmptyMessage(0);
            resultList.setCanLoad(true);
            // The isEmpty check comes first, so an empty search type always takes the bulletin
            // route.
            if (!TextUtils.isEmpty(searchType) && searchType.equalsIgnoreCase(ProjectCodes.DEFAULT_CODE)) {
                searchIbdByLoginState();
            } else {
                searchByLoginState();
            }
        }
    }

    /**
     * Repeats the last routing without resetting pageNumber or reading the input, so it sends the
     * stored keyword fields as they are.
     */
    final void reSearch() {
        if (!TextUtils.isEmpty(searchType) && searchType.equalsIgnoreCase(ProjectCodes.DEFAULT_CODE)) {
            searchIbdByLoginState();
        } else {
            searchByLoginState();
        }
    }

    /**
     * Selected filters get the highlight colour and keep their label, except the type label, which
     * is rebuilt from searchType. If searchType matches none of the four codes, the previous label
     * stays. Unselected area and type buttons fall back to their grey default text, and the more
     * button only ever changes colour.
     */
    final void updateFilterTexts() {
        if (areaSelected) {
            areaFilterButton.setTextColor(getResources().getColor(R.color.color_61A0DA));
        } else {
            areaFilterButton.setText("所有地区");
            areaFilterButton.setTextColor(getResources().getColor(R.color.font_gray_dark));
        }
        if (typeSelected) {
            typeFilterButton.setTextColor(getResources().getColor(R.color.color_61A0DA));
            if (searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_1)) {
                typeFilterButton.setText(getString(R.string.title_search_all_bulletin));
            } else if (searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_3)) {
                typeFilterButton.setText(getString(R.string.title_search_all_bulletin_win));
            } else if (searchType.equalsIgnoreCase(ProjectCodes.PROJECT_CODE_4)) {
                typeFilterButton.setText(getString(R.string.title_search_all_bulletin_abd));
            } else if (searchType.equalsIgnoreCase(ProjectCodes.DEFAULT_CODE)) {
                typeFilterButton.setText(getString(R.string.title_all_plan));
            }
        } else {
            typeFilterButton.setText("所有类型");
            typeFilterButton.setTextColor(getResources().getColor(R.color.font_gray_dark));
        }
        if (moreFilterSelected) {
            moreFilterButton.setTextColor(getResources().getColor(R.color.color_61A0DA));
        } else {
            moreFilterButton.setTextColor(getResources().getColor(R.color.font_gray_dark));
        }
    }

    @Override
    public void onBackPressed() {
        // Each press closes at most one panel, checked in the order area, type, more, plan. Only
        // when none is shown does the activity handle back normally.
        if (areaLayout.isShown()) {
            areaLayout.hide();
        } else if (typeLayout.isShown()) {
            typeLayout.hide();
        } else if (moreFilterLayout.isShown()) {
            moreFilterLayout.hide();
        } else if (planFilterLayout.isShown()) {
            planFilterLayout.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, and nulled so a repeated call skips it.
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        super.onDestroy();
    }

    /**
     * These listeners are created at construction, before onCreate, which lets initViews and the
     * constructors of the other classes in this file use them straight away.
     */
    private AreaSelectCallback areaCallback = new SearchHomeFilterCallback(this);

    private TypeSelectCallback typeCallback = new SearchHomeKlassCallback(this);

    private FilterCallback moreFilterCallback = new SearchHomeAreaCallback(this);

    private FourStringCallback planFilterCallback = new SearchHomeTypeCallback(this);

    private TextView.OnEditorActionListener editorActionListener = new SearchHomeEditorActionListener(this);
}
