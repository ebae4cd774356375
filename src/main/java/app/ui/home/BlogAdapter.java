/*
 * Feeds a RecyclerView with Blog rows followed by one trailing footer row whose progress bar is
 * shown or hidden by a flag. addBlogs appends to the backing list, or replaces it on refresh, and
 * then calls notifyDataSetChanged. The view then asks getItemCount and getItemViewType, and
 * onCreateViewHolder inflates a layout for each type while onBindViewHolder fills it in. Each blog
 * row loads its image through Glide with shared request options, renders its title and description
 * from HTML and formats its date. Clicks on a row go to the OnBlogClickListener with that row's
 * url and title.
 */
package app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ColorRes;
import app.ads.LayoutRes;
import app.ads.ViewIds;
import app.support.DateFormatter;
import app.support.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvolin.core.models.Blog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BlogAdapter extends RecyclerView.Adapter {

    private final Context context;

    private final OnBlogClickListener onClickListener;

    /**
     * Built once and reused for every image load: the placeholder color shows while an image loads
     * and again if it fails, both source and decoded data go to the disk cache, and loads run at
     * high priority.
     */
    private final RequestOptions requestOptions;

    private final int viewTypeItem = 1;

    private final int viewTypeLoading = 2;

    private LoadingViewHolder loadingHolder;

    private List blogs;

    private boolean showLoading = false;

    public BlogAdapter(Context context, OnBlogClickListener onClickListener) {
        super();
        this.context = context;
        this.onClickListener = onClickListener;
        this.blogs = new ArrayList();
        int placeholderRes = ColorRes.placeholder;
        this.requestOptions = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
    }

    /**
     * Only stores the flag and triggers no redraw; the progress bar picks up the new value the
     * next time the footer is bound, for example after addBlogs calls notifyDataSetChanged.
     */
    public final void setLoading(boolean isLoading) {
        showLoading = isLoading;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even a footer; otherwise one row is added for
        // the footer. With 3 blogs the count is 4: positions 0 to 2 are blogs and 3 is the footer.
        return blogs.size() == 0 ? 0 : blogs.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. Rows exist only when there is at least one blog,
        // so the count is then at least 2 and position 0 is never the last.
        return position == 0 ? viewTypeItem : (position == getItemCount() - 1) ? viewTypeLoading : viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            loadingHolder = (LoadingViewHolder) holder;
            // Visibility is set in both branches because a recycled footer keeps whatever it
            // showed before.
            if (showLoading) {
                loadingHolder.getProgressBar().setVisibility(View.VISIBLE);
            } else {
                loadingHolder.getProgressBar().setVisibility(View.GONE);
            }

        } else if (holder instanceof BlogViewHolder) {
            // A null title or description binds as empty text. Any other failure while binding is
            // logged and stops the bind at that step. Views not yet set keep what the recycled
            // holder showed before.
            try {
                // The position is always below blogs.size(), because the only position past the
                // list is the footer, which takes the other branch.
                Blog blog = (Blog) blogs.get(position);
                // Glide binds the request to the image view, so a load into a recycled holder
                // replaces the request it held before.
                Glide.with(context).load(blog.getImage()).apply(requestOptions).into(((BlogViewHolder) holder).getImage());
                ((BlogViewHolder) holder).getTitleView().setText(HtmlCompat.fromHtml(Objects.toString(blog.getTitle(), ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // The T between date and time in an ISO-style string becomes a space so the text
                // matches the pattern given to the formatter; a null date sets null text.
                String date = blog.getDate();
                ((BlogViewHolder) holder).getDateView().setText(date != null ? DateFormatter.INSTANCE.formatDate(context, "yyyy-MM-dd HH:mm:ss", date.replace("T", " ")) : null);
                ((BlogViewHolder) holder).getDescriptionView().setText(HtmlCompat.fromHtml(Objects.toString(blog.getDescription(), ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
                ((BlogViewHolder) holder).getContainer().setOnClickListener(view -> dispatchClick(this, position, blog, view));
            } catch (Exception e) {
                Logger.error("BlogAdapter", e.toString());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns only these two values, so the throw is reached only when a
        // caller passes some other type.
        if (viewType == viewTypeLoading) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.loadingLayout, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == viewTypeItem) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.blogItemLayout, parent, false);
            return new BlogViewHolder(view);
        } else {

            throw new IllegalArgumentException("Invalid ViewType: " + viewType);
        }
    }

    public final void addBlogs(List newBlogs, boolean isRefresh) {
        // A null or empty batch is ignored, so a refresh that returns nothing leaves the old blogs
        // on screen.
        if (newBlogs != null && !newBlogs.isEmpty()) {
            logging.Log.INSTANCE.debug("isRefresh: %s", isRefresh);
            // A refresh replaces the current list instead of appending to it
            if (isRefresh) {
                blogs.clear();
            }

            blogs.addAll(newBlogs);
            // Rebinds every row, the footer included, which is how a pending setLoading value
            // takes effect.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself; changes made through it reach the screen only after a
     * notify call.
     */
    public final List getBlogs() {
        return blogs;
    }

    public interface OnBlogClickListener {
        void onBlogClick(int position, String url, String title);
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(ViewIds.progressBar);
        }

        public final ProgressBar getProgressBar() {
            return progressBar;
        }
    }

    public final class BlogViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout container;
        private final ImageView imageView;
        private final TextView titleView;
        private final TextView descriptionView;
        private final TextView dateView;

        public BlogViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(ViewIds.container);
            this.titleView = itemView.findViewById(ViewIds.titleText);
            this.descriptionView = itemView.findViewById(ViewIds.descriptionText);
            this.dateView = itemView.findViewById(ViewIds.dateText);
            this.imageView = itemView.findViewById(ViewIds.imageView);
        }

        public final ConstraintLayout getContainer() {
            return container;
        }

        public final ImageView getImage() {
            return imageView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final TextView getDescriptionView() {
            return descriptionView;
        }

        public final TextView getDateView() {
            return dateView;
        }
    }

    // Passes a click on a blog item on to the listener
    private static final void dispatchClick(BlogAdapter adapter, int position, Blog blog, View view) {
        // Url must be non-null; a null title passes as empty. A null url throws here, inside the
        // click handler, outside the bind-time catch.
        adapter.onClickListener.onBlogClick(position, Objects.requireNonNull(blog.getUrl()), Objects.toString(blog.getTitle(), ""));
    }
}
