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
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentCurrentAffairsBinding(FrameLayout frameLayout, TextView textView, ShimmerFrameLayout shimmerFrameLayout,
               RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = frameLayout;
        this.errorText = textView;
        this.loadingView = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentCurrentAffairsBinding bind(View view) {
        int i = R.id.errorText;
        TextView textView = ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.loadingView;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(view, i);
            if (shimmerFrameLayout != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, i);
                    if (swipeRefreshLayout != null) {
                        return new FragmentCurrentAffairsBinding((FrameLayout) view, textView, shimmerFrameLayout, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCurrentAffairsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_current_affairs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
