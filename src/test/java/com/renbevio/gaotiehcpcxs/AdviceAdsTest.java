/*
 * Drives MainActivity under Robolectric and checks the pages its home rows and cards open, the ads
 * those pages show, the impression reports and the complaint countdown. Tests set static fields of
 * LCAppcation such as adTotal and oaid, so each test puts back what it changes. After each click,
 * the new page is taken from StandIn.next. Ads are checked through Robolectric's latest dialog and
 * the page's native ad view, and the helpers at the end collect dialog texts, find a dialog's
 * activity and filter reports by oaid.
 */
package com.renbevio.gaotiehcpcxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.fragment.home.SuggestionActivity;
import com.renbevio.gaotiehcpcxs.fragment.home.TrainRegulationDetailActivity;
import com.renbevio.gaotiehcpcxs.fragment.wode.FeedBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The travel advice rows and rail regulation cards of the home tab, and the
 * ads those screens show (interstitial, native, impression report, complaint countdown).
 */
@RunWith(RobolectricTestRunner.class)
public class AdviceAdsTest {
    private static final String NATIVE_TITLE = "精选出行服务";
    private static final String PROMPT = "确定投诉举报弹出的广告？";

    @Before
    public void setUp() {
        StandIn.server();
        // High enough that no complaint prompt appears unless a test lowers it.
        LCAppcation.adTotal = 100;
    }

    @After
    public void tearDown() {
        // 4 is also the value that quitting the complaint prompt restores, as the last test
        // checks.
        LCAppcation.adTotal = 4;
    }

