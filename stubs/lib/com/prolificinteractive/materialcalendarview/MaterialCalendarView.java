// Small stand-in for material-calendarview 2.x, written for this app: only what the app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A plain month grid: after state().edit()...commit() it lists every month from the minimum to
 * the maximum date, each with a "yyyy年M月" title, a week-day header (Monday first) and one
 * TextView per day whose tag is its CalendarDay. Days outside [min, max] are shown greyed and
 * cannot be picked.
 */
public class MaterialCalendarView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFBBBBBB;
    private static final int COLOR_SELECTED_DEFAULT = 0xFF1E6FD9;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<TextView> dayCells = new ArrayList<>();
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public State state() {
        return new State();
    }

    /** Marks the day as selected without calling the listener. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        invalidateDecorators();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        invalidateDecorators();
    }

    /** Runs the decorators again over every day cell. */
    public void invalidateDecorators() {
        for (TextView cell : dayCells) {
            dress(cell);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay min = minDate;
        private CalendarDay max = maxDate;

        public StateBuilder setMinimumDate(CalendarDay date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            max = date;
            return this;
        }

        public void commit() {
            minDate = min;
            maxDate = max;
            buildMonths();
        }
    }

    private void buildMonths() {
        removeAllViews();
        dayCells.clear();
        CalendarDay first = minDate != null ? minDate : (maxDate != null ? maxDate : CalendarDay.today());
        CalendarDay last = maxDate != null && !maxDate.isBefore(first) ? maxDate : first;
        int year = first.getYear();
        int month = first.getMonth();
        while (year < last.getYear() || (year == last.getYear() && month <= last.getMonth())) {
            addMonth(year, month);
            if (++month > 12) {
                month = 1;
                year++;
            }
        }
        invalidateDecorators();
    }

    private void addMonth(int year, int month) {
        TextView title = new TextView(getContext());
        title.setText(year + "年" + month + "月");
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(8), 0, dp(8));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = newRow();
        for (String name : WEEK_DAYS) {
            TextView cell = newCell(header);
            cell.setText(name);
            cell.setTextColor(COLOR_DISABLED);
        }

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Monday is the first column: Sunday (1) -> 6, Monday (2) -> 0.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = newRow();
        for (int i = 0; i < offset; i++) {
            newCell(row);
        }
        for (int d = 1; d <= days; d++) {
            if ((offset + d - 1) % 7 == 0 && d > 1) {
                row = newRow();
            }
            TextView cell = newCell(row);
            cell.setText(String.valueOf(d));
            cell.setTag(CalendarDay.from(year, month, d));
            cell.setOnClickListener(this::onDayClick);
            dayCells.add(cell);
        }
        // Pads the last week so every cell keeps a seventh of the width.
        for (int i = (offset + days) % 7; i > 0 && i < 7; i++) {
            newCell(row);
        }
    }

    private void onDayClick(View v) {
        if (!v.isEnabled()) return;
        CalendarDay day = (CalendarDay) v.getTag();
        selectedDate = day;
        invalidateDecorators();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    private void dress(TextView cell) {
        CalendarDay day = (CalendarDay) cell.getTag();
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        boolean inRange = (minDate == null || !day.isBefore(minDate))
                && (maxDate == null || !day.isAfter(maxDate));
        boolean enabled = inRange && !facade.daysDisabled;
        boolean selected = day.equals(selectedDate);
        Drawable background = facade.backgroundDrawable;
        if (selected) {
            if (facade.selectionDrawable != null) {
                background = facade.selectionDrawable;
            } else if (background == null) {
                background = new ColorDrawable(COLOR_SELECTED_DEFAULT);
            }
        }
        cell.setBackground(copyOf(background));
        cell.setEnabled(enabled);
        cell.setClickable(enabled);
        cell.setSelected(selected);
        cell.setTextColor(selected ? Color.WHITE : enabled ? COLOR_TEXT : COLOR_DISABLED);
    }

    // Each cell gets its own drawable instance, as one Drawable can only have one host view.
    private Drawable copyOf(Drawable drawable) {
        if (drawable == null) return null;
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable(getResources()).mutate() : drawable;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        return row;
    }

    private TextView newCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
