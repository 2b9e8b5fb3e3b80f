/*
 * Orders contacts by their sort letters: "@" comes first, "#" comes last, and every other pair is
 * ordered by String.compareTo.
 */
package com.valnorel.app.module.contact;

import com.valnorel.app.business.module.ContactInfo;

import java.util.Comparator;

/**
 * 根据排序字母来排列联系人的比较类
 */
public class ContactComparator implements Comparator{

	@Override
	public int compare(Object object_1, Object object_2) {
		return compareContacts((ContactInfo.Contact) object_1,(ContactInfo.Contact) object_2);
	}
	
	public int compareContacts(ContactInfo.Contact contact1, ContactInfo.Contact contact2){
		// Equal sort letters give 0, which also covers two "@" or two "#" entries before the
		// special cases.
		if (contact1.getSortLetters().equals(contact2.getSortLetters())) {
			return 0;
		}
		// For example, "@" against "#" gives -1 here, while "A" against "B" falls through to
		// compareTo, which gives a negative result.
		if (contact1.getSortLetters().equals("@")|| contact2.getSortLetters().equals("#")) {
			return -1;			
		} else if (contact1.getSortLetters().equals("#") || contact2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return contact1.getSortLetters().compareTo(contact2.getSortLetters());
		}
	}

}
