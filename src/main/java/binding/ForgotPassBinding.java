/*
 * Binds the fragment_forgot_pass layout: inflate builds the view tree, and bind looks up the email
 * field, the submit button and two included layouts, wrapping the includes in their own bindings.
 * Lookups run in a fixed order and stop at the first missing view, whose resource name goes into
 * the thrown exception.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolin.core.R;

import app.ui.binding.LinearLayoutBinding;
import app.ui.binding.ToolbarBinding;

/**
 * View references for the fragment_forgot_pass layout.
 */
public final class ForgotPassBinding implements ViewBinding {
    private final FrameLayout root;
    public final EditText emailInput;
    public final LinearLayoutBinding loadingLayout;
    public final Button submitButton;
    public final ToolbarBinding toolbarLayout;

    private ForgotPassBinding(FrameLayout root, EditText emailInput, LinearLayoutBinding loadingLayout, Button submitButton,
               ToolbarBinding toolbarLayout) {
        this.root = root;
        this.emailInput = emailInput;
        this.loadingLayout = loadingLayout;
        this.submitButton = submitButton;
        this.toolbarLayout = toolbarLayout;
    }

    public static ForgotPassBinding bind(View view) {
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view for the exception below.
        int id = R.id.emailInput;
        EditText emailInput = ViewBindings.findChildViewById(view, id);
        if (emailInput != null) {
            id = R.id.loadingLayout;
            View loadingLayout = ViewBindings.findChildViewById(view, id);
            if (loadingLayout != null) {
                id = R.id.submitButton;
                Button submitButton = ViewBindings.findChildViewById(view, id);
                if (submitButton != null) {
                    id = R.id.toolbarLayout;
                    View toolbarLayout = ViewBindings.findChildViewById(view, id);
                    if (toolbarLayout != null) {
                        // The two include roots go to LinearLayoutBinding.bind and
                        // ToolbarBinding.bind, which look up their own children; the cast assumes
                        // the layout root is a FrameLayout.
                        return new ForgotPassBinding((FrameLayout) view, emailInput, LinearLayoutBinding.bind(loadingLayout), submitButton,
                                ToolbarBinding.bind(toolbarLayout));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ForgotPassBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent's LayoutParams apply to
        // the root; the view is added by hand only when asked, and bind runs either way.
        View root = layoutInflater.inflate(R.layout.fragment_forgot_pass, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
