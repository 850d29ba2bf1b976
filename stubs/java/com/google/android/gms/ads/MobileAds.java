// Stand-in for the Google Mobile Ads SDK: a plain stand-in that never fills. Every ad load reports
// failure (no fill) through its callback; nothing is fetched from any network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: the stand-in has no ad server to reach. */
    public static void initialize(Context context) {
    }
}
