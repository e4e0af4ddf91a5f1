/*
 * Gives the repeat-content loading dialog its Hilt wiring. On the first onAttach it builds a
 * component-backed context, and that same step fills the dialog's fields through
 * JourneyRepeatLoadingInjector. getContext and onGetLayoutInflater then hand out component-wrapped
 * contexts, so views the dialog inflates can resolve Hilt dependencies. Subclasses must be
 * JourneyRepeatLoadingDialogFragment, since injection casts to that type.
 */
package com.jalnenex.idioms.journey_main.presentation.loading.repeat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalnenex.idioms.courses_common.presentation.loading.base.ContentLoadingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for JourneyRepeatLoadingDialogFragment. It wraps the context with the Hilt fragment
 * component and injects the dialog once, on whichever onAttach first creates the wrapper.
 */
public abstract class JourneyRepeatLoadingBase extends ContentLoadingDialogFragment {
  /**
   * Null until the first onAttach. Only initComponentContext assigns it, and only while it is
   * null, so once set it is never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Guards injectDialog so that a second call from either onAttach overload does not inject again.
   */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      injectDialog();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflaters get a component-wrapped context too, so views created from layouts can find the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  protected void injectDialog() {
    if (!injected) {
      injected = true;
      ((JourneyRepeatLoadingInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts
              .unsafeCast(this)).generatedComponent())
          .injectRepeatLoadingDialog((JourneyRepeatLoadingDialogFragment) dagger.hilt.internal.UnsafeCasts
              .unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when the dialog is attached to a different activity from the
    // one its wrapper was built for.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    initComponentContext();
  }

  @Override
  public Context getContext() {
    // Returns null before onAttach rather than the base fragment's context.
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
  }
}
