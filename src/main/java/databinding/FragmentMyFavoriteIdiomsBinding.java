/*
 * Binds fragment_my_favorite_idioms: a LinearLayout root with a back button and a ComposeView that
 * hosts Compose content. inflate creates the layout unattached and passes its root to bind. bind
 * checks each child in turn and throws on the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/fragment_my_favorite_idioms.
 */
public final class FragmentMyFavoriteIdiomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ComposeView compose;

  private FragmentMyFavoriteIdiomsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.compose = compose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoriteIdiomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoriteIdiomsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached so bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_favorite_idioms, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoriteIdiomsBinding bind(@NonNull View rootView) {
    // View.findViewById also searches deeper descendants and the root itself. The back button is
    // checked before the compose view.
    ImageView backButton = rootView.findViewById(R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    ComposeView compose = rootView.findViewById(R.id.compose);
    if (compose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.compose));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentMyFavoriteIdiomsBinding((LinearLayout) rootView, backButton, compose);
  }
}
