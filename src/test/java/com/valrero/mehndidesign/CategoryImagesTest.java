/*
 * Before each test it opens home category index 1, asserted to be Bridal Mehndi, and then drives
 * the buttons in that grid's rows. Tapping an image opens the details pager at that position, and
 * the website button records the host page URL and starts the web view. The heart flips a
 * favourite stored under the image's URL-encoded JSON, save writes the file once, and share starts
 * a chooser wrapping an ACTION_SEND. Most assertions read AppState's static fields, which carry
 * the data between screens.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrero.mehndidesign.database.FavoriteDatabase;
import com.valrero.mehndidesign.util.AppState;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A category's images, and what each of the grid's buttons does. */
@RunWith(RobolectricTestRunner.class)
public class CategoryImagesTest extends AppDriver {

    /**
     * Replaced by openBridalMehndi before each test, so each test starts from its own launch()
     * call.
     */
    private SubMenuItemActivity images;

    @Before
    public void openBridalMehndi() {
        images = openCategory(launch(), 1);
    }

    /**
     * Returns the resource id the row's heart drawable was created from, so tests compare against
     * the filled and unfilled mipmap ids instead of pixels.
     */
    private int heart(int position) {
        ImageView heart = (ImageView) inRow(images, position, R.id.btn_favorite);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheCategoryImagesAndOpensTheTappedOne() {
        assertEquals("Bridal Mehndi", ((TextView) images.findViewById(R.id.tv_menu_title)).getText().toString());
        assertEquals(2, gridCount(images));
        // Grid data sits in AppState.downloadedImages in row order; row 0 is image 1301, which the
        // website, heart and share checks depend on.
        assertEquals("1301", AppState.downloadedImages.get(0).optString("imageId"));

        inRow(images, 1, R.id.ivItemGridImage).performClick();
        DetailsActivity details = follow(images);
        // The tapped row index is stored in AppState, and the pager opens on that same page.
        assertEquals(1, AppState.selectedPosition);
        assertEquals(1, details.viewPager.getCurrentItem());
    }

    @Test
    public void websiteOpensTheHostPage() {
        inRow(images, 0, R.id.btn_website).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(images).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://pages.example/design/1301.html", AppState.hostPageUrl);
    }

    @Test
    public void heartTogglesTheFavouriteAndItsIcon() throws Exception {
        // The favourites store is queried with the URL-encoded string of the image's JSON object,
        // the same key the heart uses.
        String json = AppState.encodeUrl(AppState.downloadedImages.get(0).toString());
        FavoriteDatabase favorites = new FavoriteDatabase(images);
        assertEquals(R.mipmap.ic_un_filled_heart_small, heart(0));

        inRow(images, 0, R.id.btn_favorite).performClick();
        assertTrue(favorites.open().isFavorite(json));
        assertEquals(R.mipmap.ic_filled_heart_small, heart(0));
        // Only the tapped row's icon changes; row 1 stays unfilled.
        assertEquals(R.mipmap.ic_un_filled_heart_small, heart(1));

        inRow(images, 0, R.id.btn_favorite).performClick();
        assertFalse(favorites.open().isFavorite(json));
        assertEquals(R.mipmap.ic_un_filled_heart_small, heart(0));
    }

    @Test
    public void saveDownloadsTheImageOnceThenSaysItIsSaved() throws Exception {
        // The saved file is the image id plus .jpg inside the app folder.
        File saved = new File(AppState.appFolderPath, "1302.jpg");
        inRow(images, 1, R.id.btn_save).performClick();
        // The save finishes later, so the test waits for the success toast before comparing the
        // bytes with the served file.
        waitUntil(() -> "Download successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/img.example/content/1302.jpg")),
                Files.readAllBytes(saved.toPath()));

        // A second save finds the existing file and only shows a toast, so no wait is needed.
        inRow(images, 1, R.id.btn_save).performClick();
        assertEquals("Already saved image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsAndSharesTheFile() {
        inRow(images, 0, R.id.btn_share).performClick();
        waitUntil(() -> shadowOf(images).peekNextStartedActivity() != null);
        // The started activity is a chooser, and the real send intent is nested in it as
        // EXTRA_INTENT.
        Intent send = shadowOf(images).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(AppState.appFolderPath, "1301.jpg").getPath(), stream.getPath());
        assertEquals("Mehndi Design", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
