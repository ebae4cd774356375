/*
 * Shows a fixed list of Level entries either as zero-padded numbers or as names, marks each one
 * locked or unlocked, and reports clicks as a position and Level pair to a Kotlin callback. The
 * numbered flag picks both the layout in onCreateViewHolder and the display branch in
 * onBindViewHolder. A level counts as unlocked when unlockAll is set or when its require-point
 * string equals "20". The list passed to the constructor is used as given, and no method here
 * changes it.
 */
package app.ui.home;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ColorRes;
import app.ads.LayoutRes;
import app.ads.ViewIds;

import com.dorvolin.core.models.Level;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LevelAdapter extends RecyclerView.Adapter {
    private final boolean unlockAll;
    private final boolean numbered;

    private final Function2<Integer, Level, Unit> onClickListener;

    /**
     * Kept as the caller's own list; any change to it and the notify call that must follow are up
     * to the caller.
     */
    private final List levels;

    private final AppCompatActivity context;

    public LevelAdapter(AppCompatActivity mContext, List levelList, boolean numbered, boolean unlockAll, Function2<Integer, Level, Unit> onClick) {
        super();
        this.context = mContext;
        this.levels = levelList;
        this.numbered = numbered;
        this.unlockAll = unlockAll;
        this.onClickListener = onClick;
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder viewHolder = (LevelViewHolder) holder;
        Level level = (Level) levels.get(position);
        if (numbered) {
            // Both branches set text and background, since a recycled holder keeps the previous
            // row's values.
            if (unlockAll || "20".equals(level.getLevelRequirePoint())) {
                String levelText = position + 1 + "";
                // Positions 0 to 8 get a leading zero: position 4 shows "05", position 9 shows
                // "10" and position 99 shows "100".
                levelText = position < 9 ? "0" + levelText : levelText;
                viewHolder.getLevelText().setText(levelText);
                viewHolder.getLevelText().setBackgroundResource(ColorRes.unlockedBackground);
            } else {
                viewHolder.getLevelText().setText("");
                viewHolder.getLevelText().setBackgroundResource(ColorRes.lockedBackground);
            }

        } else {
            viewHolder.getLevelText().setText(level.getLevelName());
            if (unlockAll || "20".equals(level.getLevelRequirePoint())) {
                // The drawables are cleared so that an unlocked row reusing a locked row's holder
                // loses the lock icon.
                viewHolder.getLevelText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                Drawable lockedIcon = ContextCompat.getDrawable(context, ColorRes.lockIcon);
                // The lock icon goes in the right-hand compound drawable slot, and the other slots
                // are cleared.
                viewHolder.getLevelText().setCompoundDrawablesWithIntrinsicBounds(null, null, lockedIcon, null);
            }
        }

        // The container's view id becomes the row position, so row 0 gets id 0.
        viewHolder.getContainer().setId(position);
        viewHolder.getContainer().setOnClickListener(view -> dispatchClick(this, position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // viewType is ignored; every row in one adapter uses the same layout, because numbered is
        // fixed at construction.
        if (numbered) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.numberedLevelLayout, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.levelLayout, parent, false);
        }


        return new LevelViewHolder(view);
    }

    public final class LevelViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout container;
        private final TextView levelText;

        public LevelViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(ViewIds.levelContainer);
            this.levelText = itemView.findViewById(ViewIds.levelText);
        }

        public final RelativeLayout getContainer() {
            return container;
        }

        public final TextView getLevelText() {
            return levelText;
        }
    }

    // Passes the clicked level and its position on to the click callback
    private static final void dispatchClick(LevelAdapter adapter, int position, View view) {
        // The level is read from the list at click time, using the position captured when the row
        // was bound.
        Level level = (Level) adapter.levels.get(position);
        adapter.onClickListener.invoke(position, level);
    }
}
