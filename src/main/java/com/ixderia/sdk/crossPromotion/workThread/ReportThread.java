/*
 * Builds one report at construction: six caller-given fields followed by the shared app and device
 * fields. run() posts it as a form body to the server's /report path. Each value is URL-encoded as
 * UTF-8 and the pairs are joined with '&', e.g. action=1&show_type=...&package=....
 */
package com.ixderia.sdk.crossPromotion.workThread;

import com.ixderia.sdk.crossPromotion.statistics.CrossPromotionStatistics;
import com.soul.sdk.utils.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends one cross-promotion report to the server. action: 1 shown, 2 clicked, 3 done
 * (download finished, page opened), 4 started.
 */
public class ReportThread extends Thread {
    private static final String REPORT_PATH = "/report";

    private final CrossPromotionStatistics statistics;
    private final Map<String, String> report = new LinkedHashMap<String, String>();

    public ReportThread(CrossPromotionStatistics statistics, String action, String showType, String title,
                        String jumpUrl, String appId, String userName) {
        this.statistics = statistics;
        report.put("action", action);
        report.put("show_type", showType);
        report.put("title", title);
        report.put("jump_url", jumpUrl);
        report.put("app_id", appId);
        report.put("user_name", userName);
        // Added last, so a shared field whose key matched a report field would replace that value
        // while the key keeps its earlier position.
        report.putAll(statistics.getFields());
    }

    @Override
    public void run() {
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : report.entrySet()) {
                // The separator goes only between pairs, never before the first or after the last.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run; if it did,
            // nothing would be sent.
            return;
        }
        // The post's result is ignored, so a failed report is neither retried nor logged here.
        HttpUtil.post(statistics.getServerUrl() + REPORT_PATH, form.toString());
    }
}
