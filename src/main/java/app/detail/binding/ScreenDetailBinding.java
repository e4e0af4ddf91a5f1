/*
 * Holds typed references to the children of one ConstraintLayout-rooted screen, so callers can
 * reach them without repeated lookups. Instances come only from bind, which fetches fifteen
 * children through b_2.a in a fixed order and passes them to the private constructor. If any child
 * is missing, the lookups stop at that point and a NullPointerException names that child's
 * resource. A returned instance therefore never has a null child field.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resid.ResIdDetail;

import n0.a_2;
import n0.b_2;

public final class ScreenDetailBinding implements a_2 {

    /**
     * The view passed to bind, cast to ConstraintLayout. If the root is some other class, bind
     * throws ClassCastException before any instance is built.
     */
    private final ConstraintLayout root;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final Space spacer;

    /**
     * The three labels must be AppCompatTextView, while the five value fields accept any TextView.
     * The casts in bind must match the classes declared in the layout, or binding fails with
     * ClassCastException.
     */
    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    /**
     * Typed as plain View, so bind stores whatever the lookup returns without a cast.
     */
    public final View divider;

    /**
     * Private, so every instance comes from bind after all children have passed the null checks.
     */
    private ScreenDetailBinding(
        ConstraintLayout root,
        ImageView imageLeft,
        ImageView imageRight,
        LinearLayout rowOne,
        LinearLayout rowTwo,
        LinearLayout rowThree,
        Space spacer,
        AppCompatTextView labelOne,
        AppCompatTextView labelTwo,
        AppCompatTextView labelThree,
        TextView valueOne,
        TextView valueTwo,
        TextView valueThree,
        TextView valueFour,
        TextView valueFive,
        View divider
    ) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.spacer = spacer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.divider = divider;
    }

    /**
     * Looks up the children in declaration order, and the first null result skips the remaining
     * lookups and goes to the error path. A child of the wrong class fails its cast instead and
     * throws ClassCastException rather than NullPointerException.
     */
    public static ScreenDetailBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id of the exact child that
        // was missing.
        int id;
        // Leaves the block at the first missing child view so it can be reported by its resource name.
        missingId: {
            id = ResIdDetail.imageLeft;
            ImageView imageLeft = (ImageView) b_2.a(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = ResIdDetail.imageRight;
            ImageView imageRight = (ImageView) b_2.a(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = ResIdDetail.rowOne;
            LinearLayout rowOne = (LinearLayout) b_2.a(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ResIdDetail.rowTwo;
            LinearLayout rowTwo = (LinearLayout) b_2.a(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ResIdDetail.rowThree;
            LinearLayout rowThree = (LinearLayout) b_2.a(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = ResIdDetail.spacer;
            Space spacer = (Space) b_2.a(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ResIdDetail.labelOne;
            AppCompatTextView labelOne = (AppCompatTextView) b_2.a(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResIdDetail.labelTwo;
            AppCompatTextView labelTwo = (AppCompatTextView) b_2.a(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResIdDetail.labelThree;
            AppCompatTextView labelThree = (AppCompatTextView) b_2.a(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResIdDetail.valueOne;
            TextView valueOne = (TextView) b_2.a(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = ResIdDetail.valueTwo;
            TextView valueTwo = (TextView) b_2.a(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = ResIdDetail.valueThree;
            TextView valueThree = (TextView) b_2.a(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = ResIdDetail.valueFour;
            TextView valueFour = (TextView) b_2.a(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = ResIdDetail.valueFive;
            TextView valueFive = (TextView) b_2.a(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = ResIdDetail.divider;
            View divider = b_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The root itself is cast rather than
            // looked up.
            return new ScreenDetailBinding((ConstraintLayout) rootView, imageLeft, imageRight, rowOne,
                    rowTwo, rowThree, spacer, labelOne, labelTwo, labelThree, valueOne, valueTwo, valueThree,
                    valueFour, valueFive, divider);
        }
        // Example: if labelTwo is absent, the first seven lookups pass and id holds
        // ResIdDetail.labelTwo, so that id's resource name goes into the message. getResourceName
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
