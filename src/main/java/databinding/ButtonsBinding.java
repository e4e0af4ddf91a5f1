// View binding of res/layout/buttons.xml (written as the view binding generator writes it).
package databinding;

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
 * Binds buttons.xml: a LinearLayout root with a left and a right material button. bind resolves
 * both buttons or throws.
 */
public final class ButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLeftVariant;

  @NonNull
  public final MaterialButton btnRightVariant;

  /**
   * Private; bind calls it only once both buttons were found.
   */
  private ButtonsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLeftVariant, @NonNull MaterialButton btnRightVariant) {
    this.rootView = rootView;
    this.btnLeftVariant = btnLeftVariant;
    this.btnRightVariant = btnRightVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout itself and not the parent, which is what bind
    // receives.
    View root = inflater.inflate(R.layout.buttons, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but with attachToParent true a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id, which the message after the labeled block reports.
    int id;
    missingId: {
      id = R.id.btnLeftVariant;
      MaterialButton btnLeftVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftVariant == null) {
        break missingId;
      }

      id = R.id.btnRightVariant;
      MaterialButton btnRightVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnRightVariant == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ButtonsBinding((LinearLayout) rootView, btnLeftVariant, btnRightVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
