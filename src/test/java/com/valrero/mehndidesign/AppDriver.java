package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valrero.mehndidesign.database.DatabaseHelper;
import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as its users do: from SplashActivity on, with the stand-in content server
 * answering, following each started activity's intent.
 */
public abstract class AppDriver {

    private static final List<ActivityController<?>> screens = new ArrayList<>();
    static final String MENU_URL = "http://apps.example/HomeProducts/public/api/application/15";

    /** A first install: no database, no saved images, no state left by an earlier test. */
    @Before
    public void freshInstall() {
        stubs.ContentServer.start();
        // Every device has an id; Robolectric's has none until the host gives it one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e1d6a7c3b2f4d10");
        new File(DatabaseHelper.DATABASE_PATH).delete();
        new File(DatabaseHelper.DATABASE_PATH + "-journal").delete();
        File[] saved = new File(AppState.appFolderPath).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        AppState.homeCategories.clear();
        AppState.categoryImages.clear();
        AppState.downloadedImages.clear();
        AppState.savedImagePaths.clear();
        AppState.favoriteImages.clear();
        AppState.moreApps.clear();
        AppState.selectedDesign = null;
        AppState.currentDesign = null;
        AppState.selectedPosition = 0;
        ApiUrls.applicationApiUrl = MENU_URL;
    }

    /** Closes the screens this test opened, so none lays out over the next test's state. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        screens.clear();
    }

    /** Runs the main looper and the background tasks until the condition holds (10 s at most). */
    static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** A finger's tap on the view, put down at that time. */
    static void tap(View view, long downTime) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Picks the drawer item, as the user does, and lets its screen come up. */
    static void drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle(0);
    }

    /** The intent inside the chooser that the activity started last. */
    static Intent chosen(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The toolbar's navigation (back) button. */
    static void toolbarBack(Activity activity) {
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T start(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    /** Launches the app from its launcher activity and returns the home screen with its grid. */
    static HomeActivity launch() {
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class));
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = follow(splash);
        waitUntil(() -> gridCount(home) > 0 && AppState.currentDesign != null);
        return home;
    }

    /** Taps the home grid's category at that position and returns its image grid, loaded. */
    static SubMenuItemActivity openCategory(Activity home, int position) {
        inRow(home, position, R.id.ivItemGridImage).performClick();
        SubMenuItemActivity images = follow(home);
        waitUntil(() -> gridCount(images) > 0);
        return images;
    }

    /** The user allows the storage and contacts permissions that DetailsActivity asks for. */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_CONTACTS);
    }

    static RecyclerView grid(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.my_recycler_view);
    }

    static int gridCount(Activity activity) {
        RecyclerView grid = grid(activity);
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    /** The view with that id in the grid's row at that position, laid out as on screen. */
    static View inRow(Activity activity, int position, int id) {
        RecyclerView grid = grid(activity);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
