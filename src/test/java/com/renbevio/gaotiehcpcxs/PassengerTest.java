/*
 * Opens a train detail page before every test, by querying trains from the home screen and tapping
 * the first row, then works with its passenger list. The detail page is held in an
 * ActivityController: openPassengers pauses it while the list is open and back() resumes it, and
 * only after that resume does contact() read the detail page's name and phone fields. The add,
 * type, form, rows and row helpers drive the list's inline form and read its rows, each re-laying
 * the screen first so the RecyclerView has bound its rows.
 */
package com.renbevio.gaotiehcpcxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.fragment.home.QueryTrainSchedulesActivity;
import com.renbevio.gaotiehcpcxs.fragment.home.TrainDetailActivity;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.SelectSeatPersionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Passengers chosen from the train detail page. */
@RunWith(RobolectricTestRunner.class)
public class PassengerTest {
    /**
     * The controller is kept, not just the activity, so the tests can pause and resume the detail
     * page around visits to the list.
     */
    private ActivityController<TrainDetailActivity> detail;

    @Before
    public void openTrainDetail() throws Exception {
        StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lays the home screen out before the query button is tapped.
        StandIn.layout(main);
        main.findViewById(R.id.btn_query).performClick();
        QueryTrainSchedulesActivity query = StandIn.next(main, QueryTrainSchedulesActivity.class);
        // Runs queued main-looper work once, then waits until the most recent dialog on the query
        // screen is closed before reading the list.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The layout makes the RecyclerView bind its rows. Without it, getChildAt(0) would have no
        // child to click.
        StandIn.layout(query);
        ((RecyclerView) query.findViewById(R.id.rv_train_list)).getChildAt(0).performClick();
        // Built straight from the started intent instead of through StandIn.next, so that the
        // controller is kept.
        detail = Robolectric.buildActivity(TrainDetailActivity.class, shadowOf(query).getNextStartedActivity()).setup();
    }

