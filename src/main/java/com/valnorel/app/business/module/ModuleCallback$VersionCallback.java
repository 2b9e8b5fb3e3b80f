package com.valnorel.app.business.module;

/**
 * The three strings arrive positionally as version, url and content, so keep that order.
 */
public interface ModuleCallback$VersionCallback {
   void onSuccess(String version, String url, String content);
}
