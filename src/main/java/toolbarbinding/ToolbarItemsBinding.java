/*
 * Binds the toolbar_items layout. inflate creates the view tree and passes its root to bind, which
 * finds the modal and favourite buttons by id and keeps them in typed fields.
 */
package toolbarbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/toolbar_items.
 */
public final class ToolbarItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView modalButton;

  @NonNull
  public final ImageView favoriteButton;

  private ToolbarItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView modalButton, @NonNull ImageView favoriteButton) {
    this.rootView = rootView;
    this.modalButton = modalButton;
    this.favoriteButton = favoriteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, because the inflater has no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own root, which bind
    // casts. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarItemsBinding bind(@NonNull View rootView) {
    ImageView modalButton = rootView.findViewById(R.id.modal_button);
    if (modalButton == null) {
      // A layout without this view fails here, with the missing id named, rather than later when
      // the field is used.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.modal_button));
    }
    ImageView favoriteButton = rootView.findViewById(R.id.favorite_button);
    if (favoriteButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.favorite_button));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new ToolbarItemsBinding((LinearLayout) rootView, modalButton, favoriteButton);
  }
}
