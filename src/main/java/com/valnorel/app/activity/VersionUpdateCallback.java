/*
 * On a successful version check, clears the stored key_update_version preference, then passes the
 * old version, new version and address to UpdateUtil for the host's activity, with null as the
 * last argument.
 */
package com.valnorel.app.activity;

import com.valnorel.app.business.module.ModuleCallback.VersionCallback;
import com.valnorel.app.common.UpdateUtil;
import com.valnorel.app.common.Utility;

class VersionUpdateCallback implements VersionCallback {
	
	final AboutClickListener2 host;
	
	VersionUpdateCallback(AboutClickListener2 aboutListener)
	{
		host = aboutListener;
	}

	@Override
	public void onSuccess(String oldVersion, String version, String address) {
		Utility.deletePreference("key_update_version");
		UpdateUtil.getInstance(host.activity).checkUpdateInfo(oldVersion, version, address, null);
	}

}
