/*
 * Holds one province statistic, with cnt, percent and trend stored as strings.
 */
package com.valnorel.app.business.module;

public class HotProvinceInfo {
    public String record_pk;
    public String province;
    public String cnt;
    public String percent;
    public String trend;
}
