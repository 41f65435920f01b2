/*
 * Checks the launch path. The splash screen copies the bundled SQL asset to the database path and,
 * after a delay, starts home with fade animations and finishes. The second test checks home's
 * first screen: three category cells, a six-item drawer whose items each carry the next-arrow
 * icon, five floating buttons under one menu, and a visible share menu item.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.github.clans.fab.FloatingActionMenu;
import com.valrero.mehndidesign.database.DatabaseHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash copies the database and opens home, whose grid shows the categories. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppDriver {

    @Test
    public void splashCopiesTheDatabaseAndFadesIntoHome() throws Exception {
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class));
        // After 900 ms nothing has started yet, so the splash waits longer than that before
        // opening home.
        idle(900);
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        // The copy must match the asset byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/mehndidesign.sql")),
                Files.readAllBytes(Paths.get(DatabaseHelper.DATABASE_PATH)));
    }

    @Test
    public void homeShowsTheServedCategoriesDrawerButtonsAndShare() {
        HomeActivity home = launch();
        assertEquals("Home", text(home.findViewById(R.id.tv_menu_title)));
        assertEquals(3, gridCount(home));
        // Cells keep the served order: the first and third names are checked.
        assertEquals("Arabic Mehndi", text(inRow(home, 0, R.id.tv_name)));
        assertEquals("Simple Mehndi", text(inRow(home, 2, R.id.tv_name)));

        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertEquals(6, drawer.size());
        for (int i = 0; i < drawer.size(); i++) {
            ImageView next = (ImageView) MenuItemCompat.getActionView(drawer.getItem(i));
            // getCreatedFromResId tells which drawable resource the icon was loaded from.
            assertEquals(R.drawable.ic_nav_next, shadowOf(next.getDrawable()).getCreatedFromResId());
        }
        FloatingActionMenu buttons = (FloatingActionMenu) home.findViewById(R.id.fab_action_menu);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        for (int id : new int[]{R.id.fab_save, R.id.fab_favorite, R.id.fab_term_con, R.id.fab_share, R.id.fab_more_app}) {
            // Each button's direct parent must be the menu, not just somewhere in the layout.
            assertEquals(buttons, home.findViewById(id).getParent());
        }
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.share).isVisible());
    }
}
