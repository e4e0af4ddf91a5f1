/*
 * Exposes a single layout resource id, assigned once at class load.
 */
package com.jalnenex.ads.ads_admob;

public final class AdmobResourceIds {
    // Layout resource id
    public static final int layoutResourceId;

    static {
        layoutResourceId = 2131558491;
    }
}
