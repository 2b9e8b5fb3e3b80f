package com.valnorel.app.business.module;

import java.util.List;

/**
 * The items carry amount and cnt as unparsed strings.
 */
public interface ModuleCallback$HotProposedCallback {
   void onSuccess(List<HotProposedInfo> hotProposed);
}
