/*
 * Holds the client-side state for bulletins, plan items, tasks, contacts and enterprises, and
 * turns each public request into one call on DataSource.getInstance() with a success handler and
 * an error handler built around this module and the caller's callbacks. Detail lookups for
 * bulletins, plans, contacts and enterprises answer from an in-memory map when the cached entry is
 * marked completed, and otherwise go to the remote source. The cache methods parse JSON and merge
 * it into those maps so that a known id keeps one shared instance. Except for the two main-search
 * methods, the search methods first record a non-empty keyword at the front of a per-screen
 * history and then start the remote search. onStart and onResume load the histories and recent
 * lists from bulletin.json, onPause writes them back with content lists capped at 20, and
 * clearUserData empties the collections in place.
 */
package com.valnorel.app.business.module;

import android.text.TextUtils;

import com.valnorel.app.common.Utility;
import com.valnorel.app.datasource.DataSource;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Almost every public method returns before its result exists: the result reaches the caller
 * through the callbacks it passed in. Getters hand out the live fields rather than copies, so a
 * caller that changes a returned list changes the module's state.
 */
public class BulletinModule extends ModuleBase {

	/**
	 * Counters read by getContactCount, getTaskCount and the per-kind task getters; each starts at
	 * 0 when the module is created.
	 */
	int contactCount = 0;
	int participateCount = 0;
	int xiaParticipateCount = 0;
	int responsibleCount = 0;
	int xiaResponsibleCount = 0;
	/**
	 * Bulletin cache keyed by bulletin id. cacheBulletin inserts into it or merges into it, and
	 * bulletinDetail answers from it only when the cached entry's completed flag is set.
	 */
	Map<String, BulletinInfo> bulletins = new HashMap<String, BulletinInfo>();
	/**
	 * Task cache keyed by the integer task id and filled through cacheResponsible; the int id is
	 * boxed on every get and put.
	 */
	Map<Integer, TaskInfo.Responsible> responsibles = new HashMap<Integer, TaskInfo.Responsible>();
	private Map<String, ChargePerson> chargePersonCache = new HashMap<String, ChargePerson>();
	/**
	 * Plan cache keyed by id; cachePlanNew writes it and planNewDetail reads it.
	 */
	Map<String, PlanNewInfo> planNews = new HashMap<String, PlanNewInfo>();
	/**
	 * Contact cache keyed by id; cacheContact keeps one instance per id and contactDetail reads
	 * it.
	 */
	Map<String, ContactInfo.Contact> contacts = new HashMap<String, ContactInfo.Contact>();
	/**
	 * Enterprise cache keyed by id; cacheEnterprise writes it and enterpriseDetail reads it.
	 */
	Map<String, EnterpriseInfo.Enterprise> enterprises = new HashMap<String, EnterpriseInfo.Enterprise>();
	/**
	 * Recent lists for the four bulletin tabs. onPause stores at most the first 20 entries of
	 * each, and onResume puts a stored list back only when it is non-empty.
	 */
	List<BulletinInfo> bulletinList = new ArrayList<BulletinInfo>();
	List<BulletinInfo> bulletinWinList = new ArrayList<BulletinInfo>();
	List<BulletinInfo> bulletinAbdList = new ArrayList<BulletinInfo>();
	List<PlanNewInfo> bulletinNbdList = new ArrayList<PlanNewInfo>();
	/**
	 * Keyword histories, one per search screen. New keywords go in at index 0 and duplicates are
	 * skipped, so each list is newest first with no repeats. onPause saves them whole, with no
	 * size limit.
	 */
	private List<String> searchTenderHistory = new ArrayList<String>();
	private List<String> searchBidHistory = new ArrayList<String>();
	private List<String> searchInvalidHistory = new ArrayList<String>();
	private List<String> searchPlanNewHistory = new ArrayList<String>();
	private List<String> searchResponsibleHistory = new ArrayList<String>();
	private List<String> searchResponsibleXiaHistory = new ArrayList<String>();
	private List<String> searchParticipateHistory = new ArrayList<String>();
	private List<String> searchParticipateXiaHistory = new ArrayList<String>();
	private List<String> searchContactHistory = new ArrayList<String>();
	private List<String> searchEnterpriseHistory = new ArrayList<String>();
	/**
	 * Home search history. Unlike the other histories it is package-visible, and searchBulletin
	 * fills it whenever method is not 2.
	 */
	List<String> searchHomeHistory = new ArrayList<String>();
	/**
	 * Returned as they are by m_contactList and m_enterpriseList.
	 */
	List<ContactInfo.Contact> contactList = new ArrayList<ContactInfo.Contact>();
	List<EnterpriseInfo.Enterprise> enterpriseList = new ArrayList<EnterpriseInfo.Enterprise>();
	/**
	 * Task lists for four kinds, saved under the keys responsible, participate, responsibleXia and
	 * participateXia.
	 */
	List<TaskInfo.Responsible> responsibleList = new ArrayList<TaskInfo.Responsible>();
	List<TaskInfo.Responsible> participateList = new ArrayList<TaskInfo.Responsible>();
	List<TaskInfo.Responsible> responsibleXiaList = new ArrayList<TaskInfo.Responsible>();
	List<TaskInfo.Responsible> participateXiaList = new ArrayList<TaskInfo.Responsible>();
	List<ChargePerson> chargePersonList = new ArrayList<ChargePerson>();
	private List<ChargePerson> chargePersonCacheList = new ArrayList<ChargePerson>();
	private List<TaskInfo.TaskDynamicsInfo> taskDynamicsCache = new ArrayList<TaskInfo.TaskDynamicsInfo>();
	/**
	 * Company pick lists. enterpriseSplist and customerSplist answer from them while they are
	 * non-empty and call the remote source otherwise.
	 */
	List<ContactInfo.Company> enterpriseCompanies = new ArrayList<ContactInfo.Company>();
	List<ContactInfo.Company> customerCompanies = new ArrayList<ContactInfo.Company>();
	List<BulletinInfo> bulletinCacheList = new ArrayList<BulletinInfo>();

	/**
	 * Each canLoad method returns one of the loadable flags declared next to the pending lists.
	 * Every flag starts as true.
	 */
	public boolean canLoadHomeSearchBulletin() {
		return this.homeSearchBulletinLoadable;
	}
	public boolean canLoadHomeSearchPlanNew() {
		return this.homeSearchPlanNewLoadable;
	}

