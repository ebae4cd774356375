/*
 * Binds a layout whose root is itself the Toolbar. bind looks up three child views, casts the
 * root, and then looks up the title, storing the root in both root and toolbar. PhoneInputBinding
 * builds one of these for its included toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ImageView logoImage;
    public final ImageButton menuButton;
    private final Toolbar root;
    public final TextView titleText;
    public final Toolbar toolbar;

    private ToolbarBinding(Toolbar root, ImageButton backButton, ImageView logoImage, ImageButton menuButton, Toolbar toolbar, TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public static ToolbarBinding bind(View view) {
        int id = ViewIds.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ViewIds.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage != null) {
                id = ViewIds.menuButton;
                ImageButton menuButton = ViewBindings.findChildViewById(view, id);
                if (menuButton != null) {
                    // The cast sits between lookups, so a root that is not a Toolbar throws
                    // ClassCastException here, even if the title text is also missing.
                    Toolbar toolbar = (Toolbar) view;
                    id = ViewIds.toolbarTitle;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // toolbar is passed twice, so getRoot and the public toolbar field return
                        // the same object.
                        return new ToolbarBinding(toolbar, backButton, logoImage, menuButton, toolbar, titleText);
                    }
                }
            }
        }
        // id holds the last ID tried, so the message names the first missing view among the four
        // lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public Toolbar getRoot() {
        return this.root;
    }
}
