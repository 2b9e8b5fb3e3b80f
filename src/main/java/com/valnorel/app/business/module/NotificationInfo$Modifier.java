package com.valnorel.app.business.module;

public class NotificationInfo$Modifier {
   /**
    * The owning NotificationInfo is fixed at construction and cannot be reassigned later.
    */
   final NotificationInfo notificationInfo;
   public int id;
   public String caption;

   public NotificationInfo$Modifier(NotificationInfo info) {
      this.notificationInfo = info;
   }
}
