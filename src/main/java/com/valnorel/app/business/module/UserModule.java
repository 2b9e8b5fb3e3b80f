/*
 * Keeps the signed-in user's profile, permissions and avatar in memory, and sends account actions
 * (login, logout, trial signup, password and profile changes) to the DataSource singleton. The
 * lifecycle hooks tie this to storage: onStart reads the remembered tenant and username from
 * preferences, builds the avatar cache and calls onResume, which restores the name and profile
 * from user.json, and onPause writes them back. Each network method moves DataCallback results
 * into the shared userInfo or avatar fields before it calls the caller's ModuleCallback. Several
 * failure paths show a toast unless the code is 401, 403, 500 or 502, and then forward the code.
 */
package com.valnorel.app.business.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.business.BusinessManager;
import com.valnorel.app.common.Utility;
import com.valnorel.app.datasource.DataCallback;
import com.valnorel.app.datasource.DataSource;
import com.valnorel.app.httpservice.MemoryCache;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the three lifecycle hooks from ModuleBase. The state they load and save lives in
 * fields spread through the class body, and several of those fields are package-private rather
 * than private.
 */
public class UserModule extends ModuleBase {
    /**
     * Keys for values stored through Utility preferences. A successful login writes the tenant,
     * username and password keys, and onStart reads back the first two.
     */
    public static final String REMEMBER_TENANT = "remember_tenant";
    public static final String REMEMBER_USERNAME = "remember_username";
    public static final String REMEMBER_COMPANY = "remember_company";
    public static final String REMEMBER_PASSWORD = "remember_password";
    /**
     * Cached avatar of the current user. Null means the next userAvatar call fetches it, and
     * logout and changeUserAvatar reset it to null to force that fetch.
     */
    Bitmap avatar;
    /**
     * Only onResume sets it, from the name entry of user.json, and onPause writes it back.
     * userName returns it.
     */
    private String name;
    /**
     * Plain holder that is set and read through setAttentionUUID and getAttentionUUID; nothing
     * else in this class touches it.
     */
    private String attentionUUID;

    @Override
    public void onStart() {
        // Read before onResume, so rememberTenant and rememberUserName return the last successful
        // login's values right after start, before any network call.
        tenant = Utility.readPreference(REMEMBER_TENANT);
        username = Utility.readPreference(REMEMBER_USERNAME);
        // Replaced on every onStart. noticeAvatar dereferences it without a null check, so onStart
        // must run before any noticeAvatar call.
        memoryCache = new MemoryCache();
        // Reuses onResume to load user.json, so start and resume share one restore path.
        onResume();
    }

    @Override
    public void onResume() {
        // When readLocalFile yields null, the current name and userInfo keep their in-memory
        // values.
        Map<String, Object> data = Utility.readLocalFile("user.json");
        if (data != null) {
            String name = (String) data.get("name");
            // An empty or missing name never overwrites one already held in memory.
            if (!TextUtils.isEmpty(name)) {
                this.name = name;
            }
            // The cast expects the stored value to be a UserInfo instance, which is how onPause
            // puts it. A missing entry keeps the current userInfo.
            UserInfo userInfo = (UserInfo) data.get("info");
            if (userInfo != null) {
                this.userInfo = userInfo;
            }
        }
    }

    @Override
    public void onPause() {
        // The map holds only non-null fields, so a null name or userInfo is simply absent from the
        // file, and onResume then leaves the in-memory value alone.
        Map<String, Object> data = new HashMap<>();
        if (name != null) {
            data.put("name", name);
        }

        if (userInfo != null) {
            data.put("info", userInfo);
        }
        // The whole file is rewritten on each pause. After logout sets userInfo to null, the next
        // pause saves a map with no info entry.
        Utility.writeLocalFile("user.json", data);
    }

    /**
     * Returns the live object, not a copy, so callers that change it change the module's state. It
     * is null until a profile is parsed or restored.
     */
    public UserInfo user_info() {
        return userInfo;
    }

