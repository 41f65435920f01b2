/*
 * Exercises three home-screen actions. Sharing sends the app's store link from the drawer, the
 * floating button and the options menu. The contact item starts a mail intent only when some app
 * can take it. The back-press exit dialog has buttons that dismiss, open the store, or finish
 * while posting a notification that reopens home on the more-apps list.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sharing the app, writing to its maker, and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareExitTest extends AppDriver {

    /**
     * Store page for this package; share texts end with it and the rate buttons open it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.valrero.mehndidesign";

    @Test
    public void sharesTheAppFromDrawerButtonAndMenu() {
        HomeActivity home = launch();
        drawer(home, R.id.nav_share);
        assertTrue(chosen(home).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        home.findViewById(R.id.fab_share).performClick();
        assertTrue(chosen(home).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        shadowOf(home).clickMenuItem(R.id.share);
        // The menu path is checked by its subject, the app name.
        assertEquals("Mehndi Design", chosen(home).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactWritesAnEmailWhenAMailAppIsThere() {
        HomeActivity home = launch();
        drawer(home, R.id.nav_contact_us);
        // No activity resolves a mailto SENDTO intent yet, so contact starts nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "Compose";
        Intent mail = new Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"));
        // Registering this resolve info gives the package manager a handler for the mailto intent,
        // so the second tap sends.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        drawer(home, R.id.nav_contact_us);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertArrayEquals(new String[]{"info@app.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void backAsksToExitAndYesLeavesANotificationThatReopensMoreApps() {
        HomeActivity home = launch();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No only closes the exit dialog; home keeps running.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Each back press opens a new exit dialog, so the latest one is the one to press.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Yes posts notification id 1. Its pending intent's saved intent, started as a new home,
        // shows the More Fashion list with two apps.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Try now!", shadowOf(notification).getContentText().toString());
        Intent reopen = shadowOf(notification.contentIntent).getSavedIntent();
        HomeActivity moreApps = start(Robolectric.buildActivity(HomeActivity.class, reopen));
        idle(0);
        assertEquals("More Fashion", text(moreApps.findViewById(R.id.tv_menu_title)));
        assertEquals(2, gridCount(moreApps));
    }
}
