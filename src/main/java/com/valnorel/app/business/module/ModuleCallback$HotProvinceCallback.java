package com.valnorel.app.business.module;

import java.util.List;

/**
 * The items carry cnt and percent as unparsed strings.
 */
public interface ModuleCallback$HotProvinceCallback {
   void onSuccess(List<HotProvinceInfo> hotProvince);
}
