package common;

import android.util.SparseArray;
import android.view.View;

/**
 * Wraps a dialog's root view and caches the views looked up in it by id.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder wrap(View view) {
        return new ViewHolder(view);
    }

    public View findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
