/*
 * Starts the app under Robolectric with native graphics and checks that the launcher activity
 * opens on the home tab with its default cities and today's date. It then checks that each
 * bottom-navigation tab shows its own fragment and hides every other one. MainActivity is built
 * through setup() and laid out with StandIn.layout. Only when the start.print system property is
 * true does the test call StandIn.server and hand the decor view to print. print gathers visible
 * texts through collect, a depth-first walk, and then draws the view tree into a PNG.
 */
package com.renbevio.gaotiehcpcxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renbevio.gaotiehcpcxs.fragment.bill.BillFragment;
import com.renbevio.gaotiehcpcxs.fragment.home.HomeFragment;
import com.renbevio.gaotiehcpcxs.fragment.specail.SpecialFragment;
import com.renbevio.gaotiehcpcxs.fragment.wode.WoDeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as Android runs it: LCAppcation, then the launcher activity with its four tabs.
 * With -Dstart.print=true (tools/start.sh) it also prints the home tab's texts and writes
 * target/start/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsOnHomeTabAndSwitchesTabs() throws Exception {
        // Robolectric creates the application object before any activity, so this checks which
        // application class the app runs with.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LCAppcation);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.layout(main);

        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_from_city)).getText().toString());
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_to_city)).getText().toString());
        // The expected text is formatted at test time with the default locale, so it only matches
        // if tv_date shows the current day in the same MM月dd日 pattern.
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date()),
                ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        // Boolean.getBoolean reads a system property, not a string: an absent property or any
        // value other than "true" skips the printing.
        if (Boolean.getBoolean("start.print")) {
            StandIn.server();
            print(main.getWindow().getDecorView());
        }

        BottomNavigationView tabs = main.findViewById(R.id.nav_tabs);
        // shown[i] and ids[i] are paired by index, so selecting ids[i] must leave shown[i] as the
        // only visible fragment. The order ends on the home tab, so the last round checks that
        // returning to the first tab shows it again.
        Class<?>[] shown = {BillFragment.class, SpecialFragment.class, WoDeFragment.class, HomeFragment.class};
        int[] ids = {R.id.tab_bill, R.id.tab_trip, R.id.tab_mine, R.id.tab_home};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            // Tab switches commit fragment transactions asynchronously; without executing them
            // here, isVisible would still reflect the previous tab.
            main.getSupportFragmentManager().executePendingTransactions();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Each fragment the manager holds must be visible exactly when its class is the
                // expected one; its simple name is the failure message.
                assertEquals(f.getClass().getSimpleName(), f.getClass() == shown[i], f.isVisible());
            }
        }
        // the mine tab shows the version
        assertEquals("V1.0.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
    }

    private static void print(View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== home tab ==\n" + texts);
        // EXACTLY specs fix the size at 720x1280 whatever the views ask for, and layout places the
        // tree in the same box as the bitmap, so draw fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/home.png");
        // mkdirs returns false when the directory already exists; the result is ignored, and a
        // real failure shows up as an exception from FileOutputStream.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality argument 100 has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing; each non-empty text becomes one line, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
