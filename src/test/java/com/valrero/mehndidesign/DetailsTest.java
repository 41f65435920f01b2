/*
 * Opens the details pager on the second image of the first category and checks paging, the show
 * and hide rules for its controls, and each of its buttons. Tests that write files call
 * grantStorage before opening. Without that grant, save asks for permissions with request code
 * 200, and a refusal where a rationale is due raises an explanation whose OK asks again.
 * Downloaded files take the image id as their name in AppState.appFolderPath. The link text
 * follows whichever page the pager shows.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valrero.mehndidesign.database.FavoriteDatabase;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.view.ZoomImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The details viewer, its controls and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends AppDriver {

    /** The details of the second image of the first category, opened from the grid. */
    private DetailsActivity openDetails() {
        // Category index 0, asserted as Arabic Mehndi, whose row 1 is image 1202, the file name
        // every download check below expects.
        SubMenuItemActivity images = openCategory(launch(), 0);
        inRow(images, 1, R.id.ivItemGridImage).performClick();
        return follow(images);
    }

    @Test
    public void pagesThroughTheCategoryFromTheTappedImage() throws Exception {
        DetailsActivity details = openDetails();
        // The adapter holds the whole category, two images, while the current item is the tapped
        // index 1.
        assertEquals(2, details.viewPager.getAdapter().getCount());
        assertEquals(1, details.viewPager.getCurrentItem());
        assertEquals("Arabic Mehndi", ((TextView) details.findViewById(R.id.tv_menu_title)).getText().toString());
        assertEquals(AppState.downloadedImages.get(1).getString("contentUrl"), text(details.linkText));
        // Turning to page 0 switches the link text to that image's contentUrl.
        details.viewPager.setCurrentItem(0);
        assertEquals(AppState.downloadedImages.get(0).getString("contentUrl"), text(details.linkText));
        details.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void tapsToggleAndDoubleTapHidesTheControls() {
        DetailsActivity details = openDetails();
        // The last attached child of the pager is taken as the zoomable page being tapped.
        ZoomImageView page = (ZoomImageView) details.viewPager.getChildAt(details.viewPager.getChildCount() - 1);
        // Tap times come from the uptime clock, so the later pair 100 ms apart registers as a
        // double tap.
        long now = SystemClock.uptimeMillis();

        tap(page, now);
        // 400 ms is let pass before each visibility check so the tap's handling has run.
        idle(400);
        assertEquals(View.GONE, details.fullscreenControls.getVisibility());
        assertFalse(details.getSupportActionBar().isShowing());

        // The content view's click, not a tap on the page, brings the controls and action bar
        // back.
        details.contentView.performClick();
        idle(400);
        assertEquals(View.VISIBLE, details.fullscreenControls.getVisibility());
        assertTrue(details.getSupportActionBar().isShowing());

        now = SystemClock.uptimeMillis();
        tap(page, now);
        // A second tap 100 ms after the first makes a double tap, which hides the controls and
        // zooms the page to scale 2.
        tap(page, now + 100);
        idle(400);
        assertEquals(View.GONE, details.fullscreenControls.getVisibility());
        assertEquals(2f, page.getScaleX(), 0f);
    }

    @Test
    public void touchingAControlHidesThemThreeSecondsLater() {
        DetailsActivity details = openDetails();
        View save = details.findViewById(R.id.btn_save);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent, with no click, so merely touching a control starts the
        // timer.
        save.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // At 2.9 s the controls are still up; the next 0.2 s crosses the 3 s mark and they hide.
        idle(2900);
        assertEquals(View.VISIBLE, details.fullscreenControls.getVisibility());
        idle(200);
        assertEquals(View.GONE, details.fullscreenControls.getVisibility());
    }

    @Test
    public void wallpaperSavesTheImageAndOffersIt() {
        grantStorage();
        DetailsActivity details = openDetails();
        details.findViewById(R.id.btn_wallpaper).performClick();
        // The intent offered through the chooser asks another app to attach the saved 1202.jpg,
        // which is how the image is offered as wallpaper.
        Intent attach = chosen(details);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(new File(AppState.appFolderPath, "1202.jpg")), attach.getData());
    }

    @Test
    public void websiteAndLinkOpenTheHostPage() {
        DetailsActivity details = openDetails();
        for (int id : new int[]{R.id.btn_website, R.id.tv_link, R.id.ll_link}) {
            // hostPageUrl is blanked before each click, so each assertion proves that click set it
            // and not an earlier one.
            AppState.hostPageUrl = " ";
            details.findViewById(id).performClick();
            assertEquals(WebViewActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
            assertEquals("http://pages.example/design/1202.html", AppState.hostPageUrl);
        }
    }

    @Test
    public void saveDownloadsWithProgressThenSaysItIsSaved() {
        grantStorage();
        DetailsActivity details = openDetails();
        details.findViewById(R.id.btn_save).performClick();
        // The progress dialog shows right after the click; the file and toast are checked only
        // once it closes.
        assertTrue(details.progressDialog.isShowing());
        waitUntil(() -> !details.progressDialog.isShowing());
        assertTrue(new File(AppState.appFolderPath, "1202.jpg").length() > 0);
        assertEquals("Download successfully.", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.btn_save).performClick();
        assertEquals("Already saved image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsAndSharesTheFile() {
        grantStorage();
        DetailsActivity details = openDetails();
        details.findViewById(R.id.btn_share).performClick();
        Intent send = chosen(details);
        assertEquals(Uri.fromFile(new File(AppState.appFolderPath, "1202.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Mehndi Design", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sharing downloads the file first, so the download toast also appears.
        assertEquals("Download successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOfAnImageTheServerLacksSaysSoAndLeavesNoFile() throws Exception {
        grantStorage();
        DetailsActivity details = openDetails();
        // Pointing the shown image at a path the server lacks makes the download fail.
        AppState.downloadedImages.get(1).put("contentUrl", "http://img.example/content/gone.jpg");
        details.findViewById(R.id.btn_share).performClick();
        waitUntil(() -> !details.progressDialog.isShowing());
        assertEquals("Download failed.", ShadowToast.getTextOfLatestToast());
        // After the failure no partial file remains and no share activity has been started.
        assertFalse(new File(AppState.appFolderPath, "1202.jpg").exists());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void heartTogglesTheFavourite() throws Exception {
        DetailsActivity details = openDetails();
        // The favourite key is the URL-encoded JSON of image index 1.
        String json = AppState.encodeUrl(AppState.downloadedImages.get(1).toString());
        details.favoriteButton.performClick();
        assertTrue(new FavoriteDatabase(details).open().isFavorite(json));
        // The details heart uses the large mipmaps, unlike the grid's small ones.
        assertEquals(R.mipmap.ic_filled_heart, shadowOf(details.favoriteButton.getDrawable()).getCreatedFromResId());
        details.favoriteButton.performClick();
        assertFalse(new FavoriteDatabase(details).open().isFavorite(json));
        assertEquals(R.mipmap.ic_un_filled_heart, shadowOf(details.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutPermissionsAsksForThemAndExplainsAfterARefusal() {
        DetailsActivity details = openDetails();
        details.findViewById(R.id.btn_save).performClick();
        // Without storage granted, save only requests permissions with code 200 and writes
        // nothing.
        assertEquals(200, shadowOf(details).getLastRequestedPermission().requestCode);
        assertFalse(new File(AppState.appFolderPath, "1202.jpg").exists());

        // Having the system report that a rationale is due for reading storage steers the refusal
        // into the explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        int denied = PackageManager.PERMISSION_DENIED;
        // The refusal is fed straight into the callback, with three null names and every result
        // denied.
        details.onRequestPermissionsResult(200, new String[3], new int[]{denied, denied, denied});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access to both the permissions", shadowOf(rationale).getMessage().toString());
        // The earlier request is kept for an identity comparison, proving OK made a new request
        // instead of leaving the old one as the last.
        Object firstRequest = shadowOf(details).getLastRequestedPermission();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNotSame(firstRequest, shadowOf(details).getLastRequestedPermission());
        assertEquals(200, shadowOf(details).getLastRequestedPermission().requestCode);
    }
}
