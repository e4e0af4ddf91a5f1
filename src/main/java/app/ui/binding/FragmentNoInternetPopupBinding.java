/*
 * Binds the no-internet popup layout, whose LinearLayout root holds one required MaterialButton.
 * inflate expands fragment_no_internet_popup without attaching it, adds it to the parent only when
 * asked, and then calls bind. bind either wraps the root and the button or throws
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnenex.idioms.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNoInternetPopupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton okButton;

    private FragmentNoInternetPopupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton okButton) {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoInternetPopupBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        missingId:
        {
            id = R.id.btn_ok;
            MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            return new FragmentNoInternetPopupBinding((LinearLayout) rootView, okButton);
        }
        // Turns the numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentNoInternetPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params while attachToParent
        // alone controls attaching; passing true with a null parent fails at addView.
        View loggingDefault = inflater.inflate(R.layout.fragment_no_internet_popup, parent, false);
        if (attachToParent) {
            parent.addView(loggingDefault);
        }
        return bind(loggingDefault);
    }
}
