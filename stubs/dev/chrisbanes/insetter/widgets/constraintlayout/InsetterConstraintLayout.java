/*
 * Stand-in for insetter-widgets' InsetterConstraintLayout (the library is not served here): a
 * ConstraintLayout that the layouts and their bindings use as root. The real widget also pads
 * itself by the window insets its XML attributes name; no layout here sets those attributes.
 */
package dev.chrisbanes.insetter.widgets.constraintlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class InsetterConstraintLayout extends ConstraintLayout {
  public InsetterConstraintLayout(Context context) {
    super(context);
  }

  public InsetterConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
