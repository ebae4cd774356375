/*
 * Binds the profile form layout: text fields each paired with a TextInputLayout, a country
 * Spinner, a header text, a save button, and an included header wrapped in LinearLayoutBinding.
 * inflate creates the view from LayoutIds.layoutProfileForm and passes it to bind. bind looks up
 * eighteen descendants one after another, nesting each lookup inside the previous null check. If
 * all are found, the root is cast to RelativeLayout and passed with them to the private
 * constructor; otherwise a single NullPointerException reports the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import res.LayoutIds;
import app.ads.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every view field is public and final; only root is private, and it is reached through getRoot.
 */
public final class ProfileFormBinding implements ViewBinding {
    public final EditText addressEdit;
    public final TextInputLayout addressLayout;
    public final EditText cityEdit;
    public final TextInputLayout cityLayout;
    public final Spinner countrySpinner;
    public final EditText emailEdit;
    public final TextInputLayout emailLayout;
    public final EditText firstNameEdit;
    public final TextInputLayout firstNameLayout;
    /**
     * Binding for the included header layout, whose root and content are the same LinearLayout.
     */
    public final LinearLayoutBinding headerContainer;
    public final TextView headerText;
    public final EditText lastNameEdit;
    public final TextInputLayout lastNameLayout;
    public final EditText phoneEdit;
    public final TextInputLayout phoneLayout;
    private final RelativeLayout root;
    public final Button saveButton;
    public final EditText zipEdit;
    public final TextInputLayout zipLayout;

    /**
     * Argument order mirrors the lookup order in bind: six edit and text views, the header
     * binding, the city field, spinner, zip field and button, then the seven TextInputLayouts.
     */
    private ProfileFormBinding(RelativeLayout root, EditText firstNameEdit, EditText lastNameEdit, EditText emailEdit,
                               TextView headerText, EditText phoneEdit, EditText addressEdit, LinearLayoutBinding headerContainer,
                               EditText cityEdit, Spinner countrySpinner, EditText zipEdit, Button saveButton,
                               TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout,
                               TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout cityLayout,
                               TextInputLayout zipLayout) {
        this.root = root;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.emailEdit = emailEdit;
        this.headerText = headerText;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.headerContainer = headerContainer;
        this.cityEdit = cityEdit;
        this.countrySpinner = countrySpinner;
        this.zipEdit = zipEdit;
        this.saveButton = saveButton;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
    }

    /**
     * id is set before every lookup, so the thrown message names the first ID whose lookup returned
     * null, and later IDs are never tried. Trace each field to its ID through the constructor
     * call's argument positions rather than by name.
     */
    public static ProfileFormBinding bind(View view) {
        // findChildViewById searches only below view and returns null for an absent ID, which is
        // what each nested if tests.
        int id = ViewIds.firstNameEdit;
        EditText firstNameEdit = ViewBindings.findChildViewById(view, id);
        if (firstNameEdit != null) {
            id = ViewIds.phoneEdit;
            EditText lastNameEdit = ViewBindings.findChildViewById(view, id);
            if (lastNameEdit != null) {
                id = ViewIds.profileEmailEdit;
                EditText emailEdit = ViewBindings.findChildViewById(view, id);
                if (emailEdit != null) {
                    id = ViewIds.headerText;
                    TextView headerText = ViewBindings.findChildViewById(view, id);
                    if (headerText != null) {
                        id = ViewIds.nameEdit;
                        EditText phoneEdit = ViewBindings.findChildViewById(view, id);
                        if (phoneEdit != null) {
                            id = ViewIds.passwordEdit;
                            EditText addressEdit = ViewBindings.findChildViewById(view, id);
                            View headerView;
                            // The header ID is assigned inside the condition, after &&. If the
                            // passwordEdit lookup returns null, id still holds that ID and the
                            // message names it, not the header.
                            if (addressEdit != null && (headerView = ViewBindings.findChildViewById(view, (id = ViewIds.header))) != null) {
                                // The header is bound at once, before the remaining lookups. A
                                // header that is not a LinearLayout fails here with
                                // ClassCastException. LinearLayoutBinding's own null check cannot
                                // trigger, because headerView was already tested non-null.
                                LinearLayoutBinding headerContainer = LinearLayoutBinding.bind(headerView);
                                id = ViewIds.cityEdit;
                                EditText cityEdit = ViewBindings.findChildViewById(view, id);
                                if (cityEdit != null) {
                                    id = ViewIds.countrySpinner;
                                    Spinner countrySpinner = ViewBindings.findChildViewById(view, id);
                                    if (countrySpinner != null) {
                                        id = ViewIds.zipEdit;
                                        EditText zipEdit = ViewBindings.findChildViewById(view, id);
                                        if (zipEdit != null) {
                                            id = ViewIds.saveButton;
                                            Button saveButton = ViewBindings.findChildViewById(view, id);
                                            if (saveButton != null) {
                                                // The seven TextInputLayout lookups come after all
                                                // the inputs, so a layout missing both an input and
                                                // its wrapper reports the input.
                                                id = ViewIds.firstNameLayout;
                                                TextInputLayout firstNameLayout = ViewBindings.findChildViewById(view, id);
                                                if (firstNameLayout != null) {
                                                    id = ViewIds.lastNameLayout;
                                                    TextInputLayout lastNameLayout = ViewBindings.findChildViewById(view, id);
                                                    if (lastNameLayout != null) {
                                                        id = ViewIds.profileEmailLayout;
                                                        TextInputLayout emailLayout = ViewBindings.findChildViewById(view, id);
                                                        if (emailLayout != null) {
                                                            id = ViewIds.profilePhoneLayout;
                                                            TextInputLayout phoneLayout = ViewBindings.findChildViewById(view, id);
                                                            if (phoneLayout != null) {
                                                                id = ViewIds.addressLayout;
                                                                TextInputLayout addressLayout = ViewBindings.findChildViewById(view, id);
                                                                if (addressLayout != null) {
                                                                    id = ViewIds.cityLayout;
                                                                    TextInputLayout cityLayout = ViewBindings.findChildViewById(view, id);
                                                                    if (cityLayout != null) {
                                                                        id = ViewIds.zipLayout;
                                                                        TextInputLayout zipLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (zipLayout != null) {
                                                                            // Arguments are evaluated left to right, so once
                                                                            // every lookup has passed, the RelativeLayout cast
                                                                            // is the first thing that can fail. A root of
                                                                            // another type throws ClassCastException rather than
                                                                            // the missing-view message.
                                                                            return new ProfileFormBinding((RelativeLayout) view, firstNameEdit, lastNameEdit, emailEdit, headerText, phoneEdit, addressEdit, headerContainer, cityEdit, countrySpinner, zipEdit, saveButton, firstNameLayout, lastNameLayout, emailLayout, phoneLayout, addressLayout, cityLayout, zipLayout);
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
                }
            }
        }
        // Every failed check ends here. getResourceName turns id into a readable resource name for
        // the message, so id must always hold a valid ID at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is false, so the view is added by hand only when attachToParent is true. In that case
     * viewGroup must be non-null.
     */
    public static ProfileFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout's top element becomes the root that bind casts to RelativeLayout.
        View root = layoutInflater.inflate(LayoutIds.layoutProfileForm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so when attachToParent is true a missing view throws with the
        // root already added to viewGroup.
        return bind(root);
    }

    /**
     * Narrows the return type so callers get a RelativeLayout without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
