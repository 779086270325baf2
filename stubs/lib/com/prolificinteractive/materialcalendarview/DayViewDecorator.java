// Small stand-in for material-calendarview 2.x, written for this app: only what the app calls.
package com.prolificinteractive.materialcalendarview;

/**
 * Dresses the days for which shouldDecorate returns true.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
