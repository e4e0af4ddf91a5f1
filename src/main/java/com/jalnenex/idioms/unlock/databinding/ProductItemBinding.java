/*
 * Gives typed access to the text views of one product_item row under a LinearLayout root.
 * Inflating goes through bind, which resolves all six children before building the binding, so a
 * binding never holds a partial set of views.
 */
package com.jalnenex.idioms.unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenex.idioms.R;

/**
 * View binding of layout/product_item.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView action;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView discount, @NonNull TextView title, @NonNull TextView price, @NonNull TextView description, @NonNull TextView quantity, @NonNull TextView action) {
    this.rootView = rootView;
    this.discount = discount;
    this.title = title;
    this.price = price;
    this.description = description;
    this.quantity = quantity;
    this.action = action;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached, so root is the row itself; when attachToParent is true the row is added to
    // parent below instead.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order; the first missing one is named in the exception.
   */
  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view that failed.
    missingId: {
      // The order is discount, title, price, description, quantity, action: if both title and
      // quantity are missing, the exception names title, the first of them checked.
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The cast requires product_item's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ProductItemBinding((LinearLayout) rootView, discount, title, price, description, quantity, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // catching by type must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
