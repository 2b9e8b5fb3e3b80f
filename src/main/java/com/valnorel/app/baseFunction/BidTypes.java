package com.valnorel.app.baseFunction;

import com.valnorel.app.business.module.ConstsData;

import java.util.Map;

/**
 * 采购方式 (bulletin.method) codes.
 */
public class BidTypes {
	/** 公开招标 */
	public static final String PUBLIC_BID = "1";
	/** 邀请招标 */
	public static final String INVITED_BID = "2";
	/** 竞争性谈判 */
	public static final String COMPETITIVE_NEGOTIATION = "3";
	/** 单一来源 */
	public static final String SINGLE_SOURCE = "4";
	/** 询价 */
	public static final String INQUIRY_PURCHASE = "5";

	/** Method code → label: the "method" table of data.txt, which the search filters offer. */
	public static Map<String, String> getBidTypeLabels() {
		return ConstsData.getInstance().method;
	}
}
