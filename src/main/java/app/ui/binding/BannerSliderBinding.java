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
 * View references for the banner slider layout. Every field is non-null once built, because bind
 * never constructs an instance with a view absent.
 */
public final class BannerSliderBinding implements ViewBinding {
    public final CardView cardView;
    public final Button doneButton;
    public final Guideline endGuideline;
    public final ImageView bannerImage;
    public final Button nextButton;
    public final Button prevButton;
    private final ConstraintLayout root;
    public final Button skipButton;
    public final SliderView slider;
    public final Guideline startGuideline;
    public final TextView titleText;

    /**
     * Arguments are positional. bind passes the four Buttons in the order prev, next, skip, done,
     * so swapping parameters here would silently swap the buttons.
     */
    private BannerSliderBinding(ConstraintLayout constraintLayout, CardView cardView2, Guideline guideline, Guideline guideline2,
                                SliderView sliderView, TextView textView, Button button, Button button2, ImageView imageView, Button button3, Button button4) {
        this.root = constraintLayout;
        this.cardView = cardView2;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.slider = sliderView;
        this.titleText = textView;
        this.prevButton = button;
        this.nextButton = button2;
        this.bannerImage = imageView;
        this.skipButton = button3;
        this.doneButton = button4;
    }

    /**
     * i is reassigned before each lookup, so when a lookup returns null the exception names
     * exactly that ID. Only the first missing view is reported, and later ones are never checked.
     */
    public static BannerSliderBinding bind(View view) {
        int i = ViewIds.cardView;
        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView2 != null) {
            i = ViewIds.startGuideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = ViewIds.endGuideline;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                if (guideline2 != null) {
                    i = ViewIds.slider;
                    SliderView sliderView = (SliderView) ViewBindings.findChildViewById(view, i);
                    if (sliderView != null) {
                        i = ViewIds.bannerTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ViewIds.prevButton;
                            Button button = (Button) ViewBindings.findChildViewById(view, i);
                            if (button != null) {
                                i = ViewIds.nextButton;
                                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                if (button2 != null) {
                                    i = ViewIds.bannerImage;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView != null) {
                                        i = ViewIds.skipButton;
                                        Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                                        if (button3 != null) {
                                            i = ViewIds.doneButton;
                                            Button button4 = (Button) ViewBindings.findChildViewById(view, i);
                                            if (button4 != null) {
                                                // The root cast runs only after every child is
                                                // found. A layout whose root is not a
                                                // ConstraintLayout fails with ClassCastException,
                                                // not with the missing-view message.
                                                return new BannerSliderBinding((ConstraintLayout) view, cardView2, guideline, guideline2, sliderView, textView, button, button2, imageView, button3, button4);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with attachToRoot false still uses viewGroup for layout params but does not
     * attach. Attaching happens only when z is true, and then viewGroup must be non-null or
     * addView throws.
     */
    public static BannerSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layoutBannerSlider, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
