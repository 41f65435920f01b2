/*
 * Saves two designs through the category list and adds a non-JPEG file to the app folder. It then
 * checks the saved list from the drawer and from the floating button, the paged viewer, and
 * deletion behind a Yes/No dialog. A second test covers the empty case, where the list shows a
 * message and the button's screen shows a dialog whose positive button closes it.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valrero.mehndidesign.util.AppState;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Images saved through the app, listed from the drawer and the floating button. */
@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest extends AppDriver {

    @Test
    public void savedJpegsShowInBothListsOpenInTheViewerAndDeleteAfterYes() throws Exception {
        HomeActivity home = launch();
        SubMenuItemActivity images = openCategory(home, 0);
        for (int position = 0; position < 2; position++) {
            // Clearing toasts lets the wait below end only on the toast of this save, so the two
            // saves don't overlap.
            ShadowToast.reset();
            inRow(images, position, R.id.btn_save).performClick();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        // A PNG in the same folder; both lists still count two, so it is left out.
        assertTrue(new File(AppState.appFolderPath, "notes.png").createNewFile());

        drawer(home, R.id.nav_draw_save);
        assertEquals("Saved Images", ((TextView) home.findViewById(R.id.tv_menu_title)).getText().toString());
        assertEquals(2, gridCount(home));

        drawer(home, R.id.nav_home);
        home.findViewById(R.id.fab_save).performClick();
        SaveActivity saved = follow(home);
        assertEquals(2, gridCount(saved));
        // Tapping the second cell opens the viewer on page 1 of the same two images.
        inRow(saved, 1, R.id.ivItemGridImage).performClick();
        ViewSaveImagesActivity viewer = follow(saved);
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        viewer.findViewById(R.id.iv_back).performClick();
        assertTrue(viewer.isFinishing());

        // The file behind the first cell, read before any delete so it can be checked afterwards.
        File first = new File(AppState.savedImagePaths.get(0));
        inRow(saved, 0, R.id.iv_delete).performClick();
        // No keeps the file; Yes then deletes it and drops one cell from the grid.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(first.exists());
        inRow(saved, 0, R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(first.exists());
        assertEquals(1, gridCount(saved));
        toolbarBack(saved);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void withoutSavedImagesShowsTheEmptyMessageAndDialog() {
        HomeActivity home = launch();
        drawer(home, R.id.nav_draw_save);
        TextView empty = (TextView) home.findViewById(R.id.tv_empty_msg);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("You not selected any Save images.", empty.getText().toString());

        drawer(home, R.id.nav_home);
        home.findViewById(R.id.fab_save).performClick();
        SaveActivity saved = follow(home);
        // With nothing saved, the button's screen opens a support AlertDialog with the same
        // message; its positive button finishes the screen.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You not selected any Save images.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(saved.isFinishing());
    }
}
