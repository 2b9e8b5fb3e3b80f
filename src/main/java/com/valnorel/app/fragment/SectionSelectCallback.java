/*
 * Moves the contact list to the section for the letter touched on the side index. The adapter
 * looks up the position from the string's first character.
 */
package com.valnorel.app.fragment;

import com.valnorel.app.module.contact.TouchingLetterListener;

class SectionSelectCallback implements TouchingLetterListener {
    final ContactContentFragment contactFragment;

    SectionSelectCallback(ContactContentFragment hostFragment) {
        this.contactFragment = hostFragment;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Any exception, such as an empty string or a null adapter, is caught and ignored. A
        // position of -1 leaves the list where it is.
        try {
            int position = contactFragment.adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                contactFragment.listView.setSelection(position);
            }
        } catch (Exception e) {
        }
    }
}
