package util;

import android.content.Context;

/**
 * Looks drawables up by name in the app's own package.
 */
public class ResourceUtils {
    public static int getDrawableId(Context context, String name) {
        // Returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
