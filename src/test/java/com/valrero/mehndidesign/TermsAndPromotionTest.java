/*
 * Follows the first-run terms dialog and the promotion dialog shown on later launches. The first
 * launch stores the string "true" as the accepted flag and keeps the terms text in preferences,
 * then shows the terms. Later launches show one app each, stepping an index kept in preferences
 * that wraps to the start. A "false" flag sends the next launch back to the terms, and a launch
 * with the MORE_APP extra shows no promotion.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.valrero.mehndidesign.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The terms on the first run, and the promotion of the next app after it. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndPromotionTest extends AppDriver {

    /**
     * The view id tells the dialogs apart: tv_term_condition_text or btn_done for the terms,
     * iv_ads for a promotion.
     */
    private static Dialog shown(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(viewId) != null);
        return dialog;
    }

    @Test
    public void firstRunFetchesStoresAndShowsTheTermsAndTheButtonShowsThemAgain() {
        HomeActivity home = launch();
        assertEquals("true", Prefs.getString(home, Prefs.KEY_TERMS_ACCEPTED));
        String terms = Prefs.getString(home, "term_condition");
        assertTrue(terms.startsWith("Terms of Use"));
        Dialog dialog = shown(R.id.tv_term_condition_text);
        assertEquals(terms, text(dialog.findViewById(R.id.tv_term_condition_text)));
        dialog.findViewById(R.id.btn_done).performClick();
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.fab_term_con).performClick();
        assertEquals(terms, text(shown(R.id.btn_done).findViewById(R.id.tv_term_condition_text)));
    }

    @Test
    public void laterLaunchesPromoteTheAppsInTurnAndWrapToTheFirst() {
        // The first launch takes the terms path, so the second is the first to promote.
        launch();
        HomeActivity home = launch();
        Dialog promotion = shown(R.id.iv_ads);
        assertEquals("Mehndi Design", text(promotion.findViewById(R.id.tv_app_name)));
        // After showing the first app the index is 1, the slot of the next app.
        assertEquals(1, Prefs.getInt(home, Prefs.KEY_APP_INDEX));
        promotion.findViewById(R.id.iv_close).performClick();
        assertFalse(promotion.isShowing());

        home = launch();
        assertEquals("Fashion Dresses", text(shown(R.id.iv_ads).findViewById(R.id.tv_app_name)));

        // Index 3 is past the last app, so this launch wraps to the first and leaves the index at
        // 1 again.
        Prefs.putInt(home, Prefs.KEY_APP_INDEX, 3);
        home = launch();
        promotion = shown(R.id.iv_ads);
        assertEquals("Mehndi Design", text(promotion.findViewById(R.id.tv_app_name)));
        assertEquals(1, Prefs.getInt(home, Prefs.KEY_APP_INDEX));
        // Tapping the ad image closes the dialog and opens the store page.
        promotion.findViewById(R.id.iv_ads).performClick();
        assertFalse(promotion.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valrero.mehndidesign", store.getDataString());
    }

    @Test
    public void aTermsFlagOfFalseFetchesTheTermsAgainAndAMoreAppLaunchShowsNoPromotion() {
        HomeActivity home = launch();
        Prefs.putString(home, Prefs.KEY_TERMS_ACCEPTED, "false");
        launch();
        shown(R.id.tv_term_condition_text);
        // That launch showed the terms instead, so the index did not move.
        assertEquals(0, Prefs.getInt(home, Prefs.KEY_APP_INDEX));

        HomeActivity moreApps = start(Robolectric.buildActivity(HomeActivity.class,
                new Intent(home, HomeActivity.class).putExtra("MORE_APP", 1)));
        // The index still reaches 1 here, yet no dialog with an ad image is shown.
        waitUntil(() -> Prefs.getInt(moreApps, Prefs.KEY_APP_INDEX) == 1);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog.findViewById(R.id.iv_ads) == null);
        }
    }
}
