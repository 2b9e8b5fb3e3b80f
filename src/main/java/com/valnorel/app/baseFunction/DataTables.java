package com.valnorel.app.baseFunction;

/**
 * Local file names of the cached review data (Utility.writeLocalFile/readLocalFile).
 */
public class DataTables {
	public static final String REVIEW_INFO_WEEK_TABLE = "review_info_week";
	public static final String REVIEW_INFO_MONTH_TABLE = "review_info_month";
}
