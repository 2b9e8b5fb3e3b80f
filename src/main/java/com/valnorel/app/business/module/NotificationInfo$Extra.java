package com.valnorel.app.business.module;

public class NotificationInfo$Extra {
   /**
    * The owning NotificationInfo is fixed at construction and cannot be reassigned later.
    */
   final NotificationInfo notificationInfo;
   public String receiver_character;
   public String view_mode;
   public Integer business_id;
   public NotificationInfo$Modifier modifier;

   public NotificationInfo$Extra(NotificationInfo info) {
      this.notificationInfo = info;
   }
}
