/*
 * Data holders for tasks. The outer class is one page of a task listing with a total count and
 * previous/next links, Responsible is a single task with its assignee, contacts, dates and state,
 * and TaskDynamicsInfo is one follow-up record. Nearly every value, including dates and amounts,
 * is kept as a String, so callers parse it where needed.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.List;

/**
 * 任务
 */
public class TaskInfo implements Serializable {

    public String previous;
    /**
     * Held as a string rather than a number, like the page links.
     */
    public String count;
    public List<Responsible> results;
    public String next;

    /**
     * Every ContactInfo.Contact in contacters must be serializable too.
     */
    public static class Responsible implements Serializable {
        /**
         * A primitive, so a missing value reads as false.
         */
        public boolean completed;
        /**
         * Boxed Integer rather than int so an absent id can stay null.
         */
        public Integer id;
        public String name;
        public Integer assignee_id;
        public String assignee_name;
        public String creater_name;
        public String modifier_name;
        public String created;
        public String modified;
        public String method;
        public String location;
        /**
         * Contact and enterprise contact ids are strings, while participant ids are integers.
         */
        public List<String> contacter_ids;
        public List<String> enterprise_contacter_ids;
        public List<Integer> participant_ids;
        public String source;
        public String amount;
        public String progress;
        public String from_bulletin;
        public String place_of_opening;
        public String project_id;
        public String opened;
        public String enterprise_id;
        public String comment;
        public String  reason;
        public String state;
        public String enterprise_name;
        public String published;
        public String closed;
        public String windate;
        public String requirements;
        /**
         * Full contact objects, kept alongside the contacter_ids strings.
         */
        public List<ContactInfo.Contact> contacters;
        public String abandondate;
        public String purchased;
        public String deadline;
        public String bulletin_id;
        public String followed;

    }

    /** 跟踪动态 */
    public static class TaskDynamicsInfo implements Serializable {
        public String content;
        public String event;
        public String recorded;
        public String creater;
        public String creater_name;
        public String modified;
        public String modifier;
        public String modifier_name;
        /**
         * Here the id is a string, unlike the Integer id in Responsible.
         */
        public String id;
        public String created;
    }
}
