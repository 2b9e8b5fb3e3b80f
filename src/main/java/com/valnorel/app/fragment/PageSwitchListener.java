/*
 * Callback that takes a page index; implementers decide what selecting it does.
 */
package com.valnorel.app.fragment;

public abstract interface PageSwitchListener
{
  public abstract void selectPage(int page);
}