    public String userName() {
        return name;
    }

    /**
     * Each accessor in this group returns an empty string, or 0 for has_upgrade, when no profile
     * is loaded, so callers need not null-check userInfo. A loaded profile may still hold null in
     * any of these fields.
     */
    public String nickName() {
        return userInfo != null ? userInfo.fullname : "";
    }

    public String gender() {
        return userInfo != null ? userInfo.gender : "";
    }

    public String position() {
        return userInfo != null ? userInfo.position : "";
    }

    public String department_name() {
        return userInfo != null ? userInfo.department_name : "";
    }

    public String mobile_phone_number() {
        return userInfo != null ? userInfo.mobile_phone_number : "";
    }

    public int has_upgrade() {
        return userInfo != null ? userInfo.has_upgrade : 0;
    }


    public String phone_number() {
        return userInfo != null ? userInfo.phone_number : "";
    }

    public String email() {
        return userInfo != null ? userInfo.email : "";
    }

    /**
     * Falls back to a new empty map when there is no profile or no permission map. A lookup such
     * as get("view_bulletin") then yields null instead of throwing, and writes to the fallback map
     * are not kept anywhere.
     */
    public Map<String, String> userPermission() {
        return userInfo != null && userInfo.map_permission != null ? userInfo.map_permission : new HashMap<String, String>();
    }

    /**
     * Login state comes from DataSource, not from userInfo, so a profile restored from user.json
     * can be present while this returns false.
     */
    public boolean isLogin() {
        return DataSource.getInstance().isLoggedIn();
    }

    public boolean isFormalUser() {
        return DataSource.getInstance().isFormalUser();
    }

    /**
     * Clears only the DataSource session. userInfo, avatar and the remembered tenant and username
     * stay in memory.
     */
    public void clearLogin() {
        DataSource.getInstance().clearSession();
    }

    /**
     * Tenant from the last successful login; loaded in onStart and replaced by login.
     */
    String tenant;

    public String rememberTenant() {
        return tenant != null ? tenant : "";
    }

    /**
     * Username from the last successful login; loaded in onStart and replaced by login.
     */
    String username;

    public String rememberUserName() {
        return username != null ? username : "";
    }

