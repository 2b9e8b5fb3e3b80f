package com.valnorel.app.business.module;

import java.util.List;

/**
 * Receives the notices together in one list; this interface has no failure method.
 */
public interface ModuleCallback$NotificationListCallback {
   void onSuccess(List<NotificationInfo$Notice> notice);
}
