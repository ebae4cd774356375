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

    private ShareSheetBinding(LinearLayout linearLayout, Button button) {
        this.root = linearLayout;
        this.shareButton = button;
    }

    public static ShareSheetBinding bind(View view) {
        int i = R.id.shareButton;
        Button button = ViewBindings.findChildViewById(view, i);
        if (button != null) {
            return new ShareSheetBinding((LinearLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ShareSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.share_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
