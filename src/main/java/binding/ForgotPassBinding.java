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
        int i = R.id.emailInput;
        EditText emailInput = ViewBindings.findChildViewById(view, i);
        if (emailInput != null) {
            i = R.id.loadingLayout;
            View loadingLayout = ViewBindings.findChildViewById(view, i);
            if (loadingLayout != null) {
                i = R.id.submitButton;
                Button submitButton = ViewBindings.findChildViewById(view, i);
                if (submitButton != null) {
                    i = R.id.toolbarLayout;
                    View toolbarLayout = ViewBindings.findChildViewById(view, i);
                    if (toolbarLayout != null) {
                        return new ForgotPassBinding((FrameLayout) view, emailInput, LinearLayoutBinding.bind(loadingLayout), submitButton,
                                ToolbarBinding.bind(toolbarLayout));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ForgotPassBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_forgot_pass, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
