/*
 * Holds the customer model: Enterprise carries one company's fields, all public strings except the
 * completed flag, with getters for most of them. As a static nested class, an Enterprise is
 * created and serialized without any EnterpriseInfo instance.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;

/**
 * 客户（企业）。
 */
public class EnterpriseInfo implements Serializable {

	/** 企业 */
	public static class Enterprise implements Serializable {
		public String id;
		public String name;
		public String short_name;
		public String code_number;
		public String industry;
		public String location;
		public String address;
		public String post_code;
		public String fax_number;
		public String phone_number;
		public String website;
		public String summary;
		public String created;
		public String modified;
		public String creater_name;
		public String modifier_name;
		/**
		 * Held as a String, not a number, so arithmetic on it needs parsing first.
		 */
		public String contact_count;
		public boolean completed;
		/**
		 * Starts null; only setSortLetters writes it, and it is not one of the public data fields.
		 */
		private String sortLetters;

		public String getName() {
			return name;
		}

		public String getShort_name() {
			return short_name;
		}

		public String getLocation() {
			return location;
		}

		public String getAddress() {
			return address;
		}

		public String getPost_code() {
			return post_code;
		}

		public String getFax_number() {
			return fax_number;
		}

		public String getCode_number() {
			return code_number;
		}

		public String getWebsite() {
			return website;
		}

		public String getSummary() {
			return summary;
		}

		public String getPhone_number() {
			return phone_number;
		}

		public String getSortLetters() {
			return sortLetters;
		}

		public void setSortLetters(String sortLetters) {
			this.sortLetters = sortLetters;
		}
	}
}
