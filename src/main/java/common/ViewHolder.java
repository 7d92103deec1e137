package common;

import android.util.SparseArray;
import android.view.View;

/**
 * Wraps a dialog's root view and finds its children by id, each looked up once.
 */
public final class ViewHolder {
    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    private ViewHolder(View root) {
        this.root = root;
    }

    public static ViewHolder wrap(View root) {
        return new ViewHolder(root);
    }

    public View findViewById(int id) {
        View view = views.get(id);
        // A null result is stored but reads as a miss, so a missing child is looked up again on
        // every call.
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