    @Test
    public void weatherRowsOpenAdviceWithInterstitialAndNativeAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] rows = {R.id.ll_gw_cx_view, R.id.ll_xt_cx_view, R.id.ll_yt_cx_view, R.id.ll_yut_cx_view};
        String[] titles = {"高温出行", "雪天出行", "阴天出行", "雨天出行"};
        int[] advice = {R.string.jycx_1, R.string.jycx_2, R.string.jycx_3, R.string.jycx_4};
        // The rows are clicked in turn on the same main activity, so each pass checks the newest
        // page and the newest dialog.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            SuggestionActivity page = StandIn.next(main, SuggestionActivity.class);

            assertEquals(titles[i], text(page, R.id.tv_title));
            assertEquals(page.getString(advice[i]), text(page, R.id.tv_content));
            assertAdsShown(page);
        }
    }

    @Test
    public void articleCardsOpenRegulationWithTitleTextCoverAndAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.layout(main);
        RecyclerView cards = main.findViewById(R.id.rl_zs_view);
        String[][] articles = {
                {"铁路旅客禁止、限制携带和托运物品有哪些?", "为保障旅客生命财产安全", "4.不能判明性质但可能具有危险性的物品。"},
                {"乘坐高铁出行有那些注意事项？", "如今，高铁日益成为人们出行的重要选择", "用力向外破窗，紧急逃生。"},
                {"儿童坐高铁要带什么证件？高铁带娃不再愁！", "儿童坐高铁所需携带的证件主要取决于其年龄和身高。", "让你们出行无忧！"},
                {"火车、高铁、动车有什么区别？", "高铁是路，动车和火车是车。", "G字头绝大部分列车除了设有一等座，还有商务座，特等座，环境更好。"},
        };
        int[] covers = {R.mipmap.ic_home_news_content_1, R.mipmap.ic_home_news_content_2,
                R.mipmap.ic_home_news_content_3, R.mipmap.ic_home_news_content_4};
        // Exactly four cards are expected, one for each entry in articles and covers, which are
        // indexed in parallel.
        assertEquals(4, cards.getAdapter().getItemCount());
        for (int i = 0; i < articles.length; i++) {
            // findViewHolderForAdapterPosition returns null for a card that has not been laid out,
            // so the cards must be laid out before this click.
            cards.findViewHolderForAdapterPosition(i).itemView.performClick();
            TrainRegulationDetailActivity page = StandIn.next(main, TrainRegulationDetailActivity.class);

            assertEquals(articles[i][0], text(page, R.id.tv_title));
            String content = text(page, R.id.tv_content);
            // Long bodies are checked only by their first and last sentence, with the full text
            // shown as the failure message.
            assertTrue(content, content.startsWith(articles[i][1]));
            assertTrue(content, content.endsWith(articles[i][2]));
            ImageView cover = page.findViewById(R.id.iv_cover_view);
            // Robolectric's drawable shadow records the resource an image came from, which
            // identifies the cover without comparing bitmaps.
            assertEquals(covers[i], shadowOf(cover.getDrawable()).getCreatedFromResId());
            assertAdsShown(page);
        }
    }

    @Test
    public void eachImpressionIsReportedWithTheAppsFields() throws Exception {
        // oaid is a static field shared by all tests, so it is saved here and restored in finally,
        // even when an assertion fails.
        String oaid = LCAppcation.oaid;
        LCAppcation.oaid = "oaid-report-test";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.ll_yut_cx_view).performClick();
            StandIn.next(main, SuggestionActivity.class);

            // Only reports that carry this test's oaid count, so reports from other tests do not
            // mix in. Once at least two have arrived, exactly two are expected: one interstitial
            // and one native.
            StandIn.idleUntil(() -> reportsWith("oaid-report-test").size() >= 2);
            List<String> reports = reportsWith("oaid-report-test");
            assertEquals(2, reports.size());
            String both = String.join("\n", reports);
            assertTrue(both, both.contains("interstitial") && both.contains("native"));
            for (String report : reports) {
                assertTrue(report, report.contains("\"platform\":\"" + LCAppcation.channelName + "\""));
                assertTrue(report, report.contains("\"weishiAppId\":\"" + LCAppcation.weishiAppId + "\""));
                // Each report must carry the channel name, the app id and an ecpm of 10.0, all as
                // JSON strings.
                assertTrue(report, report.contains("\"ecpm\":\"10.0\""));
            }
        } finally {
            LCAppcation.oaid = oaid;
        }
    }

    @Test
    public void countdownPromptOpensComplaintFormAndQuitResetsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // With the countdown off, impressions neither count down nor prompt.
        LCAppcation.getInstance().adSwitchTotal = false;
        LCAppcation.adTotal = 1;
        main.findViewById(R.id.ll_gw_cx_view).performClick();
        StandIn.next(main, SuggestionActivity.class);
        assertEquals(1, LCAppcation.adTotal);
        // texts gives an empty list when no dialog was ever shown, so this check also passes when
        // there is no dialog at all.
        assertFalse(texts(ShadowDialog.getLatestDialog()).contains(PROMPT));

        // Countdown on (the default): the native impression takes 2 -> 0 and prompts.
        LCAppcation.getInstance().adSwitchTotal = true;
        LCAppcation.adTotal = 2;
        main.findViewById(R.id.ll_xt_cx_view).performClick();
        SuggestionActivity page = StandIn.next(main, SuggestionActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(texts(prompt).contains(PROMPT));

        prompt.findViewById(R.id.tv_sure).performClick();
        assertFalse(prompt.isShowing());
        // peekNextStartedActivity reads the pending intent without removing it from Robolectric's
        // queue. getIntExtra defaults to 0, so a missing type extra fails the check.
        Intent form = shadowOf(page).peekNextStartedActivity();
        assertEquals(1, form.getIntExtra("type", 0));
        FeedBackActivity feedback = StandIn.next(page, FeedBackActivity.class);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.line_type).getVisibility());

        // The interstitial takes 1 -> 0 and prompts; quitting resets the countdown to 4.
        LCAppcation.adTotal = 1;
        main.findViewById(R.id.ll_yt_cx_view).performClick();
        StandIn.next(main, SuggestionActivity.class);
        prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt).contains(PROMPT));
        prompt.findViewById(R.id.tv_quit).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(4, LCAppcation.adTotal);
    }

    /** The interstitial is a dialog of this screen; the native ad shows the placeholder's title. */
    private static void assertAdsShown(Activity page) {
        // The high adTotal set in setUp keeps the complaint prompt from becoming the latest dialog
        // here.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertNotNull(interstitial);
        // The dialog must belong to this page, not to main or to an earlier page.
        assertSame(page, activityOf(interstitial));
        assertTrue(interstitial.isShowing());
        assertTrue(texts(interstitial).contains("广告"));

        View nativeAd = page.findViewById(R.id.native_ad_view);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        TextView title = nativeAd.findViewById(R.id.native_ad_title);
        // The title is looked up inside native_ad_view, so a matching title elsewhere on the page
        // does not count.
        assertEquals(NATIVE_TITLE, title.getText().toString());
    }

    private static Activity activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context is often a wrapper around the activity, so wrappers are unwrapped
        // until an Activity appears; a chain that ends elsewhere makes the cast throw and fails
        // the test.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> reportsWith(String oaid) {
        List<String> found = new ArrayList<>();
        synchronized (StandIn.server().reports) {
            for (String report : StandIn.server().reports) {
                // The match includes the closing quote, so an oaid that only starts with the given
                // one does not count.
                if (report.contains("\"oaid\":\"" + oaid + "\"")) {
                    found.add(report);
                }
            }
        }
        return found;
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // The tree is walked depth-first, parent before children; buttons and edit fields are
        // TextViews, so their labels are collected too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
