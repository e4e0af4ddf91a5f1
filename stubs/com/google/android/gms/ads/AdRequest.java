// Stand-in for play-services-ads (Google Mobile Ads SDK 20.x), which is not served here: only the
// members the app calls. No ad network is reached: every load reports failure, as when offline.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** Error code of a load that got no ad back (as the real SDK's ERROR_CODE_NETWORK_ERROR). */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {}

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
