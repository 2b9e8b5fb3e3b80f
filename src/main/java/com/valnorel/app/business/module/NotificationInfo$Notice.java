package com.valnorel.app.business.module;

public class NotificationInfo$Notice {
   final NotificationInfo notificationInfo;
   public String mark;
   public String content;
   public String caption;
   public String event_type;
   /**
    * read is a String rather than a boolean, so compare its text. The owning NotificationInfo is
    * fixed at construction.
    */
   public String read;
   public String id;
   public String event_time;
   public String notifier;
   public String context;
   public NotificationInfo$Extra extra;

   public NotificationInfo$Notice(NotificationInfo info) {
      this.notificationInfo = info;
   }
}
