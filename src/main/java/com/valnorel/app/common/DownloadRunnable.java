/*
 * Streams the file at the helper's m_strDownloadUrl into saveFileName through a 1024-byte buffer,
 * on whatever thread runs it. Progress, completion and failure reach the UI only as messages 1, 2
 * and 3 sent to the helper's m_handler. The loop ends early once interceptFlag is set, and the
 * finally block closes both streams and disconnects on every path.
 */
package com.valnorel.app.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {
    final UpdateUtil updateUtil;

    DownloadRunnable(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(updateUtil.m_strDownloadUrl);
            conn = (HttpURLConnection) url
                    .openConnection();
            conn.connect();
            // Used only to scale progress; for example, length 10240 with count 5120 gives 50.
            int length = conn.getContentLength();
            is = conn.getInputStream();
            File file = new File(UpdateUtil.savePath);
            // mkdir makes only the last directory level; if the parent is missing, opening the
            // output file throws and the failure path runs.
            if (!file.exists()) {
                file.mkdir();
            }
            File ApkFile = new File(UpdateUtil.saveFileName);
            fos = new FileOutputStream(ApkFile);
            int count = 0;

            // 缓存
            byte buf[] = new byte[1024];
            do {
                int numread = is.read(buf);
                count += numread;
                // 计算进度条位置
                updateUtil.m_progress = (int) (((float) count / length) * 100);
                // 更新进度
                updateUtil.m_handler.sendEmptyMessage(1);
                // This is checked after the progress message and before the write, so the last
                // update is still posted and nothing is written for a non-positive read.
                if (numread <= 0) {
                    updateUtil.m_handler.sendEmptyMessage(2);// 下载完成
                    break;
                }
                fos.write(buf, 0, numread);
            } while (!updateUtil.interceptFlag);// 点击取消就停止下载.

            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            updateUtil.m_handler.sendEmptyMessage(3);// 下载失败
        } catch (IOException e) {
            e.printStackTrace();
            // Only I/O errors delete the partial file; a malformed URL fails before any file is
            // opened.
            new File(UpdateUtil.saveFileName).delete();
            updateUtil.m_handler.sendEmptyMessage(3);// 下载失败
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

    }
}
