/*
 * Inflates favorite_detail without a parent and looks up its toolbar once, exposing both to the
 * activity.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.core.R;

/**
 * View references for the favorite_detail layout (FavoriteDetailActivity).
 */
public final class FavoriteDetailBinding implements ViewBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;

    private FavoriteDetailBinding(LinearLayout root) {
        this.root = root;
        // findViewById searches the whole tree under root; if no view has R.id.toolbar, toolbar
        // stays null instead of throwing.
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static FavoriteDetailBinding inflate(LayoutInflater layoutInflater) {
        return new FavoriteDetailBinding((LinearLayout) layoutInflater.inflate(R.layout.favorite_detail, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
