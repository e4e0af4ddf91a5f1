/*
 * Binds one offer item row. inflate expands item_offer, attaches it only when asked, and passes it
 * to bind. bind finds the item image and then the item text and keeps them with the LinearLayout
 * root. If either lookup returns null, bind throws NullPointerException naming that view's
 * resource name; the image is checked first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnenex.idioms.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOfferBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView offerImage;

    @NonNull
    public final TextView offerText;

    private ItemOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView offerImage, @NonNull TextView offerText) {
        this.rootView = rootView;
        this.offerImage = offerImage;
        this.offerText = offerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfferBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so the throw after it knows which lookup failed; for
        // example, with the image missing, id stays R.id.img_item_offer.
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        missingId:
        {
            id = R.id.img_item_offer;
            ImageView offerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerImage == null) {
                break missingId;
            }

            id = R.id.tv_item_offer;
            TextView offerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerText == null) {
                break missingId;
            }

            return new ItemOfferBinding((LinearLayout) rootView, offerImage, offerText);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while passing false applies the parent's layout params to the row
        // without attaching it; passing attachToParent true with a null parent throws at addView.
        View loggingDefault = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(loggingDefault);
        }
        return bind(loggingDefault);
    }
}
