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
 * Binding for the profile form: seven EditTexts, a Spinner, a Button, seven TextInputLayouts and a
 * nested header binding. All of them are required.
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
     * The seven EditText and seven TextInputLayout parameters share types. Only argument position
     * in the call from bind ties each ID to its field, so reordering either list still compiles
     * but misassigns views.
     */
    private ProfileFormBinding(RelativeLayout relativeLayout, EditText editText, EditText editText2, EditText editText3,
                               TextView textView, EditText editText4, EditText editText5, LinearLayoutBinding linearLayoutBinding,
                               EditText editText6, Spinner spinner, EditText editText7, Button button,
                               TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3,
                               TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, TextInputLayout textInputLayout6,
                               TextInputLayout textInputLayout7) {
        this.root = relativeLayout;
        this.firstNameEdit = editText;
        this.lastNameEdit = editText2;
        this.emailEdit = editText3;
        this.headerText = textView;
        this.phoneEdit = editText4;
        this.addressEdit = editText5;
        this.headerContainer = linearLayoutBinding;
        this.cityEdit = editText6;
        this.countrySpinner = spinner;
        this.zipEdit = editText7;
        this.saveButton = button;
        this.firstNameLayout = textInputLayout;
        this.lastNameLayout = textInputLayout2;
        this.emailLayout = textInputLayout3;
        this.phoneLayout = textInputLayout4;
        this.addressLayout = textInputLayout5;
        this.cityLayout = textInputLayout6;
        this.zipLayout = textInputLayout7;
    }

    /**
     * i is set before every lookup, so the thrown message names the first ID whose lookup returned
     * null, and later IDs are never tried. Trace each field to its ID through the constructor
     * call's argument positions rather than by name.
     */
    public static ProfileFormBinding bind(View view) {
        int i = ViewIds.firstNameEdit;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = ViewIds.phoneEdit;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText2 != null) {
                i = ViewIds.profileEmailEdit;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText3 != null) {
                    i = ViewIds.headerText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds.nameEdit;
                        EditText editText4 = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText4 != null) {
                            i = ViewIds.passwordEdit;
                            EditText editText5 = (EditText) ViewBindings.findChildViewById(view, i);
                            View headerView;
                            // The header ID is assigned inside the condition, after &&. If the
                            // passwordEdit lookup returns null, i still holds that ID and the
                            // message names it, not the header.
                            if (editText5 != null && (headerView = ViewBindings.findChildViewById(view, (i = ViewIds.header))) != null) {
                                // LinearLayoutBinding.bind casts the header view. A header that is
                                // not a LinearLayout throws ClassCastException instead of the
                                // missing-view message.
                                LinearLayoutBinding bind = LinearLayoutBinding.bind(headerView);
                                i = ViewIds.cityEdit;
                                EditText editText6 = (EditText) ViewBindings.findChildViewById(view, i);
                                if (editText6 != null) {
                                    i = ViewIds.countrySpinner;
                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
                                    if (spinner != null) {
                                        i = ViewIds.zipEdit;
                                        EditText editText7 = (EditText) ViewBindings.findChildViewById(view, i);
                                        if (editText7 != null) {
                                            i = ViewIds.saveButton;
                                            Button button = (Button) ViewBindings.findChildViewById(view, i);
                                            if (button != null) {
                                                i = ViewIds.firstNameLayout;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                if (textInputLayout != null) {
                                                    i = ViewIds.lastNameLayout;
                                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                    if (textInputLayout2 != null) {
                                                        i = ViewIds.profileEmailLayout;
                                                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                        if (textInputLayout3 != null) {
                                                            i = ViewIds.profilePhoneLayout;
                                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                            if (textInputLayout4 != null) {
                                                                i = ViewIds.addressLayout;
                                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                if (textInputLayout5 != null) {
                                                                    i = ViewIds.cityLayout;
                                                                    TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (textInputLayout6 != null) {
                                                                        i = ViewIds.zipLayout;
                                                                        TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (textInputLayout7 != null) {
                                                                            // The RelativeLayout cast of the root runs only
                                                                            // after all seventeen children and the header have
                                                                            // been found.
                                                                            return new ProfileFormBinding((RelativeLayout) view, editText, editText2, editText3, textView, editText4, editText5, bind, editText6, spinner, editText7, button, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7);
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
        // Every failed check ends here. getResourceName turns i into a readable resource name for
        // the message, so i must always hold a valid ID at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * attachToRoot is false, so the view is added by hand only when z is true. In that case
     * viewGroup must be non-null.
     */
    public static ProfileFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layoutProfileForm, viewGroup, false);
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
