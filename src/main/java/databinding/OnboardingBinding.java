/*
 * Binds the onboarding screen: both inflate overloads build the onboarding view tree and pass it
 * to bind. bind looks up the pager, the progress bar and the next, back and close controls, and
 * fails on the first one missing. It wraps them with the ConstraintLayout root that getRoot
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/onboarding.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 obViewPager;

  @NonNull
  public final ProgressBar obProgress;

  @NonNull
  public final Button btnObNext;

  @NonNull
  public final ImageView btnObBack;

  @NonNull
  public final ImageView btnObClose;

  /**
   * Only bind calls this constructor, after every view has been found.
   */
  private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 obViewPager, @NonNull ProgressBar obProgress, @NonNull Button btnObNext, @NonNull ImageView btnObBack, @NonNull ImageView btnObClose) {
    this.rootView = rootView;
    this.obViewPager = obViewPager;
    this.obProgress = obProgress;
    this.btnObNext = btnObNext;
    this.btnObBack = btnObBack;
    this.btnObClose = btnObClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Views are checked in order, and the first missing one throws NullPointerException with its
    // resource name. For example, with no ob_progress the pager passes, the message names
    // ob_progress, and the later views are not looked up.
    ViewPager2 obViewPager = rootView.findViewById(R.id.ob_view_pager);
    if (obViewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ob_view_pager));
    }
    ProgressBar obProgress = rootView.findViewById(R.id.ob_progress);
    if (obProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ob_progress));
    }
    Button btnObNext = rootView.findViewById(R.id.btn_ob_next);
    if (btnObNext == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_ob_next));
    }
    ImageView btnObBack = rootView.findViewById(R.id.btn_ob_back);
    if (btnObBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_ob_back));
    }
    ImageView btnObClose = rootView.findViewById(R.id.btn_ob_close);
    if (btnObClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_ob_close));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new OnboardingBinding((ConstraintLayout) rootView, obViewPager, obProgress, btnObNext, btnObBack, btnObClose);
  }
}
