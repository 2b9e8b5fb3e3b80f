package com.valnorel.app.business.module;

import java.util.List;

/**
 * The items carry cnt as a string, so parse it before comparing.
 */
public interface ModuleCallback$HotWinnerCallback {
   void onSuccess(List<HotWinnerInfo> hotWinner);
}
