package com.valnorel.app.module.contact;

import com.valnorel.app.business.module.EnterpriseInfo;

import java.util.Comparator;

/**
 * 根据排序字母来排列企业的比较类
 */
public class EnterpriseComparator implements Comparator{

	@Override
	public int compare(Object object_1, Object object_2) {
		return compareEnterprises((EnterpriseInfo.Enterprise) object_1,(EnterpriseInfo.Enterprise) object_2);
	}
	
	/**
	 * "@" sorts first and "#" sorts last. Other sort strings compare lexicographically, so "AB"
	 * comes before "B".
	 */
	public int compareEnterprises(EnterpriseInfo.Enterprise contact1, EnterpriseInfo.Enterprise contact2){
		if (contact1.getSortLetters().equals(contact2.getSortLetters())) {
			return 0;
		} else if (contact1.getSortLetters().equals("@")|| contact2.getSortLetters().equals("#")) {
			return -1;			
		} else if (contact1.getSortLetters().equals("#") || contact2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return contact1.getSortLetters().compareTo(contact2.getSortLetters());
		}
	}

}
