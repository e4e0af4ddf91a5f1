// Stand-in for play-services-ads (Google Mobile Ads SDK 20.x), which is not served here: only the
// members the app calls. No ad network is reached: every load reports failure, as when offline.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every load gets here: no network, no ad. */
    static LoadAdError offline() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No ad: the ad network is not reachable (offline)", "com.google.android.gms.ads");
    }

    /** Reports the offline failure to a load callback. */
    public static void failLoad(AdLoadCallback<?> callback) {
        if (callback != null) callback.onAdFailedToLoad(offline());
    }
}
