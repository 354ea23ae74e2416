/*
 * Downloads one package URL on a new background thread into the app's internal files directory. It
 * reports the outcome on the UI thread through the listener given at construction. The file name
 * is the URL's last path segment, or the title plus ".apk" when the URL ends with a slash. Each
 * download() call starts its own thread and writes to the same file.
 */
package com.ixderia.sdk.crossPromotion.download;

import android.app.Activity;

import com.soul.sdk.utils.HttpUtil;

import java.io.File;

/**
 * Downloads one promoted package in the background into the app's files, then tells its listener
 * on the main thread.
 */
public class DownloadTask {

    public interface DownloadListener {
        void downloadSuccess(String downloadUrl, File file);

        /**
         * Receives the same URL the task was built with, so a listener serving several tasks can
         * tell them apart.
         */
        void downloadFailse(String downloadUrl);
    }

    private final Activity activity;
    private final String title;
    private final String downloadUrl;
    private final DownloadListener listener;

    public DownloadTask(Activity activity, String title, String downloadUrl, DownloadListener listener) {
        this.activity = activity;
        this.title = title;
        this.downloadUrl = downloadUrl;
        this.listener = listener;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void download() {
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        final File file = new File(activity.getFilesDir(), name.isEmpty() ? title + ".apk" : name);
        new Thread() {
            @Override
            public void run() {
                final boolean success = HttpUtil.download(downloadUrl, file);
                // The result is handed to the UI thread so listeners can update views directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.downloadSuccess(downloadUrl, file);
                        } else {
                            listener.downloadFailse(downloadUrl);
                        }
                    }
                });
            }
        }.start();
    }
}
