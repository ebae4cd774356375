package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * root and toolbar hold the same Toolbar instance, the view passed to bind. The constructor
 * receives it twice.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ImageView logoImage;
    public final ImageButton menuButton;
    private final Toolbar root;
    public final TextView titleText;
    public final Toolbar toolbar;

    private ToolbarBinding(Toolbar toolbar2, ImageButton imageButton, ImageView imageView, ImageButton imageButton2, Toolbar toolbar3, TextView textView) {
        this.root = toolbar2;
        this.backButton = imageButton;
        this.logoImage = imageView;
        this.menuButton = imageButton2;
        this.toolbar = toolbar3;
        this.titleText = textView;
    }

    public static ToolbarBinding bind(View view) {
        int i = ViewIds.backButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = ViewIds.logoImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.menuButton;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton2 != null) {
                    // The cast comes after three lookups and before the title lookup. A
                    // non-Toolbar root that has those three children throws ClassCastException
                    // even when the title is also missing.
                    Toolbar toolbar2 = (Toolbar) view;
                    i = ViewIds.toolbarTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        return new ToolbarBinding(toolbar2, imageButton, imageView, imageButton2, toolbar2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public Toolbar getRoot() {
        return this.root;
    }
}
