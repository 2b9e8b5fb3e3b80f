package com.valnorel.app.baseFunction;

/**
 * 公告类型 (klass) codes. Compile-time constants: one caller compares them with ==.
 */
public class ProjectCodes {
	/** 招标 */
	public static final String PROJECT_CODE_1 = "010001";
	/** 更正/变更 */
	public static final String PROJECT_CODE_2 = "010002";
	/** 中标 */
	public static final String PROJECT_CODE_3 = "010003";
	/** 废标 */
	public static final String PROJECT_CODE_4 = "010004";
	/** 其他 */
	public static final String PROJECT_CODE_5 = "010005";
	/** 比选 */
	public static final String PROJECT_CODE_6 = "010006";
	/** 拟建: searched through the planned-project (ibd) search */
	public static final String DEFAULT_CODE = "010000";
}
