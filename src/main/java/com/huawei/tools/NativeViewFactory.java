/*
 * Builds native ad views in five layouts (video, big image, three images, small image, icon) for
 * an INativeAd. Each builder inflates a layout from the container's context, binds the ad to the
 * PPSNativeView root, fills the title and label, shows the AppDownloadButton only when the root
 * accepts it, and loads images through UiHelper. Every resource id is looked up by name through
 * getResId, which resolves against the activity held by SGAdsProxy, so that activity must be set
 * before any builder runs. The unlike icon is hidden but wired to close the ad, notify the
 * INativeAdCloseListenner and empty the container; the caller must attach the returned view
 * itself.
 */
package com.huawei.tools;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.activitys.InterstitialActivity;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.NativeVideoView;
import com.huawei.openalliance.ad.views.PPSNativeView;

import java.util.ArrayList;
import java.util.List;

import com.ixderia.sdk.ads.proxy.SGAdsProxy;

/**
 * Holds only static builders and no state, so each call produces an independent view tree.
 */
public class NativeViewFactory {

    /**
     * Returns the resource id for a name and type, e.g. ("ad_title_tv", "id"), in the package of
     * the SGAdsProxy activity. It stays 0 when either argument is null or empty, and
     * Resources.getIdentifier also gives 0 for an unknown name; findViewById in the builders then
     * returns null.
     */
    public static int getResId(String resName, String resType) {
        int nativeId = 0;
        if (!TextUtils.isEmpty(resName) && !TextUtils.isEmpty(resType)) {
            nativeId = SGAdsProxy.getInstance().getActivity().getResources().getIdentifier(resName, resType, SGAdsProxy.getInstance().getActivity().getPackageName());
        }
        return nativeId;
    }

/**
 * 创建大图+视频混合展示的原生广告view
 *
 * @param iNativeAd
 * @param nativeAdContainer
 * @param nativeAdCloseListenner
 * @return
 */
public static View createVideoAdView(INativeAd iNativeAd, final ViewGroup nativeAdContainer,
        final InterstitialActivity.INativeAdCloseListenner nativeAdCloseListenner) {

    // Inflating with a null root leaves the view unattached, and the root's layout params are not
    // resolved against the container; the caller adds the returned view to nativeAdContainer.
    View adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(getResId("huawei_native_ad_video", "layout"), null);
    final PPSNativeView nativeView = adView.findViewById(getResId("ad_root_layout", "id"));
    // The ad is bound to the root first. It is registered again below, with the CTA as a clickable
    // view and the video view, after the texts are filled.
    nativeView.register(iNativeAd);
    TextView title = adView.findViewById(getResId("ad_title_tv", "id"));
    NativeVideoView video = adView.findViewById(getResId("ad_video", "id"));
    TextView cta = adView.findViewById(getResId("ad_show_detail_tv", "id"));
    TextView label = adView.findViewById(getResId("ad_label_tv", "id"));
    AppDownloadButton download = adView.findViewById(getResId("ad_download_btn", "id"));
    ImageView unlikeIv = adView.findViewById(getResId("unlike_iv", "id"));
    // INVISIBLE keeps the icon's layout space, so the layout does not shift. The click listener
    // attached below does nothing while the icon stays invisible.
    unlikeIv.setVisibility(View.INVISIBLE);
    
    // 填充元素，并注册子视图点击事件
    title.setText(iNativeAd.getTitle());
    label.setText(iNativeAd.getLabel());
    cta.setText(iNativeAd.getCta());
    // Only the CTA text is passed as an extra clickable view for the ad.
    List<View> listViews = new ArrayList<View>();
    listViews.add(cta);
    // 以下为视频类广告
    nativeView.register(iNativeAd, listViews, video);
    // register(download) reports whether the ad can drive the download button. When it returns
    // true, the button is shown and refreshStatus syncs its state. When it returns false, GONE
    // removes the button from the layout. The other builders follow the same rule.
    if (nativeView.register(download)) {
        download.setVisibility(View.VISIBLE);
        download.refreshStatus();
    } else {
        download.setVisibility(View.GONE);
    }

    // 预览图填充
    UiHelper.loadImg(iNativeAd.getImageInfos().get(0), video.getPreviewImageView());

    // 广告添加不喜欢按钮，用于关闭广告，开发者需要自行处理
    unlikeIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Order on close: the ad view is told first, then the listener, then removeAllViews
            // empties the container, removing every child and not just adView.
            nativeView.onClose();
            nativeAdCloseListenner.onAdClose();
            nativeAdContainer.removeAllViews();
        }
    });

    return adView;
}

