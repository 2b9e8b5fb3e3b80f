/*
 * Runs a search screen whose behaviour is chosen by an integer page type (110 to 119) read from
 * the page parameters. That number picks which stored search history is shown and cleared, which
 * filter panel the filter button toggles, which module search reloadResults and loadCurrentPage
 * call, and whether the list can load more pages. The filter fields, pageNumber and the text of
 * filterLabel are shared by the click handler, the listeners and the search methods; for bulletin
 * pages the label text is what later selects the bulletin type. isAppInBackground must bind the
 * views during onCreate before any click, history or search method runs, and reloadResults resets
 * paging before it searches.
 */
package com.valnorel.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnorel.app.R;
import com.valnorel.app.adapter.BulletinListAdapter;
import com.valnorel.app.adapter.ResponsibleAdapter;
import com.valnorel.app.baseFunction.Define.KEY_PAGEID;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseFunction.ProjectCodes;
import com.valnorel.app.baseFunction.TrackingEventNames;
import com.valnorel.app.baseView.BottomPopupView;
import com.valnorel.app.baseView.ClearEditText;
import com.valnorel.app.baseView.ListViewLoadMore;
import com.valnorel.app.baseView.LoadingView;
import com.valnorel.app.baseView.Mode;
import com.valnorel.app.baseView.RefreshLayout;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.business.module.BulletinInfo;
import com.valnorel.app.business.module.ChargePerson;
import com.valnorel.app.business.module.PlanNewInfo;
import com.valnorel.app.business.module.TaskInfo.Responsible;
import com.valnorel.app.module.search.ContactSearchListener;
import com.valnorel.app.module.search.HistoryCallback;
import com.valnorel.app.module.search.ScreeningCallback;
import com.valnorel.app.module.search.SearchContactView;
import com.valnorel.app.module.search.SearchHistoryItemView;
import com.valnorel.app.module.search.SearchPlanCallback;
import com.valnorel.app.module.search.SearchPlanNewView;
import com.valnorel.app.module.search.SearchScreeningView;
import com.valnorel.app.module.search.SearchTaskView;
import com.valnorel.app.module.search.TaskCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Acts as its own click listener, so every view given setOnClickListener(this) in
 * isAppInBackground is handled by view id in onClick.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

	private TextView tabTender;

	LinearLayout listContainer = null;

	// 返回按钮
	private TextView backButton = null;
	//搜索框
	ClearEditText searchInput = null;
	
	/**
	 * Replaced in full by refreshHistoryItems from the store for the current page type; only its
	 * first three entries are ever shown.
	 */
	List<String> historyList = new ArrayList<String>();
	
	private boolean isLoggedIn = false;

	List<ChargePerson> chargePersons = new ArrayList<ChargePerson>();

	/**
	 * One-based page index sent to the paged searches; reloadResults sets it back to 1, and page
	 * one makes the search methods turn the refresh indicator on.
	 */
	int pageNumber = 1;

	BulletinListAdapter<PlanNewInfo> planNewAdapter = null;
	/**
	 * searchBulletin2 sets this to null when pageNumber is 1.
	 */
	BulletinListAdapter<BulletinInfo> bulletinAdapter = null;
	ResponsibleAdapter<Responsible> taskAdapter = null;
	/**
	 * Set back to 0 by reloadResults along with pageNumber.
	 */
	int pageOffset = 0;
	//三条历史搜索
	LinearLayout historyLayout;
	/**
	 * Fixed slots for the first, second and third history entries; onClick reads each slot's title
	 * to rerun that search.
	 */
	private SearchHistoryItemView historyView1, historyView2, historyView3;
	private TextView clearHistoryButton;
	
	//全部状态
	RelativeLayout filterToggle;//箭头拉扉布局
	private RelativeLayout filterContainer;//筛选布局
	ImageView arrowIcon;
	LinearLayout dropdownMenu;
	TextView filterLabel;
	private TextView tabBid, tabInvalid, tabPlanNew;
	//录用
	private String cityCode;//地点
	/**
	 * Project code passed to the bulletin search; set at startup by page type and again when an
	 * item in the status dropdown is picked.
	 */
	private String statusFilter;//属性

	private BottomPopupView bottomPopup;
	/**
	 * Stays 0 when no page parameters exist; then no switch in this class matches, the history
	 * layout is hidden and no search is sent.
	 */
	int pageType;//页面类型
	//列表
	ListViewLoadMore listView;
	RefreshLayout refreshLayout;
	LoadingView loadingView;
	//投标公告界面所需参数
	String bulletinType = "bulletin";
	/**
	 * These filter values start as null and are passed to the module searches as they are;
	 * searchBulletin2 reads regionCode and industryCode from these fields rather than from its
	 * parameters.
	 */
	String regionCode;
	String industryCode;
	String stageCode;
	String startDate;
	String endDate;
	//中标界面所需参数
	String minAmount;
	String maxAmount;
	//拟在建界面所需参数
	String minBudget;
	String maxBudget;
	//负责我的
	String code;
	String periodStart;
	String periodEnd;
	String minTaskAmount;
	String maxTaskAmount;
	String contactType;
	String contactKind;
	//标题
	TextView titleText;
	//联系人筛选界面
	SearchContactView contactView;
	//筛选界面
	SearchScreeningView screeningView;
	SearchTaskView taskView;
	SearchPlanNewView planNewView;
	//显示键盘的定时器
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view has to be set before isAppInBackground looks up views with
		// findViewById.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);

		// 读取负责人列表
		this.loadChargePersons();

		// Reads the page type, binds every view and listener, loads history and sets the initial
		// filter label, so it has to run before any user input reaches onClick.
		this.isAppInBackground();

		// 显示键盘
		timer = new Timer();
		// Delays the keyboard task by 300 ms; onDestroy cancels the timer so the task cannot run
		// after the activity is gone.
		timer.schedule(new SearchShowKeyboardTask(this), 300);
	}

	@Override
	protected void onResume() {
		// 回退页面，重新执行上一级页面的搜索
		if (GlobalStore.getPageHelper().getPageState() == 10) {
			GlobalStore.getPageHelper().resetPageState();

			this.reloadResults();
		}

		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected KEY_PAGEID getPageId() {
		return KEY_PAGEID.PAGE_SEARCH;
	}

	@Override
	public void onDestroy() {
		// Cancelling the Timer discards the pending keyboard task and ends its thread.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu has no entries.
		return true;
	}

	@Override
	public void onClick(View v) {
		// Every branch below is picked by the id of the clicked view; ids not listed are ignored.
		int id = v.getId();
		// 回退按钮
		if (id == R.id.action_back) {
			GlobalStore.getPageHelper().closePage(KEY_PAGEID.PAGE_SEARCH);
		}
		// 历史项目1
		else if (id == R.id.item_history_1) {
			// A history tap puts the stored keyword in the input box and runs a fresh first-page
			// search through searchKeyword.
			this.searchKeyword(historyView1.getTitle());
		}
		// 历史项目2
		else if (id == R.id.item_history_2) {
			this.searchKeyword(historyView2.getTitle());
		}
		// 历史项目3
		else if (id == R.id.item_history_3) {
			this.searchKeyword(historyView3.getTitle());
		}
		//全部类型的显示
		else if (id == R.id.action_filter_content) {
			//录用
			if (pageType == 110||pageType == 112||pageType == 111||pageType == 113) {
				// If either panel is open, both are closed and the arrow is reset, so a second tap
				// always closes.
				if (screeningView.isShown()||planNewView.isShown()) {
					screeningView.hide();
					planNewView.hide();
					arrowIcon.setImageResource(R.drawable.select_normal);
				}else{
					if (filterLabel.getText().toString().equalsIgnoreCase(getString(R.string.tv_filter_default))) {
						screeningView.hide();
						planNewView.show();
					}else{
						planNewView.hide();
						if (filterLabel.getText().toString().equalsIgnoreCase(getString(R.string.tv_filter_tenderList))) {
							screeningView.showExtra();
						}else if (filterLabel.getText().toString().equalsIgnoreCase(getString(R.string.tv_filter_bidList))||filterLabel.getText().toString().equalsIgnoreCase(getString(R.string.tv_InvalidList))) {
							screeningView.hideExtra();
						}
						screeningView.show();
					}
					arrowIcon.setImageResource(R.drawable.select_arrow);
				}	
				// One tracking event per bulletin page type; the final else covers 113.
				if (pageType == 110) {
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton);//招标搜索页筛选按钮
				}else if (pageType == 112) {
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton2);//垃圾箱搜索页筛选按钮
				}else if (pageType == 111) {
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton3);//中标搜索页筛选按钮
				}else{
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton4);//拟在建搜索页筛选按钮
				}
			}
			//联系相关的筛选
			else if (pageType == 118) {
				if (contactView.isShown()) {
					contactView.hide();
					arrowIcon.setImageResource(R.drawable.select_normal);
				}else{
					contactView.show();
					arrowIcon.setImageResource(R.drawable.select_arrow);
				}
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton9);//联系人搜索页筛选按钮
			}
			//负责相关的筛选
			else if (pageType == 114||pageType == 115||pageType == 116||pageType == 117) {
				// The task panel is given its page type and callback on every tap, because
				// isAppInBackground binds it without calling setData.
				taskView.setData(pageType, taskCallback);
				if (taskView.isShown()) {
					taskView.hide();
					arrowIcon.setImageResource(R.drawable.select_normal);
				}else{
					taskView.show();				
					arrowIcon.setImageResource(R.drawable.select_arrow);
				}
				//统计4个页面的搜索页筛选按钮点击
				if (pageType == 114) {
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton5);//负责我的搜索页筛选按钮
				}else if (pageType == 115) {
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton7);//参与我的搜索页筛选按钮
				}else if (pageType == 116) {
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton6);//下级负责我的搜索页筛选按钮
				}else if (pageType == 117) {
					GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallSearchPageFilterButton8);//下级参与我的搜索页筛选按钮
				}
			}
		}
		//全部状态的监听
		else if (id == R.id.action_filter_dropdown) {
			// Shows or hides the status dropdown on each tap of the label.
			if (dropdownMenu.isShown()) {
				dropdownMenu.setVisibility(View.GONE);
			} else {
				dropdownMenu.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.item_tenderList) {
			// Picking a status sets both the label and statusFilter; reloadResults later reads the
			// label to choose bulletinType, so both must change together. An open panel is swapped
			// for the one that fits the new status, but a closed panel stays closed.
			dropdownMenu.setVisibility(View.GONE);
			filterLabel.setText(this.getString(R.string.tv_filter_tenderList));
			statusFilter = ProjectCodes.PROJECT_CODE_1;//在线招标
			if (screeningView.isShown()||planNewView.isShown()) {
				planNewView.hide();
				screeningView.showExtra();			
				screeningView.show();
			}
		} else if (id == R.id.item_bidList) {
			dropdownMenu.setVisibility(View.GONE);
			filterLabel.setText(this.getString(R.string.tv_filter_bidList));
			statusFilter = ProjectCodes.PROJECT_CODE_3;//中标
			if (screeningView.isShown()||planNewView.isShown()) {
				planNewView.hide();
				screeningView.hideExtra();
				screeningView.show();
			}
		} else if (id == R.id.item_InvalidList) {
			dropdownMenu.setVisibility(View.GONE);
			filterLabel.setText(this.getString(R.string.tv_InvalidList));
			statusFilter = ProjectCodes.PROJECT_CODE_4;//合同无效
			if (screeningView.isShown()||planNewView.isShown()) {
				planNewView.hide();
				screeningView.hideExtra();
				screeningView.show();
			}
		} else if (id == R.id.item_planNewIbdList) {
			// Plan-new uses the default label, which reloadResults and loadCurrentPage send to
			// searchBulletinIbd instead of searchBulletin2.
			dropdownMenu.setVisibility(View.GONE);
			filterLabel.setText(this.getString(R.string.tv_filter_default));
			statusFilter = ProjectCodes.DEFAULT_CODE;//拟在建
			if (screeningView.isShown()||planNewView.isShown()) {
				screeningView.hide();
				planNewView.show();
			}
		}
		//清除历史搜索
		else if (id == R.id.btn_clear_history) {
			// Hides the history block and clears only the store that belongs to the current page
			// type; the history slots keep their old text until refreshHistoryItems runs again.
			historyLayout.setVisibility(View.GONE);
			switch(pageType){
			case 110:
				BusinessManager.getInstance().bulletinModule().clearSearchTenderHistory();
				break;
			case 111:
				BusinessManager.getInstance().bulletinModule().clearSearchBidHistory();
				break;
			case 112:
				BusinessManager.getInstance().bulletinModule().clearSearchInvalidHistory();
				break;
			case 113:
				BusinessManager.getInstance().bulletinModule().clearSearchPlanNewHistory();
				break;
			case 114:
				BusinessManager.getInstance().bulletinModule().clearSearchResponsibleHistory();
				break;
			case 115:
				BusinessManager.getInstance().bulletinModule().clearSearchParticipateHistory();
				break;
			case 116:
				BusinessManager.getInstance().bulletinModule().clearSearchResponsibleXiaHistory();
				break;
			case 117:
				BusinessManager.getInstance().bulletinModule().clearSearchParticipateXiaHistory();
				break;
			case 118:
				BusinessManager.getInstance().bulletinModule().clearSearchContactHistory();
				break;
			case 119:
				BusinessManager.getInstance().bulletinModule().clearSearchEnterpriseHistory();
				break;
			}
		}
	}

	/**
	 * 填充搜索字段
	 * 
	 * @param keyword
	 */
	private void searchKeyword(String keyword) {
		// Setting the text first means reloadResults reads this keyword from the input box.
		searchInput.setText(keyword);

		// 隐藏软键盘
		InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput with HIDE_NOT_ALWAYS is only called while the input method is active.
		if (im.isActive()) {
			im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		// 历史项目 执行搜索
		this.reloadResults();
	}

	/**
	 * 进入搜索
	 */
	private void isAppInBackground() {
		// Reads the "page" value from the parameters for this page id; pageType must be known
		// before the filter views below receive it.
		Map<String, Object> data = GlobalStore.getPageHelper().getPageParams(KEY_PAGEID.PAGE_SEARCH);
		if (data != null) {
			pageType = (Integer) data.get("page");
		}

		this.isLoggedIn = BusinessManager.getInstance().userModule().isLogin();

		loadingView = (LoadingView) this.findViewById(R.id.item_loadingview);
		listView = (ListViewLoadMore) this.findViewById(R.id.list_view);
		refreshLayout = (RefreshLayout) this.findViewById(R.id.middle_refreshLayout);
		
		backButton = (TextView) this.findViewById(R.id.action_back);
		listContainer = (LinearLayout) this.findViewById(R.id.middle_alllayout);
		searchInput = (ClearEditText) this.findViewById(R.id.et_search_input);
		// Editor actions from the search box go to editorListener, a field created when the
		// activity is constructed.
		searchInput.setOnEditorActionListener(editorListener);
		searchInput.requestFocus();
		backButton.setOnClickListener(this);

		//下拉显示历史搜索
		arrowIcon = (ImageView) this.findViewById(R.id.iv_search_filter);
		historyLayout = (LinearLayout) this.findViewById(R.id.item_history_layout);
		historyView1 = (SearchHistoryItemView) this.findViewById(R.id.item_history_1);
		historyView1.setCallback(historyCallback);
		historyView2 = (SearchHistoryItemView) this.findViewById(R.id.item_history_2);
		historyView2.setCallback(historyCallback);
		historyView3 = (SearchHistoryItemView) this.findViewById(R.id.item_history_3);
		historyView3.setCallback(historyCallback);
		
		clearHistoryButton = (TextView) this.findViewById(R.id.btn_clear_history);
		clearHistoryButton.setOnClickListener(this);
		//全部
		filterLabel = (TextView) this.findViewById(R.id.action_filter_dropdown);
		filterLabel.setOnClickListener(this);
		dropdownMenu = (LinearLayout) this.findViewById(R.id.item_dropdown_menu);
		//全部状态中的子菜单
		tabTender = (TextView) this.findViewById(R.id.item_tenderList);
		tabTender.setOnClickListener(this);
		tabBid = (TextView) this.findViewById(R.id.item_bidList);
		tabBid.setOnClickListener(this);
		tabInvalid = (TextView) this.findViewById(R.id.item_InvalidList);
		tabInvalid.setOnClickListener(this);
		tabPlanNew = (TextView) this.findViewById(R.id.item_planNewIbdList);
		tabPlanNew.setOnClickListener(this);

		titleText = (TextView) this.findViewById(R.id.tv_title_text);

		filterToggle = (RelativeLayout) this.findViewById(R.id.action_filter_content);
		filterContainer = (RelativeLayout) this.findViewById(R.id.filter_bar);
		filterToggle.setOnClickListener(this);

		// 联系排序
		contactView  = (SearchContactView) this.findViewById(R.id.item_search_contact);		
		// Contact and screening panels take pageType here; the task panel instead gets it each
		// time it is opened in onClick.
		contactView.setData(pageType, contactCallback);
		//投标排序
		screeningView = (SearchScreeningView) this.findViewById(R.id.item_search_screening);
		screeningView.setData(pageType, screeningCallback);
		//负责我的、下级负责我的排序
		taskView = (SearchTaskView) this.findViewById(R.id.item_search_task);
		//计划
		planNewView = (SearchPlanNewView) this.findViewById(R.id.item_search_planNew);
		planNewView.setData(planNewCallback);
		
		bottomPopup  = (BottomPopupView) this.findViewById(R.id.item_bottom_popup);
		
		// Has to follow the lookup of the three history views and historyLayout, which it fills
		// in.
		this.refreshHistoryItems();
		
		historyView1.setOnClickListener(this);
		historyView2.setOnClickListener(this);
		historyView3.setOnClickListener(this);
		
		// 列表操作
		refreshLayout.setMode(Mode.TOP);
		// Contact and enterprise results have no load-more; loadCurrentPage has no case for 118 or
		// 119 either.
		if (pageType == 118 || pageType == 119) {
			listView.setMode(Mode.NONE);
		}else{
			// 上拉加载更多操作
			listView.setMode(Mode.BOTTOM);
			listView.setOnLoadingListener(new SearchLoadTrigger(this));
		}
		
		refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

		// Sets the first label, bulletinType and statusFilter for bulletin pages and hides the
		// label for the other pages, then records an entry event. Any exception in this block is
		// caught and dropped.
		try {
			// 根据页面类型设置筛选状态并统计
			switch (pageType) {
			case 110://招标
				filterLabel.setText(this.getString(R.string.tv_filter_tenderList));
				bulletinType = "bulletin";
				statusFilter = ProjectCodes.PROJECT_CODE_1;//在线招标
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinCallPageSearchButton);
				break;
			case 111://中标
				filterLabel.setText(this.getString(R.string.tv_filter_bidList));
				bulletinType = "bulletinwin";//中标
				statusFilter = ProjectCodes.PROJECT_CODE_3;
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinWinPageBulletinCallSearchButton);
				break;
			case 112://合同无效
				filterLabel.setText(this.getString(R.string.tv_InvalidList));
				bulletinType = "abd";//合同无效
				statusFilter = ProjectCodes.PROJECT_CODE_4;//合同无效
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinTrashSearchPageSearchButton);
				break;
			case 113:
				filterLabel.setText(this.getString(R.string.tv_filter_default));
				bulletinType = "ibd";//拟在建
				statusFilter = ProjectCodes.DEFAULT_CODE; 
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickBulletinProposedPageBulletinProposedSearchButton);
				break;
			case 114:
				filterLabel.setVisibility(View.GONE);
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskPageMyTaskSearchButton);
				break;
			case 115:
				filterLabel.setVisibility(View.GONE);
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskParticipantPageBulletinCallSearchButton);
				break;
			case 116:
				filterLabel.setVisibility(View.GONE);
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorAssigPageMyTaskSearchButton);
				break;
			case 117:
				filterLabel.setVisibility(View.GONE);
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickMyTaskInferiorPartPageMyTaskSearchButton);
				break;
			case 118:
				filterLabel.setVisibility(View.GONE);
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectPageMyTaskSearchButton);
				break;
			case 119:
				filterLabel.setVisibility(View.GONE);
				GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickCustomerPageSearchButton);
				break;
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * 加载最近搜索记录
	 */
	final void refreshHistoryItems() {
		// Each page type reads its own history store; an unmatched type keeps the list it already
		// had.
		switch(pageType){
		case 110:
			historyList = BusinessManager.getInstance().bulletinModule().searchTenderHistory();
			break;
		case 111:
			historyList = BusinessManager.getInstance().bulletinModule().searchBidHistory();
			break;
		case 112:
			historyList = BusinessManager.getInstance().bulletinModule().searchInvalidHistory();
			break;
		case 113:
			historyList = BusinessManager.getInstance().bulletinModule().searchPlanNewHistory();
			break;
		case 114:
			historyList = BusinessManager.getInstance().bulletinModule().searchResponsibleHistory();
			break;
		case 115:
			historyList = BusinessManager.getInstance().bulletinModule().searchParticipateHistory();
			break;
		case 116:
			historyList = BusinessManager.getInstance().bulletinModule().searchResponsibleXiaHistory();
			break;
		case 117:
			historyList = BusinessManager.getInstance().bulletinModule().searchParticipateXiaHistory();
			break;
		case 118:
			historyList = BusinessManager.getInstance().bulletinModule().searchContactHistory();
			break;
		case 119:
			historyList = BusinessManager.getInstance().bulletinModule().searchEnterpriseHistory();
			break;
		}

		// Example: with five stored entries the else branch shows entries 0 to 2; with two entries
		// slots one and two are shown and slot three is hidden; with none the whole layout is
		// hidden.
		if (null != historyList && historyList.size() > 0) {
			if (1 == historyList.size()) {
				this.historyView1.setData(historyList.get(0));
				this.historyView1.setVisibility(View.VISIBLE);
				this.historyView2.setVisibility(View.GONE);
				this.historyView3.setVisibility(View.GONE);
			} else if (2 == historyList.size()) {
				this.historyView1.setData(historyList.get(0));
				this.historyView2.setData(historyList.get(1));
				this.historyView1.setVisibility(View.VISIBLE);
				this.historyView2.setVisibility(View.VISIBLE);
				this.historyView3.setVisibility(View.GONE);
			} else {
				this.historyView1.setData(historyList.get(0));
				this.historyView2.setData(historyList.get(1));
				this.historyView3.setData(historyList.get(2));
				this.historyView1.setVisibility(View.VISIBLE);
				this.historyView2.setVisibility(View.VISIBLE);
				this.historyView3.setVisibility(View.VISIBLE);
			}

			this.historyLayout.setVisibility(View.VISIBLE);
		} else {
			this.historyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 重查结果
	 */
	final void reloadResults() {

		// A fresh search restarts at page one with load-more enabled and offset 0 before the
		// request is sent.
		this.pageNumber = 1;
		this.listView.setCanLoad(true);
		this.refreshLayout.setRefreshing(true);
		this.pageOffset = 0;
		
		//判断类型名字来传参
		if (filterLabel.getText().toString().equalsIgnoreCase(this.getString(R.string.tv_filter_tenderList))) {
			bulletinType = "bulletin";
		}else if (filterLabel.getText().toString().equalsIgnoreCase(this.getString(R.string.tv_filter_bidList))) {
			bulletinType = "bulletinwin";
		}else if (filterLabel.getText().toString().equalsIgnoreCase(this.getString(R.string.tv_InvalidList))) {
			bulletinType = "abd";
		}else if (filterLabel.getText().toString().equalsIgnoreCase(this.getString(R.string.tv_filter_default))) {
			bulletinType = "ibd";
		}

		// Pages 114 to 117 share searchTask2 and differ only in the first argument, 1 to 4 in that
		// order.
		switch (pageType) {
		case 110:
		case 111:
		case 112:
		case 113: {
			//拟在建单独处理
			if (filterLabel.getText().toString().equalsIgnoreCase(this.getString(R.string.tv_filter_default))) {
				// The plan-new search takes amount, budget and stage values but not the dates,
				// industry or region.
				searchBulletinIbd(minAmount,stageCode,maxAmount,minBudget,maxBudget, null);//拟在建
			}else{
				searchBulletin2(bulletinType,startDate,endDate,stageCode,industryCode,regionCode,searchInput.getText().toString(), null);//招标，中标，合同无效
			}
			break;
		}
		case 114://负责我的
			searchTask2(1,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;
		case 115://参与我的
			searchTask2(2,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;
		case 116://下级负责我的
			searchTask2(3,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;
		case 117://下级参与我的
			searchTask2(4,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;
		case 118:
			searchContact2(contactType,code,contactKind);
			break;
		case 119:
			searchEnterprise2(searchInput.getText().toString());
			break;	
		}
	}

	final void searchBulletin2(String bulletinType, String startDate,
			String endDate, String stageCode, String industryCode,
			String regionCode, String keyword, String extra) {
		// Sends message 0, 1 or 2 for the three bulletin types; no message is sent here for "ibd",
		// which goes through searchBulletinIbd.
		if (bulletinType == "bulletin") {
			this.messageHandler.sendEmptyMessage(0);
		} else if (bulletinType == "bulletinwin") {
			this.messageHandler.sendEmptyMessage(1);
		}else if (bulletinType == "abd") {
			this.messageHandler.sendEmptyMessage(2);
		}

		// On page one the refresh indicator is turned on and the existing adapter reference is
		// dropped.
		if (this.pageNumber == 1) {
			this.refreshLayout.setRefreshing(true);

			this.bulletinAdapter = null;
		}

		// Message 110 is sent on every bulletin request, whatever the page number.
		this.messageHandler.sendEmptyMessage(110);

		// The module is given endDate before startDate, takes the keyword from the input box
		// rather than the keyword parameter, and adds cityCode and statusFilter from fields.
		BusinessManager.getInstance().bulletinModule()
				.searchBulletin(2, bulletinType, this.pageNumber, endDate,
						startDate, stageCode, this.regionCode, cityCode,
						this.searchInput.getText().toString(), this.industryCode,
						statusFilter, new SearchBulletinListCallback(this, bulletinType),
						new SearchLoadErrorCallback(this));
	}

	/**
	 * The extra parameter is not forwarded; null goes to the module in its place.
	 */
	public void searchBulletinIbd(String minAmount,String stageCode,String maxAmount,String minBudget, String maxBudget,String extra){
		if (pageNumber == 1) {
			refreshLayout.setRefreshing(true);
		}
		
		// Message 113 marks a plan-new request; results go to SearchPlanNewListCallback and errors
		// to SearchPageErrorCallback.
		messageHandler.sendEmptyMessage(113);
		
		BusinessManager.getInstance().bulletinModule().searchBulletinibd(pageNumber, searchInput.getText().toString(),minAmount,stageCode,maxAmount,minBudget,maxBudget,null, new SearchPlanNewListCallback(this), new SearchPageErrorCallback(this));
	}
	/**
	 * responsible is the 1 to 4 code chosen by the page type and is passed both to the module and
	 * to the result callback.
	 */
	public void searchTask2(int responsible, String code, String periodStart,
			String periodEnd, String minTaskAmount, String maxTaskAmount,
			String extra) {
		if (this.pageNumber == 1) {
			this.refreshLayout.setRefreshing(true);
		}

		// Message 114 is sent and a tracking event is recorded on each call, load-more pages
		// included.
		messageHandler.sendEmptyMessage(114);
		BusinessManager.getInstance()
				.bulletinModule()
				.searchTask(this.pageNumber, responsible, code,
						this.searchInput.getText().toString(), periodStart,
						periodEnd, minTaskAmount, maxTaskAmount,
						extra, new SearchResponsibleListCallback(this, responsible),
						new SearchListErrorCallback(this));
		GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickTaskSearchPageConnectList);

	}
	
	/**
	 * No page number is sent and the indicator is always turned on, since contact results are not
	 * paged.
	 */
	final void searchContact2(String contactType,String code,String contactKind){
		this.refreshLayout.setRefreshing(true);//下拉刷新状态
		this.messageHandler.sendEmptyMessage(118);
		BusinessManager.getInstance().bulletinModule().searchContact(contactType,code,this.searchInput.getText().toString(),contactKind, null, new SearchContactListCallback(this), new SearchContactErrorCallback(this));
		GlobalStore.getStatisticsHelper().trackEvent(TrackingEventNames.clickConnectPageSearchPageConnectList);
	}

	/**
	 * 查询客户
	 */
	private void searchEnterprise2(String keyword) {
		// Message 119, then a keyword-only enterprise search with its own success and error
		// callbacks.
		this.refreshLayout.setRefreshing(true);//下拉刷新状态
		this.messageHandler.sendEmptyMessage(119);
		BusinessManager.getInstance().bulletinModule().searchEnterprise(keyword, new SearchEnterpriseListCallback(this), new SearchEnterpriseErrorCallback(this));
	}

	/**
	 * 加载列表页数据，加载更多或者重载数据
	 */
	final void loadCurrentPage() {
		// Repeats the dispatch of reloadResults without resetting pageNumber or bulletinType, so
		// it requests whatever page the fields now hold; 118 and 119 do nothing here.
		switch (pageType) {
		case 110:
		case 111:
		case 112:
		case 113: {
			//拟在建单独处理
			if (filterLabel.getText().toString().equalsIgnoreCase(this.getString(R.string.tv_filter_default))) {
				searchBulletinIbd(minAmount,stageCode,maxAmount,minBudget,maxBudget, null);//拟在建
			}else{
				searchBulletin2(bulletinType,startDate,endDate,stageCode,industryCode,regionCode,searchInput.getText().toString(), null);//招标，中标，合同无效
			}
			break;
		}
		case 114:
			searchTask2(1,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;
		case 115:
			searchTask2(2,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;
		case 116:
			searchTask2(3,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;
		case 117:
			searchTask2(4,code,periodStart,periodEnd,minTaskAmount,maxTaskAmount,null);
			break;

		}
	}

	/**
	 * 加载负责人列表
	 */
	private void loadChargePersons() {
		// Requested in onCreate before the views are bound; results and errors go to their own
		// callbacks.
		BusinessManager.getInstance().bulletinModule().requestchargePerson(new ChargePersonSuccessCallback(this), new SearchChargePersonErrorCallback(this));
	}
	
	/**
	 * The handler and listeners are field initializers, so they exist when the activity is
	 * constructed, before onCreate hands them to views.
	 */
	private Handler messageHandler = new SearchHandler(this);
	
	private TextView.OnEditorActionListener editorListener = new SearchEditorActionListener(this);

	private HistoryCallback historyCallback = new SearchHistoryRemoveListener(this);
	
	//录用状态筛选回调对象
	private ScreeningCallback screeningCallback = new SearchFilterListener(this);
	//计划状态筛选回调对象
	private SearchPlanCallback planNewCallback = new SearchCategoryFilterListener(this);
	//负责我的、下级负责我的筛选回调对象
	private TaskCallback taskCallback = new SearchTypeFilterListener(this);
	//联系排序筛选回调对象
	private ContactSearchListener contactCallback = new SearchSelectFilterListener(this);
	
	@Override
	public void onBackPressed() {
		// Back closes the first open panel in this fixed order, one per press, and only leaves the
		// screen when no panel or popup is shown.
		if (screeningView.isShown()) {
			screeningView.hide();
			arrowIcon.setImageResource(R.drawable.select_normal);
		}else if (planNewView.isShown()) {
			planNewView.hide();
			arrowIcon.setImageResource(R.drawable.select_normal);
		}else if (taskView.isShown()) {
			taskView.hide();
			arrowIcon.setImageResource(R.drawable.select_normal);
		}else if (contactView.isShown()) {
			contactView.hide();
			arrowIcon.setImageResource(R.drawable.select_normal);
		}else if(bottomPopup.isShown()){
			bottomPopup.hide();
		}else{
			super.onBackPressed();
		}
	}
}
