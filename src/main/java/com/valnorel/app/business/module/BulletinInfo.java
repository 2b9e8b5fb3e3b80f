/*
 * Serializable record of one bulletin: tender details, dates, project data, categories, read marks
 * and contacts, mostly held as strings.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.List;

public class BulletinInfo implements Serializable
{
	public boolean completed = false;

	/**
	 * -1 is the value until one is assigned.
	 */
	public int permission = -1;
	public String id;
	public String budget;
	public String title;
	public String content;
	public String source;
	public String tender;
	public String[] tenderers;
	public String location;
	public String released;
	public String opened;
	public String purchased;
	public String deadline;
	public String created;
	public String modified;

	public String place_of_opening;
	public String qualification;
	public String reference;
	public String method;

	public String project_title;
	public String project_code_number;
	public String project_tenderee;
	public String project_phase;
	public List<String> categories;
	/**
	 * Each entry is an array of strings, unlike the plain names in tenderers.
	 */
	public List<String[]> tenderer_info;
	public String klass;
	public String engineering_type;
	public String expert;
	public String subject_matter;
	/**
	 * The Mark also points back to its bulletin, so serializing one writes the other.
	 */
	public BulletinInfo$Mark marks;
	public String reason;
	public boolean converted;
	public String update_date;
	public List<ContactInfo.Contact> contacters;
}
