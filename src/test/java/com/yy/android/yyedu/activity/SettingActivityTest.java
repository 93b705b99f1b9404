/*
 * Tests SettingActivity: its network-warning switch keeps its state across a new instance, and its
 * About entry opens AboutActivity, whose version text and agreement link are checked. Logging out
 * is tested by first saving a user and logging in through LoginController, then pressing logout.
 * The test checks that the login state, the current uid, the reloaded username and the stored
 * password hash are all cleared, that the confirm dialog finishes the screen, and that the logout
 * entry is then hidden.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the network-warning switch, About, and logging out back to a guest. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void networkWarningSwitchSurvivesARestartOfTheScreen() {
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton warn = (SwitchButton) first.findViewById(ViewIds.setting_net_warn_bt);
        // The starting state is read rather than assumed, so the test passes whatever the default
        // is.
        boolean before = warn.isChecked();
        // setChecked changes the switch without a click. The new instance below still sees the
        // change, so the state is saved when it changes.
        warn.setChecked(!before);

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(!before, ((SwitchButton) again.findViewById(ViewIds.setting_net_warn_bt)).isChecked());
    }

    @Test
    public void aboutOpensAndShowsTheVersionAndTheAgreement() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(ViewIds.setting_about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("v" + YYEduApplication.getVersionName(),
                ((TextView) activity.findViewById(ViewIds.text_version)).getText().toString());
        // The agreement entry opens CourseDetailInfoActivity with a type extra of 2.
        activity.findViewById(ViewIds.layout_about_lisence_2).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailInfoActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(2, agreement.getIntExtra("type", 0));
    }

    @Test
    public void logoutReturnsToAGuest() {
        UserInfo user = new UserInfo();
        user.setUsername("student01");
        user.setYyuid(50012345L);
        YYEduApplication.userManager.setUser(user);
        // The user is saved locally, so the reload after logout shows whether that saved copy was
        // cleared.
        YYEduApplication.userManager.saveLocalInfo();
        LoginController controller = LoginController.getInstance();
        // The password is hashed by the controller before login, and both callback arguments are
        // null.
        controller.login("student01", controller.hashPassword("pass1234"), null, null);
        // Idling runs the login's queued work before the login state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginController.isLoggedIn());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = settings.findViewById(ViewIds.setting_logout);
        // Logout is offered only while signed in; the last assertion shows it hidden once signed
        // out.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginController.isLoggedIn());
        assertEquals(0L, YYEduApplication.getCurrentUid());
        // The next start finds no saved user and no password to sign in with.
        YYEduApplication.userManager.loadLocalInfo();
        assertNull(YYEduApplication.userManager.getUser().getUsername());
        // The stored password hash reads back as an empty string.
        assertEquals("", AppPrefs.getSha1Pwd());

        // The latest dialog is the one logout showed. Its right button finishes the settings
        // screen.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.comment_dialog_right_button).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(ViewIds.setting_logout).getVisibility());
    }
}
