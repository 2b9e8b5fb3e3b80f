/*
 * Jumps the customer list to the first entry of the touched index letter; -1 from the adapter
 * means no match, and any exception, such as from an empty letter, is ignored.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.module.contact.TouchingLetterListener;

class SectionSelectListener
  implements TouchingLetterListener
{
  final CustomerFragment customerFragment;
  
  SectionSelectListener(CustomerFragment fragment)
  {
    this.customerFragment = fragment;
  }
  
  @Override
  public void onTouchingLetterChanged(String letter)
  {
    try
    {
      int position = this.customerFragment.adapter.getPositionForSection(letter.charAt(0));
      if (position != -1) {
        this.customerFragment.listView.setSelection(position);
      }
      return;
    }
    catch (Exception e) {}
  }
}
