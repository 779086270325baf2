/*
 * Drives the Mine tab of MainActivity under Robolectric: it taps rows and follows each screen they
 * open with StandIn.next, which builds the next activity from the last intent the current one
 * fired. Agreement pages are checked twice: once by the URL the WebView was told to load, and once
 * by fetching that URL with OkHttp from the server on the app.server port. StandIn keeps one
 * server for the whole run, so the feedback tests first clear its recorded feedback list, then
 * read the posted JSON bodies back with Gson. Second and later submits in a test go through
 * submit(), which moves the clock forward before tapping.
 */
package com.renbevio.gaotiehcpcxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hfd.common.activity.WebActivity;
import com.renbevio.gaotiehcpcxs.fragment.wode.AgreementActivity;
import com.renbevio.gaotiehcpcxs.fragment.wode.ComplaintActivity;
import com.renbevio.gaotiehcpcxs.fragment.wode.FeedBackActivity;
import com.renbevio.gaotiehcpcxs.fragment.wode.InduceChargeActivity;
import com.renbevio.gaotiehcpcxs.fragment.wode.InduceChargeWxCfbActivity;
import com.renbevio.gaotiehcpcxs.fragment.wode.SharingInformationActivity;

import java.time.Duration;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import standin.StandInServer;

/** Mine tab: agreements, feedback and complaints. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void agreementRowsOpenTheMakersPages() throws Exception {
        // The server must be up here because the loop below fetches each agreement page itself.
        StandIn.server();
        MainActivity main = mineTab();
        main.findViewById(R.id.line_ysgl).performClick();
        AgreementActivity agreements = StandIn.next(main, AgreementActivity.class);

        // rows and pages are parallel arrays: entry i pairs a row id with the expected screen
        // title, the linkFlag query value and the HTML title. For example, line_gxqd expects the
        // title "SDK共享清单" on screen but "第三方SDK共享清单" in the page.
        int[] rows = {R.id.line_yfxy, R.id.line_ysxy, R.id.line_gxqd};
        String[][] pages = {{"用户协议", "UserAgreement", "用户协议"}, {"隐私政策", "PrivacyPolicy", "隐私政策"},
                {"SDK共享清单", "SDKAgreement", "第三方SDK共享清单"}};
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < rows.length; i++) {
            // Robolectric's getNextStartedActivity removes the intent it returns, so each pass of
            // the loop reads the intent that this click started.
            agreements.findViewById(rows[i]).performClick();
            WebActivity web = StandIn.next(agreements, WebActivity.class);
            assertEquals(pages[i][0], ((TextView) web.findViewById(com.hfd.common.R.id.tv_title)).getText().toString());
            // Robolectric does not render the page, so the shadow's last loaded URL is the only
            // record of what the WebView was asked to show.
            HttpUrl url = HttpUrl.get(shadowOf((WebView) web.findViewById(com.hfd.common.R.id.webview)).getLastLoadedUrl());
            // The link must point at the same port as the app.server setting, which is where
            // StandIn.server() listens.
            assertEquals(HttpUrl.get(System.getProperty("app.server")).port(), url.port());
            assertEquals("/agreement", url.encodedPath());
            assertEquals(pages[i][1], url.queryParameter("linkFlag"));
            // try-with-resources closes the response body after the page text is read.
            try (Response page = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, page.code());
                assertTrue(page.body().string().contains("<title>" + pages[i][2] + "</title>"));
            }
        }

        // This row opens a native screen rather than a web page, so it is checked by searching the
        // visible view tree for the string resource's text.
        agreements.findViewById(R.id.line_sjgrxx).performClick();
        SharingInformationActivity sharing = StandIn.next(agreements, SharingInformationActivity.class);
        assertTrue(shows(sharing, sharing.getString(R.string.tabs_gxqd_content)));
    }

    @Test
    public void generalFeedbackIsPostedAndTheScreenCloses() throws Exception {
        // The server is shared across tests, so bodies posted by earlier tests would otherwise be
        // counted below.
        StandInServer server = StandIn.server();
        server.feedback.clear();
        MainActivity main = mineTab();
        main.findViewById(R.id.line_yjfk).performClick();
        FeedBackActivity form = StandIn.next(main, FeedBackActivity.class);
        assertEquals("意见反馈", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        // Plain feedback hides the type row. The ad-complaint path further down shows it and
        // requires a type.
        assertEquals(View.GONE, form.findViewById(R.id.line_type).getVisibility());

        ((EditText) form.findViewById(R.id.et_feedback)).setText("查询太慢了");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        // A direct tap is enough here because this is the only submit in the test.
        form.findViewById(R.id.btn_submit).performClick();
        // The post completes asynchronously. idleUntil keeps running the main looper until the
        // form finishes, for at most ten seconds.
        StandIn.idleUntil(() -> form.isFinishing());
        assertEquals("反馈提交成功", StandIn.toast());
        assertEquals(1, server.feedback.size());
        Map<?, ?> body = new Gson().fromJson(server.feedback.get(0), Map.class);
        assertEquals("查询太慢了", body.get("feedbackContent"));
        assertEquals("13800000000", body.get("tel"));
        // Plain feedback must not send the ad-complaint field at all, not even as an empty value.
        assertFalse(body.containsKey("adComplain"));
    }

    @Test
    public void feedbackIsRefusedWithoutContentOrContactAndStaysOpenOnAServerRefusal() throws Exception {
        StandInServer server = StandIn.server();
        server.feedback.clear();
        MainActivity main = mineTab();
        main.findViewById(R.id.line_yjfk).performClick();
        FeedBackActivity form = StandIn.next(main, FeedBackActivity.class);
        EditText content = form.findViewById(R.id.et_feedback);
        EditText phone = form.findViewById(R.id.et_phone);

        phone.setText("13800000000");
        // With only the phone filled, the content check fails first.
        submit(form);
        assertEquals("请先输入反馈内容~", StandIn.toast());
        content.setText("查询太慢了");
        // The reverse case, content without a phone, is refused by the contact check, and neither
        // refusal closes the form.
        phone.setText("");
        submit(form);
        assertEquals("请输入联系方式", StandIn.toast());
        assertFalse(form.isFinishing());

        // blank content passes the app's check; the server answers code 1 and the form stays open
        content.setText("   ");
        phone.setText("13800000000");
        submit(form);
        // The toast must carry the server's refusal text, which arrives only after the
        // asynchronous reply is handled on the main looper.
        StandIn.idleUntil(() -> "反馈内容不能为空".equals(StandIn.toast()));
        assertFalse(form.isFinishing());
        // A body the server refused is not added to the recorded list.
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void adComplaintTakesTheChosenTypeToTheServer() throws Exception {
        StandInServer server = StandIn.server();
        server.feedback.clear();
        MainActivity main = mineTab();
        main.findViewById(R.id.line_txtk).performClick();
        ComplaintActivity complaints = StandIn.next(main, ComplaintActivity.class);
        complaints.findViewById(R.id.line_ggwtfk).performClick();
        FeedBackActivity form = StandIn.next(complaints, FeedBackActivity.class);
        assertEquals("广告问题反馈", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.line_type).getVisibility());
        TextView type = form.findViewById(R.id.tv_type);

        ((EditText) form.findViewById(R.id.et_feedback)).setText("广告关不掉");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        // Submitting before a type is chosen is refused on the device, before any request is made.
        submit(form);
        assertEquals("请选择广告问题", StandIn.toast());

        type.performClick();
        // getLatestDialog returns the sheet that the type row's click just showed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertEquals("广告问题", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        ((WheelView) sheet.findViewById(R.id.wheel_view)).setValue(4);
        // Confirming copies the wheel's current item into tv_type and dismisses the sheet.
        sheet.findViewById(R.id.tv_confirm).performClick();
        assertEquals("无法关闭", type.getText().toString());
        assertFalse(sheet.isShowing());

        // This goes through submit() because it is the second tap on the same button in this test.
        submit(form);
        StandIn.idleUntil(() -> form.isFinishing());
        assertEquals("反馈提交成功", StandIn.toast());
        Map<?, ?> body = new Gson().fromJson(server.feedback.get(0), Map.class);
        assertEquals("无法关闭", body.get("adComplain"));
        assertEquals("广告关不掉", body.get("feedbackContent"));
        // A successful ad complaint also sets the isHaveComplaint flag on the application
        // singleton.
        assertTrue(LCAppcation.getInstance().isHaveComplaint);
    }

    @Test
    public void chargeComplaintShowsTheWeChatAndAlipayPages() {
        // No server is started: these screens only show text, and are checked by searching the
        // view tree.
        MainActivity main = mineTab();
        main.findViewById(R.id.line_txtk).performClick();
        ComplaintActivity complaints = StandIn.next(main, ComplaintActivity.class);
        complaints.findViewById(R.id.line_ydhftk).performClick();
        InduceChargeActivity choice = StandIn.next(complaints, InduceChargeActivity.class);

        // The choice screen stays open, so both rows can be tapped in turn. Each starts its own
        // InduceChargeWxCfbActivity, and the intent decides which text it shows.
        choice.findViewById(R.id.line_wx).performClick();
        InduceChargeWxCfbActivity wx = StandIn.next(choice, InduceChargeWxCfbActivity.class);
        assertTrue(shows(wx, "微信支付投诉"));
        assertTrue(shows(wx, wx.getString(R.string.tabs_tk_weixin_content)));

        choice.findViewById(R.id.line_zfb).performClick();
        InduceChargeWxCfbActivity zfb = StandIn.next(choice, InduceChargeWxCfbActivity.class);
        assertTrue(shows(zfb, "支付宝投诉"));
        assertTrue(shows(zfb, zfb.getString(R.string.tabs_tk_zfb_content)));
        // Guards against the Alipay page also showing the WeChat text.
        assertFalse(shows(zfb, zfb.getString(R.string.tabs_tk_weixin_content)));
    }

    /**
     * setup() takes MainActivity to resumed. executePendingTransactions commits the tab's fragment
     * synchronously, so its rows can be found right after the return.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_tabs)).setSelectedItemId(R.id.tab_mine);
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Taps submit, a second after the previous tap so that OnMultiClickListener takes it. */
    private static void submit(Activity form) {
        // Robolectric's clock does not advance on its own, so without this step two taps would
        // appear to happen at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        form.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * Searches from the decor view, so both the title bar and the content area are covered.
     */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text. Any view that is
     * not VISIBLE ends the search in its whole subtree, so hidden text counts as not shown.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
