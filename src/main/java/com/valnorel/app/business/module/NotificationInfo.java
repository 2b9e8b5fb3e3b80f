/*
 * Serializable model of a notification response. It holds the string fields next, previous, count
 * and id, plus a list of Notice entries. Each Notice may carry an Extra, which may in turn hold a
 * Modifier.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.List;

public class NotificationInfo implements Serializable {
    public String next;
    public String previous;
    public String count;
    public String id;

    public List<NotificationInfo.Notice> results;

    public static class Extra implements Serializable {
        /**
         * Each nested class keeps a final reference to an outer NotificationInfo. Serializing a
         * Notice, Extra or Modifier therefore also writes that object and its results list.
         */
        final NotificationInfo notificationInfo;
        public String receiver_character;
        public String view_mode;
        /**
         * A boxed Integer, so an absent value can stay null, unlike the int id in Modifier.
         */
        public Integer business_id;
        public Modifier modifier;

        public Extra(NotificationInfo info) {
            this.notificationInfo = info;
        }
    }

    public static class Modifier implements Serializable {
        final NotificationInfo notificationInfo;
        public int id;
        public String caption;

        public Modifier(NotificationInfo info) {
            this.notificationInfo = info;
        }
    }

    public static class Notice implements Serializable {
        final NotificationInfo notificationInfo;
        public String mark;
        public String content;
        public String caption;
        public String event_type;
        public String read;
        public String id;
        public String event_time;
        public String notifier;
        public String context;
        public Extra extra;

        public Notice(NotificationInfo info) {
            this.notificationInfo = info;
        }
    }
}
