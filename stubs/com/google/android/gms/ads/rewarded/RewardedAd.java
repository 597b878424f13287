// Stand-in for the Google Mobile Ads SDK: a rewarded ad whose load always reports, through the
// callback, that no ad is available, so no ad is ever shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Always fails, synchronously, unlike the SDK.
        callback.onAdFailedToLoad(new LoadAdError("No ad available for " + adUnitId));
    }

    public void show(Activity activity) {
    }
}
