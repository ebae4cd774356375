// Stand-in for sticky-header-grid's StickyHeaderGridLayoutManager (library not served): a grid whose headers span the row (they do not stick).
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {
    private RecyclerView.Adapter<?> adapter;

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == StickyHeaderGridAdapter.TYPE_HEADER ? getSpanCount() : 1;
            }
        });
    }

    /** Headers do not stick here, so none overlaps the rows below it. */
    public void setHeaderBottomOverlapMargin(int bottomMargin) {
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }
}
