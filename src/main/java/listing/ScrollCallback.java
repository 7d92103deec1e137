/*
 * RecyclerView scroll listener that turns each onScrolled into a centre index through its
 * CenterItemFinder, with abstract hooks for adapter changes and item binding left to subclasses.
 */
package listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.adsdk.ugeno.recycler.CenterItemFinder;

/**
 * Scroll listener that reports the item scrolled to the centre after each scroll.
 */
public abstract class ScrollCallback extends RecyclerView.OnScrollListener {
    public CenterItemFinder finder;

    public ScrollCallback(CenterItemFinder finder) {
        this.finder = finder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are ignored; the finder works out the centre item from the view's current
        // state each time.
        onScrolled(recyclerView, finder.findCenterItem(recyclerView));
    }

    public abstract void onScrolled(RecyclerView rv, int centerItemIndex);

    public abstract void onDataChanged();

    public abstract void onRangeInserted(int start, int count);

    public abstract void onItemBound(int position, View view);
}
