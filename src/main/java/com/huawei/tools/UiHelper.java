/*
 * Fetches an ad image from its URL on a new background thread and decodes it. It then sets the
 * image on the ImageView through the view's post, so the view is only touched on the UI thread.
 */
package com.huawei.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.soul.sdk.utils.SGDebug;

import java.io.InputStream;
import java.net.URL;

public class UiHelper {

    /** Loads the image at the ad image's URL off the UI thread, then shows it in imageView. */
    public static void loadImg(final ImageInfo imageInfo, final ImageView imageView) {
        new Thread() {
            @Override
            public void run() {
                // try-with-resources closes the stream whether decoding succeeds or fails; any
                // exception is logged and the view keeps its current image.
                try (InputStream in = new URL(imageInfo.getUrl()).openStream()) {
                    // decodeStream yields null for data it cannot decode, and that null is then
                    // set on the view.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    SGDebug.print_w("loadImg " + imageInfo.getUrl() + " failed: " + e);
                }
            }
        }.start();
    }
}
