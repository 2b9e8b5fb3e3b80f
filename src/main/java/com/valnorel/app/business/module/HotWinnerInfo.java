/*
 * Holds one winner statistic, and all three fields are strings.
 */
package com.valnorel.app.business.module;

public class HotWinnerInfo {
    public String record_pk;
    public String win_tenderer;
    public String cnt;
}
