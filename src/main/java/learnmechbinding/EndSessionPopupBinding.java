// View binding of res/layout/end_session_popup.xml (written as the view binding generator writes it).
package learnmechbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalnenex.idioms.R;

/**
 * Holds the two buttons of the end session popup under a LinearLayout root. bind fills d from
 * R.id.btnContinue and c from R.id.btnEnd.
 */
public final class EndSessionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton d;

  @NonNull
  public final MaterialButton c;

  private EndSessionPopupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton d, @NonNull MaterialButton c) {
    this.rootView = rootView;
    this.d = d;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndSessionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndSessionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params. attachToParent true needs a
    // non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.end_session_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndSessionPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of missingId names the first absent view.
    // findChildViewById searches the root's children, not the root itself.
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      MaterialButton c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new EndSessionPopupBinding((LinearLayout) rootView, d, c);
    }
    // If btnContinue is found but btnEnd is not, id is R.id.btnEnd here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
