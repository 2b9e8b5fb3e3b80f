package com.valnorel.app.fragment;

import com.valnorel.app.module.contact.TouchingLetterListener;

class SectionSelectListener
  implements TouchingLetterListener
{
  final CustomerFragment customerFragment;
  
  SectionSelectListener(CustomerFragment paramCustomerFragment)
  {
    this.customerFragment = paramCustomerFragment;
  }
  
  @Override
  public void onTouchingLetterChanged(String paramString)
  {
    try
    {
      // Only the first character picks the section, and -1 leaves the list where it is. Any
      // exception, such as from an empty string, is swallowed.
      int i = this.customerFragment.adapter.getPositionForSection(paramString.charAt(0));
      if (i != -1) {
        this.customerFragment.listView.setSelection(i);
      }
      return;
    }
    catch (Exception localException) {}
  }
}
