package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.List;

/**
 * count is a String, so parse it before numeric use. The notices are held in results.
 */
public class NotificationInfo implements Serializable {
    public String next;
    public String previous;
    public String count;
    public String id;

    public List<NotificationInfo$Notice> results;
}
