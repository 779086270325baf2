/*
 * Drives the bill tab end to end under Robolectric. From MainActivity it opens AddRecordActivity
 * through the four type icons, saves expenses, and checks the list, the empty hint and the three
 * sums (total, this month, today) that the tab shows. Each test selects the bill tab and executes
 * pending transactions before it touches the tab's views. After a save, returnTo replays the
 * lifecycle the launcher goes through when it comes back to the front, and the tab is checked only
 * after that. The third test seeds SharedPreferences through SPUtil before the activity starts, so
 * the tab begins from the state a save last month would have left.
 */
package com.renbevio.gaotiehcpcxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renbevio.gaotiehcpcxs.fragment.bill.AddRecordActivity;
import com.renbevio.gaotiehcpcxs.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Bill tab: the type icons, AddRecordActivity and the list and sums it feeds. */
@RunWith(RobolectricTestRunner.class)
public class BillTabTest {
    /**
     * ICONS[k] and TYPES[k] are paired by index: the icon that opens the form, and the type label
     * that form must have chosen.
     */
    private static final int[] ICONS = {R.id.iv_refuel, R.id.iv_maintenance, R.id.iv_travel, R.id.iv_other};
    private static final int[] TYPES = {R.id.tv_type_refuel, R.id.tv_type_maintenance, R.id.tv_type_travel, R.id.tv_type_other};

