// Stand-in for the Google Mobile Ads SDK: a banner size, which the empty banner does not use.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * Width ignored, unlike the SDK.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
