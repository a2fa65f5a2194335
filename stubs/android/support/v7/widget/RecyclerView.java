/*
 * Stand-in for the support library's RecyclerView: creates, binds and lays out every cell of its
 * adapter, in rows of the grid's span count, once for the changes the adapter reports in one pass of
 * the main loop; it recycles nothing and leaves scrolling to the view around it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    Adapter adapter;
    private GridLayoutManager layoutManager;
    private boolean layoutPending;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Ignores the flag, which the support library keeps to skip relayout on changes that leave the
     * size alone.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
    }

    /**
     * A null adapter throws here, whereas the support library accepts null to clear the view.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        layoutCells();
    }

    void requestCells() {
        if (!layoutPending) {
            layoutPending = true;
            post(() -> {
                layoutPending = false;
                layoutCells();
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void layoutCells() {
        removeAllViews();
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int span = layoutManager.g.getSpanSize(position);
            if (row == null || used + span > layoutManager.spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layoutManager.spanCount);
                addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                used = 0;
            }
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, span));
            used += span;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.requestCells();
            }
        }

        /**
         * Rebuilds every cell, whereas the library's version reports only the inserted item.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
