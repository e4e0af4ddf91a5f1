/*
 * Binds the splash layout, whose FrameLayout root has no required children. inflate expands
 * fragment_splash, adds it to the parent only when asked, and returns the wrapper built by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnenex.idioms.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSplashBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private FragmentSplashBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // There is no child lookup here, so the only failure checked is a null root; a root that
        // is not a FrameLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException(
                    "rootView")
            ;
        }
        return new FragmentSplashBinding((FrameLayout) rootView);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attaching is done explicitly below; passing attachToParent
        // true with a null parent throws at addView.
        View loggingDefault = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(loggingDefault);
        }
        return bind(loggingDefault);
    }
}
