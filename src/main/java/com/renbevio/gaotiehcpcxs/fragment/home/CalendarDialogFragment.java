/*
 * Shows a bottom-sheet calendar that only allows days from today through 15 days ahead, and
 * reports the confirmed day to a listener as epoch milliseconds. Callers chain the setters before
 * the dialog is built, because onCreateDialog copies the texts into the views once. It then runs
 * initView, initData and initListener in that order, since the later steps use the views found
 * first. The current choice lives in selectedDate: the calendar's change listener writes it, while
 * the confirm button and the selected-day decorator read it.
 */
package com.renbevio.gaotiehcpcxs.fragment.home;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renbevio.gaotiehcpcxs.R;

import java.util.Calendar;

public class CalendarDialogFragment extends BottomSheetDialogFragment {
    private MaterialCalendarView calendarView;
    private TextView tvCancel, tvConfirm, tvTitle;
    private CalendarDay minDate;
    private CalendarDay maxDate;
    /**
     * Starts as today in initData and is replaced on each selection; it is never cleared on
     * deselection.
     */
    private CalendarDay selectedDate;
    /**
     * May stay null, in which case confirming only dismisses the sheet.
     */
    private OnDateSelectedListener listener;

    private String title = "选择日期";
    private String confirmText = "确认";
    private String cancelText = "取消";

    public interface OnDateSelectedListener {
        /**
         * The value comes from a local Calendar with only year, month and day set, so the hour,
         * minute and second are those of the moment confirm was pressed.
         */
        void onDateSelected(long date);
    }

    public static CalendarDialogFragment newInstance() {
        return new CalendarDialogFragment();
    }

    public CalendarDialogFragment setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null argument keeps the current text. The value shows only if it is set before the dialog
     * is created.
     */
    public CalendarDialogFragment setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
        return this;
    }

    public CalendarDialogFragment setConfirmText(String confirmText) {
        if (confirmText != null) {
            this.confirmText = confirmText;
        }
        return this;
    }

    public CalendarDialogFragment setCancelText(String cancelText) {
        if (cancelText != null) {
            this.cancelText = cancelText;
        }
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_calendar, null);
        dialog.setContentView(view);

        initView(view);
        initData();
        initListener();

        return dialog;
    }

    private void initView(View view) {
        calendarView = view.findViewById(R.id.calendarView);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle = view.findViewById(R.id.tv_title);

        // 设置自定义文本
        tvTitle.setText(title);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
    }

    private void initData() {
        // 设置日历的可选日期范围：从今天到15天后
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based but CalendarDay.from takes a 1-based month, so January (0)
        // is passed as 1.
        minDate = CalendarDay.from(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));

        // 计算最大可选日期（当前日期+15天）
        calendar.add(Calendar.DAY_OF_MONTH, 15);
        // The date comes after the 15-day add, which rolls over months and years: from December 20
        // it gives January 4 of the next year.
        maxDate = CalendarDay.from(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));

        // The range only takes effect once commit is called.
        calendarView.state().edit()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit();

        // 设置默认选中今天
        selectedDate = CalendarDay.today();
        // Today matches minDate, so the default selection is always inside the allowed range.
        calendarView.setSelectedDate(selectedDate);

        // 添加禁用日期装饰器
        calendarView.addDecorator(new DisabledDatesDecorator(minDate, maxDate));
        // 添加选中日期装饰器
        calendarView.addDecorator(new SelectedDateDecorator());
    }

    private void initListener() {
        // 取消按钮
        tvCancel.setOnClickListener(v -> dismiss());

        // 确认按钮
        tvConfirm.setOnClickListener(v -> {
            // Confirm does nothing when either the listener or the date is missing, but it still
            // dismisses.
            if (listener != null && selectedDate != null) {
                Calendar calendar = Calendar.getInstance();
                // The -1 turns the 1-based CalendarDay month back into Calendar's zero-based
                // month.
                calendar.set(selectedDate.getYear(),
                        selectedDate.getMonth() - 1,
                        selectedDate.getDay());
                listener.onDateSelected(calendar.getTimeInMillis());
            }
            dismiss();
        });

        // 日期选择监听
        calendarView.setOnDateChangedListener(new com.prolificinteractive.materialcalendarview.OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget,
                                       @NonNull CalendarDay date,
                                       boolean selected) {
                if (selected) {
                    // Only a selection updates the field. Redrawing the decorators lets
                    // SelectedDateDecorator move its highlight to the new day.
                    selectedDate = date;
                    Log.d("CalendarDialog", "选中日期: " + date.getYear() + "-" + date.getMonth() + "-" + date.getDay());
                    // 刷新装饰器
                    widget.invalidateDecorators();
                }
            }
        });
    }

    // 禁用日期装饰器
    private class DisabledDatesDecorator implements DayViewDecorator {
        /**
         * Days strictly before minDate or after maxDate are greyed and disabled. The two end days
         * themselves stay selectable.
         */
        private final CalendarDay minDate;
        private final CalendarDay maxDate;
        private final Drawable disabledDrawable;

        public DisabledDatesDecorator(CalendarDay minDate, CalendarDay maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            // requireContext needs the fragment to be attached, which holds while onCreateDialog
            // runs.
            this.disabledDrawable = ContextCompat.getDrawable(
                    requireContext(), R.drawable.calendar_disabled_bg);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.isBefore(minDate) || day.isAfter(maxDate);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(disabledDrawable);
            view.setDaysDisabled(true);
        }
    }

    // 选中日期装饰器
    private class SelectedDateDecorator implements DayViewDecorator {
        private final Drawable selectedDrawable;

        public SelectedDateDecorator() {
            this.selectedDrawable = ContextCompat.getDrawable(
                    requireContext(), R.drawable.calendar_selected_bg);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Reads the outer field each time it is evaluated, so the highlight follows
            // selectedDate after invalidateDecorators.
            return selectedDate != null && selectedDate.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(selectedDrawable);
            // The same drawable serves as both the background and the selection indicator.
            view.setSelectionDrawable(selectedDrawable);
        }
    }
}
