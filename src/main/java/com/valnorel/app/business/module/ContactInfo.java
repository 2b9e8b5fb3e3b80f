/*
 * Holds the contact model: Contact carries one person's fields, and Company is a short id-and-name
 * entry. Contact is an inner class, so each instance keeps a reference to an enclosing
 * ContactInfo, and serializing a Contact also writes that ContactInfo.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人。Contact 是内部类（调用方写 info.new Contact()），随 BulletinInfo / TaskInfo.Responsible
 * 写进 bulletin.json，所以二者都可序列化。
 */
public class ContactInfo implements Serializable {

	/** 联系人 */
	public class Contact implements Serializable {
		public String id;
		public String name;
		public String phone;
		public String phone_number_1;
		public String phone_number_2;
		public String department_name;
		public String position;
		public String email;
		public String address;
		public String post_code;
		public String gender;
		public String birthdate;
		public String summary;
		public List<String> related_business;
		public String created;
		public String modified;
		public String enterprise_name;
		public String creater_name;
		public String modifier_name;
		public boolean completed;
		public boolean isChecked;
		/**
		 * The only private field; it starts null and is written and read only through
		 * setSortLetters and getSortLetters.
		 */
		private String sortLetters;

		public String getName() {
			return name;
		}

		public String getModified() {
			return modified;
		}

		public String getPosition() {
			return position;
		}

		public String getPhone_number_1() {
			return phone_number_1;
		}

		public String getPhone_number_2() {
			return phone_number_2;
		}

		public List<String> getRelated_business() {
			return related_business;
		}

		public String getSortLetters() {
			return sortLetters;
		}

		public void setSortLetters(String sortLetters) {
			this.sortLetters = sortLetters;
		}
	}

	/** 公司（客户）简表项 */
	public static class Company implements Serializable {
		/**
		 * Company is a static nested class, so unlike Contact it is created and serialized without
		 * an enclosing ContactInfo.
		 */
		public String id;
		public String name;
	}
}
