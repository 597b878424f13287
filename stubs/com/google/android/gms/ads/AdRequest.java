// Stand-in for the Google Mobile Ads SDK, which no registry here serves in the version the app
// calls. An ad request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
