package util;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import app.path.TrimPathContent;

/**
 * Path helpers for app.path.
 */
public class PathUtils {
    /**
     * Cuts the path to the trim's current start/end (percent) and offset (degrees).
     */
    public static void applyTrimPath(Path path, TrimPathContent trim) {
        if (trim == null) return;
        // Start and end become fractions of the path, and the offset a fraction of a turn: 90
        // degrees gives 0.25.
        Utils.applyTrimPathIfNeeded(path, trim.getStart().getValue() / 100f,
                trim.getEnd().getValue() / 100f, trim.getOffset().getValue() / 360f);
    }
}
