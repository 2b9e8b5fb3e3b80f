/*
 * Keeps the app's notification state: a paged list of unread notices, a list of read notices, a
 * server-side total and a flag telling whether more unread pages exist. Each public request goes
 * through the DataSource singleton. On success it updates these fields before handing results to
 * the caller's callback; on failure it passes on an error code, and some requests also show a
 * toast. The read list is written to push.json in onPause and read back from it in onStart. Notice
 * JSON becomes NotificationInfo.Notice objects through parseNotice.
 */
package com.valnorel.app.business.module;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.App;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.common.Utility;
import com.valnorel.app.datasource.DataCallback;
import com.valnorel.app.datasource.DataSource;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushModule extends ModuleBase {
    /**
     * 通知消息列表
     */
    ArrayList<NotificationInfo.Notice> notices = new ArrayList<>();

    /**
     * 已读消息列表
     */
    ArrayList<NotificationInfo.Notice> readNotices = new ArrayList<>();

    /**
     * 总消息数
     */
    int totalCount = 0;


    /**
     * Set to true when page 1 is requested and to false when a page comes back empty or the server
     * reports the page has no results; canLoadNotice exposes it so callers can stop paging.
     */
    boolean hasMoreNotices = true;

    /**
     * 是否还可以加载更多通知
     */
    public boolean canLoadNotice() {
        return hasMoreNotices;
    }

    /**
     * 已读消息列表
     */
    public List<NotificationInfo.Notice> readNotifications() {
        return this.readNotices;
    }

    /**
     * 消息总数
     */
    public int notificationCount() {
        return totalCount;
    }

    @Override
    public void onStart() {
        // Restores the list saved by onPause; it is replaced only when the file holds a non-empty
        // readNotifications entry, so a missing file or empty list keeps the current one.
        Map<String, Object> data = Utility.readLocalFile("push.json");
        if (data != null) {
            ArrayList<NotificationInfo.Notice> readNotices = (ArrayList<NotificationInfo.Notice>) data.get("readNotifications");
            if (readNotices != null && readNotices.size() > 0) {
                this.readNotices = readNotices;
            }
        }
    }

    @Override
    public void onPause() {
        Map<String, Object> data = new HashMap<>();
        // Stores the live read list under the same key onStart reads back.
        data.put("readNotifications", this.readNotices);

        Utility.writeLocalFile("push.json", data);
    }

    @Override
    public void onResume() {
    }

    /**
     * 静默更新消息数量
     */
    public void notificationCount(int before, final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        // The before value is passed as the page argument of the unread request; only the count
        // from the reply is kept, and the notice list is left as is.
        DataSource.getInstance().getUnreadNotifications(before, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // getInt throws JSONException when count is missing, so totalCount changes only on
                // a reply that carries it.
                totalCount = result.getInt("count");

                if (callback != null) {
                    callback.onSuccess();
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

    /**
     * 获取当前通知消息列表
     */
    public void reloadNotifications(final int page, final ModuleCallback.NotificationListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().getUnreadNotifications(page, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // Page 1 starts a fresh listing by dropping earlier pages and re-enabling paging,
                // while later pages append; page 1 with 10 results then page 2 with 5 leaves 15
                // notices.
                if (page == 1) {
                    notices.clear();
                    hasMoreNotices = true;
                }

                JSONArray arrayResult = result.getJSONArray("results");
                // optInt falls back to 0 when count is absent, unlike the getInt in
                // notificationCount.
                totalCount = result.optInt("count");
                if (arrayResult != null && arrayResult.length() > 0) {
                    NotificationInfo.Notice notice;
                    for (int i = 0; i < arrayResult.length(); i++) {
                        notice = parseNotice(arrayResult.get(i).toString());
                        notices.add(notice);
                    }
                } else {
                    hasMoreNotices = false;
                }

                if (callback != null) {
                    // The callback receives the module's own list, so later loads and read calls
                    // change what the caller holds.
                    callback.onSuccess(notices);
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCallback != null) {
                    // The server's no-results message is mapped to the fixed code 200000 and ends
                    // paging; both steps sit inside the null check, so without an error callback
                    // the flag keeps its value.
                    if (message != null && message.contains("That page contains no results")) {
                        errorCallback.onError(200000);
                        hasMoreNotices = false;

                    } else {
                        errorCallback.onError(errorCode);
                    }
                }
            }
        });
    }


    /**
     * Loads one page of read notices into readNotices, clearing it first for page 1, and hands the
     * whole list to the callback; it shares the 200000 mapping but does not touch hasMoreNotices.
     */
    public void messageRead(final int page, final ModuleCallback.NotificationListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().getReadNotifications(page, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (page == 1) {
                    readNotices.clear();
                }
                JSONArray arrayResult = result.getJSONArray("results");

                if (arrayResult != null) {
                    NotificationInfo.Notice notice;
                    for (int i = 0; i < arrayResult.length(); i++) {
                        notice = parseNotice(arrayResult.get(i).toString());
                        readNotices.add(notice);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(readNotices);
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (errorCallback != null) {
                    if (message != null && message.contains("That page contains no results")) {
                        errorCallback.onError(200000);
                    } else {
                        errorCallback.onError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * 全部消息标记为已读
     */
    public void readAll(final ModuleCallback.VoidCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().markAllNotificationsRead(new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (callback != null) {
                    readNotices.clear();
                    callback.onSuccess();
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Failures show the network error toast before the error code is passed on.
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.app_net_error));

                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * 标记某条消息为已读（从未读列表中将其移除）
     *
     * @param nid           消息ID
     */
    public void read(String nid, final ModuleCallback.NotificationListCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().markNotificationRead(nid, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                //result是Notice对象
                if (result != null) {
                    // The reply is the updated notice, which is appended to the read list; the
                    // unread entry is then found by id, compared ignoring case, and only the first
                    // match is removed.
                    NotificationInfo.Notice notice = parseNotice(result.toString());
                    readNotices.add(notice);

                    //从未读中删除该消息
                    for (int i = 0; i < notices.size(); i++) {
                        if (notices.get(i).id.equalsIgnoreCase(nid)) {
                            notices.remove(i);
                            break;
                        }
                    }
                }
                // The callback fires even when the reply is null, in which case both lists are
                // unchanged, and it always gets the remaining unread list.
                if (callback != null) {
                    callback.onSuccess(notices);
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.app_net_error));

                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Requests statistics for the given number of days and maps the reply onto ReviewInfo; a null
     * reply produces no callback, and a failure shows the review error toast.
     */
    public void review(int days, final ModuleCallback.ReviewCallback callback, final ModuleCallback.ErrorCallback errorCallback) {
        DataSource.getInstance().getStatistic(days, new DataCallback.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result != null) {
                    Gson g = new Gson();
                    ReviewInfo reviewInfo = g.fromJson(result.toString(), ReviewInfo.class);
                    if (callback != null) {
                        callback.onSuccess(reviewInfo);
                    }
                }
            }
        }, new DataCallback.FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                GlobalStore.getMessageHelper().showToast(App.getString2(R.string.app_review_error));

                if (errorCallback != null) {
                    errorCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * 解析单个消息内容
     */
    final NotificationInfo.Notice parseNotice(String noticeString) {
        // Gson fills Notice fields whose names match the JSON keys and ignores other keys;
        // malformed JSON makes fromJson throw JsonSyntaxException.
        Gson g = new Gson();
        return g.fromJson(noticeString, NotificationInfo.Notice.class);
    }
}
