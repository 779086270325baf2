// Small stand-in for material-calendarview 2.x, written for this app: only what the app calls.
package com.prolificinteractive.materialcalendarview;

/**
 * Called when the user taps an enabled day; selected is always true in this stand-in.
 */
public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
