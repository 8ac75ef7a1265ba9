// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served on Maven Central):
// a plain ad service that never fills. Only the members that the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
