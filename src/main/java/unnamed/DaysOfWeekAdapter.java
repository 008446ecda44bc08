/*
 * Supplies the column headers for a calendar's weekday row, starting from a given first day of the
 * week or, by default, the calendar's own first day. Each position is mapped to a Calendar
 * day-of-week number by wrapping past the week's length. getView shows that day's narrow name and
 * gives the long name as the content description.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrinix.app.generic.R;

import java.util.Calendar;
import java.util.Locale;

public final class DaysOfWeekAdapter extends BaseAdapter {
    public final Calendar calendar = CalendarFactory.createCalendar(null);
    /**
     * Field 7 is Calendar.DAY_OF_WEEK, whose maximum is 7, so there is one item per weekday.
     */
    public final int daysInWeek = calendar.getMaximum(7);
    public final int firstDayOfWeek;

    public DaysOfWeekAdapter() {
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    public final int getCount() {
        return this.daysInWeek;
    }

    public final Object getItem(int i) {
        if (i >= this.daysInWeek) {
            return null;
        }
        // Wraps once past the end of the week: with firstDayOfWeek 2 (Monday) and position 6, day
        // is 8 and 1 (Sunday) is returned.
        int day = i + this.firstDayOfWeek;
        return day > this.daysInWeek ? day - this.daysInWeek : day;
    }

    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final android.view.View getView(int i, android.view.View view, android.view.ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int dayOfWeek = i + this.firstDayOfWeek;
        if (dayOfWeek > this.daysInWeek) {
            dayOfWeek -= this.daysInWeek;
        }
        Object[] args = new Object[1];
        Calendar calendar = this.calendar;
        // The one shared calendar is moved to the day being drawn. Style 4 is NARROW_FORMAT for
        // the visible text and style 2 is LONG for the spoken description.
        calendar.set(7, dayOfWeek);
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        String string = viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header);
        args[0] = calendar.getDisplayName(7, 2, Locale.getDefault());
        textView.setContentDescription(String.format(string, args));
        return textView;
    }

    /**
     * Expects a Calendar day-of-week number from 1 to 7, because the wrap in getItem and getView
     * subtracts the week length only once.
     */
    public DaysOfWeekAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
