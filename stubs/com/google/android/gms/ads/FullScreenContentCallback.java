// Stand-in for the Google Mobile Ads SDK (not served here): never called, since no ad loads.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
