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
 * Binding for the phone input layout. The header and the toolbar are nested bindings built from
 * their included views rather than stored as plain views.
 */
public final class PhoneInputBinding implements ViewBinding {
    public final Button submitButton;
    public final TextView footerText;
    public final ImageView flagImage;
    public final CountryCodePicker countryCodePicker;
    public final AppCompatEditText emailEdit;
    public final TextInputLayout emailLayout;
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
    public final ToolbarBinding toolbarBinding;

    /**
     * The four AppCompatEditText and four TextInputLayout parameters share types, so the compiler
     * cannot catch a reordering. The positional call in bind must keep phone, name, email,
     * password order for both groups.
     */
    private PhoneInputBinding(RelativeLayout relativeLayout, CountryCodePicker countryCodePicker2, Button button,
                              AppCompatEditText appCompatEditText, TextInputLayout textInputLayout, ImageView imageView,
                              LinearLayout linearLayout, AppCompatEditText appCompatEditText2, TextInputLayout textInputLayout2,
                              AppCompatEditText appCompatEditText3, TextInputLayout textInputLayout3, AppCompatEditText appCompatEditText4,
                              TextInputLayout textInputLayout4, TextView textView, LinearLayoutBinding linearLayoutBinding,
                              TextView textView2, ToolbarBinding toolbarBinding2) {
        this.root = relativeLayout;
        this.countryCodePicker = countryCodePicker2;
        this.submitButton = button;
        this.phoneEdit = appCompatEditText;
        this.phoneLayout = textInputLayout;
        this.flagImage = imageView;
        this.optionsLayout = linearLayout;
        this.nameEdit = appCompatEditText2;
        this.nameLayout = textInputLayout2;
        this.emailEdit = appCompatEditText3;
        this.emailLayout = textInputLayout3;
        this.passwordEdit = appCompatEditText4;
        this.passwordLayout = textInputLayout4;
        this.termsText = textView;
        this.headerBinding = linearLayoutBinding;
        this.footerText = textView2;
        this.toolbarBinding = toolbarBinding2;
    }

    /**
     * i always holds the ID of the lookup just attempted, so the thrown message names the first
     * view that came back null. Views after it are not checked.
     */
    public static PhoneInputBinding bind(View view) {
        int i = ViewIds.countryCodePicker;
        CountryCodePicker countryCodePicker2 = (CountryCodePicker) ViewBindings.findChildViewById(view, i);
        if (countryCodePicker2 != null) {
            i = ViewIds.submitButton;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = ViewIds.phoneEdit;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                if (appCompatEditText != null) {
                    i = ViewIds.phoneLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                    if (textInputLayout != null) {
                        i = ViewIds.flagImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = ViewIds.optionsLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = ViewIds.nameEdit;
                                AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                                if (appCompatEditText2 != null) {
                                    i = ViewIds.nameLayout;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                    if (textInputLayout2 != null) {
                                        i = ViewIds.emailEdit;
                                        AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                                        if (appCompatEditText3 != null) {
                                            i = ViewIds.emailLayout;
                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                            if (textInputLayout3 != null) {
                                                i = ViewIds.passwordEdit;
                                                AppCompatEditText appCompatEditText4 = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
                                                if (appCompatEditText4 != null) {
                                                    i = ViewIds.passwordLayout;
                                                    TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                    if (textInputLayout4 != null) {
                                                        i = ViewIds.termsText;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                        View headerView;
                                                        // The header ID is assigned inside the condition,
                                                        // after the && short-circuit. If the terms text is
                                                        // missing, i still holds termsText and the message
                                                        // names that, not the header.
                                                        if (textView != null && (headerView = ViewBindings.findChildViewById(view, (i = ViewIds.header))) != null) {
                                                            // LinearLayoutBinding.bind casts the header view, so
                                                            // a header that is not a LinearLayout throws
                                                            // ClassCastException here instead of the
                                                            // missing-view message.
                                                            LinearLayoutBinding bind = LinearLayoutBinding.bind(headerView);
                                                            i = ViewIds.footerText;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            View toolbarView;
                                                            // Same short-circuit as the header: i moves to the
                                                            // toolbar ID only once the footer text has been
                                                            // found.
                                                            if (textView2 != null && (toolbarView = ViewBindings.findChildViewById(view, (i = ViewIds.toolbar))) != null) {
                                                                // ToolbarBinding.bind runs last and throws its own
                                                                // exception naming a missing toolbar child, not the
                                                                // toolbar ID. The RelativeLayout cast of the root
                                                                // also happens only here.
                                                                return new PhoneInputBinding((RelativeLayout) view, countryCodePicker2, button, appCompatEditText, textInputLayout, imageView, linearLayout, appCompatEditText2, textInputLayout2, appCompatEditText3, textInputLayout3, appCompatEditText4, textInputLayout4, textView, bind, textView2, ToolbarBinding.bind(toolbarView));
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * attachToRoot is false, so viewGroup supplies layout params without the view being attached.
     * When z is true, viewGroup must be non-null for addView.
     */
    public static PhoneInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layoutPhoneInput, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
