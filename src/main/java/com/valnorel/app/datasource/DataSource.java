/*
 * Single client for the app's REST server and keeper of the login session. The session is three
 * fields, the token, tnnt and a formal-user flag, mirrored in preferences and read by every
 * request's getHeaders. The login, trial and logout flows set or clear them on success, and the
 * failure listener clears them when a token is rejected. Each public method builds a path on
 * Define.BASE_URL plus a query or JSON body, and a private helper wraps it in a DataSource$
 * request added to NetClient's queue. init must run before any request.
 */
package com.valnorel.app.datasource;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSource {
	/**
	 * Created lazily by getInstance, so every caller shares one session.
	 */
	private static DataSource instance = null;

	private final String statusCodeKey = "statusCode";
	private final String errorCodeKey = "error_code";
	private final String errorMessageKey = "error_message";
	private final String retKey = "ret";
	/**
	 * These three keys name both the stored preferences and the fields read from login replies.
	 */
	private final String authTokenKey = "auth_token";
	private final String tnntKey = "tnnt";
	private final String formalUserKey = "formal_user";
	
	private ErrorHandler errorHandler;
	/**
	 * Null means no session. While it is set, each request sends Authorization: Token followed by
	 * this value, plus a Tnnt header. The field is package-visible so the request classes and the
	 * failure listener can read and clear it.
	 */
	String authToken;
	String tnnt;
	/**
	 * True only after the regular login; the trial flows store false. Persisted as the string true
	 * or false.
	 */
	boolean formalUser = false;
	
	/**
	 * synchronized so that two threads calling at first use still get one instance.
	 */
	public static synchronized DataSource getInstance() {
		if (instance == null) {
			instance = new DataSource();
		}
		return instance;
	}
	
	/**
	 * NetClient is set up before anything else so the queue exists for later requests. A missing
	 * or empty stored flag gives false, and the comparison ignores case, so a stored TRUE counts
	 * as formal.
	 */
	public void init(Context context) {
		NetClient.init(context);
		
		
		authToken = Utility.readPreference(authTokenKey);
		tnnt = Utility.readPreference(tnntKey);
		String temp = Utility.readPreference(formalUserKey);
		if(TextUtils.isEmpty(temp) == false && temp.equalsIgnoreCase("true")) {
			formalUser = true;
		} else {
			formalUser = false;
		}
		
		errorHandler = new ErrorHandler();
	}
	
	/**
	 * Needs both token and tnnt to be non-null. Their content is not checked, so an empty token
	 * stored by a trial flow still counts as logged in.
	 */
	public boolean isLoggedIn() {
		if (authToken == null || tnnt == null) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean isFormalUser() {
		return formalUser;
	}
	
	/**
	 * Local only: no server call and no page changes, unlike the reset the failure listener does
	 * on a 401 or 403.
	 */
	public void clearSession() {
		authToken = null;
		tnnt = null;
		formalUser = false;
				
		Utility.deletePreference(authTokenKey);
		Utility.deletePreference(tnntKey);
		Utility.deletePreference(formalUserKey);
	}
	
	/**
	 * The url is used as given, without Define.BASE_URL, and fetched as a JSON object with no
	 * query.
	 */
	public void getUrl(String url, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		requestGet(url, null, successCallback, failureCallback);
	}
	public void login(String tn, String un, String pwd, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/login/");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tnnt", tn);
		params.put("username", un);
		params.put("password", pwd);
		
		// Dropping the old session in memory first means the login POST goes out without
		// Authorization or Tnnt, since getHeaders checks authToken.
		if (authToken != null) {
			authToken = null;
			tnnt = null;
			formalUser = false;
		}
		
		requestPost(url, params, new DataCallback.SuccessCallback() {

			@Override
			public void onSuccess(JSONObject object) throws JSONException {
				// getString throws JSONException when either field is missing.
				// SuccessResponseListener then shows a toast and successCallback is not called.
				authToken = object.getString(authTokenKey);
				tnnt = object.getString(tnntKey);
				formalUser = true;
				
				Utility.savePreference(authTokenKey, authToken);
				Utility.savePreference(tnntKey, tnnt);
				Utility.savePreference(formalUserKey, "true");
				
				if(successCallback != null) {
					// The caller gets null, not the server reply; by this point the new session is
					// already stored in memory and in preferences.
					successCallback.onSuccess(null);
				}
			}
		}, failureCallback);
	}

	public void logout(final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/logout/");
		Map<String, Object> params = new HashMap<String, Object>();
		// Sent with no body and with the current auth headers. The session is cleared only after a
		// successful reply, so on failure it stays in place.
		requestPost(url, null, new DataCallback.SuccessCallback() {

			@Override
			public void onSuccess(JSONObject object) throws JSONException {
				authToken = null;
				tnnt = null;
				formalUser = false;
				
				Utility.deletePreference(authTokenKey);
				Utility.deletePreference(tnntKey);
				Utility.deletePreference(formalUserKey);
				
				if(successCallback != null) {
					successCallback.onSuccess(object);
				}
			}
			
		}, failureCallback);
	}

	public void getCurrentUser(final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/user/me/");
		requestGet(url, null, new DataCallback.SuccessCallback() {
			@Override
			public void onSuccess(JSONObject object) throws JSONException {				
				// The wrapper only guards against a null successCallback before passing the reply
				// through.
				if (successCallback != null) {
					successCallback.onSuccess(object);
				}
			}
		}, failureCallback);
	}
	
	/**
	 * page goes in first and the caller's entries are copied after it, so a caller key named page
	 * replaces pageIndex; a null map sends page alone. Example: pageIndex 2 with {keyword: x}
	 * gives ?page=2&keyword=x, in HashMap order.
	 */
	public void getBulletins(int pageIndex, Map<String, String> params, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/data/api/bulletin/");
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("page", pageIndex);
		
		if(params != null) {
			for(Map.Entry<String, String> entry: params.entrySet()) {
				params1.put(entry.getKey(), entry.getValue());	
			}
		}
		requestGet(url, params1, successCallback, failureCallback);	
	}

	/**
	 * Same query rules as getBulletins: caller entries can override page.
	 */
	public void getBulletinWins(int pageIndex, Map<String, String> params, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/data/api/bulletinwin/");
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("page", pageIndex);
		
		if(params != null) {
			for(Map.Entry<String, String> entry: params.entrySet()) {
				params1.put(entry.getKey(), entry.getValue());	
			}
		}
		requestGet(url, params1, successCallback, failureCallback);	
	}
	
	/**
	 * Same query rules as getBulletins.
	 */
	public void getBulletinAbds(int pageIndex, Map<String, String> params, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/data/api/bulletinabd/");
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("page", pageIndex);
		
		if(params != null) {
			for(Map.Entry<String, String> entry: params.entrySet()) {
				params1.put(entry.getKey(), entry.getValue());	
			}
		}
		requestGet(url, params1, successCallback, failureCallback);	
	}
	
	/**
	 * Same query rules as getBulletins, but under the procurement path instead of data.
	 */
	public void getBulletinIbds(int pageIndex, Map<String, String> params, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/bulletinibd/");
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("page", pageIndex);
		
		if(params != null) {
			for(Map.Entry<String, String> entry: params.entrySet()) {
				params1.put(entry.getKey(), entry.getValue());	
			}
		}
		requestGet(url, params1, successCallback, failureCallback);	
	}
	
	/**
	 * viewMode 1 to 4 picks the view_mode value and any other number sends none. Caller params are
	 * copied last, so they can override both page and view_mode.
	 */
	public void getBusinesses(int viewMode, int pageIndex, Map<String, String> params, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) { 
		String url = absoluteUrl("/procurement/api/business/");
		Map<String, Object> params1 = new HashMap<String, Object>();
		
		params1.put("page", pageIndex);
		if (viewMode == 1) {
			params1.put("view_mode", "assignee");
		} else if (viewMode == 2) {
			params1.put("view_mode", "participant");
		} else if (viewMode == 3) {
			params1.put("view_mode", "inferior_as_assignee");
		} else if (viewMode == 4) {
			params1.put("view_mode", "inferior_as_participant");
		}
		if(params != null) {
			for(Map.Entry<String, String> entry: params.entrySet()) {
				params1.put(entry.getKey(), entry.getValue());	
			}
		}		
		requestGet(url, params1, successCallback, failureCallback);		
	}
		
	/**
	 * Each id becomes its own ids=N pair and state=1 is always appended. For example [3, 7] gives
	 * ?ids=3&ids=7&state=1, and a null list still sends state=1.
	 */
	public void getUsersByIds(String ids, List<Integer> ids1, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/user/splist/");
		List<String> list = new ArrayList<String>();
		if(ids1 != null) {
			for(int i = 0; i < ids1.size(); i++) {
				list.add("ids=" + String.valueOf(ids1.get(i)));
			}	
		}	
		list.add("state=1");
		requestGetArray(url,  list, successCallback, failureCallback);
	}

	/**
	 * Filters go in a POST body rather than a query string.
	 */
	public void getContacters(Map<String, Object> params, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/contacter/");		
		requestPost(url, params, successCallback, failureCallback);
	}
	
	public void updateContacter(String contacterId, Map<String, Object> params, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		// contacterId is placed into the path as it is, without URL encoding.
		String url = absoluteUrl(String.format("/procurement/api/contacter/%s/", contacterId));
		requestPut(url, params, successCallback, failureCallback);
	}

	public void getAllContacters(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/util/");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("view_mode", "contact_all");
		requestGet(url, params, successCallback, failureCallback);
	}
	
	public void getBusinessStatistic(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/business/statistic/");
		requestGet(url, null, successCallback, failureCallback);
	}
	
	public void getEnterprises(Map<String, Object> params, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/enterprise/");	
		requestPost(url, params, successCallback, failureCallback);
	}

	/**
	 * category must not be null, because both branches call equalsIgnoreCase on it. In the
	 * advanced branch the keyword goes into the path unencoded, the three named categories map to
	 * fixed klass codes, and any other category is sent as klass unchanged. In the plain branch
	 * the category only picks the path, and unmatched values fall back to the bulletin list.
	 */
	public void searchBulletins(boolean advanced, String category, String keyword, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		if (advanced) {
			String url = absoluteUrl(String.format("/seek/api/search2/%s/", keyword));
			Map<String, Object> params = new HashMap<String, Object>();

			if (category.equalsIgnoreCase("bulletin")) {
				params.put("klass", "010001");
			} else if (category.equalsIgnoreCase("bulletinwin")) {
				params.put("klass", "010003");
			} else if (category.equalsIgnoreCase("abd")) {
				params.put("klass", "010004");
			} else {
				params.put("klass", category);
			}

			requestGet(url, params, successCallback, failureCallback);
		} else {
			String url;
			if (category.equalsIgnoreCase("bulletinwin"))
				url = absoluteUrl(String.format("/data/api/bulletinwin/%s/", keyword));
			else if (category.equalsIgnoreCase("abd"))
				url = absoluteUrl(String.format("/data/api/bulletinabd/%s/", keyword));
			else if (category.equalsIgnoreCase("ibd"))
				url = absoluteUrl(String.format("/plugin/api/bulletinibd/%s/", keyword));
			else
				url = absoluteUrl(String.format("/data/api/bulletin/%s/", keyword));
			requestGet(url, null, successCallback, failureCallback);
		}
	}
	
	public void getSearchCount(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/seek/api/search/count/");
		requestGet(url, null, successCallback, failureCallback);
	}
	
	/**
	 * boxId 1 to 5 picks view_mode. Any other value leaves the map empty, which buildQuery turns
	 * into no query at all.
	 */
	public void getBusiness(int boxId, int businessId, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/procurement/api/business/%s/", businessId));
		Map<String, Object> params = new HashMap<String, Object>();

		if(boxId == 1) {
			params.put("view_mode", "assignee");			
		} else if(boxId == 2) {
			params.put("view_mode", "participant");			
		} else if(boxId == 3) {
			params.put("view_mode", "inferior_as_assignee");					
		} else if(boxId == 4) {
			params.put("view_mode", "inferior_as_participant");	
		} else if(boxId == 5) {
			params.put("view_mode", "canceled");
		}
		
		requestGet(url, params, successCallback, failureCallback);
	}
	
	public void getBusinessActivities(int boxId, int businessId, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/procurement/api/business/%s/show_activities/", businessId));
		// requestGetArray takes preformatted key=value strings, so the boxId mapping used by
		// getBusiness is written out here as literals.
		List<String> params = new ArrayList<String>();

		if(boxId == 1) {
			params.add("view_mode=assignee");
		} else if(boxId == 2) {
			params.add("view_mode=participant");
		} else if(boxId == 3) {
			params.add("view_mode=inferior_as_assignee");	
		} else if(boxId == 4) {
			params.add("view_mode=inferior_as_participant");
		} else if(boxId == 5) {
			params.add("view_mode=canceled");
		}
		
		requestGetArray(url, params, successCallback, failureCallback);
	}

	public void getCanceledBusinesses(int pageIndex, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/business/");
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("page", pageIndex);
		// show_count is sent as the string true, and view_mode is fixed rather than taken from a
		// boxId.
		params.put("show_count", "true");
		params.put("view_mode", "canceled");

		requestGet(url, params, successCallback, failureCallback);
	}

	/**
	 * boxId 1 to 4 picks the view_mode in the URL. business_id is read from params for the path
	 * and also stays in the JSON body.
	 */
	public void editActivity(int boxId, Map<String, Object> params, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = "";
		
		if(boxId == 1) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/edit_activity/?view_mode=assignee", params.get("business_id")));
		} else if(boxId == 2) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/edit_activity/?view_mode=participant", params.get("business_id")));
		} else if(boxId == 3) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/edit_activity/?view_mode=inferior_as_assignee", params.get("business_id")));
		} else if(boxId == 4) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/edit_activity/?view_mode=inferior_as_participant", params.get("business_id")));
		}
		
		requestPost(url, params, successCallback, failureCallback);
	}
	
	public void markBulletinDoubt(String bulletinId, boolean flag, String category, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = null;
		if (category.equalsIgnoreCase("mark_bulletin_doubt")) {
			url = absoluteUrl("/procurement/api/bulletin/mark/");
		} else if (category.equalsIgnoreCase("mark_bulletinwin_doubt")) {
			url = absoluteUrl("/procurement/api/bulletinwin/mark/");
		} else if (category.equalsIgnoreCase("mark_bulletinabd_doubt")) {
			url = absoluteUrl("/procurement/api/bulletinabd/mark/");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("bulletin_id", bulletinId);
		// is_doubt is the inverse of flag, so flag true sends is_doubt false. The body is a
		// one-element array holding the map, which toJsonArray turns into one JSONObject.
		map.put("is_doubt", !flag);
		List<Object> list = new ArrayList<Object>();
		list.add(map);

		postArray(url, list, successCallback, failureCallback);
	}
	
	/**
	 * Optional strings are left out when null or empty, while assignee_id and contacters are
	 * always sent. participant_ids is sent only with at least one entry. published falls back to a
	 * fixed string only when null, so an empty string goes out as it is.
	 */
	public void createBusiness(String amount, int assignee_id, String bulletin_id, List<Object> contacters, String enterpriseName, String location, String method, String name, List<Object> participant_ids, String published, String requirements, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/business/?view_mode=all");
		Map<String, Object> params = new HashMap<String, Object>();
		
		if(TextUtils.isEmpty(amount) == false) {
			params.put("amount", amount);
		}
		
		params.put("assignee_id", assignee_id);
		if(TextUtils.isEmpty(bulletin_id) == false) {
			params.put("bulletin_id", bulletin_id);
		}
		params.put("contacters", contacters);
		if(TextUtils.isEmpty(enterpriseName) == false) {
			params.put("enterprise_name", enterpriseName);
		}
		if(TextUtils.isEmpty(location) == false) {
			params.put("location", location);			
		}
		if(TextUtils.isEmpty(method) == false) {
			params.put("method", method);
		}
		if(TextUtils.isEmpty(name) == false) {
			params.put("name", name);
		}
		if(participant_ids != null && participant_ids.size() != 0)
			params.put("participant_ids", participant_ids);
		
		params.put("published", (published == null) ? "2015-11-12" : published);
		
		if(TextUtils.isEmpty(requirements) == false) {
			params.put("requirements", requirements);
		}
		
		requestPost(url, params, successCallback, failureCallback);
	}

	public void changeAssignee(int boxId, List<Object> ids, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = "";
		if(boxId == 1) {
			// boxId 1, 3 and 4 map to a view_mode in the URL.
			url = absoluteUrl(String.format("/procurement/api/business/change_assignee/?view_mode=assignee"));
		} else if(boxId == 3) {
			url = absoluteUrl(String.format("/procurement/api/business/change_assignee/?view_mode=inferior_as_assignee"));
		} else if(boxId == 4) {
			url = absoluteUrl(String.format("/procurement/api/business/change_assignee/?view_mode=inferior_as_participant"));
		}
		
		// With null ids no request is made and neither callback runs.
		if(ids != null) {
			putArray(url, ids, successCallback, failureCallback);
		}
	}
	
	public void addParticipants(int boxId, int businessId, List<Object> contacters, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = "";
		// boxId 1, 3 and 4 map to a view_mode in the URL.
		if(boxId == 1) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/add_participants/?view_mode=assignee", businessId));
		} else if(boxId == 3) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/add_participants/?view_mode=inferior_as_assignee", businessId));
		} else if(boxId == 4) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/add_participants/?view_mode=inferior_as_participant", businessId));
		}
		
		// A null contacters list sends nothing and calls no callback.
		if(contacters != null) {
			postArray(url, contacters, successCallback, failureCallback);				
		}
	}
	
	public void removeParticipants(int boxId, int businessId, List<Object> contacters, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = "";

		// Same boxId mapping as addParticipants.
		if(boxId == 1) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/remove_participants/?view_mode=assignee", businessId));
		} else if(boxId == 3) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/remove_participants/?view_mode=inferior_as_assignee", businessId));
		} else if(boxId == 4) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/remove_participants/?view_mode=inferior_as_participant", businessId));
		}
		
		// A null contacters list sends nothing and calls no callback.
		if(contacters != null) {
			postArray(url, contacters, successCallback, failureCallback);				
		}
	}
	
	public void getBusinessBulletins(int businessId, int boxId, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/procurement/api/business/%s/show_bulletins/", businessId));
		List<String> params = new ArrayList<String>();

		// Same boxId to view_mode mapping as getBusinessActivities, values 1 to 5.
		if(boxId == 1) {
			params.add("view_mode=assignee");
		} else if(boxId == 2) {
			params.add("view_mode=participant");
		} else if(boxId == 3) {
			params.add("view_mode=inferior_as_assignee");	
		} else if(boxId == 4) {
			params.add("view_mode=inferior_as_participant");
		} else if(boxId == 5) {
			params.add("view_mode=canceled");
		}
		
		requestGetArray(url, params, successCallback, failureCallback);
	}

	public void getBulletinContent(String bulletinContentId, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		// bulletinContentId goes into the path unencoded.
		String url = absoluteUrl(String.format("/data/bulletincontent/%s/", bulletinContentId));
		requestGet(url, null, successCallback, failureCallback);		
	}

	public void removeContacters(int boxId, int businessId, List<Object> ids, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = "";
		// boxId 1 to 4 picks view_mode. There is no null check on ids: a null or empty list makes
		// toJsonArray return null, so the request carries no body.
		if(boxId == 1) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/remove_contacters/?view_mode=assignee", businessId));
		} else if(boxId == 2) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/remove_contacters/?view_mode=participant", businessId));
		} else if(boxId == 3) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/remove_contacters/?view_mode=inferior_as_assignee", businessId));
		} else if(boxId == 4) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/remove_contacters/?view_mode=inferior_as_participant", businessId));
		}
		
		postArray(url, ids, successCallback, failureCallback);
	}
	
	public void addContacters(int boxId, int businessId, List<Object> ids, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = "";
		// boxId 1 to 4 picks view_mode. A null or empty ids list gives a request with no body, as
		// in removeContacters.
		if(boxId == 1) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/add_contacters/?view_mode=assignee", businessId));
		} else if(boxId == 2) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/add_contacters/?view_mode=participant", businessId));
		} else if(boxId == 3) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/add_contacters/?view_mode=inferior_as_assignee", businessId));
		} else if(boxId == 4) {
			url = absoluteUrl(String.format("/procurement/api/business/%s/add_contacters/?view_mode=inferior_as_participant", businessId));
		}
		
		postArray(url, ids, successCallback, failureCallback);
	}

	public void cancelBusiness(int boxId, List<Object> ids, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = "";
		// Only boxId 1 and 3 map to a view_mode here.
		if(boxId == 1) {
			url = absoluteUrl(String.format("/procurement/api/business/cancel/?view_mode=assignee"));
		} else if(boxId == 3) {
			url = absoluteUrl(String.format("/procurement/api/business/cancel/?view_mode=inferior_as_assignee"));
		}
		
		putArray(url, ids, successCallback, failureCallback);
	}

	public void getContacterList(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/contacter/");
		Map<String, Object> params = new HashMap<String, Object>();
		// show_all carries its own name as its value.
		params.put("show_all", "show_all");
		requestGet(url, params, successCallback, failureCallback);
	}

	public void getContacterById(String id, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/procurement/api/contacter/%s/", id));
		requestGet(url, null, successCallback, failureCallback);
	}

	public void getEnterpriseList(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/enterprise/");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("show_all", "show_all");
		requestGet(url, params, successCallback, failureCallback);
	}
	
	public void getEnterpriseById(String id, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/procurement/api/enterprise/%s/", id));
		requestGet(url, null, successCallback, failureCallback);
	}

	public void getContactsInEnterprise(String id, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/util/");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("view_mode", "contact_in_enterprise");
		params.put("enterprise_id", id);
		requestGet(url, params, successCallback, failureCallback);
	}

	/**
	 * Same request as getEnterpriseSimpleList.
	 */
	public void getEnterpriseSplist(final DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/enterprise/splist/");
		requestGetArray(url, null, successCallback, failureCallback);
	}

	public void getEnterpriseSimpleList(final DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/enterprise/splist/");
		requestGetArray(url, null, successCallback, failureCallback);
	}
	
	/**
	 * id names the enterprise in the path, while id1, when non-empty, is sent as the id field of
	 * the body. Empty strings leave their field out. created and modified fall back to fixed
	 * strings when empty. creater_name and modifier_name fall back to the current user's fullname
	 * from BusinessManager.
	 */
	public void updateEnterprise(String id, String address, String code_number, String created, String creater_name, String details_email, String details_phone, String fax_number, String id1, String industry, String location, String modified, String modifier_name, String name, String phone_number, String post_code, String short_name, String summary, String website, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/procurement/api/enterprise/%s/", id));
		Map<String, Object> params = new HashMap<String, Object>();
		
		if(TextUtils.isEmpty(address) == false) {
			params.put("address", address);
		}
		if(TextUtils.isEmpty(code_number) == false) {
			params.put("code_number", code_number);
		}
		
		params.put("created", (TextUtils.isEmpty(created) ? "2015-11-05 18:26:26" : created));
		params.put("creater_name", (TextUtils.isEmpty(creater_name) == false ? creater_name : BusinessManager.getInstance().userModule().user_info().fullname));
		
		// details is attached only when an email or a phone was given, so an update with neither
		// leaves the key out entirely. Each value sits under key "0" of its own map.
		boolean hasDetails = false;
		Map<String, Object> values1 = new HashMap<String, Object>();		
		if(TextUtils.isEmpty(details_email) == false) {
			Map<String, String> values = new HashMap<String, String>();
			values.put("0", details_email);			
			values1.put("emails", values);
			hasDetails = true;
		}
		if(TextUtils.isEmpty(details_phone) == false) {
			Map<String, String> values = new HashMap<String, String>();
			values.put("0", details_phone);			
			values1.put("phone_numbers", values);
			hasDetails = true;
		}
		if(hasDetails) {
			params.put("details", values1);			
		}
		
		if(TextUtils.isEmpty(fax_number) == false) {
			params.put("fax_number", fax_number);
		}
		if(TextUtils.isEmpty(id1) == false) {
			params.put("id", id1);			
		}
		if(TextUtils.isEmpty(industry) == false) {
			params.put("industry", industry);
		}
		if(TextUtils.isEmpty(location) == false) {
			params.put("location", location);
		}
		params.put("modified", TextUtils.isEmpty(modified) ? "2015-11-07 13:50:52" : modified);
		params.put("modifier_name", (TextUtils.isEmpty(modifier_name) == false ? modifier_name : BusinessManager.getInstance().userModule().user_info().fullname));
		if(TextUtils.isEmpty(name) == false) {
			params.put("name", name);
		}
		if(TextUtils.isEmpty(phone_number) == false) {
			params.put("phone_number", phone_number);
		}
		if(TextUtils.isEmpty(post_code) == false) {
			params.put("post_code", post_code);
		}
		if(TextUtils.isEmpty(short_name) == false) {
			params.put("short_name", short_name);
		}
		if(TextUtils.isEmpty(summary) == false) {
			params.put("summary", summary);
		}
		if(TextUtils.isEmpty(website) == false) {
			params.put("website", website);
		}
		
		requestPut(url, params, successCallback, failureCallback);
	}

	public void searchContacters(String enterpriseId, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/contacter/");
		Map<String, Object> params = new HashMap<String, Object>();

		// Filters on the exact enterprise id and asks for all rows plus a count.
		params.put("enterprise__id__iexact", enterpriseId);
		params.put("show_count", "true");
		params.put("show_all", "show_all");

		requestGet(url, params, successCallback, failureCallback);
	}

	public void deleteContacters(List<Object> contacters, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/contacter/delete/");
		postArray(url, contacters, successCallback, failureCallback);
	}

	public void deleteEnterprises(List<Object> enterprises, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/enterprise/delete/");
		postArray(url, enterprises, successCallback, failureCallback);
	}
	
	/**
	 * All three passwords go into the JSON body as given; this method does not compare the two new
	 * ones.
	 */
	public void changePassword(String password_current, String password_new, String password_new_confirm, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/password/");
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("password_current", password_current);
		params.put("password_new", password_new);
		params.put("password_new_confirm", password_new_confirm);
		
		requestPost(url, params, successCallback, failureCallback);
	}

	/**
	 * contacters must not be null, since size is called on it, and an empty list sends no query.
	 * Ids are appended unencoded as repeated pairs, so [a, b] gives ?ids=a&ids=b.
	 */
	public void getContacterListByIds(List<String> contacters, final DataCallback.SuccessArrayCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/contacter/splist/");
		List<String> params = new ArrayList<String>();
		for(int i = 0; i < contacters.size(); i++) {
			params.add("ids=" + contacters.get(i));
		}
		requestGetArray(url, params, successCallback, failureCallback);
	}

	/**
	 * The map only carries the multipart field name and the file path to requestMultipart, which
	 * reads them back by the keys name and filename.
	 */
	public void uploadAvatar(String path, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/avatar/");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", "avatar");
		params.put("filename", path);
		requestMultipart(url, params, successCallback, failureCallback);
	}
	
	/**
	 * Every field is sent. Null strings become empty strings and null lists become empty lists.
	 * gender is left out when empty, last_login falls back to a fixed string, and a null
	 * superior_id becomes an empty string.
	 */
	public void updateSettings(String code_number, String department_name, String email, String fullname, String gender, List<Object> groups, List<Integer> inforior_ids, String last_login, String mobile_phone_number, String phone_number, String position, String state, String superior_fullname, Integer superior_id, final DataCallback.SuccessCallback successCallback, final DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/settings/");
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("code_number", (code_number == null) ? "" : code_number);
		params.put("department_name", (department_name == null) ? "" : department_name);
		params.put("email", (email == null) ? "" : email);
		params.put("fullname", (fullname == null) ? "" : fullname);
		if(TextUtils.isEmpty(gender) == false)
			params.put("gender", gender);		
		params.put("groups", (groups == null) ? new ArrayList<Object>() : groups);
		params.put("inforior_ids", (inforior_ids == null) ? new ArrayList<Integer>() : inforior_ids);
		params.put("last_login", (last_login == null) ? "2015-11-08 11:31:42" : last_login);
		params.put("mobile_phone_number", (mobile_phone_number == null) ? "" : mobile_phone_number);
		params.put("phone_number", (phone_number == null) ? "" : phone_number);
		params.put("position", (position == null) ? "" : position);
		params.put("state", (state == null) ? "" : state);
		params.put("superior_fullname", (superior_fullname == null) ? "" : superior_fullname);
		params.put("superior_id", (superior_id == null) ? "" : superior_id);
		
		requestPut(url, params, successCallback, failureCallback);
	}

	public void getSettings(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/settings/");
		requestGet(url, null, successCallback, failureCallback);
	}

	/**
	 * Unlike getReadNotifications, this also asks for show_count.
	 */
	public void getUnreadNotifications(int pageIndex, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/notification/api/general_notification/mobile/");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", pageIndex);
		params.put("view_mode", "unread");
		params.put("show_count", "true");

		requestGet(url, params, successCallback, failureCallback);
	}

	public void getReadNotifications(int pageIndex, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/notification/api/general_notification/mobile/");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", pageIndex);
		params.put("view_mode", "read");

		requestGet(url, params, successCallback, failureCallback);
	}

	public void markAllNotificationsRead(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/notification/api/general_notification/read_all/");
		// PUT with no body; the path alone names the action.
		requestPut(url, null, successCallback, failureCallback);
	}

	public void markNotificationRead(String messageId, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/notification/api/general_notification/%s/", messageId));
		Map<String, Object> params = new HashMap<String, Object>();
		// The read flag goes in the JSON body as a boolean, not a string.
		params.put("read", true);

		requestPut(url, params, successCallback, failureCallback);
	}
	
	/**
	 * period 1 asks for the week view and 2 for the month; any other value sends no view_mode.
	 */
	public void getStatistic(int period, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/statistic/");
		Map<String, Object> params = new HashMap<String, Object>();
		
		if(period == 1)
			params.put("view_mode", "week");
		else if(period == 2)
			params.put("view_mode", "month");
		
		requestGet(url, params, successCallback, failureCallback);	
	}

	/**
	 * Each filter is sent only when non-empty, while page is always sent, even when it is 0.
	 * searchMobileMain uses the same filter keys.
	 */
	public void searchBulletinsAdvanced(int pageIndex, String createdTo, String createdFrom, String address, String purchase, String winner, String keyword, String method, String category, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/seek/api/search2/");
		Map<String, Object> params = new HashMap<String, Object>();

		if (!TextUtils.isEmpty(createdTo)) {
			params.put("created__lte", createdTo);
		}
		if (!TextUtils.isEmpty(createdFrom)) {
			params.put("created__gte", createdFrom);
		}
		if (!TextUtils.isEmpty(address)) {
			params.put("location__startswith", address);
		}
		if (!TextUtils.isEmpty(purchase)) {
			params.put("tender__icontains", purchase);
		}
		if (!TextUtils.isEmpty(winner)) {
			params.put("tenderer__icontains", winner);
		}
		if (!TextUtils.isEmpty(keyword)) {
			params.put("keyword__icontains", keyword);
		}
		if (!TextUtils.isEmpty(method)) {
			params.put("method", method);
		}
		if (!TextUtils.isEmpty(category)) {
			params.put("klass", category);
		}

		params.put("page", pageIndex);

		requestGet(url, params, successCallback, failureCallback);
	}

	public void searchIbdBulletins(int pageIndex, String title, String type, String location, String phase, String fore, String aft, String viewMode, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url;
		Map<String, Object> params;

		url = absoluteUrl("/plugin/api/bulletinibd/");
		params = new HashMap<String, Object>();

		// A pageIndex below 1 leaves page out of the query.
		if (pageIndex >= 1) {
			params.put("page", pageIndex);
		}

		if (!TextUtils.isEmpty(title)) {
			params.put("title__contains", title);
		}
		if (!TextUtils.isEmpty(type)) {
			params.put("engineering_type", type);
		}
		if (!TextUtils.isEmpty(location)) {
			params.put("location__startswith", location);
		}
		if (!TextUtils.isEmpty(phase)) {
			params.put("project_phase", phase);
		}
		if (!TextUtils.isEmpty(fore)) {
			params.put("update_date__gte", fore);
		}
		if (!TextUtils.isEmpty(aft)) {
			params.put("update_date__lte", aft);
		}

		// view_mode falls back to all only when null; an empty string is sent as it is.
		params.put("view_mode", viewMode == null ? "all" : viewMode);

		requestGet(url, params, successCallback, failureCallback);
	}

	public void searchBusinesses(int pageIndex, int viewMode, String name, String businessName, String state, String fore, String aft, String users, String showCount, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/business/");
		Map<String, Object> params = new HashMap<String, Object>();

		if (pageIndex >= 1) {
			params.put("page", pageIndex);
		}

		if (!TextUtils.isEmpty(name)) {
			params.put("enterprise__name__icontains", name);
		}
		if (!TextUtils.isEmpty(businessName)) {
			params.put("name__icontains", businessName);
		}
		if (!TextUtils.isEmpty(state)) {
			params.put("progress", state);
		}
		if (!TextUtils.isEmpty(fore)) {
			params.put("published__gte", fore);
		}
		if (!TextUtils.isEmpty(aft)) {
			params.put("published__lte", aft);
		}
		if (!TextUtils.isEmpty(users)) {
			params.put("search_by_participants", users);
		}

		// show_count defaults to the string true when null or empty.
		params.put("show_count", TextUtils.isEmpty(showCount) ? "true" : showCount);

		// viewMode 1 to 4 picks view_mode; any other value sends none.
		if (viewMode == 1) {			
			params.put("view_mode", "assignee");
		} else if (viewMode == 2) {
			params.put("view_mode", "participant");
		} else if (viewMode == 3) {
			params.put("view_mode", "inferior_as_assignee");
		} else if (viewMode == 4) {
			params.put("view_mode", "inferior_as_participant");
		}

		requestGet(url, params, successCallback, failureCallback);
	}

	public void searchContacterAdvanced(String email, String enterpriseName, String name, String search, String showCount, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/contacter/");
		Map<String, Object> params = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(email))
			params.put("email__icontains", email);
		if (!TextUtils.isEmpty(enterpriseName))
			params.put("enterprise__name__icontains", enterpriseName);
		if (!TextUtils.isEmpty(name))
			params.put("name__icontains", name);
		if (!TextUtils.isEmpty(search))
			params.put("search", search);

		// Same show_count default as searchBusinesses; show_all is always added.
		params.put("show_count", TextUtils.isEmpty(showCount) ? "true" : showCount);
		params.put("show_all", "show_all");

		requestGet(url, params, successCallback, failureCallback);
	}

	public void searchEnterprises(String name, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/procurement/api/enterprise/");
		Map<String, Object> params = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(name))
			params.put("name__icontains", name);

		// show_all is always added, so an empty name lists every enterprise through the same call.
		params.put("show_all", "show_all");

		requestGet(url, params, successCallback, failureCallback);
	}
	
	public void checkVersion(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		// The path ends without a slash and carries the platform name as a fixed segment.
		String url = absoluteUrl("/utils/api/version/Android");
		requestGet(url, null, successCallback, failureCallback);
	}
	
	/**
	 * Built directly instead of through a helper because the reply is a Bitmap. maxWidth and
	 * maxHeight of 0 ask ImageRequest for the full decoded size, and RGB_565 uses two bytes per
	 * pixel with no alpha. Errors use the shared failure listener, so a 401 here also ends the
	 * session.
	 */
	public void getAvatar(final DataCallback.ImageCallback callback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/account/api/avatar/");
		DataSource$ImagerRequest request = new DataSource$ImagerRequest(this, url, new Response.Listener<Bitmap>() {
			public void deliverBitmap(final Bitmap bitmap) {
				if(callback != null) {
					callback.onImageLoaded(bitmap);
				}
			}
			@Override
			public void onResponse(Bitmap bitmap) {
				deliverBitmap(bitmap);
			}
		}, 0, 0, Bitmap.Config.RGB_565, new DataSource$FailureResponseListener(this, failureCallback));		
		NetClient.getRequestQueue().add(request);
	}

	public void getUserAvatar(Integer id, final DataCallback.ImageCallback callback, DataCallback.FailureCallback failureCallback) {
		// id is formatted with %s, so a null id becomes the text null in the path.
		String url = absoluteUrl(String.format("/account/api/user/%s/avatar/", id));
		DataSource$ImagerRequest request = new DataSource$ImagerRequest(this, url, new Response.Listener<Bitmap>() {
			public void deliverBitmap(final Bitmap bitmap) {
				if(callback != null) {
					callback.onImageLoaded(bitmap);
				}
			}
			@Override
			public void onResponse(Bitmap bitmap) {
				deliverBitmap(bitmap);
			}
		}, 0, 0, Bitmap.Config.RGB_565, new DataSource$FailureResponseListener(this, failureCallback));
		NetClient.getRequestQueue().add(request);
	}
	
	/**
	 * mode 0, 1 and 2 choose the sns registration, registration and password-reset endpoints. Any
	 * other mode sends nothing and calls no callback.
	 */
	public void requestSmsCaptcha(String cellphone, int mode, final DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		if(mode == 0) {
			String url = absoluteUrl("/account/api/sns/register/sms/captcha/");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("username", cellphone);
			requestPost(url, params, successCallback, failureCallback);	
		} else if(mode == 1) {
			String url = absoluteUrl("/account/api/register/sms/captcha/");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("username", cellphone);
			requestPost(url, params, successCallback, failureCallback);						
		} else if(mode == 2) {
			String url = absoluteUrl("/account/api/password/reset/sms/captcha/");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("username", cellphone);
			requestPost(url, params, successCallback, failureCallback);
		}		
	}

	/**
	 * Same mode mapping as requestSmsCaptcha, on the voice endpoints; other modes send nothing.
	 */
	public void requestVoiceCaptcha(String cellphone, int mode, final DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		if(mode == 0) {
			String url = absoluteUrl("/account/api/sns/register/voice/captcha/");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("username", cellphone);
			requestPost(url, params, successCallback, failureCallback);						
		} else if(mode == 1) {
			String url = absoluteUrl("/account/api/register/voice/captcha/");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("username", cellphone);
			requestPost(url, params, successCallback, failureCallback);						
		} else if(mode == 2) {
			String url = absoluteUrl("/account/api/password/reset/voice/captcha/");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("username", cellphone);
			requestPost(url, params, successCallback, failureCallback);	
		}		
	}
	
	/**
	 * optString yields "" instead of throwing when auth_token is missing, but tnnt is required.
	 * The user is stored as a trial (not formal) user, as loginTrial does.
	 */
	public void signUpTrial(String fullname, String company, String cellphone, String captcha, String password, final DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/trial/api/signup");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("fullname", fullname);
		params.put("company", company);
		params.put("mobile_phone_number", cellphone);
		params.put("captcha", captcha);
		params.put("password", password);
				
		requestPost(url, params, new DataCallback.SuccessCallback() {

			@Override
			public void onSuccess(JSONObject object) throws JSONException {
				authToken = object.optString("auth_token");
				tnnt = object.getString(tnntKey);
				
				formalUser = false;
				Utility.savePreference(authTokenKey, authToken);
				Utility.savePreference(tnntKey, tnnt);
				Utility.savePreference(formalUserKey, "false");
								
				if (successCallback != null) {
					successCallback.onSuccess(object);
				}
			}
			
		}, failureCallback);
	}

	/**
	 * All three values go into the POST body as given.
	 */
	public void sendCaptcha(String mobile, String method, String checkType, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/mobile/api/send_captcha/");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("method", method);
		params.put("check_type", checkType);
		
		requestPost(url, params, successCallback, failureCallback);
	}
	
	public void loginTrial(String username, String password, final DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/trial/api/login");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		params.put("password", password);
	
		// As in login, the old session is dropped in memory first so this request carries no auth
		// headers.
		if(authToken != null) {
			authToken = null;
			tnnt = null;
			formalUser = false;
		}
		
		requestPost(url, params, new DataCallback.SuccessCallback() {

			@Override
			public void onSuccess(JSONObject object) throws JSONException {
				// A missing auth_token yields an empty token. A missing tnnt throws, so the
				// session is only partly updated and SuccessResponseListener shows a toast.
				authToken = object.optString("auth_token");
				tnnt = object.getString("tnnt");
				
				formalUser = false;
				Utility.savePreference(authTokenKey, authToken);
				Utility.savePreference(tnntKey, tnnt);
				Utility.savePreference(formalUserKey, "false");
				
				if (successCallback != null) {
					successCallback.onSuccess(object);
				}
			}
			
		}, failureCallback);
	}
	
	/**
	 * Stores the returned session the same way as signUpTrial, as a trial (not formal) user.
	 */
	public void resetTrialPassword(String mobile, String captcha, String password, final DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/trial/api/reset");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("captcha", captcha);
		params.put("password", password);

		requestPost(url, params, new DataCallback.SuccessCallback() {

			@Override
			public void onSuccess(JSONObject object) throws JSONException {
				authToken = object.optString("auth_token");
				tnnt = object.getString(tnntKey);
				
				formalUser = false;
				Utility.savePreference(authTokenKey, authToken);
				Utility.savePreference(tnntKey, tnnt);
				Utility.savePreference(formalUserKey, "false");
				
				if (successCallback != null) {
					successCallback.onSuccess(object);
				}
			}
			
		}, failureCallback);
	}

	/**
	 * page is always sent. The filters are the same as in searchBulletinsAdvanced; only the path
	 * differs.
	 */
	public void searchMobileMain(int pageIndex, String createdTo, String createdFrom, String address, String purchase, String winner, String keyword, String method, String category, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/mobile/api/main/");
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("page", pageIndex);
		if (!TextUtils.isEmpty(createdTo)) {
			params.put("created__lte", createdTo);
		}
		if (!TextUtils.isEmpty(createdFrom)) {
			params.put("created__gte", createdFrom);
		}
		if (!TextUtils.isEmpty(address)) {
			params.put("location__startswith", address);
		}
		if (!TextUtils.isEmpty(purchase)) {
			params.put("tender__icontains", purchase);
		}
		if (!TextUtils.isEmpty(winner)) {
			params.put("tenderer__icontains", winner);
		}
		if (!TextUtils.isEmpty(keyword)) {
			params.put("keyword__icontains", keyword);
		}
		if (!TextUtils.isEmpty(method)) {
			params.put("method", method);
		}
		if (!TextUtils.isEmpty(category)) {
			params.put("klass", category);
		}
		
		requestGet(url, params, successCallback, failureCallback);
	}
	
	public void checkTrialUpgrade(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/trial/api/upgrade");
		requestGet(url, null, successCallback, failureCallback);
	}
	
	public void getPopularWords(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/mobile/api/popular_words/");
		requestGet(url, null, successCallback, failureCallback);
	}

	public void getTrial(String pk, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl(String.format("/trial/api/trial/%s/", pk));
		requestGet(url, null, successCallback, failureCallback);
	}

	public void getHotTenders(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/data/api/hot_tender/");
		requestGet(url, null, successCallback, failureCallback);
	}

	public void getHotWinTenderers(DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/data/api/hot_wintenderer/");
		requestGet(url, null, successCallback, failureCallback);
	}

	public void getHotProvinces(String categories, DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback) {
		// categories is placed into the query unencoded. requestGetArray is given no list, so
		// nothing more is appended after it.
		String url = absoluteUrl(String.format("/data/api/hot_province/?categories=%s", categories));
		requestGetArray(url, null, successCallback, failureCallback);
	}

	public void getHotProposed(final DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback) {
		String url = absoluteUrl("/data/api/hot_proposed/");
		requestGetArray(url, null, successCallback, failureCallback);
	}
	
	// methods below are just for network requests, no use outside
	private void requestGet(String urlTemplate, Map<String, Object> params, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		// The query comes from buildQuery, and the request carries no JSON body.
		String url = buildQuery(urlTemplate, params);
		DataSource$DataRequest request = new DataSource$DataRequest(this, Request.Method.GET, url, null, successCallback, failureCallback);
		NetClient.getRequestQueue().add(request);
	}

	private void requestGetArray(String urlTemplate, List<String> params, DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback) { 
		// The preformatted pairs are joined by buildQueryList, and the reply must be a JSON array.
		String url = buildQueryList(urlTemplate, params);
		DataSource$ArrayRequest request = new DataSource$ArrayRequest(this, Request.Method.GET, url, null, successCallback, failureCallback);
		NetClient.getRequestQueue().add(request);
	}

	private void requestPost(String url, Map<String, Object> params, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		// A null params map gives a null JSON body.
		DataSource$DataRequest request = new DataSource$DataRequest(this, Request.Method.POST, url, toJsonObject(params), successCallback, failureCallback);
		NetClient.getRequestQueue().add(request);
	}
	
	private void requestPut(String url, Map<String, Object> params, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		DataSource$DataRequest request = new DataSource$DataRequest(this, Request.Method.PUT, url, toJsonObject(params), successCallback, failureCallback);
		NetClient.getRequestQueue().add(request);
	}
	
	private void requestMultipart(String url, Map<String, Object> params, DataCallback.SuccessCallback successCallback, DataCallback.FailureCallback failureCallback) {
		// params must hold String values under name and filename; the casts throw otherwise, and a
		// missing filename fails when the File is created.
		DataSource$MultipartChangeRequest request = new DataSource$MultipartChangeRequest(this, Request.Method.PUT, url, (String)params.get("name"), (String)params.get("filename"), successCallback, failureCallback);
		NetClient.getRequestQueue().add(request);
	}

	private void postArray(String url, List<Object> params, DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback) {
		DataSource$ArrayRequest request = new DataSource$ArrayRequest(this, Request.Method.PUT, url, toJsonArray(params), successCallback, failureCallback);
		NetClient.getRequestQueue().add(request);
	}
	
	private void putArray(String url, List<Object> params, DataCallback.SuccessArrayCallback successCallback, DataCallback.FailureCallback failureCallback) {
		DataSource$ArrayRequest request = new DataSource$ArrayRequest(this, Request.Method.PATCH, url, toJsonArray(params), successCallback, failureCallback);
		NetClient.getRequestQueue().add(request);
	}
	
	/**
	 * Keys are appended raw and values are URL-encoded as UTF-8; a List value expands into one
	 * key=value pair per item. Entries are joined with & by counting against the map size.
	 * Example: {page: 2, ids: [4, 5]} gives ?page=2&ids=4&ids=5, in whatever order the HashMap
	 * iterates. A non-list value must not be null, since toString is called on it.
	 */
	private String buildQuery(String urlTemplate, Map<String, Object> params) {
		StringBuilder url = new StringBuilder(urlTemplate);
		if(params != null && params.size() > 0) {
			url.append("?");
			int count1 = 1;
			for(Map.Entry<String, Object> entry: params.entrySet()) {
				try {
					if(entry.getValue() instanceof List) {
						List<?> list = (List<?>)entry.getValue();
						if(!url.toString().contains("?")) {
							url.append("?");
						}
						int count2 = 1;
						for(Object item: list) {
							String str = String.format("%s=%s", entry.getKey(), URLEncoder.encode(String.valueOf(item), "utf-8"));
							url.append(str);
							if(count2 != list.size()) {
								url.append("&");
							}
							count2++;
						}
					} else {
						String str = String.format("%s=%s", entry.getKey(), URLEncoder.encode(entry.getValue().toString(), "utf-8"));
						url.append(str);
					}
				} catch(UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if(count1 != params.size()) {
					url.append("&");
				}
				count1++;
			}
		}
		return url.toString();
	}

	/**
	 * Entries are appended as they are, with no encoding, and joined with &. For example
	 * [view_mode=assignee] gives ?view_mode=assignee, and a null or empty list leaves the URL
	 * unchanged.
	 */
	private String buildQueryList(String urlTemplate, List<String> params) {
		StringBuilder url = new StringBuilder(urlTemplate);
		if(params != null && params.size() > 0) {
			url.append("?");
			int count1 = 1;
			for(String entry: params) {
				String str = String.format("%s", entry);
				url.append(str);
				if(count1 != params.size()) {
					url.append("&");
				}
				count1++;
			}
		}
		return url.toString();
	}

	/**
	 * The first element decides the mode. If it is a Map, every element is cast to a Map and
	 * converted; otherwise the list is wrapped as it stands. A null or empty list gives null, so
	 * the request goes out with no body.
	 */
	private JSONArray toJsonArray(List<Object> array) {
		if(array != null && array.size() > 0) {
			if(array.get(0) instanceof Map) {
				JSONArray result = new JSONArray();
				for(int i = 0; i < array.size(); i++) {
					result.put(toJsonObject((Map<String, Object>)array.get(i)));
				}
				return result;
			} else {
				return new JSONArray(array);
			}
		}
		return null;
	}

	/**
	 * Nested maps and lists, such as the details map built in updateEnterprise, are converted by
	 * JSONObject's map constructor.
	 */
	private JSONObject toJsonObject(Map<String, Object> params) {
		if(params != null) {
			return new JSONObject(params);
		}
		return null;
	}


	/**
	 * Plain concatenation with no slash added or removed, so /account/api/login/ is appended
	 * straight onto Define.BASE_URL.
	 */
	private String absoluteUrl(String api) {
		return String.format("%s%s", Define.BASE_URL, api);
	}
}
