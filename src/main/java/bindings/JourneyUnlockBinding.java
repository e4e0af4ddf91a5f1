/*
 * Binds the journey unlock layout to typed fields. inflate creates the view tree and then calls
 * bind, which looks up the ad-unlock button, the full-unlock button and the close image by id. The
 * root must be a LinearLayout because bind casts it. The fields are final and set once in the
 * private constructor, so a binding comes only from inflate or bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/journey_unlock.
 */
public final class JourneyUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button journeyUnlockUnlockAd;

  @NonNull
  public final Button journeyUnlockUnlockFull;

  @NonNull
  public final ImageView journeyUnlockClose;

  private JourneyUnlockBinding(@NonNull LinearLayout rootView, @NonNull Button journeyUnlockUnlockAd, @NonNull Button journeyUnlockUnlockFull, @NonNull ImageView journeyUnlockClose) {
    this.rootView = rootView;
    this.journeyUnlockUnlockAd = journeyUnlockUnlockAd;
    this.journeyUnlockUnlockFull = journeyUnlockUnlockFull;
    this.journeyUnlockClose = journeyUnlockClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyUnlockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterward, so the root still gets the parent's layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.journey_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyUnlockBinding bind(@NonNull View rootView) {
    // The lookups run in order, and the exception names the first missing view by its resource
    // name.
    Button journeyUnlockUnlockAd = rootView.findViewById(R.id.journey_unlock_unlock_ad);
    if (journeyUnlockUnlockAd == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.journey_unlock_unlock_ad));
    }
    Button journeyUnlockUnlockFull = rootView.findViewById(R.id.journey_unlock_unlock_full);
    if (journeyUnlockUnlockFull == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.journey_unlock_unlock_full));
    }
    ImageView journeyUnlockClose = rootView.findViewById(R.id.journey_unlock_close);
    if (journeyUnlockClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.journey_unlock_close));
    }
    return new JourneyUnlockBinding((LinearLayout) rootView, journeyUnlockUnlockAd, journeyUnlockUnlockFull, journeyUnlockClose);
  }
}
