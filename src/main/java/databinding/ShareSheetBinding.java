/*
 * Holds the share_sheet layout's LinearLayout root and its shareButton. inflate creates the views
 * and hands the root to bind, which finds the button or fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolin.core.R;

/**
 * View references for the share_sheet layout.
 */
public final class ShareSheetBinding implements ViewBinding {
    private final LinearLayout root;
    public final Button shareButton;

    private ShareSheetBinding(LinearLayout root, Button shareButton) {
        this.root = root;
        this.shareButton = shareButton;
    }

    /**
     * Looks for shareButton among the root's descendants. The root is cast to LinearLayout, so a
     * root of another type fails with ClassCastException.
     */
    public static ShareSheetBinding bind(View view) {
        int id = R.id.shareButton;
        Button shareButton = ViewBindings.findChildViewById(view, id);
        if (shareButton != null) {
            return new ShareSheetBinding((LinearLayout) view, shareButton);
        }
        // A missing button is reported with its full resource name instead of leaving a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ShareSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters and is not attached yet, so bind gets the
        // sheet's root either way. Attaching requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.share_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
