/*
 * Drives the home screen's rate prompt through repeated launches. Each launchHome builds a new
 * HomeActivity and picks out the one showing dialog whose message is the rate text. Launch counts
 * and a backdated first-launch time stand in for use over days. Each test then presses Later, Rate
 * or No Thanks and checks what later launches show.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompt counts launches of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest extends AppDriver {

    /**
     * The latest launched activity. backdateFirstLaunch and the started-intent check read it, so
     * they must come after a launchHome call.
     */
    private HomeActivity home;

    /** Offline, so that only the prompt's own rules run on each launch. */
    @Before
    public void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the shadow connectivity manager is told there is no
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the home screen again and returns the rate prompt it shows, or null. */
    private Dialog launchHome() {
        home = start(Robolectric.buildActivity(HomeActivity.class));
        String rate = home.getString(R.string.dlg_rate);
        Dialog prompt = null;
        // Dialogs from earlier launches can stay in this list, so only a showing one with the rate
        // message counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = (TextView) dialog.findViewById(R.id.dlg_message);
            if (dialog.isShowing() && message != null && rate.equals(message.getText().toString())) {
                assertNull("a second rate prompt", prompt);
                prompt = dialog;
            }
        }
        return prompt;
    }

    private void backdateFirstLaunch() {
        // 73 hours is three days plus one, so the first launch sits just past the three-day mark;
        // the file name and key must match what the app reads.
        home.getSharedPreferences("Mehndi Design", 0).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 73L * 60 * 60 * 1000).commit();
    }

    @Test
    public void showsOnTheFifthLaunchAndLaterCloses() {
        // Launches one to four stay quiet; the fifth is the first to prompt.
        for (int launch = 1; launch < 5; launch++) {
            assertNull(launchHome());
        }
        Dialog prompt = launchHome();
        // btn_yes is the Later button; pressing it closes the prompt, and the sixth launch stays
        // quiet.
        assertEquals("Later", text(prompt.findViewById(R.id.btn_yes)));
        prompt.findViewById(R.id.btn_yes).performClick();
        assertFalse(prompt.isShowing());
        assertNull(launchHome());
    }

    @Test
    public void showsThreeDaysAfterTheFirstLaunchRatesAndStopsAfterNoThanks() {
        assertNull(launchHome());
        backdateFirstLaunch();
        Dialog prompt = launchHome();
        prompt.findViewById(R.id.btn_rate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.valrero.mehndidesign", store.getDataString());

        prompt.findViewById(R.id.btn_no).performClick();
        assertFalse(prompt.isShowing());
        // After No Thanks the prompt stays away: five more launches, enough to meet the launch
        // count, show nothing.
        for (int launch = 0; launch < 5; launch++) {
            assertNull(launchHome());
        }
    }

    @Test
    public void afterThreeDaysShowsOnceThenWaitsForFiveLaunchesOrThreeDays() {
        assertNull(launchHome());
        backdateFirstLaunch();
        launchHome().findViewById(R.id.btn_yes).performClick();
        for (int launch = 1; launch < 5; launch++) {
            assertNull(launchHome());
        }
        // After Later, four launches are not enough, but a first-launch time three days old brings
        // the prompt back.
        backdateFirstLaunch();
        assertNotNull(launchHome());
    }
}
