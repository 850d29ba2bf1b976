// Stand-in for the Google Mobile Ads SDK: a plain stand-in that never fills. Every ad load reports
// failure (no fill) through its callback; nothing is fetched from any network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
