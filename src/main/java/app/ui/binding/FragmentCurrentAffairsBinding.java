/*
 * Typed references to the views of the fragment_current_affairs layout. inflate creates the layout
 * and hands it to bind, which looks up the error text, shimmer loader, list and swipe-refresh
 * children by id and fails fast if any is missing. getRoot returns the root, which must be a
 * FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolin.core.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View references for the fragment_current_affairs layout.
 */
public final class FragmentCurrentAffairsBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView errorText;
    public final ShimmerFrameLayout loadingView;
    public final RecyclerView recyclerView;
    /**
     * Bound from R.id.swipeRefreshLayout; the jobs binding uses R.id.swipeRefresh instead.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentCurrentAffairsBinding(FrameLayout root, TextView errorText, ShimmerFrameLayout loadingView,
               RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentCurrentAffairsBinding bind(View view) {
        // id always holds the last id looked up, so when a lookup fails, the exception below names
        // exactly that view. The lookups stop at the first miss.
        int id = R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(view, id);
        if (errorText != null) {
            id = R.id.loadingView;
            ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        // The root is cast to FrameLayout, so a layout with another root type
                        // throws ClassCastException here.
                        return new FragmentCurrentAffairsBinding((FrameLayout) view, errorText, loadingView, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCurrentAffairsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind always receives it. When attachToParent is true, the root is added afterwards,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_current_affairs, viewGroup, false);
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
