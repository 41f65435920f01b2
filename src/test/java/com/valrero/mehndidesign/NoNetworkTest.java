/*
 * With no active network, runs the splash and builds HomeActivity from the intent the splash
 * started, then checks the Internet alert. OK pressed while still offline shows a new alert and
 * keeps the screen alive. OK pressed after a connected Wi-Fi network is set dismisses the alert
 * and destroys the activity, and the recreated screen loads three categories.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Without a network the app blocks with an alert whose OK checks again. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest extends AppDriver {

    @Test
    public void alertRechecksAndRecreatesTheScreenOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app's connectivity check sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class));
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The home screen is built from the exact intent the splash started, so any extras it
        // carries are kept.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity());
        HomeActivity home = start(screen);
        idle(0);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet not available", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog object proves OK checked again instead of leaving the first alert up.
        assertNotSame(alert, again);
        assertFalse(home.isDestroyed());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(again.isShowing());
        // Once online, OK recreates the screen, so the first instance is destroyed and the grid
        // wait goes through the controller instead of the old reference.
        assertTrue(home.isDestroyed());
        waitUntil(() -> gridCount(screen.get()) == 3);
    }
}
