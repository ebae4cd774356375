/*
 * Inflates activity_login and keeps its root, a FragmentContainerView, as the binding's only view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.core.R;

/**
 * View references for the activity_login layout: the navigation host alone.
 */
public final class ActivityLoginBinding implements ViewBinding {
    private final FragmentContainerView root;

    private ActivityLoginBinding(FragmentContainerView root) {
        this.root = root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout root unattached, so the caller
        // sets it as content; the cast throws ClassCastException if the root is another view type.
        View view = layoutInflater.inflate(R.layout.activity_login, null, false);
        return new ActivityLoginBinding((FragmentContainerView) view);
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.root;
    }
}
