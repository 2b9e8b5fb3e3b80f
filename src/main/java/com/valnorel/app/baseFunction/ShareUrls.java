package com.valnorel.app.baseFunction;

/**
 * Pages handed to the share SDKs; the two templates take the bulletin id.
 */
public class ShareUrls {
	public static String BULLETIN_SHARE_URL = Define.BASE_URL + "/site/bulletin/?bulletin=%s&mode=share";
	public static String PROJECT_SHARE_URL = Define.BASE_URL + "/site/project/?project=%s&mode=share";
	public static String SHARE_PAGE_URL = Define.BASE_URL + "/web/app/share.html";
}
