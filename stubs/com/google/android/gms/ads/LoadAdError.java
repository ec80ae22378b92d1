// Stand-in for the Google Mobile Ads SDK (not served here): the answer to every ad load.
package com.google.android.gms.ads;

public class LoadAdError {
}
