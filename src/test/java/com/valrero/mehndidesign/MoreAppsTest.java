/*
 * Checks the list of the maker's other apps held in AppState.moreApps. The list is reached three
 * ways: from the drawer, from the more-app floating button, and from a HomeActivity intent
 * carrying the MORE_APP extra. One entry is then opened in MoreAppHomeActivity, which loads its
 * own categories. Tapping a category sets ApiUrls.apiDataUrl before starting SubMenuItemActivity.
 * The save, favourite, terms, share and back controls are each checked by the activity they start
 * or the dialog they show.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The maker's other apps, and one of them opened with its categories and buttons. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest extends AppDriver {

    /**
     * Class name of the next activity started from this one; the shadow removes it from its queue,
     * so successive calls see successive starts.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsTheOtherAppsFromDrawerButtonAndMoreAppLaunch() {
        HomeActivity home = launch();
        assertEquals(2, AppState.moreApps.size());
        assertEquals("Mehndi Design", AppState.currentDesign.getName());

        drawer(home, R.id.nav_draw_fashion);
        assertEquals("More Fashion", text(home.findViewById(R.id.tv_menu_title)));
        assertEquals("Fashion Dresses", text(inRow(home, 0, R.id.tv_draw_more_name)));
        assertEquals(2, gridCount(home));

        drawer(home, R.id.nav_home);
        // The floating button shows the same list, and the action menu button is hidden while it
        // is up.
        home.findViewById(R.id.fab_more_app).performClick();
        idle(0);
        assertEquals("Bridal Styles", text(inRow(home, 1, R.id.tv_draw_more_name)));
        assertEquals(View.GONE, home.findViewById(R.id.fab_action_menu).getVisibility());

        // MORE_APP set to 1 opens the home screen straight onto the other-apps list, as its title
        // shows.
        Intent moreApps = new Intent(home, HomeActivity.class).putExtra("MORE_APP", 1);
        HomeActivity fromNotification = start(Robolectric.buildActivity(HomeActivity.class, moreApps));
        idle(0);
        assertEquals("More Fashion", text(fromNotification.findViewById(R.id.tv_menu_title)));
        assertEquals(2, gridCount(fromNotification));
    }

    @Test
    public void tappedAppShowsItsCategoriesAndButtons() {
        HomeActivity home = launch();
        drawer(home, R.id.nav_draw_fashion);
        inRow(home, 0, R.id.ll_draw_more_row).performClick();
        MoreAppHomeActivity other = follow(home);
        assertEquals("Fashion Dresses", text(other.findViewById(R.id.tv_menu_title)));
        // The opened app's categories arrive later, so the test waits until both grid rows exist.
        waitUntil(() -> gridCount(other) == 2);
        assertEquals("Casual Dresses", text(inRow(other, 1, R.id.tv_name)));

        inRow(other, 1, R.id.ivItemGridImage).performClick();
        assertEquals(SubMenuItemActivity.class.getName(), started(other));
        // Tapping the category sets the static data URL by the time SubMenuItemActivity is
        // started.
        assertEquals("http://catalog.example/HomeProducts/public/api/api_data/22/", ApiUrls.apiDataUrl);

        other.findViewById(R.id.fab_save).performClick();
        assertEquals(SaveActivity.class.getName(), started(other));
        other.findViewById(R.id.fab_favorite).performClick();
        assertEquals(FavoriteActivity.class.getName(), started(other));
        other.findViewById(R.id.fab_term_con).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(text(terms.findViewById(R.id.tv_term_condition_text)).startsWith("Terms of Use"));
        terms.findViewById(R.id.btn_done).performClick();
        // Done closes the terms dialog.
        assertTrue(!terms.isShowing());

        String link = "https://play.google.com/store/apps/details?id=com.example.fashiondresses";
        other.findViewById(R.id.fab_share).performClick();
        // Both the share button and the toolbar share item send text ending in the store link for
        // the opened app's package.
        assertTrue(chosen(other).getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        shadowOf(other).clickMenuItem(R.id.share);
        assertTrue(chosen(other).getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        toolbarBack(other);
        assertTrue(other.isFinishing());
    }
}
