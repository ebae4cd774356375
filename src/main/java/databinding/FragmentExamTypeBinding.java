/*
 * Binds the fragment_exam_type layout: inflate creates the tree under an optional parent and
 * passes its root to bind, which finds an edit field, a submit button and two included layouts,
 * wrapping the includes in LinearLayoutBinding and ToolbarBinding. A missing view ends binding
 * with a NullPointerException naming it.
 */
package databinding;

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
 * View references for the fragment_exam_type layout.
 */
public final class FragmentExamTypeBinding implements ViewBinding {
    private final FrameLayout root;
    public final EditText emailEdit;
    public final LinearLayoutBinding loadingBinding;
    public final Button submitButton;
    public final ToolbarBinding toolbarBinding;

    private FragmentExamTypeBinding(FrameLayout root, EditText emailEdit, LinearLayoutBinding loadingBinding, Button submitButton,
               ToolbarBinding toolbarBinding) {
        this.root = root;
        this.emailEdit = emailEdit;
        this.loadingBinding = loadingBinding;
        this.submitButton = submitButton;
        this.toolbarBinding = toolbarBinding;
    }

    public static FragmentExamTypeBinding bind(View view) {
        // id is updated before every lookup, and the nested ifs mean the first null leaves id
        // pointing at that view; for example, a missing submitButton puts its resource name in the
        // exception.
        int id = R.id.emailEdit;
        EditText emailEdit = ViewBindings.findChildViewById(view, id);
        if (emailEdit != null) {
            id = R.id.loadingBinding;
            View loadingBinding = ViewBindings.findChildViewById(view, id);
            if (loadingBinding != null) {
                id = R.id.submitButton;
                Button submitButton = ViewBindings.findChildViewById(view, id);
                if (submitButton != null) {
                    id = R.id.toolbarBinding;
                    View toolbarBinding = ViewBindings.findChildViewById(view, id);
                    if (toolbarBinding != null) {
                        // The root must be a FrameLayout for this cast; the include roots are
                        // bound separately so their own children are found too.
                        return new FragmentExamTypeBinding((FrameLayout) view, emailEdit, LinearLayoutBinding.bind(loadingBinding), submitButton,
                                ToolbarBinding.bind(toolbarBinding));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentExamTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, sized by the parent's
        // LayoutParams; it is attached only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_exam_type, viewGroup, false);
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
