/*
 * Wraps a view that is itself a LinearLayout and performs no child lookups; bind stores the same
 * object as both root and content, so the two always refer to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout content;
    private final LinearLayout root;

    private LinearLayoutBinding(LinearLayout root, LinearLayout content) {
        this.root = root;
        this.content = content;
    }

    public static LinearLayoutBinding bind(View view) {
        if (view != null) {
            // A non-null root of any other type throws ClassCastException here rather than the
            // NullPointerException below.
            LinearLayout linearLayout = (LinearLayout) view;
            return new LinearLayoutBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
