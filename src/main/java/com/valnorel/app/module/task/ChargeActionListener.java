/*
 * Receives the two clicks a charge view forwards: primary and secondary.
 */
package com.valnorel.app.module.task;

public interface ChargeActionListener {
    public void onPrimaryClick();

    public void onSecondaryClick();
}
