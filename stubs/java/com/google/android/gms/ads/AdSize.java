// Stand-in for the Google Mobile Ads SDK: a plain stand-in that never fills. Every ad load reports
// failure (no fill) through its callback; nothing is fetched from any network.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The given width (dp) with the banner aspect ratio 320x50, kept between 50 dp and the smaller
     * of 90 dp and 15% of the screen height in the current orientation.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxHeight = Math.max(50, Math.min(90, Math.round(metrics.heightPixels / metrics.density * 0.15f)));
        return new AdSize(width, Math.max(50, Math.min(maxHeight, Math.round(width * 50f / 320f))));
    }
}
