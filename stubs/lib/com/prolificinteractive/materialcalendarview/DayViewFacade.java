// Small stand-in for material-calendarview 2.x, written for this app: only what the app calls.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

/**
 * Collects what the decorators ask for one day cell; the last setting of each kind wins.
 */
public final class DayViewFacade {
    Drawable backgroundDrawable;
    Drawable selectionDrawable;
    boolean daysDisabled;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    /** Shown instead of the background while the day is the selected one. */
    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
