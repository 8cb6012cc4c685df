/*
 * Binds the study material dialog's picture, title, two prices, discount image and two buttons,
 * then copies each into one or two more fields so the course screens can read the same view under
 * their own names. Every alias is the same object as its original. inflate and its alias
 * inflateStudyMaterialDialog resolve all views through the throwing find helper, whereas
 * bindDoubtComment resolves only the image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/**
 * dialog_study_material: the offer of a course's study material or book, with its picture, title,
 * price and discounted price, and the buttons to take it (primary) or go on without it (secondary).
 */
public final class StudyMaterialDialogBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView price;
    public final TextView discountPrice;
    public final ImageView discountImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    /* The same views under the names the course screens use. */
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final ImageView thumbnailImage;
    public final TextView titleView;
    public final TextView titleText;
    public final TextView priceView;
    public final TextView priceText;
    public final TextView discountPriceView;
    public final TextView discountPriceText;
    public final ImageView discountIcon;
    public final Button positiveButton;
    public final Button buyButton;
    public final Button negativeButton;
    public final Button closeButton;

    private StudyMaterialDialogBinding(RelativeLayout root) {
        // The lookups are arguments to this(...), so they run left to right before any field is
        // set. The first missing id throws, and no partly built object exists.
        this(root, find(root, R.id.image), find(root, R.id.title), find(root, R.id.price), find(root, R.id.discount_price),
                find(root, R.id.discount_image), find(root, R.id.primary_button), find(root, R.id.secondary_button));
    }

    private StudyMaterialDialogBinding(RelativeLayout root, ImageView image, TextView title, TextView price, TextView discountPrice,
            ImageView discountImage, Button primaryButton, Button secondaryButton) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.price = price;
        this.discountPrice = discountPrice;
        this.discountImage = discountImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // The alias block reads only the parameters, so a null passed for title makes title,
        // titleView and titleText all null together.
        rootLayout = root;
        imageView = image;
        thumbnailImage = image;
        titleView = title;
        titleText = title;
        priceView = price;
        priceText = price;
        discountPriceView = discountPrice;
        discountPriceText = discountPrice;
        discountIcon = discountImage;
        positiveButton = primaryButton;
        buyButton = primaryButton;
        negativeButton = secondaryButton;
        closeButton = secondaryButton;
    }

    public static StudyMaterialDialogBinding inflate(LayoutInflater inflater) {
        return new StudyMaterialDialogBinding((RelativeLayout) inflater.inflate(R.layout.dialog_study_material, null, false));
    }

    /** A doubt comment's row (item_doubt_comment): its root and its picture. */
    public static StudyMaterialDialogBinding bindDoubtComment(RelativeLayout root) {
        // Only image is required here; the image must still exist or find throws. Passing null for
        // the other six leaves seventeen fields null: every title, price, discount and button
        // field with its aliases. Only root, rootLayout, image, imageView and thumbnailImage are
        // set.
        return new StudyMaterialDialogBinding(root, find(root, R.id.image), null, null, null, null, null, null);
    }

    public static StudyMaterialDialogBinding inflateStudyMaterialDialog(LayoutInflater inflater) {
        return inflate(inflater);
    }

    /**
     * Returns the child with that id, typed by the caller's target. A missing id throws a
     * NullPointerException naming the resource, so the failure points at the view rather than
     * surfacing later as a null field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public RelativeLayout getRootLayout() {
        return root;
    }
}
