/*
 * Serializable holder of a year and month. Diff and count can be set but have no getters here, so
 * only year and month are read back.
 */
package calendar;

import java.io.Serializable;

public final class CalendarDate implements Serializable {


    private int year;

    private int month;

    private int diff;

    private int count;


    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }


}
