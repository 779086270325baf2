/*
 * Drives MainActivity's trips tab through an ActivityController: a test stops it while other
 * screens are open and restarts it afterwards, and only then checks the tab's list again. A trip
 * is added either along the app's full path (calendar day, add-record screen, city picker results,
 * train list, then the detail page in record mode) or written directly with
 * TravelRecordManager.addTravelRecord in store(). Dates are built relative to today in yyyy-MM-dd
 * form, because the tab drops trips dated before today when it reloads. The train list and the
 * times shown come from the server that setUp starts.
 */
package com.renbevio.gaotiehcpcxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.renbevio.gaotiehcpcxs.bean.TravelRecord;
import com.renbevio.gaotiehcpcxs.fragment.home.CityPickerActivity;
import com.renbevio.gaotiehcpcxs.fragment.home.QueryTrainSchedulesActivity;
import com.renbevio.gaotiehcpcxs.fragment.home.TrainDetailActivity;
import com.renbevio.gaotiehcpcxs.fragment.specail.AddTrainRecordActivity;
import com.renbevio.gaotiehcpcxs.utils.TravelRecordManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a trip from the trips tab through the train list and the detail page in
 * record mode, the purge of past trips, and deleting a trip with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    /**
     * Set by openTripsTab; null until a test calls it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // The train list in openRecordDetail is fetched from this server.
        StandIn.server();
    }

    @Test
    public void addsTripPickedInCalendarThroughTrainDetail() throws Exception {
        openTripsTab();
        Calendar day = Calendar.getInstance();
        // Two days ahead, so the purge of past trips keeps the new trip.
        day.add(Calendar.DAY_OF_MONTH, 2);
        String date = ymd(day);
        RecyclerView trips = main.findViewById(R.id.rl_record_view);
        assertEquals(0, trips.getAdapter().getItemCount());

        TrainDetailActivity detail = openRecordDetail(day, "北京", "上海", "T109");
        // Record mode: the add buttons show, the passenger block does not.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_yz_add_xc).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_wz_add_xc).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_lxr_view).getVisibility());
        assertEquals("T109", text(detail, R.id.tv_train_no));

        // The add button stores the record, shows the success toast and closes the detail page.
        detail.findViewById(R.id.btn_yz_add_xc).performClick();
        assertEquals("行程记录添加成功", StandIn.toast());
        assertTrue(detail.isFinishing());

        // Restarting the main screen reloads the tab's list, which now has one trip.
        backToMain();
        assertEquals(1, trips.getAdapter().getItemCount());
        View row = trips.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("T109", text(row, R.id.tv_train_no));
        assertEquals(date, text(row, R.id.tv_date));
        assertEquals("北京", text(row, R.id.tv_depart_station));
        assertEquals("上海", text(row, R.id.tv_arrive_station));
        // Departure and arrival times come from the server's T109 data; the test never types them.
        assertEquals("19:36", text(row, R.id.tv_depart_time));
        assertEquals("10:58", text(row, R.id.tv_arrive_time));

        // The same train on the same day again is refused and the page stays open.
        TrainDetailActivity again = openRecordDetail(day, "北京", "上海", "T109");
        // A different seat's add button is refused too, so the duplicate check does not depend on
        // which add button is used.
        again.findViewById(R.id.btn_rw_add_xc).performClick();
        assertEquals("该行程记录已存在，无需重复添加", StandIn.toast());
        assertFalse(again.isFinishing());
        backToMain();
        assertEquals(1, trips.getAdapter().getItemCount());
    }

    @Test
    public void addRecordRefusesEmptyCities() {
        openTripsTab();
        main.findViewById(R.id.btn_add_record).performClick();
        AddTrainRecordActivity add = StandIn.next(main, AddTrainRecordActivity.class);
        // Without a tapped calendar day, the add screen defaults to today.
        assertEquals(ymd(Calendar.getInstance()), text(add, R.id.tv_selected_date));

        add.findViewById(R.id.btn_confirm).performClick();
        // The departure city is checked before the destination.
        assertEquals("请输入出发城市", StandIn.toast());

        pickCity(add, R.id.tv_cfd, "北京");
        add.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入目的地城市", StandIn.toast());
        // Only the city picker was started, never the train list.
        for (Intent started; (started = shadowOf(add).getNextStartedActivity()) != null; ) {
            assertEquals(CityPickerActivity.class.getName(), started.getComponent().getClassName());
        }
        assertFalse(add.isFinishing());
    }

    @Test
    public void longPressAsksAndDeletesTrip() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Stored before the tab opens, so the first display already lists it; tomorrow keeps it
        // out of the purge.
        store(ymd(tomorrow), "G1");
        openTripsTab();
        RecyclerView trips = main.findViewById(R.id.rl_record_view);
        assertEquals(1, trips.getAdapter().getItemCount());

        AlertDialog ask = longPress(trips, 0);
        assertTrue(ask.isShowing());
        // android.R.id.message is the dialog's message view. The question must name both the train
        // and the route.
        String question = ((TextView) ask.findViewById(android.R.id.message)).getText().toString();
        assertTrue(question, question.contains("G1") && question.contains("北京 → 上海"));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal, and the list is laid out again before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        StandIn.layout(main);
        assertEquals(1, trips.getAdapter().getItemCount());

        ask = longPress(trips, 0);
        assertTrue(ask.isShowing());
        // The positive button deletes the trip from the adapter and from storage, and both are
        // checked.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.layout(main);
        assertEquals("行程记录删除成功", StandIn.toast());
        assertEquals(0, trips.getAdapter().getItemCount());
        assertTrue(TravelRecordManager.getAllTravelRecords(main).isEmpty());
    }

    @Test
    public void pastTripsArePurgedWhenTheTabReloads() {
        // Today's trip is stored before the tab opens. Yesterday's is stored after, so it could
        // only appear on a reload.
        store(ymd(Calendar.getInstance()), "G7");
        openTripsTab();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        store(ymd(yesterday), "G1");

        // Pause then resume reloads the tab. It keeps today's G7 and drops yesterday's G1, leaving
        // one row.
        controller.pause().resume();
        StandIn.layout(main);
        RecyclerView trips = main.findViewById(R.id.rl_record_view);
        assertEquals(1, trips.getAdapter().getItemCount());
        assertEquals("G7", text(trips.findViewHolderForAdapterPosition(0).itemView, R.id.tv_train_no));
    }

    private void openTripsTab() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        BottomNavigationView tabs = main.findViewById(R.id.nav_tabs);
        tabs.setSelectedItemId(R.id.tab_trip);
        // Commits the tab's fragment synchronously, and the layout that follows makes the trip
        // list bind its rows.
        main.getSupportFragmentManager().executePendingTransactions();
        StandIn.layout(main);
    }

    /** Trips tab: day cell, add record, both cities, confirm, then the train's row in the list. */
    private TrainDetailActivity openRecordDetail(Calendar day, String from, String to, String trainNo)
            throws Exception {
        View calendar = main.findViewById(R.id.calendarView);
        // Day cells are found by a tag equal to their CalendarDay. Calendar.MONTH is zero-based,
        // hence the +1.
        calendar.findViewWithTag(CalendarDay.from(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH))).performClick();
        main.findViewById(R.id.btn_add_record).performClick();
        // The main screen is covered by the add screen, so it is paused and stopped; backToMain
        // restarts it.
        controller.pause().stop();
        AddTrainRecordActivity add = StandIn.next(main, AddTrainRecordActivity.class);
        assertEquals(ymd(day), text(add, R.id.tv_selected_date));

        pickCity(add, R.id.tv_cfd, from);
        pickCity(add, R.id.tv_mdd, to);
        assertEquals(from, text(add, R.id.tv_cfd));
        assertEquals(to, text(add, R.id.tv_mdd));
        add.findViewById(R.id.btn_confirm).performClick();
        // Confirming with both cities set closes the add screen and starts the train list.
        assertTrue(add.isFinishing());

        QueryTrainSchedulesActivity query = StandIn.next(add, QueryTrainSchedulesActivity.class);
        RecyclerView list = query.findViewById(R.id.rv_train_list);
        // The list fills asynchronously once the server answers.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        StandIn.layout(query);
        // The stand-in's ordinary (ishigh 0) trains from Beijing to Shanghai, by departure time.
        String[] expected = {"K101", "T109", "Z281"};
        // Exactly three trains are expected, and the row whose number equals trainNo is the one
        // tapped.
        assertEquals(expected.length, list.getAdapter().getItemCount());
        View pick = null;
        for (int i = 0; i < expected.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i], text(row, R.id.tv_train_no));
            if (expected[i].equals(trainNo)) {
                pick = row;
            }
        }
        pick.performClick();
        assertTrue(query.isFinishing());
        TrainDetailActivity detail = StandIn.next(query, TrainDetailActivity.class);
        // The detail page shows the city chosen as the departure station.
        assertEquals(from, text(detail, R.id.tv_depart_station));
        return detail;
    }

    /** Taps the field, picks a hot city in CityPickerActivity and hands its result back. */
    private static void pickCity(Activity from, int field, String city) {
        from.findViewById(field).performClick();
        // The city field starts the picker for a result, so the result can be handed back to this
        // same request.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, request.intent).setup().get();
        StandIn.layout(picker);
        RecyclerView hot = picker.findViewById(R.id.rv_hot);
        View cell = null;
        // No break, so if two cells had the same name the last one would be tapped.
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = hot.getChildAt(i).findViewById(R.id.tv_city_name);
            if (name.getText().toString().equals(city)) {
                cell = hot.getChildAt(i);
            }
        }
        cell.performClick();
        assertTrue(picker.isFinishing());
        // receiveResult passes the picker's result code and data to the caller's onActivityResult,
        // matched to the original request.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    private void backToMain() {
        // Runs onRestart, onStart and onResume, which is when the tab reloads its trips.
        controller.restart().resume();
        StandIn.layout(main);
    }

    private AlertDialog longPress(RecyclerView trips, int position) {
        StandIn.layout(main);
        // performLongClick returns true only when a listener handled the press.
        assertTrue(trips.findViewHolderForAdapterPosition(position).itemView.performLongClick());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void store(String date, String trainNo) {
        // Route, times and duration are fixed; only the date and the train number change between
        // calls.
        TravelRecordManager.addTravelRecord(RuntimeEnvironment.getApplication(),
                new TravelRecord(date, "北京", "上海", trainNo, "07:00", "11:29", "4时29分"));
    }

    private static String ymd(Calendar day) {
        // Four-digit year and two-digit month and day, for example 2 March 2025 becomes
        // 2025-03-02, the form compared with the calendar and list text.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
