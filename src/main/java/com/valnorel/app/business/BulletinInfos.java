/*
 * Holds an array of BulletinInfo results; the setter stores the given array and the getter returns
 * that same array.
 */
package com.valnorel.app.business;

import com.valnorel.app.business.module.BulletinInfo;

public class BulletinInfos {
    private BulletinInfo[] results;

    public BulletinInfo[] getResults() {
        return this.results;
    }

    public void setResults(BulletinInfo[] results) {
        this.results = results;
    }
}
