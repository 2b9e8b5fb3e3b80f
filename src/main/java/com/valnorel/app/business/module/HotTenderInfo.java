/*
 * Holds one tender statistic, and all three fields are strings.
 */
package com.valnorel.app.business.module;

public class HotTenderInfo {
    public String record_pk;
    public String bulletin_tender;
    public String cnt;
}
