/*
 * Stand-in for the support library's GridLayoutManager: two columns, with g telling how many of them
 * each position takes.
 */
package android.support.v7.widget;

public class GridLayoutManager {
    /**
     * Always two, not a constructor argument as in the library.
     */
    final int spanCount = 2;

    public SpanSizeLookup g;

    RecyclerView recyclerView;

    public int getItemCount() {
        return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
