/*
 * Makes grid cells at positions that are multiples of DpAdapter.AD_INTERVAL, including position 0,
 * take spanSize columns (2); all other positions take one.
 */
package dil.heart.hd.gif;

import android.support.v7.widget.GridLayoutManager;

import dil.heart.hd.gif.Adapter.DpAdapter;

final class FeaturedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    int spanSize = 0;

    public FeaturedSpanSizeLookup() {
        spanSize = 2;
    }

    // Every fifth item spans two columns.
    @Override
    public final int getSpanSize(int position) {
        if (position % DpAdapter.AD_INTERVAL == 0) {
            return spanSize;
        }
        return 1;
    }
}
