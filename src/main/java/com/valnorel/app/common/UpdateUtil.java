/*
 * Decides from version strings whether to force, offer or skip an app update, then shows the
 * matching dialog. A background thread downloads the APK, and the system installer opens only when
 * the file has this app's package name and signing certificates. A single shared instance holds
 * the state: the context from the latest getInstance call, the callback and URL from the latest
 * check, plus the dialogs, progress bar and cancel flag. showDownloadDialog clears the flag, shows
 * progress and starts the thread; installApk checks and opens the saved file.
 */
package com.valnorel.app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.valnorel.app.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateUtil {
    private static final int DOWN_OVER = 2;
    private static final int DOWN_UPDATE = 1;
    /**
     * Static and replaced on each getInstance call, so all dialogs use the last context passed.
     * AlertDialog needs a context able to host a window, such as an Activity.
     */
    private static Context m_context;
    private static UpdateUtil m_instance = null;
    /**
     * Computed once at class load; the download is saved as temp/update.apk under the writable
     * path.
     */
    static final String savePath = Utility.getWritablePath() + "temp/";
    static final String saveFileName = savePath + "update.apk";
    /**
     * Set by checkUpdateInfo and may be null, so the up-to-date branch checks it before calling.
     */
    UpdateUtil$UpdateCallback m_callback = null;
    private Thread m_downLoadThread;
    int m_progress;
    private Dialog m_noticeDialog;
    Dialog m_downloadDialog;
    ProgressBar m_progressBar;
    String m_strDownloadUrl;
    Handler m_handler = new UpdateHandler(this);
    private Runnable mdownApkRunnable = new DownloadRunnable(this);
    /**
     * Cleared by showDownloadDialog before each download, so an earlier cancel does not carry
     * over.
     */
    boolean interceptFlag = false;

    /**
     * Creates the instance on the first call; later calls only replace the stored context.
     */
    public static UpdateUtil getInstance(Context context) {
        if (null == m_instance) {
            m_instance = new UpdateUtil();
        }
        m_context = context;
        return m_instance;
    }

    public void checkUpdateInfo(String targetVersion, String minVersion, String fileUrl,
            UpdateUtil$UpdateCallback callback) {
        m_callback = callback;
        m_strDownloadUrl = fileUrl;
        // Used only when the package lookup throws, so the installed version then compares as
        // 1.0.0.
        String strCurVersion = "1.0.0";
        try {
            strCurVersion = m_context.getPackageManager().getPackageInfo(m_context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The branches treat a positive versionCompare as "first is newer". For example,
        // minVersion 2.0.0 against installed 1.5.0 shows the forced dialog, whatever the target
        // version is.
        if (Utility.versionCompare(minVersion, strCurVersion).intValue() > 0) {
            showNoticeDialog(true);
        } else if (Utility.versionCompare(targetVersion, strCurVersion).intValue() > 0) {
            // Prompt for a newer target version, or re-prompt for the same one after the interval
            if ((TextUtils.isEmpty(Utility.readPreference("key_update_version")))
                    || (Utility.versionCompare(targetVersion,
                            Utility.readPreference("key_update_version")).intValue() > 0)
                    || ((Utility.versionCompare(targetVersion,
                            Utility.readPreference("key_update_version")).intValue() == 0) && (checkIntervalTime()))) {

                // Version and time are saved before the user answers. The next check with the same
                // target therefore stays silent for the interval, whichever button was chosen.
                showNoticeDialog(false);
                Utility.savePreference("key_update_version", targetVersion);
                Utility.savePreference("key_update_time",
                        String.valueOf(System.currentTimeMillis()));
            }
        } else if (null != m_callback) {
            // Reached only when the target is not newer than the installed version. An optional
            // prompt that is skipped because of the saved version does not notify the callback.
            m_callback.onUpdateDone();
        }
    }

    // True when more than 7 days have passed since the last update prompt
    private boolean checkIntervalTime() {
        // Counts whole days by integer division: 7 days 23 hours gives 7, which is not above 7, so
        // a re-prompt needs 8 full days. An empty or unparsable saved time makes Long.valueOf
        // throw NumberFormatException.
        long day = (System.currentTimeMillis() - Long.valueOf(
                Utility.readPreference("key_update_time")).longValue())
                / 86400000L;
        return day > 7L;
    }

    private void showNoticeDialog(boolean bForce) {
        // Forced case: a single button and not cancelable, so the user cannot close the dialog
        // except through the download button.
        if (bForce) {
            AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
            builder.setTitle(m_context.getString(R.string.update_title));
            builder.setMessage(m_context.getString(R.string.update_force_message));
            builder.setPositiveButton(m_context.getString(R.string.confirm_yes),
                    new DownloadPromptClickListener(this));
            builder.setCancelable(false);
            m_noticeDialog = builder.create();
            m_noticeDialog.show();
        } else {
            // Cancelable stays at its default, so the back key can close this dialog without
            // running either button listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
            builder.setTitle(m_context.getString(R.string.update_title));
            builder.setMessage(m_context.getString(R.string.update_message));
            builder.setPositiveButton(m_context.getString(R.string.confirm_yes),
                    new DownloadRetryClickListener(this));
            builder.setNegativeButton(m_context.getString(R.string.confirm_no),
                    new UpdateDoneClickListener(this));

            m_noticeDialog = builder.create();
            m_noticeDialog.show();
        }
    }

    final void showDownloadDialog() {
        // A download cancelled before must not stop this one.
        interceptFlag = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
        builder.setTitle(m_context.getString(R.string.update_title));

        LayoutInflater inflater = LayoutInflater.from(m_context);
        View v = inflater.inflate(R.layout.update_progress_bar, null);
        // Assigned before downloadApk starts the thread, so the download never sees this
        // instance's progress bar unset.
        m_progressBar = ((ProgressBar) v.findViewById(R.id.progress_horizontal));
        builder.setView(v);

        builder.setNegativeButton(m_context.getString(R.string.cancel),
                new CancelUpdateClickListener(this));
        m_downloadDialog = builder.create();
        m_downloadDialog.show();

        downloadApk();
    }

    private void downloadApk() {
        // Each call makes a new thread; an earlier one is not stopped, only replaced in the field.
        m_downLoadThread = new Thread(mdownApkRunnable);
        m_downLoadThread.start();
    }

    final void installApk() {
        File apkfile = new File(saveFileName);
        // With no downloaded file, nothing happens.
        if (!apkfile.exists()) {
            return;
        }
        // A file that fails the package check is deleted, so a later call cannot install it.
        if (!matchesInstalledPackage(apkfile)) {
            apkfile.delete();
            return;
        }

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when m_context is not an
        // Activity.
        intent.setFlags(268435456);
        m_context.startActivity(intent);
    }

    // True when the archive has this app's package name and the same signing certificates
    private boolean matchesInstalledPackage(File apkfile) {
        PackageManager pm = m_context.getPackageManager();
        // A null result means the file could not be parsed as a package; an archive with no
        // signatures or another package name also fails immediately.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || archiveInfo.signatures.length == 0
                || !m_context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(m_context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Compares the certificates as sets, so order does not matter but the sets must be
            // equal. For example, one shared certificate plus an extra one in the archive fails.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
