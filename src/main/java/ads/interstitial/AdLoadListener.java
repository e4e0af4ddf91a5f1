/*
 * Load callback type fixed to FullscreenAd results, adding no members.
 */
package ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public class AdLoadListener extends AdLoadCallback<FullscreenAd> {
}
