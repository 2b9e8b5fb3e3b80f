/*
 * Groups the single-method listener interfaces that modules call to pass results back. For
 * example, BulletinModule$97 forwards a JSONArray and BulletinModule$99 forwards a BulletinInfo.
 * Most of these interfaces deliver one parsed object or list through onSuccess, while
 * ErrorCallback reports an int code through onError. Because each interface has one method, it can
 * be implemented by an anonymous class or a lambda.
 */
package com.valnorel.app.business.module;

import android.graphics.Bitmap;
import java.util.List;
import org.json.JSONArray;

/**
 * Holds the callback interfaces that the modules answer through.
 */
public class ModuleCallback {
   public interface AssembleListCallback {
      void onSuccess(List<AssembleInfo> assembleInfos);
   }

   public interface BitmapCallback {
      void onSuccess(Bitmap bitmap);
   }

   /**
    * Implemented by callers of BulletinModule$99, which passes on whatever cacheBulletin returned.
    */
   public interface BulletinInfoCallback {
      void onSuccess(BulletinInfo bulletinInfo);
   }

   public interface BulletinListCallback {
      void onSuccess(List<BulletinInfo> bulletinInfo);
   }

   public interface ChargePersonListCallback {
      void onSuccess(List<ChargePerson> persons);
   }

   public interface CompanyListCallback {
      void onSuccess(List<ContactInfo.Company> company);
   }

   public interface ContactCallback {
      void onSuccess(ContactInfo.Contact contact);
   }

   public interface ContactListCallback {
      void onSuccess(List<ContactInfo.Contact> contacts);
   }

   public interface EnterpriseCallback {
      void onSuccess(EnterpriseInfo.Enterprise enterprise);
   }

   public interface EnterpriseListCallback {
      void onSuccess(List<EnterpriseInfo.Enterprise> enterprises);
   }

   /**
    * Carries only a numeric code, with no message text.
    */
   public interface ErrorCallback {
      void onError(int errorCode);
   }

   public interface HotProposedCallback {
      void onSuccess(List<HotProposedInfo> hotProposed);
   }

   public interface HotProvinceCallback {
      void onSuccess(List<HotProvinceInfo> hotProvince);
   }

   public interface HotTenderCallback {
      void onSuccess(List<HotTenderInfo> hotTender);
   }

   public interface HotWinnerCallback {
      void onSuccess(List<HotWinnerInfo> hotWinner);
   }

   public interface NotificationListCallback {
      void onSuccess(List<NotificationInfo.Notice> notice);
   }

   public interface PlanNewInfoCallback {
      void onSuccess(PlanNewInfo planNewInfo);
   }

   public interface PlanNewListCallback {
      void onSuccess(List<PlanNewInfo> planNewInfo);
   }

   public interface ResponsibleCallback {
      void onSuccess(TaskInfo.Responsible responsible);
   }

   public interface ResponsibleListCallback {
      void onSuccess(List<TaskInfo.Responsible> responsible);
   }

   public interface ReviewCallback {
      void onSuccess(ReviewInfo review);
   }

   /**
    * Delivers a bare int count instead of a data object.
    */
   public interface SearchCountCallback {
      void onSuccess(int count);
   }

   /**
    * Returns user information as a plain string rather than a parsed object.
    */
   public interface SocialUserInfoCallback {
      void onSuccess(String userInfo);
   }

   /**
    * Receives the raw JSONArray, which BulletinModule$97 passes as null when the response itself
    * was null.
    */
   public interface TaskDynamicsListCallback {
      void onSuccess(JSONArray words);
   }

   public interface UserInfoCallback {
      void onSuccess(UserInfo userInfo);
   }

   /**
    * Delivers three separate strings instead of one object.
    */
   public interface VersionCallback {
      void onSuccess(String version, String url, String content);
   }

   /**
    * Signals completion without any payload.
    */
   public interface VoidCallback {
      void onSuccess();
   }
}
