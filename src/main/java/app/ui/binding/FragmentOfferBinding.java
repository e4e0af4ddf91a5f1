/*
 * Binds the offer screen layout. bind looks up eleven required child views in a fixed order: the
 * close, continue and restore buttons, the background and header images, the timer layout, the
 * offer list, and four text views. It returns them together with the root. The first lookup that
 * returns null stops the sequence with a NullPointerException naming that view's resource name,
 * and later views are not searched. The root must be an InsetterConstraintLayout for the final
 * cast to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenex.idioms.R;
import com.google.android.material.button.MaterialButton;

import dev.chrisbanes.insetter.widgets.constraintlayout.InsetterConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOfferBinding implements ViewBinding {

    private final InsetterConstraintLayout rootView;

    public final ImageView closeButton;

    public final MaterialButton continueButton;

    /**
     * Typed as a plain TextView, so callers get only TextView methods on the restore control.
     */
    public final TextView restoreButton;

    public final ImageView offerBackground;

    public final ImageView offerHeader;

    public final LinearLayout timerLayout;

    public final RecyclerView offerList;

    public final TextView offerLifetimeText;

    public final TextView productInfoText;

    /**
     * Typed as AppCompatTextView, so the layout element must be that class or a subclass for the
     * cast in bind to succeed.
     */
    public final AppCompatTextView specialOfferText;

    public final TextView timerText;

    /**
     * Private, so instances come only from bind after every view has been found non-null.
     */
    private FragmentOfferBinding(
            InsetterConstraintLayout rootView,
            ImageView closeButton,
            MaterialButton continueButton,
            TextView restoreButton,
            ImageView offerBackground,
            ImageView offerHeader,
            LinearLayout timerLayout,
            RecyclerView offerList,
            TextView offerLifetimeText,
            TextView productInfoText,
            AppCompatTextView specialOfferText,
            TextView timerText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.restoreButton = restoreButton;
        this.offerBackground = offerBackground;
        this.offerHeader = offerHeader;
        this.timerLayout = timerLayout;
        this.offerList = offerList;
        this.offerLifetimeText = offerLifetimeText;
        this.productInfoText = productInfoText;
        this.specialOfferText = specialOfferText;
        this.timerText = timerText;
    }

    @Override
    @NonNull
    public InsetterConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfferBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it knows which lookup failed.
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        missingId:
        {
            // The lookup order decides the error: the first missing id in this sequence is the one
            // reported.
            id = R.id.btn_close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.btn_restore;
            // The cast accepts any TextView subclass, so a button element here still binds as a
            // TextView.
            TextView restoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = R.id.img_offer_bg;
            ImageView offerBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerBackground == null) {
                break missingId;
            }

            id = R.id.img_offer_header;
            ImageView offerHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerHeader == null) {
                break missingId;
            }

            id = R.id.ll_timer;
            LinearLayout timerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timerLayout == null) {
                break missingId;
            }

            id = R.id.rv_offer;
            // Only finds the list view; no adapter or layout manager is set here.
            RecyclerView offerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (offerList == null) {
                break missingId;
            }

            id = R.id.tv_offer_lifetime;
            TextView offerLifetimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerLifetimeText == null) {
                break missingId;
            }

            id = R.id.tv_product_info;
            TextView productInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productInfoText == null) {
                break missingId;
            }

            id = R.id.tv_special_offer;
            AppCompatTextView specialOfferText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (specialOfferText == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; an element of the wrong type fails at
            // its own cast with ClassCastException instead of the NullPointerException below.
            return new FragmentOfferBinding((InsetterConstraintLayout) rootView, closeButton, continueButton, restoreButton,
                    offerBackground, offerHeader, timerLayout, offerList, offerLifetimeText, productInfoText,
                    specialOfferText, timerText);
        }
        // If tv_product_info is missing, eight lookups succeed and the ninth returns null, so id
        // holds R.id.tv_product_info and the message names it; tv_special_offer and tv_timer are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
