// View binding of res/layout/inner.xml (written as the view binding generator writes it).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalnenex.idioms.R;

/**
 * Holds the two variant buttons and the Flow helper of the inner layout under a ConstraintLayout
 * root. The constructor is private, so every instance comes from bind.
 */
public final class InnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLeftVariant;

  @NonNull
  public final MaterialButton btnRightVariant;

  @NonNull
  public final Flow contentFlow;

  private InnerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLeftVariant, @NonNull MaterialButton btnRightVariant, @NonNull Flow contentFlow) {
    this.rootView = rootView;
    this.btnLeftVariant = btnLeftVariant;
    this.btnRightVariant = btnRightVariant;
    this.contentFlow = contentFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only provides layout params. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of missingId leaves it naming the first absent
    // view. ViewBindings.findChildViewById searches the root's children, not the root itself.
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

      id = R.id.contentFlow;
      Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new InnerBinding((ConstraintLayout) rootView, btnLeftVariant, btnRightVariant, contentFlow);
    }
    // For example, if the left button is found but btnRightVariant is absent, id is
    // R.id.btnRightVariant and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
