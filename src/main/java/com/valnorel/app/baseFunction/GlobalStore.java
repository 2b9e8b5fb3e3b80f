/*
 * Holds shared objects in one static string-keyed map, with every access synchronized on the
 * class. init must run first: until then, put drops values and get returns null. The typed setters
 * and getters call put and get with fixed keys, so a getter returns whatever was last stored under
 * its key.
 */
package com.valnorel.app.baseFunction;

import android.os.Handler;

import com.valnorel.app.common.MessageHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 系统中的单例，集中此类中
 */
public class GlobalStore {

	/**
	 * Stays null until init runs; put and get both check it.
	 */
	private static Map<String,Object> store = null; 
	
	/**
	 * Calling init again keeps the existing map and its entries.
	 */
	public synchronized static void init() {
		if(store==null) {
			store = new HashMap<String,Object>();
		}
	}
	
	public synchronized static void put(String key, Object value) {
		// Null, empty or whitespace-only keys are ignored, and a null value removes the key
		// instead of storing null.
		if(store!=null && key!=null && key.trim().length()!=0) {
			if(value!=null) {
				store.put(key, value);
			}else {
				store.remove(key);
			}
		}
	}
	
	public synchronized static <T> T get(String key) {
		if(store!=null && key!=null && key.trim().length()!=0) {
			// The cast is unchecked, so a mismatched T fails with ClassCastException at the
			// caller's assignment, not here.
			return (T) store.get(key);
		}
		return null;
	}

	public synchronized static void setHandler(Handler Handler){
		put("key_Handler", Handler);
	}
	public synchronized static void setPageHelper(Navigator pageHelper){
		put("key_pageHelper", pageHelper);
	}
	public synchronized static void setDataManagerHelper(MapCache DataManagerHelper){
		put("key_DataManagerHelper", DataManagerHelper);
	}
	public synchronized static void setMessageHelper(MessageHelper messageHelper){
		put("key_messageHelper", messageHelper);
	}
	public synchronized static void setStatisticsHelper(TrackingEventNames statisticsHelper){
		put("key_statisticsHelper", statisticsHelper);
	}

	synchronized public static Handler getHandler(){
		return get("key_Handler");
	}
	synchronized public static Navigator getPageHelper(){ return get("key_pageHelper"); }
	synchronized public static MapCache getDataManagerHelper(){ return get("key_DataManagerHelper"); }
	synchronized public static MessageHelper getMessageHelper(){ return get("key_messageHelper"); }
	synchronized public static TrackingEventNames getStatisticsHelper() { return get("key_statisticsHelper"); }
}
