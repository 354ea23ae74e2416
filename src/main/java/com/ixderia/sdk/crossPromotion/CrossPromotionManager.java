/*
 * Singleton that acts on cross-promotion entries looked up by id from the video ad object. It
 * sends statistics reports on background threads, and for an entry's show type it either downloads
 * and installs a package, opens a web page or opens a market link. init must run first, since it
 * builds the statistics and ad objects that jump and report use, starts a thread to fetch the ad
 * config and reports action "4". The download task list is shared between jump and the download
 * listener callbacks.
 */
package com.ixderia.sdk.crossPromotion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixderia.sdk.crossPromotion.download.DownloadTask;
import com.ixderia.sdk.crossPromotion.gameinnervideoad.GameInnerVideoAD;
import com.ixderia.sdk.crossPromotion.install.InstallHelper;
import com.ixderia.sdk.crossPromotion.statistics.CrossPromotionStatistics;
import com.ixderia.sdk.crossPromotion.workThread.ReportThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class CrossPromotionManager {
    /**
     * The single eager instance handed out by getCrossPromotionManager; the private constructor
     * prevents any other instance.
     */
    private static final CrossPromotionManager INTANCE = new CrossPromotionManager();
    private Context context;
    private CrossPromotionStatistics crossPromotionStatistics = null;
    private GameInnerVideoAD gameInnerVideoAd = null;
    private DialogInterface downloadDialog;
    /**
     * Tasks whose download is under way; jump checks it by URL to refuse a second download of the
     * same entry, and the listener removes entries on success or failure.
     */
    private ArrayList<DownloadTask> downloadTasksList = new ArrayList<DownloadTask>();

    private CrossPromotionManager() {

    }

    public static CrossPromotionManager getCrossPromotionManager() {
        return INTANCE;
    }

    public synchronized void init(Context c) {
        // The application context is stored so the field outlives any activity passed in, while
        // the statistics and ad objects are built with c itself.
        context = c.getApplicationContext();
        crossPromotionStatistics = new CrossPromotionStatistics(c);
        gameInnerVideoAd = new GameInnerVideoAD(c);
        // The config is fetched on a separate thread, so init returns without waiting for it.
        Thread getConfig = new Thread() {
            @Override
            public void run() {
                gameInnerVideoAd.getVideoAdConfig();
            }
        };
        getConfig.start();
        // Action "4" is reported once per init call, with every ad field empty.
        report("4", "", "", "", "", "");
    }

    public String getAdConfig() {
        return gameInnerVideoAd.getAdConfig();
    }

    /**
     * Returns true when the entry was read and its branch ran, including an already running
     * download or a show type with no branch, and false when the lookup or a field read threw.
     */
    public boolean jump(final Activity activity, String id) {
        try {
            JSONObject adConfig = this.gameInnerVideoAd.getAdConfigById(id);
            final String showType = adConfig.has("show_type") ? adConfig.getString("show_type") : "";
            final String jumpUrl = adConfig.has("jump_url") ? adConfig.getString("jump_url") : "";
            final String title = adConfig.has("title") ? adConfig.getString("title") : "";
            final String appId = adConfig.has("app_id") ? adConfig.getString("app_id") : "";
            final String userName = adConfig.has("user_name") ? adConfig.getString("user_name") : "";
            // Action "2" is reported for every successful lookup before branching; action "3"
            // follows only once the web, market or install step happens.
            report("2", showType, title, jumpUrl, appId, userName);

            // Show type "1" downloads and installs; for example, if jump_url U already belongs to
            // a listed task, a toast shows and true is returned with no new task.
            if ("1".equals(showType)) {
                for (DownloadTask downloadTask : downloadTasksList) {
                    if (jumpUrl.equals(downloadTask.getDownloadUrl())) {
                        Toast.makeText(activity, "已经在下载！", Toast.LENGTH_LONG).show();
                        return true;
                    }
                }
                DownloadTask.DownloadListener downloadListener = new DownloadTask.DownloadListener() {
                    @Override
                    public void downloadSuccess(String downloadUrl, File file) {
                        Iterator<DownloadTask> iterator = CrossPromotionManager.this.downloadTasksList.iterator();
                        while (iterator.hasNext()) {
                            if (downloadUrl.equals(iterator.next().getDownloadUrl())) iterator.remove();
                        }
                        InstallHelper.installBySystem(activity, file);
                        CrossPromotionManager.this.report("3", showType, title, downloadUrl, appId, userName);
                    }

                    @Override
                    public void downloadFailse(String downloadUrl) {
                        // The failed task leaves the list, so the promotion can be downloaded again.
                        Iterator<DownloadTask> iterator = CrossPromotionManager.this.downloadTasksList.iterator();
                        while (iterator.hasNext()) {
                            if (downloadUrl.equals(iterator.next().getDownloadUrl())) iterator.remove();
                        }
                    }
                };
                // The task is listed before its download starts, so a repeat jump during the
                // download is caught by the check above.
                DownloadTask downloadTask = new DownloadTask(activity, title, jumpUrl, downloadListener);
                downloadTasksList.add(downloadTask);
                downloadTask.download();
                showCustomizeDialog(title, activity);
            } else if ("2".equals(showType)) {

            } else if ("3".equals(showType)) {
                JumpHelper.jumpWeb(activity, jumpUrl);
                report("3", showType, title, jumpUrl, appId, userName);
            } else if ("4".equals(showType)) {
                JumpHelper.jumpMarket(activity, jumpUrl);
                report("3", showType, title, jumpUrl, appId, userName);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void showCustomizeDialog(String updateContent, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("开始下载！");
        // builder.show creates, shows and returns the dialog; downloadDialog keeps only the most
        // recent one.
        final DialogInterface dialog = builder.show();
        downloadDialog = dialog;

        // Dismiss the notice dialog after two seconds
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // dismiss has to run on the UI thread, so the sleeping background thread posts
                    // it back through the activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each notice dismisses its own dialog.
                            dialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * A new ReportThread is started for each call so reporting never blocks the caller; the
     * returned string is always empty.
     */
    public String report(String action, String showType, String title, String jumpUrl, String appId, String userName) {
        ReportThread reportThread = new ReportThread(this.crossPromotionStatistics, action, showType, title, jumpUrl, appId, userName);
        reportThread.start();
        return "";
    }

    /**
     * Reports action "1" for the entry with this id, reading the same fields as jump; any failure
     * is only printed.
     */
    public void report(String id) {
        try {
            JSONObject adConfig = this.gameInnerVideoAd.getAdConfigById(id);
            String showType = adConfig.has("show_type") ? adConfig.getString("show_type") : "";
            String jumpUrl = adConfig.has("jump_url") ? adConfig.getString("jump_url") : "";
            String title = adConfig.has("title") ? adConfig.getString("title") : "";
            String appId = adConfig.has("app_id") ? adConfig.getString("app_id") : "";
            String userName = adConfig.has("user_name") ? adConfig.getString("user_name") : "";
            report("1", showType, title, jumpUrl, appId, userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
