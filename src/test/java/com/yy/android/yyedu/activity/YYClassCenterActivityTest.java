/*
 * Runs the class centre's tabs against a LocalApiServer that is started for each test and reached
 * through the "yyedu.server" system property. The shown helper idles the main looper and returns
 * whatever fragment sits in class_center_fragment, so each tab click is checked by the fragment
 * type it leaves there. Data loaded off the main thread is awaited with loops of idling plus a 50
 * ms sleep, at most 200 times, which is about ten seconds. Signed-in tests log in through
 * LoginController first; the web test logs out at its end. show follows meta refreshes over real
 * HTTP to see the page a WebView would end on.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.fragment.CourseMarketFragment;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.activity.fragment.SettingFragment;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.im.ui.ConsultFragment;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.mycourse.ui.MyCourseFragment;
import com.yy.android.yyedu.service.BroadcastSender;
import com.yy.android.yyedu.util.AppPrefs;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The class centre: consult tab first, the market with the server's courses and teacher pages, the Me tab for a guest. */
@RunWith(RobolectricTestRunner.class)
public class YYClassCenterActivityTest {

    /**
     * Started before and stopped after each test.
     */
    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("yyedu.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("yyedu.server");
        server.stop();
    }

    /**
     * Fragment changes are carried out on the main looper, so idling first makes findFragmentById
     * return the fragment the last click chose.
     */
    private static Fragment shown(YYClassCenterActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.class_center_fragment);
    }

    @Test
    public void tabsOpenWithTheServersData() throws Exception {
        YYClassCenterActivity activity = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        // The consult fragment is the one shown when the screen opens.
        assertTrue(shown(activity) instanceof ConsultFragment);

        activity.findViewById(ViewIds.main_tab_course_center).performClick();
        assertTrue(shown(activity) instanceof CourseMarketFragment);
        // The server's IELTS market: a banner, two recommended courses and IELTS's one teacher.
        GridView teachers = (GridView) activity.findViewById(ViewIds.teacher_grid);
        // Polls up to 200 times, about 10 seconds, until the grid has any teacher; the count is
        // then required to be exactly 1.
        for (int i = 0; i < 200 && teachers.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, teachers.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.banner_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.recommend_course_panel_right_image).getVisibility());

        activity.findViewById(ViewIds.main_tab_me).performClick();
        assertTrue(shown(activity) instanceof SettingFragment);
        // A visible me_login shows that the Me tab is in its guest state.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.me_login).getVisibility());
        // Me opens again after another tab.
        activity.findViewById(ViewIds.main_tab_consult).performClick();
        // Consult is shown before Me is clicked again, so Me is reopened from another tab rather
        // than clicked twice in a row.
        shown(activity);
        activity.findViewById(ViewIds.main_tab_me).performClick();
        assertTrue(shown(activity) instanceof SettingFragment);

        // A TOEFL target stored and announced from Me: the market returns with TOEFL's courses.
        AppPrefs.setRemarkTarget(1);
        // The target is stored first and the change broadcast afterwards; the market must reload
        // with it when its tab is chosen again.
        BroadcastSender.sendCourseTypeChanged();
        activity.findViewById(ViewIds.main_tab_course_center).performClick();
        shown(activity);
        View first = activity.findViewById(ViewIds.recommend_course_panel_left_image);
        // The left image holds its RedirectItem as a tag keyed by its own id. Polling goes on
        // until that item's course id becomes 1001.
        for (int i = 0; i < 200 && ((RedirectItem) first.getTag(first.getId())).getCourseId() != 1001L; i++) {
            shown(activity);
            Thread.sleep(50);
        }
        assertEquals(1001L, ((RedirectItem) first.getTag(first.getId())).getCourseId());
        // The checked rb_toefl and a target still at 1 show that the market took up the stored
        // target without resetting it.
        assertTrue(((RadioButton) activity.findViewById(ViewIds.rb_toefl)).isChecked());
        assertEquals(1, AppPrefs.getRemarkTarget());
        // A guest is not told that a sign-in failed.
        assertFalse(ShadowToast.showedToast("登录状态验证异常,请重新登录"));
    }

    @Test
    public void myCoursesTabListsTheSignedInUsersCourses() throws Exception {
        LoginController controller = LoginController.getInstance();
        // Signs in with the hashed password, and idling lets the login's main-thread callbacks
        // finish before the screen is built.
        controller.login("student01", controller.hashPassword("pass1234"), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        YYClassCenterActivity activity = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        activity.findViewById(ViewIds.main_tab_mycourse).performClick();
        assertTrue(shown(activity) instanceof MyCourseFragment);
        ListView list = (ListView) activity.findViewById(ViewIds.list);
        // The adapter's count includes header and footer views, so the list holds courses only
        // once its count exceeds their sum.
        int headers = list.getHeaderViewsCount() + list.getFooterViewsCount();
        for (int i = 0; i < 200 && list.getAdapter().getCount() <= headers; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(list.getAdapter().getCount() > headers);
        // For a signed-in user, the need-login panel must stay hidden.
        assertFalse(activity.findViewById(ViewIds.my_course_need_login).isShown());

        // The month view of the same courses.
        activity.findViewById(ViewIds.btn_switch_my_course).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch button must bring up the calendar view after one idle.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.calendar_view).getVisibility());
    }

    /** What a WebView shows for url: the page, after the meta refresh of the sign-in service's web login. */
    private static String show(String url) throws Exception {
        String page;
        try (InputStream in = new URL(url).openStream()) {
            // With the \A delimiter, next() returns the whole stream as a single token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Matches a zero-delay meta refresh and recurses on its target with &amp; turned back into
        // &, so chained redirects are followed until a page has none.
        Matcher m = Pattern.compile("http-equiv=\"refresh\" content=\"0;url=([^\"]*)\"").matcher(page);
        return m.find() ? show(m.group(1).replace("&amp;", "&")) : page;
    }

    @Test
    public void teacherListAndTeacherPageLoadThroughTheWebLoginWhileSignedIn() throws Exception {
        LoginController controller = LoginController.getInstance();
        controller.login("student01", controller.hashPassword("pass1234"), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The token taken right after login is the ticket that the web-login URL must carry.
        String ticket = YYSdkController.getToken();

        YYClassCenterActivity activity = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        activity.findViewById(ViewIds.main_tab_course_center).performClick();
        shown(activity);
        activity.findViewById(ViewIds.teacher_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        WebTeacherListActivity list = Robolectric.buildActivity(WebTeacherListActivity.class, next).setup().get();
        String loaded = shadowOf(list.webView).getLastLoadedUrl();
        // The list must load through the server's /web/udblogin with the real target URL encoded
        // as "url" and the token as "ticket"; startsWith allows more text after it.
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/web/udblogin?url="
                + URLEncoder.encode(next.getStringExtra("extra_url"), "utf-8") + "&ticket=" + ticket));
        // Takes the first goTeacherIndex('...','digits') call from the final page; its two
        // arguments are fed to the "teacher" interface below, as the page script would.
        Matcher teacher = Pattern.compile("teacher\\.goTeacherIndex\\('([^']*)','(\\d+)'\\)").matcher(show(loaded));
        assertTrue(teacher.find());

        ((WebJsInterface) shadowOf(list.webView).getJavascriptInterface("teacher")).goTeacherIndex(teacher.group(1), teacher.group(2));
        WebTeacherDetailActivity detail = Robolectric.buildActivity(WebTeacherDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail page reached through its own redirects must offer the teacher.askTeacher
        // call.
        assertTrue(show(shadowOf(detail.webView).getLastLoadedUrl()).contains("teacher.askTeacher("));

        // A link to another site is loaded without the app's js interfaces; one back on the list's
        // host has them again.
        WebViewClient client = shadowOf(list.webView).getWebViewClient();
        // The return value is not checked; only whether the "app" interface is registered
        // afterwards.
        client.shouldOverrideUrlLoading(list.webView, "http://elsewhere.example/page");
        assertNull(shadowOf(list.webView).getJavascriptInterface("app"));
        client.shouldOverrideUrlLoading(list.webView, next.getStringExtra("extra_url"));
        assertNotNull(shadowOf(list.webView).getJavascriptInterface("app"));
        // The other tests start as a guest.
        YYEduApplication.logout(false, false);
        // Idling lets logout's posted work finish, so the next test does not see a half-finished
        // sign-out.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
