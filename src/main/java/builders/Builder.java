/*
 * Builder contract: setLifecycleOwner returns a Builder so calls chain before build produces a
 * Product.
 */
package builders;

import androidx.lifecycle.i0_2;

import org.jetbrains.annotations.NotNull;

import components.Product;

public interface Builder {

  @NotNull
  Builder setLifecycleOwner(@NotNull i0_2 owner);

  @NotNull
  Product build();
}
