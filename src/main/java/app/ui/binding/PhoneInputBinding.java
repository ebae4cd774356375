/*
 * Binds the views of the phone input layout: input fields with their TextInputLayout wrappers, a
 * country code picker, buttons and texts, plus two included layouts. inflate creates the layout
 * from LayoutIds.layoutPhoneInput and delegates to bind, which checks sixteen descendants in a
 * fixed order. The header and toolbar are wrapped in LinearLayoutBinding and ToolbarBinding, so
 * the checks those bindings make run as part of this one. Only after every lookup succeeds is the
 * root cast to RelativeLayout and the instance built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import res.LayoutIds;
import app.ads.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public view field is final and non-null once constructed, since bind is the only caller of
 * the private constructor.
 */
public final class PhoneInputBinding implements ViewBinding {
    public final Button submitButton;
    public final TextView footerText;
    public final ImageView flagImage;
    public final CountryCodePicker countryCodePicker;
    public final AppCompatEditText emailEdit;
    public final TextInputLayout emailLayout;
    /**
     * Nested binding for the included header; its content and root are the same LinearLayout found
     * under ViewIds.header.
     */
    public final LinearLayoutBinding headerBinding;
    public final AppCompatEditText passwordEdit;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText nameEdit;
    public final TextInputLayout nameLayout;
    public final AppCompatEditText phoneEdit;
    public final TextInputLayout phoneLayout;
    private final RelativeLayout root;
    public final LinearLayout optionsLayout;
    public final TextView termsText;
    /**
     * Nested binding for the included toolbar, built by ToolbarBinding.bind, which runs its own
     * four child lookups.
     */
    public final ToolbarBinding toolbarBinding;

    /**
     * Parameter order follows the lookup order in bind, not the order the fields are declared in,
     * so match arguments by position when editing.
     */
    private PhoneInputBinding(RelativeLayout root, CountryCodePicker countryCodePicker, Button submitButton,
                              AppCompatEditText phoneEdit, TextInputLayout phoneLayout, ImageView flagImage,
                              LinearLayout optionsLayout, AppCompatEditText nameEdit, TextInputLayout nameLayout,
                              AppCompatEditText emailEdit, TextInputLayout emailLayout, AppCompatEditText passwordEdit,
                              TextInputLayout passwordLayout, TextView termsText, LinearLayoutBinding headerBinding,
                              TextView footerText, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.countryCodePicker = countryCodePicker;
        this.submitButton = submitButton;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.flagImage = flagImage;
        this.optionsLayout = optionsLayout;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.termsText = termsText;
        this.headerBinding = headerBinding;
        this.footerText = footerText;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * id always holds the ID of the lookup just attempted, so the thrown message names the first
     * view that came back null. Views after it are not checked.
     */
    public static PhoneInputBinding bind(View view) {
        int id = ViewIds.countryCodePicker;
        // The lookups run top to bottom in this order; reordering them changes which view the
        // message names when several are missing.
        CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(view, id);
        if (countryCodePicker != null) {
            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                id = ViewIds.phoneEdit;
                AppCompatEditText phoneEdit = ViewBindings.findChildViewById(view, id);
                if (phoneEdit != null) {
                    id = ViewIds.phoneLayout;
                    TextInputLayout phoneLayout = ViewBindings.findChildViewById(view, id);
                    if (phoneLayout != null) {
                        id = ViewIds.flagImage;
                        ImageView flagImage = ViewBindings.findChildViewById(view, id);
                        if (flagImage != null) {
                            id = ViewIds.optionsLayout;
                            LinearLayout optionsLayout = ViewBindings.findChildViewById(view, id);
                            if (optionsLayout != null) {
                                id = ViewIds.nameEdit;
                                AppCompatEditText nameEdit = ViewBindings.findChildViewById(view, id);
                                if (nameEdit != null) {
                                    id = ViewIds.nameLayout;
                                    TextInputLayout nameLayout = ViewBindings.findChildViewById(view, id);
                                    if (nameLayout != null) {
                                        id = ViewIds.emailEdit;
                                        AppCompatEditText emailEdit = ViewBindings.findChildViewById(view, id);
                                        if (emailEdit != null) {
                                            id = ViewIds.emailLayout;
                                            TextInputLayout emailLayout = ViewBindings.findChildViewById(view, id);
                                            if (emailLayout != null) {
                                                id = ViewIds.passwordEdit;
                                                AppCompatEditText passwordEdit = ViewBindings.findChildViewById(view, id);
                                                if (passwordEdit != null) {
                                                    id = ViewIds.passwordLayout;
                                                    TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, id);
                                                    if (passwordLayout != null) {
                                                        id = ViewIds.termsText;
                                                        TextView termsText = ViewBindings.findChildViewById(view, id);
                                                        View headerView;
                                                        // The header ID is assigned inside the condition,
                                                        // after the && short-circuit. If the terms text is
                                                        // missing, id still holds termsText and the message
                                                        // names that, not the header.
                                                        if (termsText != null && (headerView = ViewBindings.findChildViewById(view, (id = ViewIds.header))) != null) {
                                                            // The header is bound before the footer lookup.
                                                            // LinearLayoutBinding.bind throws ClassCastException
                                                            // if the header view is not a LinearLayout, and that
                                                            // exception leaves bind without the missing-view
                                                            // message.
                                                            LinearLayoutBinding headerBinding = LinearLayoutBinding.bind(headerView);
                                                            id = ViewIds.footerText;
                                                            TextView footerText = ViewBindings.findChildViewById(view, id);
                                                            View toolbarView;
                                                            // Same short-circuit as the header: id moves to the
                                                            // toolbar ID only once the footer text has been
                                                            // found.
                                                            if (footerText != null && (toolbarView = ViewBindings.findChildViewById(view, (id = ViewIds.toolbar))) != null) {
                                                                // Arguments are evaluated left to right, so the
                                                                // RelativeLayout cast can fail first, before
                                                                // ToolbarBinding.bind runs. ToolbarBinding.bind is
                                                                // evaluated only after every lookup here has passed.
                                                                // If a view inside the toolbar is missing, its own
                                                                // NullPointerException names that inner ID and
                                                                // propagates out of this method.
                                                                return new PhoneInputBinding((RelativeLayout) view, countryCodePicker, submitButton, phoneEdit, phoneLayout, flagImage, optionsLayout, nameEdit, nameLayout, emailEdit, emailLayout, passwordEdit, passwordLayout, termsText, headerBinding, footerText, ToolbarBinding.bind(toolbarView));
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
                    }
                }
            }
        }
        // getResourceName needs id to be a defined resource; otherwise it throws
        // Resources.NotFoundException instead of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is false, so viewGroup supplies layout params without the view being attached.
     * When attachToParent is true, viewGroup must be non-null for addView.
     */
    public static PhoneInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // bind later casts this inflated root to RelativeLayout, so the layout's top element must
        // be a RelativeLayout.
        View root = layoutInflater.inflate(LayoutIds.layoutPhoneInput, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so when attachToParent is true a failed lookup leaves the view
        // already attached to viewGroup.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding signature so callers get a RelativeLayout without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
