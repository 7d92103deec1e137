/*
 * Recycler adapter that shows one year view per CalendarDate item. Each new holder gets either the
 * default year view or a configured class built by reflection, sized to fill its parent and given
 * the delegate. Binding passes the item's year and month to the view, then measures it with the
 * stored padding. setDelegate must run before any holder is created, and setPadding must run
 * before binding for its values to apply.
 */
package calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseRecyclerAdapter;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.DefaultYearView;
import com.haibin.calendarview.YearView;

import java.lang.reflect.Constructor;

public final class YearAdapter extends BaseRecyclerAdapter<CalendarDate> {

    public CalendarViewDelegate calendarDelegate;

    public int paddingStart;
    public int paddingEnd;



    public YearAdapter(Context context) {
        super(context);
    }

    /**
     * Call this before any view is created, because onCreateDefaultViewHolder uses calendarDelegate without a null
     * check.
     */
    public final void setDelegate(CalendarViewDelegate calendarDelegate ) {
        this.calendarDelegate = calendarDelegate;
    }



    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        YearView yearView;
        // An empty value here selects DefaultYearView; otherwise the class given by getYearViewClass() is
        // built by reflection.
        if (TextUtils.isEmpty(calendarDelegate.getYearViewClassPath())) {
            yearView = new DefaultYearView(mContext);
        } else {
            // instantiate the configured year view class, falling back to the default one
            try {
                // The configured class needs a public constructor that takes only a Context. Any
                // failure, including a missing constructor or a class that is not a YearView, is
                // printed and replaced by the default view.
                Constructor constructor = calendarDelegate.getYearViewClass().getConstructor(Context.class);
                yearView = (YearView) constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                yearView = new DefaultYearView(mContext);
            }
        }
        yearView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        return new YearViewHolder(yearView, calendarDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, CalendarDate item, int position) {
        YearView calendarView = ((YearViewHolder) holder).yearView;
        calendarView.init(item.getYear(), item.getMonth());
        // This measures after init, using the padding last passed to setPadding; both values are
        // zero until that call.
        calendarView.measureSize(paddingStart, paddingEnd);
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;
        public YearViewHolder(View itemView, CalendarViewDelegate calendarDelegate) {
            super(itemView);
            // The item view must be a YearView, since it is cast here before setup receives the
            // delegate.
            this.yearView = (YearView) itemView;
            this.yearView.setup(calendarDelegate);
        }
    }

    public final void setPadding(int start, int end) {
        paddingStart = start;
        paddingEnd = end;
    }

}