    /**
     * On success it remembers the credentials and then chains getUserDetail, so the caller's
     * callback runs only after the profile and permissions have been parsed. A failure of that
     * second request also reaches errorCallback.
     */
    public void login(final String tenant, final String username, final String password, final ModuleCallback.VoidCallback callback,
                      final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().login(tenant, username, password, new DataCallback.SuccessCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // The credentials are stored only after the server accepts them, so a
                        // failed attempt leaves the remembered values unchanged.
                        UserModule.this.tenant = tenant;
                        UserModule.this.username = username;
                        // The writes happen in the order tenant, username, password. onStart reads
                        // back only the tenant and username keys.
                        Utility.savePreference(REMEMBER_TENANT, UserModule.this.tenant);
                        Utility.savePreference(REMEMBER_USERNAME, UserModule.this.username);
                        Utility.savePreference(REMEMBER_PASSWORD, password);
                        getUserDetail(new ModuleCallback.VoidCallback() {
                            @Override
                            public void onSuccess() {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        }, new ModuleCallback.ErrorCallback() {
                            @Override
                            public void onError(int errorCode) {
                                if (errorCallback != null) {
                                    errorCallback.onError(errorCode);
                                }
                            }
                        });
                    }
                }

                , new DataCallback.FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Codes 401, 403, 500 and 502 get no login_fail toast here. Every code,
                        // including those four, is still passed to errorCallback.
                        if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.login_fail));
                        }
                        if (errorCallback != null) {
                            errorCallback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * Local state is cleared only after the server confirms the logout. On failure, userInfo,
     * avatar and the bulletin data stay as they were.
     */
    public void logout(final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().logout(new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Drops the profile and cached avatar, clears the bulletin module's user data and
                // sets page state 1, all before the caller's callback runs.
                userInfo = null;
                avatar = null;
                BusinessManager.getInstance().bulletinModule().clearUserData();
                GlobalStore.getPageHelper().setPageState(1);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                    GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_fail));
                }
                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Fetches the current user, reparses the profile, and compares the permission-map sizes before
     * and after to detect a change.
     */
    public void getUserDetail(final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().getCurrentUser(new DataCallback.SuccessCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                int size = 0;
                // Reads through BusinessManager.getInstance().userModule() instead of this. size
                // stays 0 when no profile was held, and that also suppresses the page-state change
                // below.
                if (BusinessManager.getInstance().userModule().user_info() != null) {
                    size = BusinessManager.getInstance().userModule().user_info().map_permission.size();
                }
                // parseUserInfo replaces userInfo with a new object, so fields merged earlier by
                // setting or changeUserInfo are replaced by this server copy.
                parseUserInfo(result.toString());
                int size1 = BusinessManager.getInstance().userModule().user_info().map_permission.size();
                // notify pages when the permission set of a known user changed
                if (size != 0 && size != size1) {
                    // For example, 4 permissions before and 6 after sets state 2. A count of 0
                    // before, as on a first load, or an equal count does not set it, even if the
                    // permission names differ.
                    GlobalStore.getPageHelper().setPageState(2);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                    GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_fail));
                }
                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Returns the cached avatar when there is one. Otherwise it downloads the avatar, and on
     * success caches it, calls back and sets page state 11.
     */
    public void userAvatar(final ModuleCallback.BitmapCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        if (avatar == null) {
            DataSource.getInstance().getAvatar(new DataCallback.ImageCallback() {
                @Override
                public void onImageLoaded(Bitmap result) {
                    if (result != null) {
                        avatar = result;
                        if (callback != null) {
                            callback.onSuccess(avatar);
                        }
                        // The page state is set only after a fresh download, never when the cached
                        // bitmap is returned.
                        GlobalStore.getPageHelper().setPageState(11);

                    } else {
                        // A null image caches the default user drawable without calling either
                        // callback. Later calls then receive that drawable from the cache and make
                        // no request.
                        avatar = BitmapFactory.decodeResource(App.getContext().getResources(), R.drawable.vector_drawable_main_user);
                    }
                }
            }, new DataCallback.FailureCallback() {
                @Override
                public void onFailure(int errorCode, String message) {
                    if (errorCallback != null) {
                        errorCallback.onError(errorCode);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(avatar);
            }
        }
    }

    /**
     * Copies the listed profile fields from the parsed JSON onto the existing userInfo in place.
     * Fields not listed, such as permissions, map_permission and has_upgrade, keep their values.
     * It returns the newly parsed object, not the merged one.
     */
    final UserInfo mergeUserInfo(String json) {
        Gson gson = new Gson();
        UserInfo newInfo = gson.fromJson(json, UserInfo.class);
        // With no profile loaded nothing is merged, and the parsed object is returned without
        // becoming userInfo. A key absent from the JSON copies null over the existing value,
        // because Gson leaves that field unset.
        if (newInfo != null && userInfo != null) {
            userInfo.code_number = newInfo.code_number;
            userInfo.department_name = newInfo.department_name;
            userInfo.email = newInfo.email;
            userInfo.fullname = newInfo.fullname;
            userInfo.gender = newInfo.gender;
            userInfo.groups = newInfo.groups;
            userInfo.inforior_ids = newInfo.inforior_ids;
            userInfo.last_login = newInfo.last_login;
            userInfo.mobile_phone_number = newInfo.mobile_phone_number;
            userInfo.phone_number = newInfo.phone_number;
            userInfo.position = newInfo.position;
            userInfo.state = newInfo.state;
            userInfo.superior_fullname = newInfo.superior_fullname;
            userInfo.superior_id = newInfo.superior_id;
        }
        return newInfo;
    }

    /**
     * Fetches the settings, merges them into the current profile, and hands the caller the freshly
     * parsed object, or null when the result is null.
     */
    public void setting(final ModuleCallback.UserInfoCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().getSettings(new DataCallback.SuccessCallback() {
                                                 @Override
                                                 public void onSuccess(JSONObject result) {
                                                     UserInfo user = null;
                                                     if (result != null) {
                                                         user = mergeUserInfo(result.toString());
                                                     }
                                                     if (callback != null) {
                                                         callback.onSuccess(user);
                                                     }
                                                 }
                                             }, new DataCallback.FailureCallback() {
                                                 @Override
                                                 public void onFailure(int errorCode, String message) {
                                                     if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                                                         GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_fail));
                                                     }
                                                     if (errorCallback != null) {
                                                         errorCallback.onError(errorCode);
                                                     }
                                                 }
                                             }
        );
    }

    /**
     * Current profile. parseUserInfo replaces it wholesale, mergeUserInfo patches it in place,
     * onResume restores it and logout clears it.
     */
    UserInfo userInfo;

    /**
     * Parses the JSON into a new userInfo, then builds map_permission from the permissions array,
     * keeping only the fixed set of names checked below.
     */
    final UserInfo parseUserInfo(String json) {
        Gson gson = new Gson();
        userInfo = gson.fromJson(json, UserInfo.class);
        // When permissions is absent, the array becomes empty and setPermissionMap is not called,
        // so map_permission keeps whatever the parsed object holds.
        if (userInfo.permissions != null) {
            Map<String, String> map_permission = new HashMap<>();
            for (int i = 0; i < userInfo.permissions.length; i++) {
                // Matching ignores case, but each key is stored in its lowercase form while the
                // value keeps the server's spelling. For example, "View_Bulletin" becomes key
                // view_bulletin with value View_Bulletin. Names outside the list are dropped, and
                // duplicates collapse to one key.
                if (userInfo.permissions[i].equalsIgnoreCase("view_bulletin")) {
                    map_permission.put("view_bulletin", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("view_bulletinwin")) {
                    map_permission.put("view_bulletinwin", userInfo.permissions[i]);

                } else if (userInfo.permissions[i].equalsIgnoreCase("view_bulletinabd")) {
                    map_permission.put("view_bulletinabd", userInfo.permissions[i]);

                } else if (userInfo.permissions[i].equalsIgnoreCase("view_bulletinibd")) {
                    map_permission.put("view_bulletinibd", userInfo.permissions[i]);

                } else if (userInfo.permissions[i].equalsIgnoreCase("view_contacter")) {
                    map_permission.put("view_contacter", userInfo.permissions[i]);

                } else if (userInfo.permissions[i].equalsIgnoreCase("view_business")) {
                    map_permission.put("view_business", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("convert_bulletin")) {
                    map_permission.put("convert_bulletin", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("convert_bulletinwin")) {
                    map_permission.put("convert_bulletinwin", userInfo.permissions[i]);
                }
                //操作 是否疑似
                else if (userInfo.permissions[i].equalsIgnoreCase("mark_bulletin_doubt")) {
                    map_permission.put("mark_bulletin_doubt", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("mark_bulletin_read")) {
                    map_permission.put("mark_bulletin_read", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("mark_bulletinabd_doubt")) {
                    map_permission.put("mark_bulletinabd_doubt", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("mark_bulletinwin_doubt")) {
                    map_permission.put("mark_bulletinwin_doubt", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("mark_bulletinwin_read")) {
                    map_permission.put("mark_bulletinwin_read", userInfo.permissions[i]);
                } else if (userInfo.permissions[i].equalsIgnoreCase("mark_bulletinabd_read")) {
                    map_permission.put("mark_bulletinabd_read", userInfo.permissions[i]);
                }
            }
            userInfo.setPermissionMap(map_permission);
        } else {
            userInfo.permissions = new String[0];
        }
        return userInfo;
    }

    /**
     * Shows a success toast after the caller's callback. On failure it always shows a toast, with
     * no filtering by code, and then forwards the code.
     */
    public void resetPassword(final String oldPassword, final String newPassword, final String newPassword2,
                              final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().changePassword(oldPassword, newPassword, newPassword2, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (callback != null) {
                    callback.onSuccess();
                }
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_success));
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                GlobalStore.getMessageHelper().showToast(App.getString2(2131100315));
                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Passes every field to updateSettings in the same order and merges the server's response into
     * the current profile, so local state takes the server's returned values, not the ones sent.
     */
    public void changeUserInfo(String fullname, String gender, String position, String departmentName, String superiorId, List<Object> groups, List<Integer> inferiorIds, String codeNumber, String lastLogin, String phoneNumber, String mobilePhoneNumber, String email, String state, Integer inferiorId, final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().updateSettings(fullname, gender, position, departmentName, superiorId, groups, inferiorIds, codeNumber, lastLogin, phoneNumber, mobilePhoneNumber, email, state, inferiorId, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // The return value is ignored. With no profile loaded, this changes nothing
                // locally.
                mergeUserInfo(result.toString());
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                    GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_fail));
                }
                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }

            }
        });
    }

    /**
     * Per-user avatar cache keyed by userId. Only noticeAvatar reads or fills it, and onStart
     * creates it.
     */
    MemoryCache memoryCache;

    /**
     * Resolves another user's avatar: the default drawable for a null id, the cached bitmap if one
     * is held, and otherwise a download.
     */
    public void noticeAvatar(final Integer userId, final ModuleCallback.BitmapCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        if (userId == null) {
            // A new bitmap is decoded on each call with a null id, and it is not cached.
            Bitmap avatar = BitmapFactory.decodeResource(App.getContext().getResources()
                    , R.drawable.vector_drawable_main_user);
            if (callback != null) {
                callback.onSuccess(avatar);
            }
        } else {
            Bitmap cachedImage = memoryCache.getBitmap(userId);
            if (cachedImage != null) {
                if (callback != null) {
                    callback.onSuccess(cachedImage);
                }
            } else {
                DataSource.getInstance().getUserAvatar(userId, new DataCallback.ImageCallback() {
                    @Override
                    public void onImageLoaded(Bitmap result) {
                        // A failed download falls back to the default drawable and is not cached,
                        // so the next call for that id retries the request.
                        if (result == null) {
                            result = BitmapFactory.decodeResource(App.getContext().getResources()
                                    , R.drawable.vector_drawable_main_user);
                        } else {
                            // Only real downloads enter the cache, keyed by the boxed userId.
                            memoryCache.putBitmap(userId, result);
                        }
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }, new DataCallback.FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (errorCallback != null) {
                            errorCallback.onError(errorCode);
                        }
                    }
                });
            }
        }
    }

    /**
     * After a successful upload the cached avatar is cleared, so userAvatar downloads the new one
     * and the caller's callbacks receive that result.
     */
    public void changeUserAvatar(String imageString, final ModuleCallback.BitmapCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().uploadAvatar(imageString, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                avatar = null;
                userAvatar(callback, errorCallback);
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Registers a trial account, then loads the current user so userInfo is ready before the
     * callback. The call passes captcha before password, the reverse of this method's parameter
     * order.
     */
    public void signup(String fullname, String company, String phone, String password, String captcha, final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().signUpTrial(fullname, company, phone, captcha, password, new DataCallback.SuccessCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        DataSource.getInstance().getCurrentUser(new DataCallback.SuccessCallback() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                // Unlike getUserDetail, this path does not compare permission
                                // sizes or set any page state.
                                parseUserInfo(data.toString());
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        }, new DataCallback.FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                                    GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_fail));
                                }
                                if (errorCallback != null) {
                                    errorCallback.onError(errorCode);
                                }
                            }
                        });

                    }
                }

                , new DataCallback.FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {

                        // The failure body is parsed as JSON and its message field is shown as a
                        // toast; optString gives an empty string when the key is missing. A body
                        // that is not JSON only prints a stack trace. The code is forwarded either
                        // way.
                        if (!TextUtils.isEmpty(message)) {
                            try {
                                JSONObject object = new JSONObject(message);
                                String messageStr = object.optString("message");
                                GlobalStore.getMessageHelper().showToast(messageStr);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        if (errorCallback != null) {
                            errorCallback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * Passes the raw JSON result straight to the caller's DataCallback instead of a
     * ModuleCallback, so the caller parses it. Failures are handled the same way as in signup.
     */
    public void send_captcha(final String companyName, final String phone, final String email, final DataCallback.SuccessCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().sendCaptcha(companyName, phone, email, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    try {
                        JSONObject object = new JSONObject(message);
                        String messageStr = object.optString("message");
                        GlobalStore.getMessageHelper().showToast(messageStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Logs into a trial account and then loads the current user. Unlike login, it stores no
     * tenant, username or password.
     */
    public void loginTemporary(final String tenant, final String password, final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().loginTrial(tenant, password, new DataCallback.SuccessCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        DataSource.getInstance().getCurrentUser(new DataCallback.SuccessCallback() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                parseUserInfo(data.toString());
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        }, new DataCallback.FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                // A failure of the user lookup is forwarded without any toast.
                                if (errorCallback != null) {
                                    errorCallback.onError(errorCode);
                                }
                            }
                        });

                    }
                }

                , new DataCallback.FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // For codes other than 401, 403, 500 and 502 that come with a body, the
                        // body's error field decides the outcome: an empty value shows login_fail,
                        // and a numeric value replaces errorCode. For example, error "7" reaches
                        // errorCallback as 7. A non-numeric value or a non-JSON body only prints a
                        // stack trace and keeps the original code.
                        if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502 && message != null) {
                            try {
                                JSONObject object = new JSONObject(message);
                                String error = object.optString("error");
                                if (TextUtils.isEmpty(error)) {
                                    GlobalStore.getMessageHelper().showToast(App.getString2(R.string.login_fail));
                                } else {
                                    // the server reports the failure reason as a numeric code
                                    errorCode = Integer.valueOf(error);
                                }
                            } catch (JSONException | NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (errorCallback != null) {
                            errorCallback.onError(errorCode);
                        }
                    }
                });
    }

    /**
     * Resets a trial account's password and, on success, loads the current user the same way
     * signup does. Its outer failure handler shows the body's message field as a toast.
     */
    public void forgetPasswrodTemporary(String companyName, String captcha, String password, final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().resetTrialPassword(companyName, captcha, password, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                DataSource.getInstance().getCurrentUser(new DataCallback.SuccessCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        parseUserInfo(data.toString());
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }, new DataCallback.FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                            GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_fail));
                        }
                        if (errorCallback != null) {
                            errorCallback.onError(errorCode);
                        }
                    }
                });
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    try {
                        JSONObject object = new JSONObject(message);
                        String messageStr = object.optString("message");
                        GlobalStore.getMessageHelper().showToast(messageStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Calls checkTrialUpgrade and reports success without reading the result. It does not update
     * has_upgrade or refresh userInfo.
     */
    public void upgrade(final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().checkTrialUpgrade(new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCode != 401 && errorCode != 403 && errorCode != 500 && errorCode != 502) {
                    GlobalStore.getMessageHelper().showToast(App.getString2(R.string.operating_fail));
                }
                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    public void setAttentionUUID(String attentionUUID) {
        this.attentionUUID = attentionUUID;
    }

    public String getAttentionUUID() {
        return attentionUUID;
    }
}
