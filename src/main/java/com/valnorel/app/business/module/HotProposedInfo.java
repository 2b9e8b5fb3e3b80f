/*
 * Holds one hot proposed entry, and every field, including amount, is a String.
 */
package com.valnorel.app.business.module;

public class HotProposedInfo {
    public String record_pk;
    public String engineering_name;
    public String amount;
    public String trend;
    public String cnt;
}