/**
 * 创建大图样式的原生广告view
 *
 * @param iNativeAd
 * @param nativeAdContainer
 * @param nativeAdCloseListenner
 * @return
 */
public static View createBigImgAdView(INativeAd iNativeAd, final ViewGroup nativeAdContainer,
        final InterstitialActivity.INativeAdCloseListenner nativeAdCloseListenner) {

    // Same inflate and bind steps as the video builder. There is no second register with clickable
    // views, so clicks go only through the root's own registration.
    View adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(getResId("huawei_native_ad_big_img", "layout"), null);
    final PPSNativeView nativeView = adView.findViewById(getResId("ad_root_layout", "id"));
    nativeView.register(iNativeAd);
    TextView title = adView.findViewById(getResId("ad_title_tv", "id"));
    ImageView img = adView.findViewById(getResId("ad_img_iv", "id"));
    TextView label = adView.findViewById(getResId("ad_label_tv", "id"));
    AppDownloadButton download = adView.findViewById(getResId("ad_download_btn", "id"));
    ImageView unlikeIv = adView.findViewById(getResId("unlike_iv", "id"));

    // 填充元素，并注册子视图点击事件
    title.setText(iNativeAd.getTitle());
    label.setText(iNativeAd.getLabel());
    if (nativeView.register(download)) {
        download.setVisibility(View.VISIBLE);
        download.refreshStatus();
    } else {
        download.setVisibility(View.GONE);
    }

    // 广告添加不喜欢按钮，用于关闭广告，开发者需要自行处理
    unlikeIv.setVisibility(View.INVISIBLE);
    unlikeIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nativeView.onClose();
            nativeAdCloseListenner.onAdClose();
            nativeAdContainer.removeAllViews();
        }
    });

    // 广告大图填充
    UiHelper.loadImg(iNativeAd.getImageInfos().get(0), img);

    return adView;
}

/**
 * 创建三图样式的原生广告view
 *
 * @param iNativeAd
 * @param nativeAdContainer
 * @param nativeAdCloseListenner
 * @return
 */
public static View createThreeImgAdView(INativeAd iNativeAd, final ViewGroup nativeAdContainer,
        final InterstitialActivity.INativeAdCloseListenner nativeAdCloseListenner) {

    View adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(getResId("huawei_native_ad_three_img", "layout"), null);
    final PPSNativeView nativeView = adView.findViewById(getResId("ad_root_layout", "id"));
    nativeView.register(iNativeAd);
    TextView title = adView.findViewById(getResId("ad_title_tv", "id"));
    ImageView img1 = adView.findViewById(getResId("ad_img1_iv", "id"));
    ImageView img2 = adView.findViewById(getResId("ad_img2_iv", "id"));
    ImageView img3 = adView.findViewById(getResId("ad_img3_iv", "id"));
    TextView label = adView.findViewById(getResId("ad_label_tv", "id"));
    AppDownloadButton download = adView.findViewById(getResId("ad_download_btn", "id"));
    ImageView unlikeIv = adView.findViewById(getResId("unlike_iv", "id"));
    unlikeIv.setVisibility(View.INVISIBLE);

    // 填充元素，并注册子视图点击事件
    title.setText(iNativeAd.getTitle());
    label.setText(iNativeAd.getLabel());
    if (nativeView.register(download)) {
        download.setVisibility(View.VISIBLE);
        download.refreshStatus();
    } else {
        download.setVisibility(View.GONE);
    }

    // 广告添加不喜欢按钮，用于关闭广告，开发者需要自行处理
    unlikeIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nativeView.onClose();
            nativeAdCloseListenner.onAdClose();
            nativeAdContainer.removeAllViews();
        }
    });

    // 广告图片填充
    List<ImageInfo> imageInfos = iNativeAd.getImageInfos();
    // Images load only when three or more are present. With two images, none of the three slots is
    // filled and each keeps its layout default. Entries beyond the third are ignored.
    if (imageInfos != null && imageInfos.size() >= 3) {
        UiHelper.loadImg(imageInfos.get(0), img1);
        UiHelper.loadImg(imageInfos.get(1), img2);
        UiHelper.loadImg(imageInfos.get(2), img3);
    }

    return adView;
}