    @Test
    public void savedExpensesAreListedAndSummed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.nav_tabs)).setSelectedItemId(R.id.tab_bill);
        main.getSupportFragmentManager().executePendingTransactions();
        // Robolectric starts each test with empty preferences, so a fresh start must show the
        // empty hint.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_empty_hint).getVisibility());

        // each icon opens the form with its own type chosen
        AddRecordActivity add = null;
        // Opens the form once per icon; add keeps the last one, for the 其他 icon, and that form is
        // used for the first save.
        for (int i = 0; i < ICONS.length; i++) {
            main.findViewById(ICONS[i]).performClick();
            add = StandIn.next(main, AddRecordActivity.class);
            for (int j = 0; j < TYPES.length; j++) {
                // Exactly one type label, the one at the icon's index, must be white and the rest
                // gray. For example, i = 2 (iv_travel) expects white only on tv_type_travel.
                int colour = add.getColor(i == j ? R.color.white : R.color.text_gray);
                assertEquals("icon " + i + ", type " + j, colour, ((TextView) add.findViewById(TYPES[j])).getCurrentTextColor());
            }
        }
        // the last one (其他): 12.50 today
        ((EditText) add.findViewById(R.id.et_amount)).setText("12.5");
        add.findViewById(R.id.btn_save).performClick();
        // A successful save raises this toast and finishes the form, which is checked next.
        assertEquals("保存成功", StandIn.toast());
        assertTrue(add.isFinishing());
        // The tab is read only after this lifecycle replay, so whatever it does on returning to
        // the front has run before the next checks.
        returnTo(controller);

        // 加油 icon, switched to 出行, 30 on the 15th of last month
        main.findViewById(R.id.iv_refuel).performClick();
        add = StandIn.next(main, AddRecordActivity.class);
        add.findViewById(R.id.tv_type_travel).performClick();
        assertEquals(add.getColor(R.color.white), ((TextView) add.findViewById(R.id.tv_type_travel)).getCurrentTextColor());
        assertEquals(add.getColor(R.color.text_gray), ((TextView) add.findViewById(R.id.tv_type_refuel)).getCurrentTextColor());
        // Day 15 exists in every month, so moving back a month and then setting the 15th never
        // rolls over. For example, from 31 March, adding -1 month gives the end of February, and
        // the next line moves that to 15 February.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        add.findViewById(R.id.tv_selected_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based like Calendar.MONTH, so the value passes through
        // unchanged.
        picker.updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click queued on the main looper before the date label is read.
        shadowOf(Looper.getMainLooper()).idle();
        String lastMonthText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastMonth.getTime());
        assertEquals(lastMonthText, ((TextView) add.findViewById(R.id.tv_selected_date)).getText().toString());
        ((EditText) add.findViewById(R.id.et_amount)).setText("30");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());
        returnTo(controller);

        // RecyclerView adds its row views only during a layout pass, so the rows are counted after
        // it.
        StandIn.layout(main);
        assertEquals(View.GONE, main.findViewById(R.id.tv_empty_hint).getVisibility());
        RecyclerView list = main.findViewById(R.id.rv_expense_records);
        assertEquals(2, list.getChildCount());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        // The record saved second comes first even though its date is earlier, so the expected
        // order follows saving, newest first, not the record's date.
        assertRow(list.getChildAt(0), "出行", lastMonthText, "¥30.00");
        assertRow(list.getChildAt(1), "其他", today, "¥12.50");
        // Total 30 + 12.50 = 42.50; the month and day sums expect only the 12.50 dated today, not
        // the 30 dated last month.
        assertEquals("42.50", text(main, R.id.tv_total_expense));
        assertEquals("12.50", text(main, R.id.tv_monthly_expense));
        assertEquals("12.50", text(main, R.id.tv_daily_expense));
    }

    @Test
    public void emptyZeroAndNonNumericAmountsAreRefused() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.nav_tabs)).setSelectedItemId(R.id.tab_bill);
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.iv_maintenance).performClick();
        AddRecordActivity add = StandIn.next(main, AddRecordActivity.class);
        EditText amount = add.findViewById(R.id.et_amount);

        // Each pair is an input and the toast it must raise: empty text, zero, and a lone dot that
        // is no number. The form must stay open after each one.
        String[][] cases = {{"", "请输入金额"}, {"0", "金额必须大于0"}, {".", "请输入有效的金额"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            add.findViewById(R.id.btn_save).performClick();
            assertEquals("amount '" + c[0] + "'", c[1], StandIn.toast());
            assertFalse(add.isFinishing());
        }
        // No save succeeded, so the form is finished by hand; returnTo then brings MainActivity
        // back to show that nothing was stored.
        add.finish();
        returnTo(controller);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_empty_hint).getVisibility());
        assertEquals("0.00", text(main, R.id.tv_total_expense));
    }

    @Test
    public void monthlyAndDailySumsOfAnEarlierMonthStartAgain() {
        // the sums as a save on the 15th of last month left them
        Calendar lastMonth = Calendar.getInstance();
        // Moving back a month and then setting the 15th never rolls over, because every month has
        // a 15th.
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        Context app = RuntimeEnvironment.getApplication();
        // Stores last month's 15th under expense_day and 5 in each of the three sums, before
        // MainActivity is built, so the tab reads this state on its first show.
        SPUtil.putString(app, "expense_day", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastMonth.getTime()));
        for (String key : new String[]{"total_expense", "monthly_expense", "daily_expense"}) {
            SPUtil.putDouble(app, key, 5);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.nav_tabs)).setSelectedItemId(R.id.tab_bill);
        main.getSupportFragmentManager().executePendingTransactions();
        // The total carries over as 5.00, while the month and day sums show 0.00 because the
        // stored day lies in an earlier month.
        assertEquals(Arrays.asList("5.00", "0.00", "0.00"), sums(main));

        main.findViewById(R.id.iv_other).performClick();
        AddRecordActivity add = StandIn.next(main, AddRecordActivity.class);
        ((EditText) add.findViewById(R.id.et_amount)).setText("12.5");
        add.findViewById(R.id.btn_save).performClick();
        returnTo(controller);
        // After 12.50 is saved today, the total is 5 + 12.50 = 17.50, and the month and day sums
        // both start again from 0, giving 12.50 each.
        assertEquals(Arrays.asList("17.50", "12.50", "12.50"), sums(main));
    }

    private static List<String> sums(MainActivity main) {
        return Arrays.asList(text(main, R.id.tv_total_expense), text(main, R.id.tv_monthly_expense), text(main, R.id.tv_daily_expense));
    }

    /** The started screen has closed: the launcher comes back to the front, as Android does it. */
    private static void returnTo(ActivityController<MainActivity> controller) {
        controller.pause().stop().restart().start().resume();
    }

    /**
     * Finds type, date and amount by id inside the one row view, not the whole screen, so rows
     * sharing the same ids don't mix.
     */
    private static void assertRow(View row, String type, String date, String amount) {
        assertEquals(type, ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(date, ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(amount, ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
