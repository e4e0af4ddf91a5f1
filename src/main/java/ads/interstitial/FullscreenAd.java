/*
 * An abstract full-screen ad whose static load rejects each null argument with its own message,
 * then hands the request and listener to a c9_2 loader for the ad unit. Subclasses supply the
 * callback wiring and display.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.m_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.c9_2;

public abstract class FullscreenAd {

  public static void load(
          @NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
          AdLoadListener adLoadListener) {
    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");

    Preconditions.checkNotNull(adLoadListener, "LoadCallback cannot be null.");
    // All four checks run first, so a missing argument throws before any loading object is
    // created.
    new c9_2<>(context, adUnitId).d(adRequest.a(), adLoadListener);
  }

  public abstract void setFullScreenCallback(m_2 callback);

  public abstract void show(Activity activity);
}
