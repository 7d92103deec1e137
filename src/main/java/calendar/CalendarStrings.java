/*
 * Loads two resource string arrays into static fields once.
 */
package calendar;

import android.content.Context;

import com.haibin.calendarview.R;

public final class CalendarStrings {

    public static String[] trunkStrings;
    public static String[] branchStrings;


    public static void loadStrings(Context context) {
        // Only trunkStrings is checked, but both arrays are set together, so a non-null value
        // means both are loaded.
        if (trunkStrings != null) {
            return;
        }
        trunkStrings = context.getResources().getStringArray(R.array.trunk_string_array);
        branchStrings = context.getResources().getStringArray(R.array.branch_string_array);
    }


}