/**
 * 创建一左一右样式的原生广告view
 *
 * @param iNativeAd
 * @param nativeAdContainer
 * @param nativeAdCloseListenner
 * @return
 */
public static View createSmallImgAdView(INativeAd iNativeAd, final ViewGroup nativeAdContainer,
        final InterstitialActivity.INativeAdCloseListenner nativeAdCloseListenner) {

    // Left-right layout; it uses the same build steps as the big-image builder with a different
    // layout resource.
    View adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(getResId("huawei_native_ad_small_img", "layout"), null);
    // 注册点击事件
    final PPSNativeView nativeView = adView.findViewById(getResId("ad_root_layout", "id"));
    nativeView.register(iNativeAd);
    TextView title = adView.findViewById(getResId("ad_title_tv", "id"));
    ImageView img = adView.findViewById(getResId("ad_img_iv", "id"));
    TextView label = adView.findViewById(getResId("ad_label_tv", "id"));
    AppDownloadButton download = adView.findViewById(getResId("ad_download_btn", "id"));
    ImageView unlikeIv = adView.findViewById(getResId("unlike_iv", "id"));

    // 填充元素，并注册子视图点击事件
    title.setText(iNativeAd.getTitle());
    label.setText(iNativeAd.getLabel());
    if (nativeView.register(download)) {
        download.setVisibility(View.VISIBLE);
        download.refreshStatus();
    } else {
        download.setVisibility(View.GONE);
    }

    // 广告添加不喜欢按钮，用于关闭广告，开发者需要自行处理
    unlikeIv.setVisibility(View.INVISIBLE);
    unlikeIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nativeView.onClose();
            nativeAdCloseListenner.onAdClose();
            nativeAdContainer.removeAllViews();
        }
    });

    // 广告图片填充
    UiHelper.loadImg(iNativeAd.getImageInfos().get(0), img);

    return adView;
}

/**
 * 创建图标样式的原生广告view
 *
 * @param iNativeAd
 * @param nativeAdContainer
 * @param nativeAdCloseListenner
 * @return
 */
public static View createIconAdView(INativeAd iNativeAd, final ViewGroup nativeAdContainer,
        final InterstitialActivity.INativeAdCloseListenner nativeAdCloseListenner) {

    View adView = LayoutInflater.from(nativeAdContainer.getContext()).inflate(getResId("huawei_native_ad_icon", "layout"), null);
    // 注册点击事件
    final PPSNativeView nativeView = adView.findViewById(getResId("ad_root_layout", "id"));
    nativeView.register(iNativeAd);
    TextView appName = adView.findViewById(getResId("ad_app_name_tv", "id"));
    TextView title = adView.findViewById(getResId("ad_title_tv", "id"));
    ImageView img = adView.findViewById(getResId("ad_img_iv", "id"));
    TextView label = adView.findViewById(getResId("ad_label_tv", "id"));
    AppDownloadButton download = adView.findViewById(getResId("ad_download_btn", "id"));
    ImageView unlikeIv = adView.findViewById(getResId("unlike_iv", "id"));
    unlikeIv.setVisibility(View.INVISIBLE);
    // 填充元素，并注册子视图点击事件
    title.setText(iNativeAd.getTitle());
    label.setText(iNativeAd.getLabel());
    // The app name is set only when app info exists; otherwise the TextView keeps its layout text.
    if (iNativeAd.getAppInfo() != null) {
        appName.setText(iNativeAd.getAppInfo().getAppName());
    }
    if (nativeView.register(download)) {
        download.setVisibility(View.VISIBLE);
        download.refreshStatus();
    } else {
        download.setVisibility(View.GONE);
    }

    // 广告添加不喜欢按钮，用于关闭广告，开发者需要自行处理
    unlikeIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nativeView.onClose();
            nativeAdCloseListenner.onAdClose();
            nativeAdContainer.removeAllViews();
        }
    });

    // 广告图标填充
    UiHelper.loadImg(iNativeAd.getImageInfos().get(0), img);

    return adView;
}
}