    @Test
    public void addsEditsSelectsAndDeletesPassengers() {
        // With no passenger chosen, the detail fields hold these prompts as their text, not only
        // as hints.
        assertEquals(Arrays.asList("请输入真实姓名", "请输入联系人手机号"), contact());
        SelectSeatPersionActivity list = openPassengers();
        add(list, "张三", "110101199001011234", "13800000001");
        add(list, "李四", "320102198505052345", "13900000002");
        // Rows mask the ID number by keeping the first six and last four characters and putting
        // eight asterisks in between. For example, 110101199001011234 becomes 110101********1234.
        assertEquals(Arrays.asList("张三 110101********1234", "李四 320102********2345"), rows(list));

        // Edit fills the form with the stored values and shows the delete button, which the add
        // form hides.
        row(list, 1).findViewById(R.id.iv_edit).performClick();
        assertEquals(Arrays.asList("李四", "320102198505052345", "13900000002"), form(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_delete).getVisibility());
        type(list, "李小四", "320102198505052345", "13900000003");
        list.findViewById(R.id.btn_save).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.ll_form).getVisibility());
        // Saving an edit replaces row 1 in place. The list still has two rows, and only the name
        // changed.
        assertEquals(Arrays.asList("张三 110101********1234", "李小四 320102********2345"), rows(list));

        row(list, 1).findViewById(R.id.iv_select).performClick();
        // The returned list is discarded; the call only re-lays the list out after the selection
        // click.
        rows(list);
        back(list);
        // The detail page takes the edited name and phone of the chosen passenger.
        assertEquals(Arrays.asList("李小四", "13900000003"), contact());

        // A second visit still lists the passengers saved on the first one.
        SelectSeatPersionActivity again = openPassengers();
        row(again, 0).findViewById(R.id.iv_edit).performClick();
        // Row 0 is 张三, not the chosen passenger, so the detail page keeps showing 李小四 afterwards.
        again.findViewById(R.id.btn_delete).performClick();
        assertEquals(Arrays.asList("李小四 320102********2345"), rows(again));
        back(again);
        assertEquals(Arrays.asList("李小四", "13900000003"), contact());
    }

    @Test
    public void refusesIncompleteFormsAndForgetsADeletedChoice() {
        SelectSeatPersionActivity list = openPassengers();
        list.findViewById(R.id.btn_add).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.btn_delete).getVisibility());
        // forms[i] leaves exactly one field empty or blank, and toasts[i] is the refusal expected
        // for it. For example, {"张三", " ", …} is refused with "请输入证件号码", so a whitespace-only ID
        // counts as empty.
        String[][] forms = {{"", "110101199001011234", "13800000001"}, {"张三", " ", "13800000001"},
                {"张三", "110101199001011234", ""}};
        String[] toasts = {"请输入乘车人姓名", "请输入证件号码", "请输入手机号码"};
        for (int i = 0; i < forms.length; i++) {
            type(list, forms[i][0], forms[i][1], forms[i][2]);
            list.findViewById(R.id.btn_save).performClick();
            assertEquals(toasts[i], StandIn.toast());
            // After each refusal the form stays open and no row is added.
            assertEquals(View.VISIBLE, list.findViewById(R.id.ll_form).getVisibility());
            assertEquals(0, rows(list).size());
        }

        add(list, "张三", "110101199001011234", "13800000001");
        row(list, 0).findViewById(R.id.iv_select).performClick();
        rows(list);
        back(list);
        assertEquals(Arrays.asList("张三", "13800000001"), contact());

        // the chosen passenger, deleted on a later visit, no longer shows on the detail page
        SelectSeatPersionActivity again = openPassengers();
        row(again, 0).findViewById(R.id.iv_edit).performClick();
        again.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, rows(again).size());
        back(again);
        // Deleting the chosen passenger puts the prompt texts back into the detail page's fields.
        assertEquals(Arrays.asList("请输入真实姓名", "请输入联系人手机号"), contact());
    }

    // ------------------------------------------------------------------ helpers

    private SelectSeatPersionActivity openPassengers() {
        TextView button = detail.get().findViewById(R.id.btn_add_passenger);
        // Checks the button's label, so the test fails on the wrong control rather than opening
        // some other screen.
        assertEquals("添加乘车人", button.getText().toString());
        button.performClick();
        // Starting another activity would pause the detail page on a device, so the test pauses it
        // by hand; back() resumes it.
        detail.pause();
        SelectSeatPersionActivity list = StandIn.next(detail.get(), SelectSeatPersionActivity.class);
        StandIn.layout(list);
        return list;
    }

    private void back(Activity list) {
        list.findViewById(R.id.tv_back).performClick();
        assertTrue(list.isFinishing());
        // The resume is the step after which contact() is read, so it has to follow the finish of
        // the list.
        detail.resume();
    }

    /**
     * Reads the et_name and et_phone fields of the detail activity, not the list's fields with the
     * same ids.
     */
    private List<String> contact() {
        return Arrays.asList(((TextView) detail.get().findViewById(R.id.et_name)).getText().toString(),
                ((TextView) detail.get().findViewById(R.id.et_phone)).getText().toString());
    }

    private static void add(Activity list, String name, String idCard, String phone) {
        list.findViewById(R.id.btn_add).performClick();
        type(list, name, idCard, phone);
        list.findViewById(R.id.btn_save).performClick();
        // Fails if the save was refused, because a refused form stays visible.
        assertEquals(View.GONE, list.findViewById(R.id.ll_form).getVisibility());
    }

    private static void type(Activity list, String name, String idCard, String phone) {
        ((TextView) list.findViewById(R.id.et_name)).setText(name);
        ((TextView) list.findViewById(R.id.et_id_card)).setText(idCard);
        ((TextView) list.findViewById(R.id.et_phone)).setText(phone);
    }

    private static List<String> form(Activity list) {
        List<String> texts = new ArrayList<>();
        // Same field order as type(), so form() can be compared with the values that were typed.
        for (int id : new int[]{R.id.et_name, R.id.et_id_card, R.id.et_phone}) {
            texts.add(((TextView) list.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Lays the list out again (rows rebind) and gives "name masked-id" per row. */
    private static List<String> rows(Activity list) {
        StandIn.layout(list);
        RecyclerView rv = list.findViewById(R.id.rv_passenger);
        List<String> rows = new ArrayList<>();
        // Only rows attached as children are read, so rows beyond the 4000-pixel layout height
        // would not appear.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_id_card)).getText());
        }
        return rows;
    }

    private static View row(Activity list, int position) {
        StandIn.layout(list);
        // position is a child index, which matches the adapter position only while the list is
        // scrolled to its top.
        return ((RecyclerView) list.findViewById(R.id.rv_passenger)).getChildAt(position);
    }
}
