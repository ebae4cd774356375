/*
 * Feeds a RecyclerView with Blog items shown as current-affair rows, followed by a single footer
 * row whose progress bar is shown or hidden by a flag. addItems appends to the list, or replaces
 * it on refresh, and then notifies the view. The view then asks getItemCount and getItemViewType,
 * and onCreateViewHolder and onBindViewHolder build and fill each row. A row shows an image, an
 * HTML title and a formatted date, and clicks go to the OnCurrentAffairClickListener with the
 * item's url and title.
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

public final class CurrentAffairAdapter extends RecyclerView.Adapter {

    private final Context context;

    private final OnCurrentAffairClickListener onClickListener;

    private final RequestOptions requestOptions;

    private final int viewTypeItem = 1;

    private final int viewTypeLoading = 2;

    private LoadingViewHolder loadingHolder;

    private List items;

    private boolean showLoading = false;

    public CurrentAffairAdapter(Context context, OnCurrentAffairClickListener onClickListener) {
        super();
        this.context = context;
        this.onClickListener = onClickListener;
        this.items = new ArrayList();
        int placeholderRes = ColorRes.placeholder;
        // Shared by every image load: the placeholder color shows while an image loads and again
        // if it fails, disk caching keeps both source and decoded data, and loads run at high
        // priority.
        this.requestOptions = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
    }

    /**
     * Stores the flag without notifying; the footer shows the new state only when it is next
     * bound, such as after addItems.
     */
    public final void setLoading(boolean isLoading) {
        showLoading = isLoading;
    }

    @Override
    public int getItemCount() {
        // No items means no rows, not even a footer. With 5 items the count is 6, and position 5
        // is the footer.
        return items.size() == 0 ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position only; when rows exist there are at least 2, so position
        // 0 is always an item.
        return position == 0 ? viewTypeItem : (position == getItemCount() - 1) ? viewTypeLoading : viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            loadingHolder = (LoadingViewHolder) holder;
            // Both branches set visibility so a recycled footer does not keep its old state.
            if (showLoading) {
                loadingHolder.getProgressBar().setVisibility(View.VISIBLE);
            } else {
                loadingHolder.getProgressBar().setVisibility(View.GONE);
            }

        } else if (holder instanceof CurrentAffairViewHolder) {
            // A null title makes requireNonNull throw after the image load has started; the catch
            // logs it, and the title, date and click listener keep what the recycled holder showed
            // before.
            try {
                // Safe to index: the footer position, the only one past the list, goes to the
                // other branch.
                Blog blog = (Blog) items.get(position);
                Glide.with(context).load(blog.getImage()).apply(requestOptions).into(((CurrentAffairViewHolder) holder).getImage());
                ((CurrentAffairViewHolder) holder).getTitleView().setText(HtmlCompat.fromHtml(Objects.requireNonNull(blog.getTitle()), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // Replacing T with a space turns an ISO-style timestamp into the layout the
                // pattern expects; a null date sets null text.
                String date = blog.getDate();
                ((CurrentAffairViewHolder) holder).getDateView().setText(date != null ? DateFormatter.INSTANCE.formatDate(context, "yyyy-MM-dd HH:mm:ss", date.replace("T", " ")) : null);
                ((CurrentAffairViewHolder) holder).getContainer().setOnClickListener(view -> dispatchClick(this, position, blog, view));
            } catch (Exception e) {
                Logger.error("CurrentAffairAdapter", e.toString());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == viewTypeLoading) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.loadingLayout, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == viewTypeItem) {
            // This layout is read by CurrentAffairViewHolder, which binds no description view.
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.currentAffairItemLayout, parent, false);
            return new CurrentAffairViewHolder(view);
        } else {

            // getItemViewType yields only the two types above, so this throw is reached only for
            // an outside value.
            throw new IllegalArgumentException("Invalid ViewType: " + viewType);
        }
    }

    public final void addItems(List newItems, boolean isRefresh) {
        // A null or empty batch does nothing, even on refresh, so the current items stay.
        if (newItems != null && !newItems.isEmpty()) {
            logging.Log.INSTANCE.debug("isRefresh: %s", isRefresh);
            // A refresh replaces the current list instead of appending to it
            if (isRefresh) {
                items.clear();
            }

            items.addAll(newItems);
            // Rebinds every row, the footer included, so the current loading flag is applied too.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself; edits through it show only after a notify call.
     */
    public final List getItems() {
        return items;
    }

    public interface OnCurrentAffairClickListener {
        void onCurrentAffairClick(int position, String url, String title);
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

    public final class CurrentAffairViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout container;

        private final ImageView imageView;
        private final TextView titleView;
        private final TextView dateView;

        public CurrentAffairViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(ViewIds.container);
            this.titleView = itemView.findViewById(ViewIds.titleText);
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

        public final TextView getDateView() {
            return dateView;
        }
    }

    // Passes a click on an item on to the listener
    private static final void dispatchClick(CurrentAffairAdapter adapter, int position, Blog blog, View view) {
        // Url and title must both be non-null; either one being null throws here in the click
        // handler, outside the bind-time catch.
        adapter.onClickListener.onCurrentAffairClick(position, Objects.requireNonNull(blog.getUrl()), Objects.requireNonNull(blog.getTitle()));
    }
}
