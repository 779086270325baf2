/*
 * Exercises the home tab and the screens it opens: city picking in CityPickerActivity, the
 * calendar dialog for the travel date, the train list in QueryTrainSchedulesActivity and the seat
 * classes in TrainDetailActivity. Before each test, start calls StandIn.server and then builds and
 * lays out a fresh MainActivity. Picker results are handed back by hand through tapForResult,
 * picker and deliver. Expected train lines are not written into the test. Instead, answer posts
 * the same query with OkHttp to the URL in the app.server system property, and standIn turns the
 * JSON into lines in the format that trains reads from the screen, so whole lists can be compared.
 * Views are reached through home, and the main looper is idled wherever a click queues work.
 */
package com.renbevio.gaotiehcpcxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.renbevio.gaotiehcpcxs.fragment.home.CityPickerActivity;
import com.renbevio.gaotiehcpcxs.fragment.home.HomeFragment;
import com.renbevio.gaotiehcpcxs.fragment.home.QueryTrainSchedulesActivity;
import com.renbevio.gaotiehcpcxs.fragment.home.TrainDetailActivity;
import com.renbevio.gaotiehcpcxs.view.SideIndexView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Home tab: city picker, travel date, train query, train detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Built anew in start before each test; home, tapForResult and deliver all act on it.
     */
    private MainActivity main;

    @Before
    public void start() {
        StandIn.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.layout(main);
    }

    @Test
    public void picksCitiesThroughPickerAndSwapsThem() {
        // The city view starts the picker for a result, and Robolectric does not run the started
        // activity, so the intent is captured here and the picker is built from it.
        ShadowActivity.IntentForResult from = tapForResult(R.id.tv_from_city);
        CityPickerActivity picker = picker(from);
        RecyclerView groups = picker.findViewById(R.id.rv_groups);
        EditText search = picker.findViewById(R.id.et_search);
        // Each search leaves only matching cities, each under its group letter row; for example, 京
        // gives group B with 北京 and group N with 南京.
        search.setText("京");
        assertEquals(Arrays.asList("B", "北京", "N", "南京"), rows(picker, groups));
        search.setText("hangzhou");
        assertEquals(Arrays.asList("H", "杭州"), rows(picker, groups));
        search.setText("CUW");
        assertEquals(Arrays.asList("C", "重庆"), rows(picker, groups));
        // A search with no match shows tv_empty and leaves the adapter empty; clearing the search
        // hides tv_empty again, and the full list starts at group B.
        search.setText("xyz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, groups.getAdapter().getItemCount());
        search.setText("");
        assertEquals(View.GONE, picker.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("B", rows(picker, groups).get(0));

        // the side index (letters BCDGHJKLNQSTWXZ) jumps to group H, whose second city is 杭州
        touch(picker.findViewById(R.id.sideIndex), "BCDGHJKLNQSTWXZ".indexOf('H'), 15);
        // H is at index 4 of the 15 letters, so the touch lands at 4.5/15 of the index height; the
        // list then starts with the H row and its first three cities.
        List<String> shown = rows(picker, groups);
        assertEquals(Arrays.asList("H", "哈尔滨", "杭州", "合肥"), shown.subList(0, 4));
        row(groups, "杭州").performClick();
        // The picker has finished with its choice; deliver hands that result to MainActivity the
        // way Android would.
        deliver(from, picker);

        ShadowActivity.IntentForResult to = tapForResult(R.id.tv_to_city);
        CityPickerActivity hotPicker = picker(to);
        // 广州 is taken from the rv_hot list rather than the grouped one, so both ways of choosing a
        // city are covered.
        row(hotPicker.findViewById(R.id.rv_hot), "广州").performClick();
        deliver(to, hotPicker);

        assertEquals("杭州", text(R.id.tv_from_city));
        assertEquals("广州", text(R.id.tv_to_city));
        // iv_qh_city swaps the two chosen cities in place.
        home(R.id.iv_qh_city).performClick();
        assertEquals("广州", text(R.id.tv_from_city));
        assertEquals("杭州", text(R.id.tv_to_city));
    }

    @Test
    public void pickedDateShowsOnTabAndGoesIntoTheQuery() throws Exception {
        home(R.id.tv_date).performClick();
        View calendar = calendarDialog(main).findViewById(R.id.calendarView);
        // Clicks the cell for three days from today; confirm plus an idle loop then carry it to
        // tv_date.
        pickDay(calendar, 3);
        calendarDialog(main).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(format("MM月dd日", 3), text(R.id.tv_date));

        home(R.id.btn_query).performClick();
        QueryTrainSchedulesActivity query = StandIn.next(main, QueryTrainSchedulesActivity.class);
        // The chosen date reaches the query screen as the "date" extra, in yyyy-MM-dd form.
        assertEquals(format("yyyy-MM-dd", 3), query.getIntent().getStringExtra("date"));
        answered();
        LinearLayout tabs = query.findViewById(R.id.ll_date_container);
        // The date tabs start at today, so the tab three days ahead is at index 3.
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        // cb_view was never ticked in this test, so the expected lines are built with ishigh "0".
        assertEquals(standIn("北京", "上海", "0", format("yyyy-MM-dd", 3)), trains(query));
    }

    @Test
    public void queryListsTheStandInTrainsAndRequeries() throws Exception {
        String today = format("yyyy-MM-dd", 0);
        // Ticking cb_view is what makes the expected lines below use ishigh "1".
        home(R.id.cb_view).performClick();
        home(R.id.btn_query).performClick();
        QueryTrainSchedulesActivity query = StandIn.next(main, QueryTrainSchedulesActivity.class);
        answered();
        List<String> high = standIn("北京", "上海", "1", today);
        assertEquals(high, trains(query));
        assertEquals(Arrays.asList("G101", "G1", "G7", "D5", "G17"), trainNos(query));
        LinearLayout tabs = query.findViewById(R.id.ll_date_container);
        // Sixty date tabs: index 0 is labelled 今天, and each later index k shows today plus k days
        // in MM-dd.
        assertEquals(60, tabs.getChildCount());
        assertEquals("今天", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_day)).getText().toString());
        assertEquals(format("MM-dd", 1), ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());

        // a date tab whose answer differs from today's
        int day = 1;
        // Searches forward for the first day whose answer differs from today's, so that clicking
        // its tab shows the list really reloads.
        while (standIn("北京", "上海", "1", format("yyyy-MM-dd", day)).equals(high)) {
            day++;
        }
        tabs.getChildAt(day).performClick();
        answered();
        assertTrue(tabs.getChildAt(day).isSelected());
        assertEquals(standIn("北京", "上海", "1", format("yyyy-MM-dd", day)), trains(query));

        // the calendar icon: another day that differs from the one shown
        int picked = day + 1;
        // Same search again, starting after day, for a date whose answer differs from the one now
        // shown; picking it in the calendar must also select its tab.
        while (standIn("北京", "上海", "1", format("yyyy-MM-dd", picked))
                .equals(standIn("北京", "上海", "1", format("yyyy-MM-dd", day)))) {
            picked++;
        }
        query.findViewById(R.id.iv_date_picker).performClick();
        pickDay(calendarDialog(query).findViewById(R.id.calendarView), picked);
        calendarDialog(query).findViewById(R.id.tv_confirm).performClick();
        answered();
        assertTrue(tabs.getChildAt(picked).isSelected());
        assertEquals(standIn("北京", "上海", "1", format("yyyy-MM-dd", picked)), trains(query));

        // Swapping cities on the query screen queries the reverse direction, with the picked date
        // and ishigh "1" kept.
        query.findViewById(R.id.iv_qh_city).performClick();
        answered();
        assertEquals("上海", ((TextView) query.findViewById(R.id.tv_from_city)).getText().toString());
        assertEquals(Arrays.asList("G2", "G8"), trainNos(query));
        assertEquals(standIn("上海", "北京", "1", format("yyyy-MM-dd", picked)), trains(query));

        // unticked: the other trains
        home(R.id.cb_view).performClick();
        // cb_view toggles, so the click just above unticks it, and this query asks with ishigh
        // "0".
        home(R.id.btn_query).performClick();
        // A new query screen opens from the home tab for the same default cities and today's date.
        QueryTrainSchedulesActivity ordinary = StandIn.next(main, QueryTrainSchedulesActivity.class);
        answered();
        assertEquals(Arrays.asList("K101", "T109", "Z281"), trainNos(ordinary));
        assertEquals(standIn("北京", "上海", "0", today), trains(ordinary));
    }

    @Test
    public void trainRowOpensDetailWithItsSeatClasses() throws Exception {
        String today = format("yyyy-MM-dd", 0);
        // For example, on a Wednesday DAY_OF_WEEK is 4, which gives WEEK[3] = 周三 and the label
        // 周三出发.
        String week = WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1] + "出发";

        home(R.id.cb_view).performClick();
        TrainDetailActivity high = detailOfFirstTrain();
        JSONObject g101 = answer("北京", "上海", "1", today).getJSONObject(0);
        // 06:36 to 11:38 is 5 hours 2 minutes, shown as 5时2分.
        assertEquals(Arrays.asList(format("MM月dd日", 0), week, "G101", "06:36", "11:38", "北京", "上海", "5时2分"),
                texts(high, R.id.tv_date, R.id.tv_week, R.id.tv_train_no, R.id.tv_depart_time,
                        R.id.tv_arrive_time, R.id.tv_depart_station, R.id.tv_arrive_station, R.id.tv_duration));
        // Counts come from the first train in the answer, mapped to 有票 or 无票 by count. Prices are
        // shown after "¥ " with a space and without trailing zeros.
        assertEquals(Arrays.asList("¥ 975.5", count(g101, "zy"), "¥ 606.5", count(g101, "ze"),
                        "¥ 1924.5", count(g101, "swz"), "¥ 606.5", count(g101, "wz")),
                texts(high, R.id.tv_first_class_price, R.id.tv_ydz_seat_count, R.id.tv_second_class_price,
                        R.id.tv_edz_seat_count, R.id.tv_business_class_price, R.id.tv_swz_seat_count,
                        R.id.tv_no_seat_price, R.id.tv_no_seat_count));
        // A train queried with ishigh "1" shows only the first, second and business class rows;
        // the 硬座, 硬卧 and 软卧 rows stay gone.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE),
                visibility(high, R.id.ll_ydz_view, R.id.ll_edz_view, R.id.ll_swz_view,
                        R.id.ll_yz_view, R.id.ll_yw_view, R.id.ll_rw_view));

        home(R.id.cb_view).performClick();
        TrainDetailActivity ordinary = detailOfFirstTrain();
        JSONObject k101 = answer("北京", "上海", "0", today).getJSONObject(0);
        // K101 leaves at 11:20 and arrives at 05:20, 18 hours later, so it arrives on the next
        // day.
        assertEquals(Arrays.asList("K101", "11:20", "05:20", "18时0分"),
                texts(ordinary, R.id.tv_train_no, R.id.tv_depart_time, R.id.tv_arrive_time, R.id.tv_duration));
        // The ordinary train's prices and counts come from the yz, yw, rw and wz entries of its
        // JSON.
        assertEquals(Arrays.asList("¥ 219.5", count(k101, "yz"), "¥ 380.5", count(k101, "yw"),
                        "¥ 600", count(k101, "rw"), "¥ 219.5", count(k101, "wz")),
                texts(ordinary, R.id.tv_yz_seat_price, R.id.tv_yz_seat_count, R.id.tv_yw_seat_price,
                        R.id.tv_yw_seat_count, R.id.tv_rw_seat_price, R.id.tv_rw_seat_count,
                        R.id.tv_no_seat_price, R.id.tv_no_seat_count));
        // The reverse of the high-speed case: only the 硬座, 硬卧 and 软卧 rows show.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
                visibility(ordinary, R.id.ll_ydz_view, R.id.ll_edz_view, R.id.ll_swz_view,
                        R.id.ll_yz_view, R.id.ll_yw_view, R.id.ll_rw_view));
    }

    // error paths: an answer without trains, a cancelled picker, days out of range
    @Test
    public void cityPairWithoutTrainsShowsTheEmptyView() throws Exception {
        // Both cities are chosen by search; for this pair the answer holds no train, so the query
        // screen shows tv_empty and hides the list.
        pickBySearch(R.id.tv_from_city, "kunming");
        pickBySearch(R.id.tv_to_city, "dalian");
        home(R.id.btn_query).performClick();
        QueryTrainSchedulesActivity query = StandIn.next(main, QueryTrainSchedulesActivity.class);
        answered();
        assertEquals("昆明", ((TextView) query.findViewById(R.id.tv_from_city)).getText().toString());
        assertEquals(View.VISIBLE, query.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.rv_train_list).getVisibility());
    }

    @Test
    public void cancelledPickerAndDaysOutOfRangeChangeNothing() {
        ShadowActivity.IntentForResult from = tapForResult(R.id.tv_from_city);
        CityPickerActivity picker = picker(from);
        // tv_back closes the picker without a city; delivering its result must leave 北京 in place.
        picker.findViewById(R.id.tv_back).performClick();
        deliver(from, picker);
        assertEquals("北京", text(R.id.tv_from_city));

        home(R.id.tv_date).performClick();
        View calendar = calendarDialog(main).findViewById(R.id.calendarView);
        // 16 days ahead and 1 day behind today have no cell, so pickDay clicks nothing; confirm
        // then keeps today's date.
        pickDay(calendar, 16);
        pickDay(calendar, -1);
        calendarDialog(main).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(format("MM月dd日", 0), text(R.id.tv_date));
    }

    // ------------------------------------------------------------------ helpers

    private View home(int id) {
        // Looks the id up only inside the HomeFragment's view, so a view with the same id on
        // another tab is never returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.requireView().findViewById(id);
            }
        }
        throw new AssertionError("no home tab");
    }

    private String text(int id) {
        return ((TextView) home(id)).getText().toString();
    }

    private ShadowActivity.IntentForResult tapForResult(int id) {
        home(id).performClick();
        // getNextStartedActivityForResult takes the intent off Robolectric's queue, so each tap is
        // checked once; null means the tap started nothing.
        ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(r);
        assertEquals(CityPickerActivity.class.getName(), r.intent.getComponent().getClassName());
        return r;
    }

    private static CityPickerActivity picker(ShadowActivity.IntentForResult r) {
        // Built with the captured intent so the picker sees the same extras as on a device, then
        // laid out so its lists have rows.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, r.intent).setup().get();
        layout(picker);
        return picker;
    }

    private void deliver(ShadowActivity.IntentForResult r, Activity picker) {
        assertTrue(picker.isFinishing());
        // Passes whatever result code and intent the picker set to MainActivity, as the answer to
        // the original request.
        shadowOf(main).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void pickBySearch(int cityView, String keyword) {
        ShadowActivity.IntentForResult r = tapForResult(cityView);
        CityPickerActivity picker = picker(r);
        ((EditText) picker.findViewById(R.id.et_search)).setText(keyword);
        // Laid out again after the search so the filtered rows exist; child 0 is the group letter
        // row, so child 1 is the first matching city.
        layout(picker);
        ((RecyclerView) picker.findViewById(R.id.rv_groups)).getChildAt(1).performClick();
        deliver(r, picker);
    }

    /** Lays the picker out shorter than its list, so that the grouped list can scroll. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs fix the size at 1080x1200 whatever the views ask for; RecyclerView creates
        // rows only for what fits in that height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1200);
    }

    /** Texts of the rows the list shows, top to bottom. */
    private static List<String> rows(Activity activity, RecyclerView list) {
        layout(activity);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Group letter rows and city rows both give their visible text; hidden parts add
            // nothing.
            texts.add(visibleText(list.getChildAt(i)));
        }
        return texts;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the row's whole joined visible text, so a row with more visible text than
            // the wanted city does not match.
            if (visibleText(list.getChildAt(i)).equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String visibleText(View view) {
        // A view that is not VISIBLE gives "" and its children are not visited; a TextView gives
        // its own text; a group joins its children's texts with no separator.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** A finger down and up on the side index, in the middle of the index-th of count letters. */
    private static void touch(SideIndexView side, int index, int count) {
        // Aims at the middle of the letter's band; for index 4 of 15 on a 1500-pixel view, y = 4.5
        // * 1500 / 15 = 450. x is fixed at 10.
        float y = (index + 0.5f) * side.getHeight() / count;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form one complete tap.
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static Dialog calendarDialog(FragmentActivity activity) {
        // DialogFragment.show commits its transaction asynchronously, so the main looper is idled
        // before the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CalendarDialog");
        assertNotNull("no calendar", f);
        return f.requireDialog();
    }

    private static void pickDay(View calendar, int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // CalendarDay months run from 1 while Calendar.MONTH runs from 0, hence the +1; day cells
        // are found by a tag equal to that CalendarDay.
        View cell = calendar.findViewWithTag(CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH)));
        // A day without a cell is skipped silently, which is how out-of-range days change nothing.
        if (cell != null) {
            cell.performClick();
        }
    }

    private static String format(String pattern, int daysFromToday) {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year ends; for example, 30 January plus 3
        // gives 2 February.
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    /** Waits for the query screen's answer (its loading dialog goes away). */
    private static void answered() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The most recent dialog is the loading one; idleUntil is given this condition and keeps
        // idling until it holds.
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private TrainDetailActivity detailOfFirstTrain() throws Exception {
        home(R.id.btn_query).performClick();
        QueryTrainSchedulesActivity query = StandIn.next(main, QueryTrainSchedulesActivity.class);
        answered();
        // Laid out so the train list has rows before the first one is clicked.
        StandIn.layout(query);
        ((RecyclerView) query.findViewById(R.id.rv_train_list)).getChildAt(0).performClick();
        return StandIn.next(query, TrainDetailActivity.class);
    }

    /** One line per listed train: number, times, duration, stations, cheapest price, seats. */
    private static List<String> trains(Activity query) {
        StandIn.layout(query);
        RecyclerView list = query.findViewById(R.id.rv_train_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Number, both times, duration and both stations joined by spaces, then ¥ with the
            // cheapest price and one entry per seat view, in the same order standIn builds.
            StringBuilder line = new StringBuilder(String.join(" ", texts(row, R.id.tv_train_no,
                    R.id.tv_departure_time, R.id.tv_arrival_time, R.id.tv_duration, R.id.tv_start_station,
                    R.id.tv_end_station)));
            line.append(" ¥").append(visibleText(row.findViewById(R.id.tv_price_hint)));
            ViewGroup seats = row.findViewById(R.id.ll_seats);
            for (int s = 0; s < seats.getChildCount(); s++) {
                line.append(' ').append(visibleText(seats.getChildAt(s)));
            }
            lines.add(line.toString());
        }
        // Every adapter item must be on screen; otherwise the comparison with the full answer
        // would miss trains.
        assertEquals(list.getAdapter().getItemCount(), lines.size());
        return lines;
    }

    private static List<String> trainNos(Activity query) {
        List<String> nos = new ArrayList<>();
        for (String line : trains(query)) {
            // The train number is the text before the first space of each line.
            nos.add(line.substring(0, line.indexOf(' ')));
        }
        return nos;
    }

    /** What the stand-in answers for the query, in the lines of {@link #trains}. */
    private static List<String> standIn(String from, String to, String ishigh, String date) throws Exception {
        JSONArray list = answer(from, to, ishigh, date);
        // Each pair is a JSON key and its label, in the order the row lists seats: 二等座, 一等座, 商务座,
        // 无座 when ishigh is "1", otherwise 硬座, 软卧, 硬卧, 无座.
        String[][] classes = ishigh.equals("1")
                ? new String[][]{{"ze", "二等座"}, {"zy", "一等座"}, {"swz", "商务座"}, {"wz", "无座"}}
                : new String[][]{{"yz", "硬座"}, {"rw", "软卧"}, {"yw", "硬卧"}, {"wz", "无座"}};
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject t = list.getJSONObject(i);
            StringBuilder seats = new StringBuilder();
            // Only classes shown as 有票 count toward the cheapest price; if none does, cheapest
            // stays Double.MAX_VALUE and the int cast gives Integer.MAX_VALUE.
            double cheapest = Double.MAX_VALUE;
            for (String[] c : classes) {
                seats.append(' ').append(c[1]).append(count(t, c[0]));
                if (count(t, c[0]).equals("有票")) {
                    cheapest = Math.min(cheapest, Double.parseDouble(t.getJSONObject(c[0]).getString("price")));
                }
            }
            // The int cast drops the fraction, so a cheapest price of 606.5 is written as ¥606.
            lines.add(String.join(" ", t.getString("trainno"), t.getString("departuretime"),
                    t.getString("arrivaltime"), t.getString("costtime"), t.getString("departstation"),
                    t.getString("terminalstation")) + " ¥" + (int) cheapest + seats);
        }
        return lines;
    }

    private static JSONArray answer(String from, String to, String ishigh, String date) throws Exception {
        Request request = new Request.Builder()
                .url(System.getProperty("app.server") + "/train-query/ticket")
                .header("Authorization", "APPCODE test")
                .post(new FormBody.Builder().add("start", from).add("end", to).add("ishigh", ishigh)
                        .add("date", date).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The trains are the array at data.list of the JSON body; try-with-resources closes
            // the response.
            return new JSONObject(response.body().string()).getJSONObject("data").getJSONArray("list");
        }
    }

    /** The seat count label a person sees for that class of the stand-in's train. */
    private static String count(JSONObject train, String cls) throws Exception {
        String num = train.getJSONObject(cls).getString("num");
        // "无" and "--" both mean no tickets and map to 无票; any other num maps to 有票.
        return num.equals("无") || num.equals("--") ? "无票" : "有票";
    }

    private static List<String> texts(Activity activity, int... ids) {
        return texts(activity.getWindow().getDecorView(), ids);
    }

    /**
     * Each id is looked up under root and must name a TextView, or the cast fails.
     */
    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) root.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<Integer> visibility(Activity activity, int... ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            // Visibility values come in id order, to compare against lists of View.VISIBLE and
            // View.GONE.
            list.add(activity.findViewById(id).getVisibility());
        }
        return list;
    }
}
