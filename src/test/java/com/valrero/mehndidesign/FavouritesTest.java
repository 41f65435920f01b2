/*
 * Marks an image as a favourite from a category grid and then follows it along two routes. One is
 * the home drawer's favourites list, whose tap opens a one-page viewer where taps and double taps
 * toggle the toolbar. The other is the floating button's FavoriteActivity, whose delete icon asks
 * for confirmation. Stored favourites are counted directly from DatabaseHelper, so deletions are
 * checked in the database and not only in the grid. The second test covers having no favourites,
 * where the drawer shows a message and FavoriteActivity shows a dialog whose OK closes it.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.valrero.mehndidesign.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Favourites made with the heart, listed from the drawer and the floating button. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppDriver {

    /**
     * Counts the rows of the favourites cursor and closes it, so no cursor stays open between
     * checks.
     */
    private static int rows(HomeActivity home) {
        android.database.Cursor cursor = new DatabaseHelper(home).getFavorites();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void favouriteShowsInBothListsOpensInTheViewerAndDeletesAfterYes() {
        HomeActivity home = launch();
        SubMenuItemActivity images = openCategory(home, 0);
        inRow(images, 1, R.id.btn_favorite).performClick();

        // The drawer swaps the home screen's content in place, so the title and grid are read from
        // home itself.
        drawer(home, R.id.nav_draw_favourite);
        assertEquals("Favorite Images", ((TextView) home.findViewById(R.id.tv_menu_title)).getText().toString());
        assertEquals(1, gridCount(home));
        inRow(home, 0, R.id.ivItemGridImage).performClick();
        ViewFavoriteImageActivity viewer = follow(home);
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
        View page = viewer.viewPager.getChildAt(0);
        // One tap hides the viewer's toolbar and another single tap shows it again; 400 ms is let
        // pass after each.
        tap(page, SystemClock.uptimeMillis());
        idle(400);
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        tap(page, SystemClock.uptimeMillis());
        idle(400);
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
        long now = SystemClock.uptimeMillis();
        // Two taps 100 ms apart form a double tap, which leaves the toolbar hidden.
        tap(page, now);
        tap(page, now + 100);
        idle(400);
        assertEquals(View.GONE, viewer.toolbar.getVisibility());

        drawer(home, R.id.nav_home);
        home.findViewById(R.id.fab_favorite).performClick();
        FavoriteActivity favorites = follow(home);
        assertEquals(1, gridCount(favorites));
        inRow(favorites, 0, R.id.iv_delete).performClick();
        // Answering No keeps the row in the database.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(1, rows(home));
        inRow(favorites, 0, R.id.iv_delete).performClick();
        // Yes removes it from both the database and the grid.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, rows(home));
        assertEquals(0, gridCount(favorites));
        toolbarBack(favorites);
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void withoutFavouritesShowsTheEmptyMessageAndDialog() {
        HomeActivity home = launch();
        drawer(home, R.id.nav_draw_favourite);
        TextView empty = (TextView) home.findViewById(R.id.tv_empty_msg);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("You have not selected favorite image.", empty.getText().toString());

        drawer(home, R.id.nav_home);
        home.findViewById(R.id.fab_favorite).performClick();
        FavoriteActivity favorites = follow(home);
        // This is a support-library AlertDialog, so it is taken as the latest plain dialog and its
        // text is read from the framework message view.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have not selected favorite image.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(favorites.isFinishing());
    }
}
