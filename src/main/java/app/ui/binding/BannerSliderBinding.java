/*
 * Holds typed references to the views of the banner slider layout, so callers do not repeat ID
 * lookups. inflate builds the layout from LayoutIds.layoutBannerSlider, optionally adds it to a
 * parent, and passes the root to bind. bind can also be called directly on a view that is already
 * inflated. bind looks up ten descendants in a fixed order and, only if all are found, casts the
 * root to ConstraintLayout and stores everything in final fields. Because the private constructor
 * is reached only after every null check passes, an instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.smarteist.autoimageslider.SliderView;

import res.LayoutIds;
import app.ads.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; each view
 * reference is public final and is set once by the private constructor.
 */
public final class BannerSliderBinding implements ViewBinding {
    public final CardView cardView;
    public final Button doneButton;
    public final Guideline endGuideline;
    public final ImageView bannerImage;
    public final Button nextButton;
    public final Button prevButton;
    /**
     * This is the same object passed to bind, cast to ConstraintLayout, and it is exposed only
     * through getRoot.
     */
    private final ConstraintLayout root;
    public final Button skipButton;
    public final SliderView slider;
    public final Guideline startGuideline;
    public final TextView titleText;

    /**
     * Private, so bind is the only way to create an instance and every argument has already been
     * null-checked.
     */
    private BannerSliderBinding(ConstraintLayout root, CardView cardView, Guideline startGuideline, Guideline endGuideline,
                                SliderView slider, TextView titleText, Button prevButton, Button nextButton, ImageView bannerImage, Button skipButton, Button doneButton) {
        this.root = root;
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.slider = slider;
        this.titleText = titleText;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.bannerImage = bannerImage;
        this.skipButton = skipButton;
        this.doneButton = doneButton;
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null the exception names
     * exactly that ID. Only the first missing view is reported, and later ones are never checked.
     */
    public static BannerSliderBinding bind(View view) {
        int id = ViewIds.cardView;
        // findChildViewById searches the descendants of view for this ID and returns null when
        // nothing matches, which is what each nested if tests.
        CardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = ViewIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(view, id);
            if (startGuideline != null) {
                id = ViewIds.endGuideline;
                Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                if (endGuideline != null) {
                    id = ViewIds.slider;
                    SliderView slider = ViewBindings.findChildViewById(view, id);
                    if (slider != null) {
                        id = ViewIds.bannerTitle;
                        TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = ViewIds.prevButton;
                            Button prevButton = ViewBindings.findChildViewById(view, id);
                            if (prevButton != null) {
                                id = ViewIds.nextButton;
                                Button nextButton = ViewBindings.findChildViewById(view, id);
                                if (nextButton != null) {
                                    id = ViewIds.bannerImage;
                                    ImageView bannerImage = ViewBindings.findChildViewById(view, id);
                                    if (bannerImage != null) {
                                        id = ViewIds.skipButton;
                                        Button skipButton = ViewBindings.findChildViewById(view, id);
                                        if (skipButton != null) {
                                            id = ViewIds.doneButton;
                                            Button doneButton = ViewBindings.findChildViewById(view, id);
                                            if (doneButton != null) {
                                                // The cast to ConstraintLayout happens only after
                                                // all ten lookups succeed; if the layout root is
                                                // another type, this line throws ClassCastException
                                                // instead of the missing-view message.
                                                return new BannerSliderBinding((ConstraintLayout) view, cardView, startGuideline, endGuideline, slider, titleText, prevButton, nextButton, bannerImage, skipButton, doneButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here. getResourceName turns the numeric ID in
        // id into its resource name for the message, and it throws Resources.NotFoundException if
        // the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with attachToRoot false still uses viewGroup for layout params but does not
     * attach. Attaching happens only when attachToParent is true, and then viewGroup must be non-null or
     * addView throws.
     */
    public static BannerSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.layoutBannerSlider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so when attachToParent is true a missing view throws only
        // after the root has already been added to viewGroup.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
