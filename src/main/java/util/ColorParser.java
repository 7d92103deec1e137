/*
 * Turns template colour strings into Android colour ints and gradient drawables: parseGradient
 * splits the text inside the parentheses at commas, takes the angle from a part ending in deg and
 * a colour from each other part, and Gradient.toDrawable maps the angle to one of four
 * orientations.
 */
package util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Template colours: "#RGB", "#RRGGBB", "#AARRGGBB" (0 when unparsable) and
 * "linear-gradient(90deg, #c1, #c2 ...)".
 */
public class ColorParser {
    public static int parseColor(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        String c = s.trim();
        try {
            if (c.length() == 4 && c.charAt(0) == '#') {
                // Expands shorthand: "#f0a" becomes "#ff00aa", a form Color.parseColor accepts.
                c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
            }
            return Color.parseColor(c);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isGradient(String s) {
        return s != null && s.trim().startsWith("linear-gradient(");
    }

    public static Gradient parseGradient(String s) {
        if (!isGradient(s)) return null;
        String body = s.trim();
        // Without a closing parenthesis the body runs to the end of the string.
        body = body.substring(body.indexOf('(') + 1, body.lastIndexOf(')') > 0 ? body.lastIndexOf(')') : body.length());
        Gradient g = new Gradient();
        List<Integer> colors = new ArrayList<>();
        for (String part : body.split(",")) {
            String p = part.trim();
            if (p.endsWith("deg")) {
                g.angle = ParseUtils.parseInt(p.substring(0, p.length() - 3), 180);
            } else {
                // Only the first space-separated token is parsed, so the stop position in "#fff
                // 50%" is dropped.
                colors.add(parseColor(p.split(" ")[0]));
            }
        }
        g.colors = new int[colors.size()];
        for (int i = 0; i < g.colors.length; i++) g.colors[i] = colors.get(i);
        return g;
    }

    /**
     * Colours in order and the CSS angle (0 = bottom to top, 90 = left to right).
     */
    public static class Gradient {
        public int angle = 180;
        public int[] colors;

        public GradientDrawable toDrawable() {
            GradientDrawable.Orientation o;
            // Brings negative angles into range: -90 becomes 270, right to left; any angle other
            // than 0, 90 or 270, such as 45 or 180, falls back to top to bottom.
            switch (((angle % 360) + 360) % 360) {
                case 0: o = GradientDrawable.Orientation.BOTTOM_TOP; break;
                case 90: o = GradientDrawable.Orientation.LEFT_RIGHT; break;
                case 270: o = GradientDrawable.Orientation.RIGHT_LEFT; break;
                default: o = GradientDrawable.Orientation.TOP_BOTTOM; break;
            }
            return new GradientDrawable(o, colors);
        }
    }
}
