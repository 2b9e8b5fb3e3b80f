/*
 * Lazily created singleton that owns five business modules and passes lifecycle calls on to them.
 * getInstance is synchronized and builds the modules on its first call, so each accessor returns a
 * module once getInstance has returned. start, onPause and onResume each call the matching hook on
 * every module in the same fixed order: bulletin, user, util, social, push.
 */
package com.valnorel.app.business;

import com.valnorel.app.business.module.BulletinModule;
import com.valnorel.app.business.module.PushModule;
import com.valnorel.app.business.module.SocialModule;
import com.valnorel.app.business.module.UserModule;
import com.valnorel.app.business.module.UtilModule;
import com.valnorel.app.common.Utility;

public class BusinessManager
{
  private static BusinessManager instance = null;
  public boolean isAppActive;
  private BulletinModule bulletinModule;
  private SocialModule socialModule;
  private UserModule userModule;
  private UtilModule utilModule;
  private PushModule pushModule;

  public static synchronized BusinessManager getInstance() {
    if (instance == null) {
      instance = new BusinessManager();
      // Modules are built inside the synchronized method before the instance is returned, so no
      // caller of getInstance gets an instance without them.
      instance.initModules();
    }

    return instance;
  }

  private void initModules() {
    this.bulletinModule = new BulletinModule();
    this.userModule = new UserModule();
    this.utilModule = new UtilModule();
    this.socialModule = new SocialModule();
    this.pushModule = new PushModule();

    // isAppActive is true as soon as the modules exist; nothing in this class sets it back to
    // false.
    this.isAppActive = true;
  }

  public void start() {
    // If the valnorelSkipTutorial preference (written by StartActivity on first launch) is absent, the cached bulletin and user files are deleted
    // before any module starts.
    if (Utility.readPreference("valnorelSkipTutorial") == null) {
      Utility.deleteFile("bulletin.json");
      Utility.deleteFile("user.json");
    }
    // The deletion comes first so that no module's onStart sees the old cache files.
    this.bulletinModule.onStart();
    this.userModule.onStart();
    this.utilModule.onStart();
    this.socialModule.onStart();
    this.pushModule.onStart();
  }

  public void onPause() {
    this.bulletinModule.onPause();
    this.userModule.onPause();
    this.utilModule.onPause();
    this.socialModule.onPause();
    this.pushModule.onPause();
  }

  public void onResume() {
    this.bulletinModule.onResume();
    this.userModule.onResume();
    this.utilModule.onResume();
    this.socialModule.onResume();
    this.pushModule.onResume();
  }

  /**
   * Each accessor returns the module built in initModules; the same object is returned on every
   * call.
   */
  public BulletinModule bulletinModule() {
    return this.bulletinModule;
  }

  public UserModule userModule() {
    return this.userModule;
  }

  public UtilModule utilModule() {
    return this.utilModule;
  }

  public SocialModule socialModule() {
    return this.socialModule;
  }

  public PushModule pushModule() {
    return this.pushModule;
  }
}
