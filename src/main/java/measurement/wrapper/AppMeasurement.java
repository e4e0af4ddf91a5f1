/*
 * Wraps one i0_2 instance and gives a named public method to each call it forwards. Every instance
 * method passes its arguments straight to a single delegate method and returns that method's
 * result unchanged, so the wrapper keeps no state beyond the delegate. The static create method
 * builds the delegate through i0_2's static factory v and obtains the wrapper from it with w, so
 * callers need not construct one directly.
 */
package measurement.wrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.measurement.internal.e6_2;

import java.util.List;
import java.util.Map;

/**
 * Forwards each call to the wrapped {@link i0_2} measurement client.
 */
public class AppMeasurement {
    /**
     * Set once by the constructor and used by every forwarding call; with a null delegate each
     * call would throw NullPointerException.
     */
    private final i0_2 delegate;

    @RecentlyNonNull
    public static AppMeasurement create(@RecentlyNonNull Context context, @RecentlyNonNull String str, @RecentlyNonNull String str2, String str3, @RecentlyNonNull Bundle bundle) {
        return i0_2.v(context, str, str2, str3, bundle).w();
    }

    public void setUserId(@RecentlyNonNull String str) {
        this.delegate.G(str);
    }

    public void logEvent(@RecentlyNonNull String str, String str2, Bundle bundle) {
        this.delegate.C(str, str2, bundle);
    }

    public AppMeasurement(i0_2 delegate) {
        this.delegate = delegate;
    }

    public void clearEvents(@RecentlyNonNull String str) {
        this.delegate.H(str);
    }

    public long getCurrentTime() {
        return this.delegate.K();
    }

    @RecentlyNonNull
    public String getAppId() {
        return this.delegate.f();
    }

    @RecentlyNullable
    public String getAppInstanceId() {
        return this.delegate.J();
    }

    @RecentlyNonNull
    public List<Bundle> getUserProperties(String str, String str2) {
        return this.delegate.D(str, str2);
    }

    @RecentlyNullable
    public String getOrigin() {
        return this.delegate.a();
    }

    @RecentlyNullable
    public String getGmpAppId() {
        return this.delegate.L();
    }

    @RecentlyNullable
    public String getScreenClass() {
        return this.delegate.I();
    }

    public int getMaxUserProperties(@RecentlyNonNull String str) {
        return this.delegate.e(str);
    }

    @RecentlyNonNull
    public Map<String, Object> getUserPropertyValues(String str, String str2, boolean z) {
        return this.delegate.b(str, str2, z);
    }

    public void setEventParameters(@RecentlyNonNull String str, @RecentlyNonNull String str2, @RecentlyNonNull Bundle bundle) {
        this.delegate.z(str, str2, bundle);
    }

    /**
     * initConditional and generateBundle both call d on the given bundle; this one passes false
     * and ignores the returned Bundle.
     */
    public void initConditional(@RecentlyNonNull Bundle bundle) {
        this.delegate.d(bundle, false);
    }

    @RecentlyNonNull
    public Bundle generateBundle(@RecentlyNonNull Bundle bundle) {
        // Passing true and returning d's result is the only difference from initConditional.
        return this.delegate.d(bundle, true);
    }

    public void registerListener(@RecentlyNonNull EventListener eventListener) {
        this.delegate.y(eventListener);
    }

    public void setConsent(@RecentlyNonNull Bundle bundle) {
        this.delegate.B(bundle);
    }

    public void clearConditionalUserProperty(@RecentlyNonNull Bundle bundle) {
        this.delegate.F(bundle);
    }

    public void setCurrentScreen(@RecentlyNonNull Activity activity, String str, String str2) {
        this.delegate.E(activity, str, str2);
    }

    public void setUserProperty(@RecentlyNonNull String str, @RecentlyNonNull String str2, @RecentlyNonNull Object obj) {
        // This wrapper always passes true as the fourth argument to A.
        this.delegate.A(str, str2, obj, true);
    }

    public final void setDataCollectionEnabled(boolean z) {
        this.delegate.g(z);
    }

    /**
     * Declares no members of its own; it only gives the e6_2 type a name under this class for
     * registerListener.
     */
    public interface EventListener extends e6_2 {
    }
}