	public boolean canLoadResponsible() {
		return this.responsibleLoadable;
	}
	public boolean canLoadParticipate() {
		return this.participateLoadable;
	}
	public boolean canLoadHasBeenCancel() {
		return this.hasBeenCancelLoadable;
	}
	public boolean canLoadXiaResponsible() {
		return this.xiaResponsibleLoadable;
	}
	public boolean canLoadXiaParticipate() {
		return this.xiaParticipateLoadable;
	}
	public boolean canLoadBulletin() {
		return this.bulletinLoadable;
	}
	public boolean canLoadBulletinwin() {
		return this.bulletinWinLoadable;
	}
	public boolean canLoadBulletinibd() {
		return this.bulletinIbdLoadable;
	}
	public boolean canLoadBulletinnbd() {
		return this.bulletinNbdLoadable;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ContactInfo.Contact> m_contactList() {
		return this.contactList;
	}
	public List<EnterpriseInfo.Enterprise> m_enterpriseList() {
		return this.enterpriseList;
	}

	/**
	 * Empties the caches, content lists, histories, company lists and pending lists in place, so a
	 * list a caller got from a getter is emptied as well. The counters, the loadable flags,
	 * homeSearchPlanNewCache, bulletinCacheList and chargePersonCache keep their values. If
	 * onPause runs next, empty histories are written out. A later onResume then keeps whatever is
	 * in memory, because it skips empty stored lists.
	 */
	public void clearUserData() {
		bulletins.clear();
		responsibles.clear();
		planNews.clear();
		contacts.clear();
		enterprises.clear();
		bulletinList.clear();
		bulletinWinList.clear();
		bulletinAbdList.clear();
		bulletinNbdList.clear();
		searchTenderHistory.clear();
		searchBidHistory.clear();
		searchInvalidHistory.clear();
		searchPlanNewHistory.clear();
		searchResponsibleHistory.clear();
		searchResponsibleXiaHistory.clear();
		searchParticipateHistory.clear();
		searchParticipateXiaHistory.clear();
		searchContactHistory.clear();
		searchEnterpriseHistory.clear();
		contactList.clear();
		enterpriseList.clear();
		responsibleList.clear();
		participateList.clear();
		responsibleXiaList.clear();
		participateXiaList.clear();
		chargePersonList.clear();
		chargePersonCacheList.clear();
		taskDynamicsCache.clear();
		enterpriseCompanies.clear();
		customerCompanies.clear();
		pendingBulletins.clear();
		pendingBulletinWins.clear();
		pendingBulletinAbds.clear();
		pendingPlanNews.clear();
		pendingResponsibles.clear();
		pendingParticipates.clear();
		pendingResponsibleXias.clear();
		pendingParticipateXias.clear();
		pendingContacts.clear();
		pendingEnterprises.clear();
		pendingTasks.clear();
		searchHomeHistory.clear();
	}

	@Override
	public void onStart() {
		// The first start loads bulletin.json the same way every resume does.
		this.onResume();
	}
	@Override
	public void onResume() {
		// A null result leaves every field as it is, so a first run keeps the empty defaults.
		Map<String, Object> appData = Utility.readLocalFile("bulletin.json");
		if (appData != null) {
			List<String> tmp = null;

			// Each stored entry replaces its field only when it is non-null and non-empty. For
			// example, an empty saved searchTenderHistory does not wipe a history already in
			// memory. The field is reassigned rather than filled, so a list a caller got from a
			// getter before this point is no longer the module's list. The casts are unchecked,
			// and a value that is not an ArrayList throws ClassCastException here.
			tmp = (ArrayList<String>)appData.get("searchHomeHistory");
			if (tmp != null && tmp.size() > 0) {
				searchHomeHistory = tmp;
			}

			tmp = (ArrayList<String>)appData.get("searchTenderHistory");
			if (tmp != null && tmp.size() > 0) {
				searchTenderHistory = tmp;
			}
			
			tmp = (ArrayList<String>)appData.get("searchBidHistory");
			if (tmp != null && tmp.size() > 0) {
				searchBidHistory = tmp;
			}
			
			tmp = (ArrayList<String>)appData.get("searchInvalidHistory");
			if (tmp != null && tmp.size() > 0) {
				searchInvalidHistory = tmp;
			}
			
			tmp = (ArrayList<String>)appData.get("searchPlanNewHistory");
			if (tmp != null && tmp.size() > 0) {
				searchPlanNewHistory = tmp;
			}

			tmp = (ArrayList<String>)appData.get("searchResponsibleHistory");
			if (tmp != null && tmp.size() > 0) {
				searchResponsibleHistory = tmp;
			}

			tmp = (ArrayList<String>)appData.get("searchResponsibleXiaHistory");
			if (tmp != null && tmp.size() > 0) {
				searchResponsibleXiaHistory = tmp;
			}

			tmp = (ArrayList<String>)appData.get("searchParticipateHistory");
			if (tmp != null && tmp.size() > 0) {
				searchParticipateHistory = tmp;
			}

			tmp = (ArrayList<String>)appData.get("searchParticipateXiaHistory");
			if (tmp != null && tmp.size() > 0) {
				searchParticipateXiaHistory = tmp;
			}

			tmp = (ArrayList<String>)appData.get("searchContactHistory");
			if (tmp != null && tmp.size() > 0) {
				searchContactHistory = tmp;
			}

			tmp = (ArrayList<String>)appData.get("searchEnterpriseHistory");
			if (tmp != null && tmp.size() > 0) {
				searchEnterpriseHistory = tmp;
			}
			
			// These keys must match the ones onPause writes, including the lower-case spellings
			// bulletinwinList, bulletinabdList and bulletinnbdList. A renamed key silently loads
			// nothing.
			List<BulletinInfo> tmpbulletinList = (ArrayList<BulletinInfo>)appData.get("bulletinList");
			if(tmpbulletinList!=null && tmpbulletinList.size() > 0){
				bulletinList = tmpbulletinList;
			}
			List<BulletinInfo> tmpbulletinwinList = (ArrayList<BulletinInfo>)appData.get("bulletinwinList");
			if(tmpbulletinwinList!=null && tmpbulletinwinList.size() > 0){
				bulletinWinList = tmpbulletinwinList;
			}			

			List<BulletinInfo> tmpabdList = (ArrayList<BulletinInfo>)appData.get("bulletinabdList");
			if(tmpabdList!=null && tmpabdList.size() > 0){
				bulletinAbdList = tmpabdList;
			}
			List<PlanNewInfo> tmpnbdList = (ArrayList<PlanNewInfo>)appData.get("bulletinnbdList");
			if(tmpnbdList!=null && tmpnbdList.size() > 0){
				bulletinNbdList = tmpnbdList;
			}
			// Task lists come back under the short keys responsible, participate, responsibleXia
			// and participateXia, the same keys onPause writes.
			List<TaskInfo.Responsible> tmpresponsible = (ArrayList<TaskInfo.Responsible>)appData.get("responsible");
			if(tmpresponsible!=null && tmpresponsible.size() > 0){
				responsibleList = tmpresponsible;
			}
			List<TaskInfo.Responsible> tmppartipate = (ArrayList<TaskInfo.Responsible>)appData.get("participate");
			if(tmppartipate!=null && tmppartipate.size() > 0){
				participateList = tmppartipate;
			}
			List<TaskInfo.Responsible> tmpresponsiblexia = (ArrayList<TaskInfo.Responsible>)appData.get("responsibleXia");
			if(tmpresponsiblexia!=null && tmpresponsiblexia.size() > 0){
				responsibleXiaList = tmpresponsiblexia;
			}
			List<TaskInfo.Responsible> tmppartipatexia = (ArrayList<TaskInfo.Responsible>)appData.get("participateXia");
			if(tmppartipatexia!=null && tmppartipatexia.size() > 0){
				participateXiaList = tmppartipatexia;
			}
			
		}		
	}

	@Override
	public void onPause() {
		// Each save builds one map holding every history and every capped list, and writes it in a
		// single writeLocalFile call. The file therefore holds a whole snapshot rather than
		// updates key by key.
		Map<String, Object> appData = new HashMap<String, Object>();
		// Histories go in whole, with no cap, unlike the content lists below.
		appData.put("searchHomeHistory", searchHomeHistory);
		appData.put("searchTenderHistory", searchTenderHistory);
		appData.put("searchBidHistory", searchBidHistory);		
		appData.put("searchInvalidHistory", searchInvalidHistory);
		appData.put("searchPlanNewHistory", searchPlanNewHistory);
		appData.put("searchResponsibleHistory", searchResponsibleHistory);
		appData.put("searchResponsibleXiaHistory", searchResponsibleXiaHistory);
		appData.put("searchParticipateHistory", searchParticipateHistory);
		appData.put("searchParticipateXiaHistory", searchParticipateXiaHistory);
		appData.put("searchContactHistory", searchContactHistory);
		appData.put("searchEnterpriseHistory", searchEnterpriseHistory);
		// Content lists are capped at their first 20 entries. For example, 35 bulletins store
		// indices 0 to 19 and drop the other 15, while exactly 20 are stored as they are. subList
		// is a view and not Serializable, so the first 20 are copied into an ArrayList.
		if(bulletinList.size()>20){
			appData.put("bulletinList", new ArrayList<BulletinInfo>(bulletinList.subList(0, 20)));
		}else{
			appData.put("bulletinList", bulletinList);
		}	
		if(bulletinWinList.size()>20){
			appData.put("bulletinwinList", new ArrayList<BulletinInfo>(bulletinWinList.subList(0, 20)));
		}else{
			appData.put("bulletinwinList", bulletinWinList);
		}
		if(bulletinAbdList.size()>20){
			appData.put("bulletinabdList", new ArrayList<BulletinInfo>(bulletinAbdList.subList(0, 20)));
		}else{
			appData.put("bulletinabdList", bulletinAbdList);
		}
		if(bulletinNbdList.size()>20){
			// The plan list is capped the same way, as a PlanNewInfo copy. Its key bulletinnbdList
			// must stay in step with onResume.
			appData.put("bulletinnbdList", new ArrayList<PlanNewInfo>(bulletinNbdList.subList(0, 20)));
		}else{
			appData.put("bulletinnbdList", bulletinNbdList);
		}
		// Each of the four task lists gets the same cap of 20. A list of exactly 20 or fewer is
		// stored as the field itself.
		if(responsibleList.size()>20){
			appData.put("responsible", new ArrayList<TaskInfo.Responsible>(responsibleList.subList(0, 20)));
		}else{
			appData.put("responsible", responsibleList);
		}
		if(participateList.size()>20){
			appData.put("participate", new ArrayList<TaskInfo.Responsible>(participateList.subList(0, 20)));
		}else{
			appData.put("participate", participateList);
		}
		if(responsibleXiaList.size()>20){
			appData.put("responsibleXia", new ArrayList<TaskInfo.Responsible>(responsibleXiaList.subList(0, 20)));
		}else{
			appData.put("responsibleXia", responsibleXiaList);
		}
		if(participateXiaList.size()>20){
			appData.put("participateXia", new ArrayList<TaskInfo.Responsible>(participateXiaList.subList(0, 20)));
		}else{
			appData.put("participateXia", participateXiaList);
		}		
		// Every key written in this map is one that onResume reads back.
		Utility.writeLocalFile("bulletin.json", appData);
	}
	
	/**
	 * The history getters return the live lists. A caller that changes one, for example by
	 * removing an entry, changes what onPause saves next.
	 */
	public List<String> searchTenderHistory() {
		return this.searchTenderHistory;
	}
	public List<String> searchHomeHistory() {
		return this.searchHomeHistory;
	}
	public List<String> searchBidHistory() {
		return this.searchBidHistory;
	}
	public List<String> searchInvalidHistory() {
		return this.searchInvalidHistory;
	}
	public List<String> searchPlanNewHistory() {
		return this.searchPlanNewHistory;
	}
	public List<String> searchResponsibleHistory() {
		return this.searchResponsibleHistory;
	}
	public List<String> searchResponsibleXiaHistory() {
		return this.searchResponsibleXiaHistory;
	}
	public List<String> searchParticipateHistory() {
		return this.searchParticipateHistory;
	}
	public List<String> searchParticipateXiaHistory() {
		return this.searchParticipateXiaHistory;
	}
	public List<String> searchContactHistory() {
		return this.searchContactHistory;
	}
	public List<String> searchEnterpriseHistory() {
		return this.searchEnterpriseHistory;
	}
	
	/**
	 * Each clear empties the list in place, so a list a caller got earlier from the matching
	 * getter becomes empty too. The change reaches bulletin.json only on the next onPause.
	 */
	public void clearSearchHomeHistory() {
		this.searchHomeHistory.clear();
	}
	public void clearSearchTenderHistory() {
		this.searchTenderHistory.clear();
	}
	public void clearSearchBidHistory() {
		this.searchBidHistory.clear();
	}
	public void clearSearchInvalidHistory() {
		this.searchInvalidHistory.clear();
	}
	public void clearSearchPlanNewHistory() {
		this.searchPlanNewHistory.clear();
	}
	public void clearSearchResponsibleHistory() {
		this.searchResponsibleHistory.clear();
	}
	public void clearSearchResponsibleXiaHistory() {
		this.searchResponsibleXiaHistory.clear();
	}
	public void clearSearchParticipateHistory() {
		this.searchParticipateHistory.clear();
	}
	public void clearSearchParticipateXiaHistory() {
		this.searchParticipateXiaHistory.clear();
	}
	public void clearSearchContactHistory() {
		this.searchContactHistory.clear();
	}
	public void clearSearchEnterpriseHistory() {
		this.searchEnterpriseHistory.clear();
	}

   /**
    * The content list getters also return the live fields, which onResume may reassign to the
    * lists it loads.
    */
   public List<BulletinInfo> bulletinList(){
	   return bulletinList;		    
   }	  
   public List<BulletinInfo> bulletinWinList(){
	   return bulletinWinList;		    
  }
   public List<BulletinInfo> bulletinabdList(){
	   return bulletinAbdList;		    
 }
   public List<PlanNewInfo> bulletinnbdList(){
	   return bulletinNbdList;		    
 }   
   public List<TaskInfo.Responsible> responsibleList(){
	   return responsibleList;		    
 }
   public List<TaskInfo.Responsible> participateList(){
	   return participateList;		    
 }
   public List<TaskInfo.Responsible> responsibleXiaList(){
	   return responsibleXiaList;		    
 }
   public List<TaskInfo.Responsible> participateXiaList(){
	   return participateXiaList;		    
 }   
   public List<ChargePerson> chargePersonsList(){
	   return chargePersonList;		    
   }
	
	
	
	public int getContactCount() {
		return contactCount;
	}
	
	/**
	 * Sum of the four task counters. For example 3 responsible, 1 xia responsible, 2 participate
	 * and 0 xia participate give 6. Plain int addition wraps past Integer.MAX_VALUE.
	 */
	public int getTaskCount() {
		return responsibleCount + xiaResponsibleCount + participateCount + xiaParticipateCount;
	}
		
	public int getResponsibleCount() {
		return responsibleCount;
	}
	public int getXiaResponsibleCount() {
		return xiaResponsibleCount;
	}	
	public int getParticipateCount() {
		return participateCount;
	}
	public int getXiaParticipateCount() {
		return xiaParticipateCount;
	}
	
	
	
	
	
	
	/**
	 * A cached bulletin is returned only when its completed flag is set. A missing id or an
	 * incomplete entry goes to DataSource.searchBulletins, with fresh and source passed through
	 * unchanged. On a hit the callback runs before this method returns, and a null callback is
	 * skipped. On a miss the callback is handed to the success handler instead.
	 */
	public void bulletinDetail(final boolean fresh, final String source, final String bulletinId,
			final ModuleCallback.BulletinInfoCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		final BulletinInfo original = this.bulletins.get(bulletinId);
		if (original != null && original.completed) {
			// reply immediately
			if (callback != null) callback.onSuccess(original);
		} else {
			// read from remote
			DataSource.getInstance().searchBulletins(fresh, source, bulletinId,
					new BulletinModule$1(this, callback), new BulletinModule$2(this, false, errorCallback));
		}
	}
	
	
	
	/**
	 * Same cache-or-remote pattern as bulletinDetail, but on planNews. The remote side uses the
	 * same searchBulletins call, with planNewId as the id argument.
	 */
	public void planNewDetail(final boolean fresh, final String source, final String planNewId,
			final ModuleCallback.PlanNewInfoCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		final PlanNewInfo originalpn = this.planNews.get(planNewId);
		if (originalpn != null && originalpn.completed) {
			// reply immediately
			if (callback != null) callback.onSuccess(originalpn);
		} else {
			// read from remote
			DataSource.getInstance().searchBulletins(fresh, source, planNewId,
					new BulletinModule$3(this, callback), new BulletinModule$4(this, errorCallback));
		}
	}
	
	
	
	
	/**
	 * Loads one page through getBulletins, passing null as the second request argument. pageNum
	 * goes both to the request and to the success handler.
	 */
	public void reloadBulletin(int pageNum, final ModuleCallback.BulletinListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		DataSource.getInstance().getBulletins(pageNum, null,
                new BulletinModule$5(this, pageNum, callback), new BulletinModule$6(this, errorCallback));
	}
	
	
	/**
	 * Same shape as reloadBulletin for the win list, through getBulletinWins. Its error side is an
	 * AuthAwareToastHandler.
	 */
	public void reloadBulletinwin(int pageNum, final ModuleCallback.BulletinListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		DataSource.getInstance().getBulletinWins(pageNum, null,
                new BulletinModule$7(this, pageNum, callback), new AuthAwareToastHandler(this, errorCallback));
	}
	
	
	/**
	 * Same shape for the abd list, through getBulletinAbds with a BulletinListSuccess handler.
	 */
	public void reloadBulletinabd(int pageNum, final ModuleCallback.BulletinListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		DataSource.getInstance().getBulletinAbds(pageNum, null,
                new BulletinListSuccess(this, pageNum, callback), new BulletinModule$10(this, errorCallback));
	}
	
	
	
	/**
	 * The nbd plan list is requested through getBulletinIbds, and the reply goes to a
	 * PlanNewListCallback rather than a bulletin list callback.
	 */
	public void reloadBulletinnbd(int pageNum, final ModuleCallback.PlanNewListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		DataSource.getInstance().getBulletinIbds(pageNum, null,
                new BulletinModule$11(this, pageNum, callback), new BulletinModule$12(this, errorCallback));
	}
	
	
	
	/**
	 * type chooses which kind of task list is requested. Both type and pageNum go to the request
	 * and to the success handler.
	 */
	public void reloadResponsible(int type, int pageNum, final ModuleCallback.ResponsibleListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		DataSource.getInstance().getBusinesses(type, pageNum, null,
                new BulletinModule$13(this, pageNum, type, callback), new BulletinModule$14(this, errorCallback));
	}
	
	/**
	 * Goes to the remote source on every call: unlike the bulletin, plan, contact and enterprise
	 * lookups, it does not check the responsibles cache first.
	 */
	public void taskDetail(final int type , final int  id,
			final ModuleCallback.ResponsibleCallback callback, final ModuleCallback.ErrorCallback errorCallback) {	
			// read from remote
			DataSource.getInstance().getBusiness(type, id, new BulletinModule$15(this, callback),
					new BulletinModule$16(this, errorCallback));
	}
	
	/**
	 * Fetches the activity records for one task by type and id, with no caching.
	 */
	public void taskDynamicsRecodeListDetail(final int type , final int  id,
			final ModuleCallback.TaskDynamicsListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {	
			// read from remote
			DataSource.getInstance().getBusinessActivities(type, id, new BulletinModule$17(this, callback),
					new BulletinModule$18(this, errorCallback));
	}
	
	
	/**
	 * The success handler receives id, data, callback and errorCallback, while the error handler
	 * receives only errorCallback.
	 */
	public void editActivity(final int id ,final Map<String, Object> data,final ModuleCallback.TaskDynamicsListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// On success the activity list is read again and goes to the callback.
		DataSource.getInstance().editActivity(id, data,
				new BulletinModule$19(this, id, data, callback, errorCallback), new BulletinModule$20(this, errorCallback));
	}

	
	
	
	
	/**
	 * Sends the whole id list in one getContacterListByIds request, with no cache lookup.
	 */
	public void contacterSplist( List<String> contactIds , final ModuleCallback.ContactListCallback callback,final ModuleCallback.ErrorCallback errorCallback) {
			// read from remote
			DataSource.getInstance().getContacterListByIds(contactIds, new BulletinModule$21(this, callback),
					new BulletinModule$22(this, errorCallback));
	}
	
	
	
	/**
	 * Same cache-or-remote pattern as bulletinDetail. Whether a contact counts as complete depends
	 * on the flag cacheContact set when the entry was first stored.
	 */
	public void contactDetail(final String contactId, final ModuleCallback.ContactCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		final ContactInfo.Contact originalCt = this.contacts.get(contactId);
		if (originalCt != null && originalCt.completed) {
			// reply immediately
			if (callback != null) callback.onSuccess(originalCt);
		} else {
			// read from remote
			DataSource.getInstance().getContacterById(contactId, new BulletinModule$23(this, callback),
					new BulletinModule$24(this, errorCallback));
		}
	}
	
	
	/**
	 * Asks getSearchCount for the search totals, with no caching.
	 */
	public void searchCount(final ModuleCallback.SearchCountCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
			// read from remote
			DataSource.getInstance().getSearchCount(new BulletinModule$25(this, callback),
					new BulletinModule$26(this, errorCallback));
	}
	
	
	/**
	 * Pending lists, one per content kind. clearUserData empties them along with the other
	 * collections.
	 */
	List<BulletinInfo> pendingBulletins = new ArrayList<BulletinInfo>();
	List<BulletinInfo> pendingBulletinWins = new ArrayList<BulletinInfo>();
	List<BulletinInfo> pendingBulletinAbds = new ArrayList<BulletinInfo>();
	List<PlanNewInfo> pendingPlanNews = new ArrayList<PlanNewInfo>();
	List<TaskInfo.Responsible> pendingResponsibles = new ArrayList<TaskInfo.Responsible>();
	List<TaskInfo.Responsible> pendingParticipates = new ArrayList<TaskInfo.Responsible>();
	List<TaskInfo.Responsible> pendingResponsibleXias = new ArrayList<TaskInfo.Responsible>();
	List<TaskInfo.Responsible> pendingParticipateXias = new ArrayList<TaskInfo.Responsible>();
	List<ContactInfo.Contact> pendingContacts = new ArrayList<ContactInfo.Contact>();
	List<EnterpriseInfo.Enterprise> pendingEnterprises = new ArrayList<EnterpriseInfo.Enterprise>();
	List<TaskInfo.Responsible> pendingTasks = new ArrayList<TaskInfo.Responsible>();
	/**
	 * Every loadable flag starts as true and is reported by its canLoad method. clearUserData does
	 * not reset them.
	 */
	boolean responsibleLoadable = true;
	boolean participateLoadable = true;
	boolean xiaResponsibleLoadable = true;
	boolean xiaParticipateLoadable = true;
	boolean hasBeenCancelLoadable = true;
	boolean bulletinLoadable = true;
	boolean bulletinWinLoadable = true;
	boolean bulletinIbdLoadable = true;
	boolean bulletinNbdLoadable = true;
	boolean homeSearchBulletinLoadable = true;
	List<PlanNewInfo> homeSearchPlanNewCache = new ArrayList<PlanNewInfo>();
	boolean homeSearchPlanNewLoadable = true;
	
	/**
	 * Passes every task field to DataSource.createBusiness in the declared order. The reply
	 * carries no data, so the caller gets only a VoidCallback.
	 */
	public void changeBusiness(String amount, int assigneeId, String bulletinId, List<Object> contacterIds, String enterpriseName,
			String location, String method, String name, List<Object> participantIds, String published,
			String requirements, final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		DataSource.getInstance().createBusiness(amount, assigneeId, bulletinId, contacterIds, enterpriseName, location, method,
				name, participantIds, published, requirements,
				new BulletinModule$27(this, callback), new BulletinModule$28(this, errorCallback));
	}
	
	/**
	 * Calls getUsersByIds with the constant "1" and null in place of an id list.
	 * requestParticipatePerson passes explicit ids in that place.
	 */
	public void requestchargePerson(final ModuleCallback.ChargePersonListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		DataSource.getInstance().getUsersByIds("1", null,
				new BulletinModule$29(this, callback), new BulletinModule$30(this, errorCallback));
	}
	
	public void requestParticipatePerson(List<Integer> personIds, final ModuleCallback.ChargePersonListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// personIds must not be null, since size() is called on it. An empty list skips the remote
		// call and answers at once with a new empty list. With an empty list and a null callback
		// the method does nothing.
		if (personIds.size() > 0) {
			DataSource.getInstance().getUsersByIds("1", personIds,
					new BulletinModule$31(this, callback), new BulletinModule$32(this, errorCallback));
		} else if (callback != null) {
			// nothing to look up
			callback.onSuccess(new ArrayList<ChargePerson>());
		}
	}
	
	public void changeChargePerson(final int id, List<Object> personIds, final ModuleCallback.TaskDynamicsListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// id is handed to the success handler as well as to changeAssignee.
		DataSource.getInstance().changeAssignee(id, personIds,
				new BulletinModule$33(this, id, callback), new BulletinModule$34(this, errorCallback));
	}
	
	public void contactCount(final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// Runs getAllContacters. The callback is a VoidCallback, so no count comes back as an
		// argument.
		DataSource.getInstance().getAllContacters(
				new BulletinModule$35(this, callback), new BulletinModule$36(this, errorCallback));
	}
	
	public void taskCount(final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// Runs getBusinessStatistic. Like contactCount, it reports completion only, through a
		// VoidCallback.
		DataSource.getInstance().getBusinessStatistic(
				new BulletinModule$37(this, callback), new BulletinModule$38(this, errorCallback));
	}
	
	public void cancel(final int id, List<Object> reasons, final ModuleCallback.TaskDynamicsListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Sends the reasons list with the task id to cancelBusiness, and the id also goes to the
		// success handler.
		DataSource.getInstance().cancelBusiness(id, reasons,
				new BulletinModule$39(this, id, callback), new BulletinModule$40(this, errorCallback));
	}
	
	public void addParticipate(int type, final int id, List<Object> participantIds, final ModuleCallback.ResponsibleCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Adds participants to a task of the given type. The id is also passed to the success
		// handler, which answers with a ResponsibleCallback.
		DataSource.getInstance().addParticipants(type, id, participantIds,
				new BulletinModule$41(this, id, callback), new BulletinModule$42(this, errorCallback));
	}
	
	public void deleteParticipate(int type, final int id, List<Object> participantIds, final ModuleCallback.ResponsibleCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Mirror of addParticipate through removeParticipants, with the same arguments and handler
		// shape.
		DataSource.getInstance().removeParticipants(type, id, participantIds,
				new BulletinModule$43(this, id, callback), new BulletinModule$44(this, errorCallback));
	}
	
	public void showBulletins(int businessId, int boxId, final ModuleCallback.BulletinListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Lists the bulletins linked to a task, chosen by businessId and boxId.
		DataSource.getInstance().getBusinessBulletins(businessId, boxId,
				new BulletinModule$45(this, callback), new BulletinModule$46(this, errorCallback));
	}
	
	public void contacter(final ModuleCallback.ContactListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// Fetches the full contact list, with no cache check.
		DataSource.getInstance().getContacterList(
				new BulletinModule$47(this, callback), new BulletinModule$48(this, errorCallback));
	}
	
	public void enterprise(final ModuleCallback.EnterpriseListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// Fetches the full enterprise list, with no cache check.
		DataSource.getInstance().getEnterpriseList(
				new BulletinModule$49(this, callback), new BulletinModule$50(this, errorCallback));
	}
	
	public void enterpriseDetail(final String enterpriseId, final ModuleCallback.EnterpriseCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Same cache-or-remote pattern on enterprises. cacheEnterprise leaves completed as parsed,
		// so a hit depends on the flag in the stored JSON.
		final EnterpriseInfo.Enterprise originalEp = this.enterprises.get(enterpriseId);
		if (originalEp != null && originalEp.completed) {
			// reply immediately
			if (callback != null) callback.onSuccess(originalEp);
		} else {
			// read from remote
			DataSource.getInstance().getEnterpriseById(enterpriseId,
					new BulletinModule$51(this, callback), new BulletinModule$52(this, errorCallback));
		}
	}
	
	public void enterpriseContactCount(final String enterpriseId, final ModuleCallback.VoidCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// enterpriseId goes to the success handler as well as to getContactsInEnterprise.
		DataSource.getInstance().getContactsInEnterprise(enterpriseId,
				new BulletinModule$53(this, enterpriseId, callback), new BulletinModule$54(this, errorCallback));
	}
	
	public void enterpriseEdit(String id, String address, String codeNumber, String created, String createrName,
			String detailsEmail, String detailsPhone, String faxNumber, String id1, String industry, String location,
			String modified, String modifierName, String name, String phoneNumber, String postCode, String shortName,
			String summary, String website, final ModuleCallback.VoidCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Forwards 19 String fields in the declared order, with id and id1 as separate parameters.
		// Because every field is a String, swapping two arguments still compiles, so the order
		// must match updateEnterprise's.
		DataSource.getInstance().updateEnterprise(id, address, codeNumber, created, createrName, detailsEmail, detailsPhone,
				faxNumber, id1, industry, location, modified, modifierName, name, phoneNumber, postCode, shortName,
				summary, website,
				new BulletinModule$55(this, callback), new BulletinModule$56(this, errorCallback));
	}
	
	public void addContact(Map<String, Object> data, final ModuleCallback.ContactCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// A new contact is sent through getContacters with the caller's data map.
		DataSource.getInstance().getContacters(data,
				new BulletinModule$57(this, callback), new BulletinModule$58(this, errorCallback));
	}
	
	public void editContact(String contactId, Map<String, Object> data, final ModuleCallback.ContactCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Sends contactId and the changed fields to updateContacter.
		DataSource.getInstance().updateContacter(contactId, data,
				new BulletinModule$59(this, callback), new BulletinModule$60(this, errorCallback));
	}
	
	public void addCustomer(Map<String, Object> data, final ModuleCallback.VoidCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// A new customer is sent through getEnterprises with the caller's data map, and the reply
		// carries no data.
		DataSource.getInstance().getEnterprises(data,
				new BulletinModule$61(this, callback), new BulletinModule$62(this, errorCallback));
	}
	
	public void contacterDelete(List<Object> contactIds, final ModuleCallback.ContactListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Deletes all the given contacts in one request.
		DataSource.getInstance().deleteContacters(contactIds,
				new BulletinModule$63(this, callback), new BulletinModule$64(this, errorCallback));
	}
	
	public void enterpriseDelete(List<Object> enterpriseIds, final ModuleCallback.EnterpriseListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Deletes all the given enterprises in one request.
		DataSource.getInstance().deleteEnterprises(enterpriseIds,
				new BulletinModule$65(this, callback), new BulletinModule$66(this, errorCallback));
	}
	
	public void lookCancel(int pageNum, final ModuleCallback.ResponsibleListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Pages through canceled tasks, and pageNum goes to the success handler too.
		DataSource.getInstance().getCanceledBusinesses(pageNum,
				new BulletinModule$67(this, pageNum, callback), new BulletinModule$68(this, errorCallback));
	}
	
	public void enterpriseSplist(final ModuleCallback.CompanyListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// A non-empty cached list answers before this method returns. An empty list counts as not
		// loaded, so with no companies every call goes to getEnterpriseSplist.
		if (enterpriseCompanies != null && enterpriseCompanies.size() != 0) {
			// reply immediately
			if (callback != null) callback.onSuccess(enterpriseCompanies);
		} else {
			DataSource.getInstance().getEnterpriseSplist(
					new BulletinModule$69(this, callback), new BulletinModule$70(this, errorCallback));
		}
	}
	
	public void customerSplist(final ModuleCallback.CompanyListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// Same rule as enterpriseSplist for customerCompanies, through getEnterpriseSimpleList.
		if (customerCompanies != null && customerCompanies.size() != 0) {
			// reply immediately
			if (callback != null) callback.onSuccess(customerCompanies);
		} else {
			DataSource.getInstance().getEnterpriseSimpleList(
					new BulletinModule$71(this, callback), new BulletinModule$72(this, errorCallback));
		}
	}
	
	public void enterpriseShowCount(String enterpriseId, final ModuleCallback.ContactListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Lists the contacts of one enterprise through searchContacters, keyed by enterpriseId.
		DataSource.getInstance().searchContacters(enterpriseId,
				new BulletinModule$73(this, callback), new AuthAwareToastListener(this, errorCallback));
	}
	
	public void removeContacters(int type, int id, List<Object> contactIds, final ModuleCallback.VoidCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Detaches contacts from a task of the given type and id, and answers through a
		// VoidCallback.
		DataSource.getInstance().removeContacters(type, id, contactIds,
				new VoidArrayCallback(this, callback), new ToastErrorFailure(this, errorCallback));
	}
	
	public void addContacters(int type, final int id, List<Object> contactIds, final ModuleCallback.ResponsibleCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Attaches contacts to a task, and the id goes to the success handler, which answers with
		// a ResponsibleCallback.
		DataSource.getInstance().addContacters(type, id, contactIds,
				new ResponsibleContactsAttach(this, id, callback), new ToastRetryFailure(this, errorCallback));
	}
	/* cache respected data */

	
	final ContactInfo.Contact cacheContact(String contact, boolean completedData) {
		// Parses with a new Gson on every call, so contact must be a JSON object: a null or empty
		// string gives null and the next line throws. A completed flag already true in the JSON
		// stays true, and otherwise completed becomes completedData. A new id stores and returns
		// the parsed object.
		ContactInfo.Contact object = new Gson().fromJson(contact, ContactInfo.Contact.class);
		object.completed = object.completed ? true : completedData;
		// For a known id and completedData true, the listed fields are copied onto the cached
		// instance, which is then returned, so earlier holders of that instance see the update.
		// completed is not among the copied fields. For completedData false, the cached instance
		// comes back unchanged and the parsed data is dropped.
		if (this.contacts.get(object.id) == null) {
			this.contacts.put(object.id, object);
		} else if (completedData == true) {
			this.contacts.get(object.id).id = object.id;
			this.contacts.get(object.id).name = object.name;
			this.contacts.get(object.id).department_name = object.department_name;
			this.contacts.get(object.id).position = object.position;
			this.contacts.get(object.id).phone_number_1 = object.phone_number_1;
			this.contacts.get(object.id).phone_number_2 = object.phone_number_2;
			this.contacts.get(object.id).email = object.email;
			this.contacts.get(object.id).address = object.address;
			this.contacts.get(object.id).post_code = object.post_code;
			this.contacts.get(object.id).gender = object.gender;
			this.contacts.get(object.id).birthdate = object.birthdate;
			this.contacts.get(object.id).summary = object.summary;
			this.contacts.get(object.id).related_business = object.related_business;
			this.contacts.get(object.id).created = object.created;
			this.contacts.get(object.id).modified = object.modified;
			this.contacts.get(object.id).enterprise_name = object.enterprise_name;
			this.contacts.get(object.id).creater_name = object.creater_name;
			this.contacts.get(object.id).modifier_name = object.modifier_name;
			object = this.contacts.get(object.id);
		} else {
			object = this.contacts.get(object.id);
		}

		return object;
	}
	
	final EnterpriseInfo.Enterprise cacheEnterprise(String enterprise, boolean completedData) {
		// Follows the same insert-or-merge rule as cacheContact: completedData true copies fields
		// onto the cached instance, and false returns it unchanged. Here completed is never set
		// from completedData and keeps whatever value Gson parsed.
		EnterpriseInfo.Enterprise object = new Gson().fromJson(enterprise, EnterpriseInfo.Enterprise.class);
		if (this.enterprises.get(object.id) == null) {
			this.enterprises.put(object.id, object);
		} else if (completedData == true) {
			this.enterprises.get(object.id).address = object.address;
			this.enterprises.get(object.id).code_number = object.code_number;
			this.enterprises.get(object.id).created = object.created;
			this.enterprises.get(object.id).creater_name = object.creater_name;
			this.enterprises.get(object.id).fax_number = object.fax_number;
			this.enterprises.get(object.id).id = object.id;
			this.enterprises.get(object.id).industry = object.industry;
			this.enterprises.get(object.id).location = object.location;
			this.enterprises.get(object.id).modified = object.modified;
			this.enterprises.get(object.id).modifier_name = object.modifier_name;
			this.enterprises.get(object.id).name = object.name;
			this.enterprises.get(object.id).summary = object.summary;
			this.enterprises.get(object.id).phone_number = object.phone_number;
			this.enterprises.get(object.id).post_code = object.post_code;
			this.enterprises.get(object.id).short_name = object.short_name;
			this.enterprises.get(object.id).website = object.website;
			object = this.enterprises.get(object.id);
		} else {
			object = this.enterprises.get(object.id);
		}

		return object;
	}	
	
	final BulletinInfo cacheBulletin(String bulletin, boolean completedData) {
		// Unlike the other cache methods, this one overwrites a known entry whatever completedData
		// is. completedData only decides whether permission is copied, and the completed flag is
		// neither set nor copied here.
		BulletinInfo object = new Gson().fromJson(bulletin, BulletinInfo.class);
		if (this.bulletins.get(object.id) == null) {
			this.bulletins.put(object.id, object);
		} else {
				this.bulletins.get(object.id).id = object.id;
				this.bulletins.get(object.id).title = object.title;
				this.bulletins.get(object.id).tender = object.tender;
				this.bulletins.get(object.id).source = object.source;
				this.bulletins.get(object.id).created = object.created;
				this.bulletins.get(object.id).location = object.location;
				this.bulletins.get(object.id).released = object.released;
				this.bulletins.get(object.id).klass = object.klass;
				this.bulletins.get(object.id).reference = object.reference;
				this.bulletins.get(object.id).method = object.method;
				this.bulletins.get(object.id).modified = object.modified;
				this.bulletins.get(object.id).opened = object.opened;
				this.bulletins.get(object.id).purchased = object.purchased;
				this.bulletins.get(object.id).deadline = object.deadline;
				this.bulletins.get(object.id).place_of_opening = object.place_of_opening;
				this.bulletins.get(object.id).budget = object.budget;
				this.bulletins.get(object.id).subject_matter = object.subject_matter;
				this.bulletins.get(object.id).qualification = object.qualification;
				this.bulletins.get(object.id).project_title = object.project_title;
				this.bulletins.get(object.id).project_tenderee = object.project_tenderee;
				this.bulletins.get(object.id).project_code_number = object.project_code_number;				
				this.bulletins.get(object.id).contacters = object.contacters;
				this.bulletins.get(object.id).converted = object.converted;
				this.bulletins.get(object.id).marks = object.marks;
				this.bulletins.get(object.id).tenderer_info = object.tenderer_info;
				this.bulletins.get(object.id).expert = object.expert;
				this.bulletins.get(object.id).reason = object.reason;
				this.bulletins.get(object.id).tenderers = object.tenderers;
				this.bulletins.get(object.id).engineering_type = object.engineering_type;
				this.bulletins.get(object.id).project_phase = object.project_phase;
				this.bulletins.get(object.id).update_date = object.update_date;
				this.bulletins.get(object.id).categories = object.categories;
				// permission is taken only from calls with completedData false. For example, after
				// a true call follows a false one, the cached permission is still the one from the
				// false call, while every other listed field comes from the true call.
				if(!completedData){
					this.bulletins.get(object.id).permission = object.permission;
				}

			object = this.bulletins.get(object.id);
		}
		return object;
	}	
	
	
	
	/**
	 * Merges a plan into the planNews map and returns the cached instance for its id. A parsed
	 * completed flag is kept; otherwise completed follows completedData, so true never turns back
	 * to false on the new object.
	 */
	final PlanNewInfo cachePlanNew(String planNew, boolean completedData) {
		PlanNewInfo object = new Gson().fromJson(planNew, PlanNewInfo.class);
		object.completed = object.completed ? true : completedData;
		// A first parse of an id is stored as is, with completed already resolved on the line
		// above.
		if (this.planNews.get(object.id) == null) {
			this.planNews.put(object.id, object);
		} else {
			// A merge happens only when the cached plan is incomplete and the new data is
			// complete. completed is not among the copied fields, so the cached flag stays false
			// and a later complete reply merges again. Any other case returns the cached instance
			// untouched.
			if (this.planNews.get(object.id).completed == false && completedData == true ) {
				// prevent overriding completed data
					this.planNews.get(object.id).id = object.id;
					this.planNews.get(object.id).title = object.title;
					this.planNews.get(object.id).location = object.location;
					this.planNews.get(object.id).engineering_type = object.engineering_type;
					this.planNews.get(object.id).project_budget = object.project_budget;
					this.planNews.get(object.id).project_phase = object.project_phase;
					this.planNews.get(object.id).update_date = object.update_date;
					this.planNews.get(object.id).budget_description = object.budget_description;
					this.planNews.get(object.id).bulletin_project = object.bulletin_project;
					this.planNews.get(object.id).construction_area = object.construction_area;
					this.planNews.get(object.id).construction_floors = object.construction_floors;
					this.planNews.get(object.id).construct = object.construct;
					this.planNews.get(object.id).create_time = object.create_time;
					this.planNews.get(object.id).finish_date = object.finish_date;
					this.planNews.get(object.id).modify_time = object.modify_time;
					this.planNews.get(object.id).occupation_area = object.occupation_area;
					this.planNews.get(object.id).open_date = object.open_date;
					this.planNews.get(object.id).owner_type = object.owner_type;
					this.planNews.get(object.id).project_address = object.project_address;
					this.planNews.get(object.id).project_description = object.project_description;
					this.planNews.get(object.id).project_level = object.project_level;
					this.planNews.get(object.id).project_phase = object.project_phase;
					this.planNews.get(object.id).project_serial_number = object.project_serial_number;
					this.planNews.get(object.id).record = object.record;
					this.planNews.get(object.id).release_date = object.release_date;
					this.planNews.get(object.id).requirements = object.requirements;
					this.planNews.get(object.id).update_date = object.update_date;
					this.planNews.get(object.id).released = object.released;
					this.planNews.get(object.id).designer = object.designer;				
					this.planNews.get(object.id).enterprise = object.enterprise;
				object = this.planNews.get(object.id);
			} else {
				object = this.planNews.get(object.id);
			}
		}

		return object;
	}
	
	final TaskInfo.Responsible cacheResponsible(String responsible, boolean completedData) {
		
		// contact and plan rules apply here too: the string must be a JSON object, or fromJson
		// returns null and the next line throws.
		TaskInfo.Responsible object = new Gson().fromJson(responsible, TaskInfo.Responsible.class);
		
		object.completed = object.completed ? true : completedData;
		// The int id is boxed to look up the Integer-keyed map. A new id stores the parsed object
		// with completed already resolved.
		if (this.responsibles.get(object.id) == null) {
			
			this.responsibles.put(object.id, object);
		} else {
			// Only detail data overwrites a cached task. Summary data never changes it.
			if (completedData == true) {
					this.responsibles.get(object.id).id = object.id;
					this.responsibles.get(object.id).name = object.name;
					this.responsibles.get(object.id).location = object.location;
					this.responsibles.get(object.id).progress = object.progress;
					this.responsibles.get(object.id).amount = object.amount;
					this.responsibles.get(object.id).published = object.published;
					this.responsibles.get(object.id).closed = object.closed;
					this.responsibles.get(object.id).requirements = object.requirements;
					this.responsibles.get(object.id).bulletin_id = object.bulletin_id;
					this.responsibles.get(object.id).project_id = object.project_id;
					this.responsibles.get(object.id).source = object.source;
					this.responsibles.get(object.id).method = object.method;
					this.responsibles.get(object.id).created = object.created;
					this.responsibles.get(object.id).modified = object.modified;
					this.responsibles.get(object.id).creater_name = object.creater_name;
					this.responsibles.get(object.id).modifier_name = object.modifier_name;
					this.responsibles.get(object.id).enterprise_name = object.enterprise_name;
					this.responsibles.get(object.id).assignee_id = object.assignee_id;
					this.responsibles.get(object.id).assignee_name = object.assignee_name;
					this.responsibles.get(object.id).contacters = object.contacters;
					this.responsibles.get(object.id).from_bulletin = object.from_bulletin;				
					this.responsibles.get(object.id).enterprise_id = object.enterprise_id;
					this.responsibles.get(object.id).contacter_ids = object.contacter_ids;
					this.responsibles.get(object.id).enterprise_contacter_ids = object.enterprise_contacter_ids;
					this.responsibles.get(object.id).comment = object.comment;
					this.responsibles.get(object.id).followed = object.followed;
					this.responsibles.get(object.id).participant_ids = object.participant_ids;
					this.responsibles.get(object.id).abandondate = object.abandondate;
					this.responsibles.get(object.id).state = object.state;
					this.responsibles.get(object.id).windate = object.windate;
					this.responsibles.get(object.id).place_of_opening = object.place_of_opening;
					this.responsibles.get(object.id).deadline = object.deadline;
					this.responsibles.get(object.id).opened = object.opened;	
					this.responsibles.get(object.id).purchased = object.purchased;
					this.responsibles.get(object.id).reason = object.reason;
				
				// The cached instance's completed flag is not copied and keeps its earlier value.
				// The caller gets the shared cached object, not the parsed one.
				object = this.responsibles.get(object.id);
			} else {
				
				object = this.responsibles.get(object.id);
			}
		}
		return object;
	}


	/**
	 * Parses one person with a new Gson and keeps no cache, so each call returns a fresh instance.
	 */
	final ChargePerson parseChargePerson(String person) {
		return new Gson().fromJson(person, ChargePerson.class);
	}

	
	/**
	 * isresponsible and nextmonth pass straight to markBulletinDoubt. The success handler also
	 * receives the bulletin id.
	 */
	public void bulletinDouteRead(String bulletin,boolean isresponsible,String nextmonth,final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallBack) {
  		// read from remote
  		DataSource.getInstance().markBulletinDoubt(bulletin,isresponsible,nextmonth,
				new DoubtMarksCallback(this, callback, bulletin), new PlainErrorFailure(this, errorCallBack));
	}
	
	
	
	public void bulletinContent(String contentId,final ModuleCallback.SocialUserInfoCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {

		// Fetches one bulletin's content by contentId, and the reply goes to a
		// SocialUserInfoCallback.
		DataSource.getInstance().getBulletinContent(contentId,
				new SocialUserInfoSuccess(this, callback), new AuthAwareToastNotifier(this, errorCallback));
	}
	
	
	
	public void searchBulletin(int method, final String source, int pageNum, 
			String title,String reference,String tender,String budget,String tenderer,String keyword,
			String project_code_number,String converted,final ModuleCallback.BulletinListCallback callback,final ModuleCallback.ErrorCallback errorCallback) {
		// Only a non-empty keyword, by TextUtils.isEmpty, is recorded. A null or empty keyword
		// skips the history but the search below still runs.
		if (!TextUtils.isEmpty(keyword)) {
			if(method == 2){
				// With method 2, source picks the history by == against the literals: "bulletin"
				// goes to tender, "bulletinwin" to bid and "abd" to invalid. With method 2, any
				// other source records nothing.
				if(source == "bulletin"){
					if (!this.searchTenderHistory.contains(keyword)) {
						// add(0, ...) keeps the newest first, and a keyword already present stays
						// where it is rather than moving to the front. Example: ["b","a"] plus "c"
						// gives ["c","b","a"], and then "a" leaves it unchanged. The list grows
						// without limit.
						this.searchTenderHistory.add(0, keyword);
					}
				}else if(source == "bulletinwin"){
					if (!this.searchBidHistory.contains(keyword)) {
						this.searchBidHistory.add(0, keyword);
					}
				}else if(source == "abd"){
					if (!this.searchInvalidHistory.contains(keyword)) {
						this.searchInvalidHistory.add(0, keyword);
					}
				}
			}else{
				if (!this.searchHomeHistory.contains(keyword)) {
					this.searchHomeHistory.add(0, keyword);
				}				
			}

		}
		

		// pageNum, method and source go to the success handler along with callback, so it knows
		// which kind of list the page belongs to.
		DataSource.getInstance().searchBulletinsAdvanced(pageNum,title,reference,tender,budget,tenderer,keyword,project_code_number,converted,
				new BulletinTypedListSuccess(this, pageNum, method, source, callback), new AuthAwareErrorCallback(this, errorCallback));
	}	
	
	
	public void searchBulletinibd(int pageNum,String keyword, 
			String title,String reference,String tender,String budget,String tenderer,
			String statu,final ModuleCallback.PlanNewListCallback callback,final ModuleCallback.ErrorCallback errorCallback) {
		// The plan history follows the same newest-first, no-duplicate rule as the bulletin
		// histories.
		if (!TextUtils.isEmpty(keyword)) {
			if (!this.searchPlanNewHistory.contains(keyword)) {
				this.searchPlanNewHistory.add(0, keyword);
			}
		}
		

		// keyword comes second here, before title, both in this method's parameters and in
		// searchIbdBulletins. statu is passed through unchanged.
		DataSource.getInstance().searchIbdBulletins(pageNum,keyword,title,reference,tender,budget,tenderer,statu,
				new PlanNewListSuccess(this, pageNum, callback), new AuthAwareErrorHandler(this, errorCallback));
	}	
	
	
	public void searchTask(int pageNum, final int type, String name, String keyword, String location,String progress,String amount,String project_id,String source,final ModuleCallback.ResponsibleListCallback callback,final ModuleCallback.ErrorCallback errorCallback) {
		if (!TextUtils.isEmpty(keyword)) {
			// type 1 goes to the responsible history, 2 to participate, 3 to xia responsible and 4
			// to xia participate. Any other type records no keyword but is still searched.
			if (type == 1) {
				if (!this.searchResponsibleHistory.contains(keyword)) {
					this.searchResponsibleHistory.add(0, keyword);
				}
			} else if (type == 2) {
				if (!this.searchParticipateHistory.contains(keyword)) {
					this.searchParticipateHistory.add(0, keyword);
				}
			} else if (type == 3) {
				if (!this.searchResponsibleXiaHistory.contains(keyword)) {
					this.searchResponsibleXiaHistory.add(0, keyword);
				}
			} else if (type == 4) {
				if (!this.searchParticipateXiaHistory.contains(keyword)) {
					this.searchParticipateXiaHistory.add(0, keyword);
				}
			}
		}

		// type goes to the success handler with pageNum, matching the mapping above.
		DataSource.getInstance().searchBusinesses(pageNum, type, name, keyword,location,progress,amount,project_id,source,
				new ResponsibleTypedListSuccess(this, pageNum, type, callback), new AuthAwareFailureCallback(this, errorCallback));
	}
	
	public void searchContact(String name, String gender, String keyword,String department_name,String position,final ModuleCallback.ContactListCallback callback,
	final ModuleCallback.ErrorCallback errorCallback) {
		// Contact keywords use the same newest-first, no-duplicate rule.
		if (!TextUtils.isEmpty(keyword)) {
			if (!this.searchContactHistory.contains(keyword)) {
				this.searchContactHistory.add(0, keyword);
			}
		}

		DataSource.getInstance().searchContacterAdvanced(
				name,gender,keyword,department_name,position,
				new ContactListSuccess(this, callback), new AuthAwareFailureHandler(this, errorCallback));
	}
	
	public void searchEnterprise(String keyword, final ModuleCallback.EnterpriseListCallback callback,
			final ModuleCallback.ErrorCallback errorCallback) {
		// Enterprise keywords use the same rule, and only keyword is sent to searchEnterprises.
		if (!TextUtils.isEmpty(keyword)) {
			if (!this.searchEnterpriseHistory.contains(keyword)) {
				this.searchEnterpriseHistory.add(0, keyword);
			}
		}

		DataSource.getInstance().searchEnterprises(keyword,
				new EnterpriseListSuccess(this, callback), new AuthAwareFailureListener(this, errorCallback));
	}
	
	
	
	
	
	/**
	 * No history list is touched in this method itself. The extra value handed to the success
	 * handler with pageNum is tenderer, not keyword.
	 */
	public void mainSearchBulletin(int pageNum, String keyword,String source,
			String title,String reference,String tender,String budget,String tenderer,
			String project_code_number,final ModuleCallback.BulletinListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {		
		// The typed text is searchMobileMain's keyword (its 7th argument); it goes into the home history.
		DataSource.getInstance().searchMobileMain(pageNum,keyword,source,title,reference,tender,budget,tenderer,project_code_number,
				new BulletinSearchListSuccess(this, tenderer, pageNum, callback), new AuthAwareFailureNotifier(this, errorCallback));

	}	
	
	
	public void mainSearchPlanNew(int pageNum, String keyword,String source,
			String title,String reference,String tender,String budget,String tenderer,
			String project_code_number,final ModuleCallback.PlanNewListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {		
		// Same remote call and argument list as mainSearchBulletin. Only the success handler
		// differs, and it answers through a PlanNewListCallback.
		DataSource.getInstance().searchMobileMain(pageNum,keyword,source,title,reference,tender,budget,tenderer,project_code_number,
				new PlanNewPageSuccess(this, pageNum, callback), new AuthAwareToastFailure(this, errorCallback));

	}
	
	
	public void popular_words(final ModuleCallback.TaskDynamicsListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
		// Fetches the popular words, and the reply goes through a TaskDynamicsListCallback.
		DataSource.getInstance().getPopularWords(new BulletinModule$97(this, callback), new BulletinModule$98(this));
	}
	
	
	
	public void trial_search_detail(final String searchId,final ModuleCallback.BulletinInfoCallback callback,final ModuleCallback.ErrorCallback erroCallback) {
		// Looks up one trial search result by searchId, with no caching.
		DataSource.getInstance().getTrial(searchId, new BulletinModule$99(this, callback), new BulletinModule$100(this, erroCallback));
	}
	
	
	/**
	 * This and the following hot_ methods each make one remote request, with no caching and no
	 * paging.
	 */
	public void hot_tender(final ModuleCallback.HotTenderCallback callback,final ModuleCallback.ErrorCallback erroCallback) {
		DataSource.getInstance().getHotTenders(new BulletinModule$101(this, callback), new BulletinModule$102(this, erroCallback));
	}	
	
	
	public void hot_winner(final ModuleCallback.HotWinnerCallback callback,final ModuleCallback.ErrorCallback erroCallback) {
		DataSource.getInstance().getHotWinTenderers(new BulletinModule$103(this, callback), new BulletinModule$104(this, erroCallback));
	}	
	
	
	public void hot_province(String type,final ModuleCallback.HotProvinceCallback callback,final ModuleCallback.ErrorCallback erroCallback) {
		// type passes straight to getHotProvinces.
		DataSource.getInstance().getHotProvinces(type, new BulletinModule$105(this, callback), new BulletinModule$106(this, erroCallback));
	}
	
	
	public void hot_proposed(final ModuleCallback.HotProposedCallback callback,final ModuleCallback.ErrorCallback erroCallback) {
		DataSource.getInstance().getHotProposed(new BulletinModule$107(this, callback), new BulletinModule$108(this, erroCallback));
	}
	
}
