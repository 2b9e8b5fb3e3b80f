package com.valnorel.app.baseFunction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valnorel.app.baseFunction.Define.KEY_PAGEID;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.valnorel.app.baseFunction.Define.KEY_PAGEID.*;

/**
 * 页面管理: opens each page's Activity, keeps the parameters each page reads in onCreate, the live
 * activities, and one page code that one page sets and another reads in onResume.
 */
public class Navigator {

	/** The Activity of each page, by class name (package com.valnorel.app.activity): live ones are matched by it. */
	private static final Map<KEY_PAGEID, String> PAGES = new EnumMap<KEY_PAGEID, String>(KEY_PAGEID.class);

	static {
		page(PAGE_ABOUT, "AboutActivity"); page(PAGE_ACCOUNT, "AccountActivity");
		page(PAGE_BIDPROJECTDETAIL, "BidProjectDetailActivity"); page(PAGE_BULLETIN_DETAIL, "BulletinDetailActivity");
		page(PAGE_BULLETIN_LIST, "BulletinListActivity"); page(PAGE_CONTACT_DETAIL, "ContactProjectDetailActivity");
		page(PAGE_CONTACT_EDIT, "ContactEditActivity"); page(PAGE_CUSTOMERCONTACT, "CustomerContactActivity");
		page(PAGE_CUSTOMER_DETAIL, "CustomerDetailActivity"); page(PAGE_CUSTOMER_EDIT, "CustomerEditActivity");
		page(PAGE_FEEDBACK, "FeedbackActivity"); page(PAGE_FORGET_PASSWORD_TEMPORARY, "ForgetPasswordTemporaryActivity");
		page(PAGE_HAS_BEEN_CANCEL, "HasBeenCancelActivity"); page(PAGE_HOME, "ExhibitionActivity");
		page(PAGE_INVALIDPROJECTDETAIL, "InvalidProjectDetailActivity"); page(PAGE_LOGIN, "LoginActivity");
		page(PAGE_LOGIN_TEMPORARY, "LoginTemporaryActivity"); page(PAGE_MODIFY_USER_INFO, "ModifyUserInfoActivity");
		page(PAGE_NEW_CONTACT, "NewContactActivity"); page(PAGE_NEW_CUSTOMER, "NewCustomerActivity");
		page(PAGE_NOTIFICATION, "NotificationActivity"); page(PAGE_NOTIFICATION_HAS_READ, "NotificationHasReadActivity");
		page(PAGE_PLANNEWPROJECTDETAIL, "PlanNewProjectDetailActivity"); page(PAGE_READ, "ReadActivity");
		page(PAGE_REGISTER, "RegisterActivity"); page(PAGE_RESET_PASSWORD, "ResetPasswordActivity");
		page(PAGE_RESPONSIBLE_PROJECT_DETAIL, "ResponsibleProjectDetailActivity"); page(PAGE_SEARCH, "SearchActivity");
		page(PAGE_SEARCH_HOME, "SearchHomeActivity"); page(PAGE_SELECT_CUSTOMER, "SelectCustomerActivity");
		page(PAGE_SETTING, "SettingActivity"); page(PAGE_START, "StartActivity");
		page(PAGE_TENDER_PROJECT_DETAIL, "TenderProjectDetailActivity"); page(PAGE_TUTORIAL, "TutorialActivity");
		page(PAGE_USER, "UserInfoActivity"); page(PAGE_WEBVIEW, "WebViewActivity");
	}

	private static void page(KEY_PAGEID pageId, String activity) {
		PAGES.put(pageId, "com.valnorel.app.activity." + activity);
	}

	private final Context context;
	/** Weak, so a destroyed activity is not kept; finishing ones count as gone. */
	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	private final Map<KEY_PAGEID, Map<String, Object>> pageParams = new EnumMap<KEY_PAGEID, Map<String, Object>>(KEY_PAGEID.class);
	private int pageCode;

	public Navigator(Context context) {
		this.context = context.getApplicationContext();
	}

	// ---- live activities ----

	public void addActivity(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}

	/** The live activities, oldest first; drops the finished ones. */
	private List<Activity> liveActivities() {
		List<Activity> live = new ArrayList<Activity>();
		for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
			Activity activity = it.next().get();
			if (activity == null || activity.isFinishing()) {
				it.remove();
			} else {
				live.add(activity);
			}
		}
		return live;
	}

	/** The newest live activity of the page, or of any page for null. */
	private Activity lastActivity(KEY_PAGEID pageId) {
		List<Activity> live = liveActivities();
		for (int i = live.size() - 1; i >= 0; i--) {
			if (pageId == null || live.get(i).getClass().getName().equals(PAGES.get(pageId))) {
				return live.get(i);
			}
		}
		return null;
	}

	private void finish(List<Activity> pages) {
		for (Activity activity : pages) {
			activity.finish();
		}
	}

	public boolean hasPage(KEY_PAGEID pageId) {
		return lastActivity(pageId) != null;
	}

	// ---- open a page, its parameters ----

	/** Keeps params for the page to read, then starts its Activity; home is brought forward, not stacked. */
	public void openPage(KEY_PAGEID pageId, Map<String, Object> params) {
		pageParams.put(pageId, params);
		Intent intent = new Intent().setClassName(context, PAGES.get(pageId));
		if (pageId == KEY_PAGEID.PAGE_HOME) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		Activity top = lastActivity(null);
		if (top != null) {
			top.startActivity(intent);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public Map<String, Object> getPageParams(KEY_PAGEID pageId) {
		return pageParams.get(pageId);
	}

	// ---- close pages ----

	/** Finishes the newest live activity of the page; null is the top page (the caller, as a page just opened starts later). */
	public void closePage(KEY_PAGEID pageId) {
		Activity activity = lastActivity(pageId);
		if (activity != null) {
			List<Activity> page = new ArrayList<Activity>();
			page.add(activity);
			finish(page);
		}
	}

	/** Finishes every page but home, then sets the page code for the page that shows next. */
	public void closePages(int code) {
		List<Activity> pages = liveActivities();
		for (Iterator<Activity> it = pages.iterator(); it.hasNext(); ) {
			if (it.next().getClass().getName().equals(PAGES.get(KEY_PAGEID.PAGE_HOME))) {
				it.remove();
			}
		}
		finish(pages);
		setPageState(code);
	}

	public void finishAll() {
		finish(liveActivities());
	}

	/** Reopens the open page with its params, since a page loads its data when opened. */
	public void refreshPage(KEY_PAGEID pageId) {
		if (hasPage(pageId)) {
			closePage(pageId);
			openPage(pageId, getPageParams(pageId));
		}
	}

	// ---- the page code ----

	public void setPageState(int code) {
		pageCode = code;
	}

	public int getPageState() {
		return pageCode;
	}

	public void resetPageState() {
		pageCode = 0;
	}

	/** Reads the page code and resets it. */
	public int popLastPageId() {
		int code = pageCode;
		pageCode = 0;
		return code;
	}
}
