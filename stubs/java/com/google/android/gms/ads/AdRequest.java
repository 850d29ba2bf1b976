// Stand-in for the Google Mobile Ads SDK: a plain stand-in that never fills. Every ad load reports
// failure (no fill) through its callback; nothing is fetched from any network.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
