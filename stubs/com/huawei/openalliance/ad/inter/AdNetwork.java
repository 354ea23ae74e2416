package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Huawei ad network behind the loaders and views. It fills a request for any ad
 * id but a missing one ("0" or empty), answering on the main thread; the ads are plain
 * placeholders whose images are one solid-colour picture.
 */
public final class AdNetwork {
    /** Error code of a request the network has no ad for. */
    public static final int ERROR_NO_AD = 204;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdNetwork() {
    }

    public static boolean fills(String adId) {
        return adId != null && !adId.isEmpty() && !"0".equals(adId);
    }

    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    /** A placeholder's text view: text in textColor on a solid background. */
    public static TextView label(Context context, String text, int textColor, int background) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(background);
        return label;
    }

    /** A placeholder native ad with three images and app info. */
    public static INativeAd nativeAd(Context context, int creativeType) {
        final String url = placeholderImage(context);
        final List<ImageInfo> images = new ArrayList<ImageInfo>();
        for (int i = 0; i < 3; i++) {
            images.add(new ImageInfo(url));
        }
        return new PlaceholderAd(creativeType, images);
    }

    private static synchronized String placeholderImage(Context context) {
        File file = new File(context.getCacheDir(), "hiad_placeholder.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(255, 143, 0));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return "";
            }
        }
        return file.toURI().toString();
    }

    private static class PlaceholderAd implements INativeAd {
        private final int creativeType;
        private final List<ImageInfo> images;

        PlaceholderAd(int creativeType, List<ImageInfo> images) {
            this.creativeType = creativeType;
            this.images = images;
        }

        @Override
        public String getTitle() {
            return "Stand-in ad";
        }

        @Override
        public String getLabel() {
            return "广告";
        }

        @Override
        public String getCta() {
            return "查看详情";
        }

        @Override
        public List<ImageInfo> getImageInfos() {
            return images;
        }

        @Override
        public AppInfo getAppInfo() {
            return new AppInfo("Stand-in app");
        }

        @Override
        public int getCreativeType() {
            return creativeType;
        }

        @Override
        public void setAutoDownloadApp(boolean autoDownload) {
        }
    }
}
