/*
 * Binds the fragment_login layout's eight named views: the close, login, sign-up and
 * forgot-password controls, both input fields, an optional section layout and an included loading
 * layout wrapped in its own binding. bind checks them in alphabetical id order and returns only
 * when every one is found; inflate creates the tree and always ends in bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolin.core.R;

import app.ui.binding.LinearLayoutBinding;

/**
 * View references for the fragment_login layout.
 */
public final class LoginBinding implements ViewBinding {
    private final FrameLayout root;
    public final Button closeButton;
    public final EditText emailInput;
    public final TextView forgotPassButton;
    public final LinearLayoutBinding loadingLayout;
    public final Button loginButton;
    public final LinearLayout optionalSection;
    public final EditText passwordInput;
    public final TextView signUpButton;

    private LoginBinding(FrameLayout root, Button closeButton, EditText emailInput, TextView forgotPassButton,
                         LinearLayoutBinding loadingLayout, Button loginButton, LinearLayout optionalSection,
                         EditText passwordInput, TextView signUpButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.emailInput = emailInput;
        this.forgotPassButton = forgotPassButton;
        this.loadingLayout = loadingLayout;
        this.loginButton = loginButton;
        this.optionalSection = optionalSection;
        this.passwordInput = passwordInput;
        this.signUpButton = signUpButton;
    }

    public static LoginBinding bind(View view) {
        // Each step reassigns id before its lookup, so when a branch falls through, id is the
        // first view that was missing; for example, if passwordInput is absent, the message names
        // that id even though the six earlier views were found.
        int id = R.id.closeButton;
        Button closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(view, id);
            if (emailInput != null) {
                id = R.id.forgotPassButton;
                TextView forgotPassButton = ViewBindings.findChildViewById(view, id);
                if (forgotPassButton != null) {
                    id = R.id.loadingLayout;
                    View loadingLayout = ViewBindings.findChildViewById(view, id);
                    if (loadingLayout != null) {
                        id = R.id.loginButton;
                        Button loginButton = ViewBindings.findChildViewById(view, id);
                        if (loginButton != null) {
                            id = R.id.optionalSection;
                            // optionalSection is typed LinearLayout, so a view with this id of
                            // another type fails with ClassCastException at the assignment rather
                            // than giving null.
                            LinearLayout optionalSection = ViewBindings.findChildViewById(view, id);
                            if (optionalSection != null) {
                                id = R.id.passwordInput;
                                EditText passwordInput = ViewBindings.findChildViewById(view, id);
                                if (passwordInput != null) {
                                    id = R.id.signUpButton;
                                    TextView signUpButton = ViewBindings.findChildViewById(view, id);
                                    if (signUpButton != null) {
                                        // Only loadingLayout is wrapped in a binding; the other
                                        // seven views are stored as found, and the root is cast to
                                        // FrameLayout.
                                        return new LoginBinding((FrameLayout) view, closeButton, emailInput,
                                                forgotPassButton, LinearLayoutBinding.bind(loadingLayout), loginButton,
                                                optionalSection, passwordInput, signUpButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent; when
        // attachToParent is true, viewGroup must be non-null or addView throws.
        View root = layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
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
