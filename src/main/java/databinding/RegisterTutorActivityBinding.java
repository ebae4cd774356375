package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorvolin.core.R;

/**
 * View references for the register_tutor_activity layout: its root alone (the activity looks up the
 * toolbar itself, and the layout declares the fragment).
 */
public final class RegisterTutorActivityBinding implements ViewBinding {
    private final LinearLayout root;

    private RegisterTutorActivityBinding(LinearLayout root) {
        this.root = root;
    }

    public static RegisterTutorActivityBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.register_tutor_activity, null, false);
        return new RegisterTutorActivityBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
