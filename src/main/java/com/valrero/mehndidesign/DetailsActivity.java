/*
 * Shows the images held in AppState.downloadedImages in a swipeable pager, opening at
 * AppState.selectedPosition, with a toolbar titled from the selected category and a bar of action
 * buttons over the image. One Handler orders the show and hide steps: hideControls and
 * showControls each cancel the other's pending runnable before posting their own 300 ms later, and
 * scheduleHide restarts a separate auto-hide countdown. Every button goes through onClick, which
 * reads the JSON entry for the pager's current item. Depending on the button, it loads that entry
 * as wallpaper, opens its host page, downloads or shares it as appFolderPath/imageId.jpg, or
 * toggles it in the favorites database. Save, share and wallpaper first need three runtime
 * permissions, requested under code 200.
 */
package com.valrero.mehndidesign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrero.mehndidesign.database.FavoriteDatabase;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.util.NetworkUtils;
import com.valrero.mehndidesign.view.ExtendedViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class DetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Every show, hide and auto-hide runnable is posted to this one handler, so removeCallbacks on
     * it can cancel a pending step that would undo the current one.
     */
    private final Handler handler = new Handler();
    static final String TAG = DetailsActivity.class.getSimpleName();
    View contentView, fullscreenControls;
    FavoriteDatabase favoriteDb;
    private int screenWidth, screenHeight;
    /**
     * True while the toolbar and button bar are shown; toggleControls branches on it, and
     * initViews sets it to true.
     */
    private boolean controlsVisible;
    private ImageButton wallpaperButton;
    private ImageButton websiteButton;
    private ImageButton saveButton;
    private ImageButton shareButton;
    ImageButton favoriteButton;

    TextView linkText;
    private LinearLayout linkLayout;
    ExtendedViewPager viewPager;
    /**
     * Each runnable receives this activity so it can act on its views when the handler runs it.
     */
    private final Runnable hideSystemUiRunnable = new HideSystemUiRunnable(DetailsActivity.this);
    private final Runnable showControlsRunnable = new DetailsActionBarRunnable(DetailsActivity.this);
    private final Runnable hideControlsRunnable = new HideControlsRunnable(DetailsActivity.this);
    private DetailsPagerAdapter pagerAdapter;
    ProgressDialog progressDialog;

    /**
     * One listener instance is shared by all action buttons and the link row.
     */
    private final View.OnTouchListener touchListener = new DetailsTouchListener(this);

    /**
     * The database helper is built in the constructor, before onCreate, with the activity as its
     * context; favorite clicks open and close it around each use.
     */
    public DetailsActivity() {
        favoriteDb = new FavoriteDatabase(this);
    }

    /**
     * Only the positive button gets a listener; Cancel just dismisses the dialog.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", onClickListener)
            .setNegativeButton("Cancel", null).create().show();
    }

    // Re-schedules the hide runnable after the given delay.
    final void scheduleHide(int delayMillis) {
        // Removing first keeps at most one hide pending, so each call restarts the delay instead
        // of stacking a second hide.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, delayMillis);
    }

    private void initViews() {
        // Reads the display size in pixels; the views found below must exist in activity_details,
        // so this runs after setContentView.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        controlsVisible = true;
        fullscreenControls = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        wallpaperButton = (ImageButton) findViewById(R.id.btn_wallpaper);
        websiteButton = (ImageButton) findViewById(R.id.btn_website);
        saveButton = (ImageButton) findViewById(R.id.btn_save);
        shareButton = (ImageButton) findViewById(R.id.btn_share);
        favoriteButton = (ImageButton) findViewById(R.id.btn_favorite);

        linkText = (TextView) findViewById(R.id.tv_link);
        linkLayout = (LinearLayout) findViewById(R.id.ll_link);
    }

    private void setupViewPager() {
        try {
            // Taps on the image area go to DetailsClickListener.
            contentView.setOnClickListener(new DetailsClickListener(DetailsActivity.this));
            viewPager = (ExtendedViewPager) findViewById(R.id.viewpager);
            pagerAdapter = new DetailsPagerAdapter(DetailsActivity.this, DetailsActivity.this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new DetailsPageChangeListener(DetailsActivity.this));
            // Opens on the item chosen before this screen; the position indexes the same list that
            // onClick reads through getCurrentItem.
            viewPager.setCurrentItem(AppState.selectedPosition);

            // This activity handles every click itself and tells the buttons apart by reference in
            // onClick.
            favoriteButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            wallpaperButton.setOnClickListener(this);
            websiteButton.setOnClickListener(this);
            linkText.setOnClickListener(this);
            linkLayout.setOnClickListener(this);
            // Touching any control restarts the auto-hide countdown.
            favoriteButton.setOnTouchListener(touchListener);
            saveButton.setOnTouchListener(touchListener);
            shareButton.setOnTouchListener(touchListener);
            wallpaperButton.setOnTouchListener(touchListener);
            websiteButton.setOnTouchListener(touchListener);
            linkLayout.setOnTouchListener(touchListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitleTextColor(Color.WHITE);
            TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.tv_menu_title);
            // The title comes from the name field of the category JSON chosen before this screen;
            // if that field is absent, a JSONException is caught below and the back button gets no
            // listener.
            toolbarTitle.setText(AppState.selectedCategory.getString("name"));
            ImageView backButton = (ImageView) toolbar.findViewById(R.id.iv_back);
            setSupportActionBar(toolbar);
            getSupportActionBar();
            backButton.setOnClickListener(new DetailsBackClickListener(DetailsActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasStoragePermissions() {
        int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readContactPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);

        // All three permissions must be granted; if any one is missing this returns false, and the
        // caller requests all three instead of acting.
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED || writeStoragePermission != PackageManager.PERMISSION_GRANTED || readContactPermission != PackageManager.PERMISSION_GRANTED)
            return false;
        else
            return true;
    }

    /**
     * Requests the storage and contacts permissions.
     */
    private void requestStoragePermissions() {
        // Code 200 is matched in onRequestPermissionsResult, which reads the results at indexes 0,
        // 1 and 2 in this same order.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, 200);
    }

    final void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        fullscreenControls.setVisibility(View.GONE);
        controlsVisible = false;
        // Cancels a pending show so that a quick second tap cannot bring the controls back after
        // they are hidden; the system UI is hidden 300 ms later by its own runnable.
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideSystemUiRunnable, 300);
    }

    @SuppressLint("InlinedApi")
    private void showControls() {
        // Lays the content out behind the status and navigation bars so it does not jump when they
        // return; a pending system UI hide is cancelled so it cannot undo this, and the controls
        // appear after 300 ms.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        controlsVisible = true;
        handler.removeCallbacks(hideSystemUiRunnable);
        handler.postDelayed(showControlsRunnable, 300);
    }

    public Uri saveBitmap(Bitmap bitmap, String imagePath) {
        Uri fileUri = null;
        try {
            // Keeps only the last path segment, so images/x/flower.jpg gives flower.jpg, and
            // writes the bitmap under appFolderPath with that name, replacing any existing
            // contents.
            String fileName = imagePath.substring(imagePath.lastIndexOf('/') + 1);
            File file = new File(AppState.appFolderPath + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream ostream = new FileOutputStream(file);
            // Writes a JPEG at quality 100; on an IOException the error is printed and null is
            // returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            ostream.close();
            fileUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileUri;
    }

    public void shareFile(File file) {
        Log.e(TAG, "SHARE_LINK : " + AppState.storeUrl);

        Log.e(TAG, "file" + file.getAbsolutePath());
        // Sends the file as an image stream, with the design name as subject and the store URL as
        // text, through a system chooser; if the file does not exist, nothing is sent.
        if (file != null) {
            try {
                if (file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    intent.putExtra(Intent.EXTRA_SUBJECT, AppState.selectedDesign.getName());
                    intent.putExtra(Intent.EXTRA_TEXT, AppState.storeUrl);
                    startActivity(Intent.createChooser(intent, "Share Fashion Image"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadImage(String url) {
        // Picasso fetches the URL asynchronously and hands the bitmap to WallpaperTarget, which
        // also receives the URL.
        com.squareup.picasso.Picasso.with(getApplicationContext()).load(url).into(new WallpaperTarget(DetailsActivity.this, url));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    @Override
    public void onClick(View view) {
        try {
            // Buttons are compared by reference with the fields set in initViews.
            if (view == wallpaperButton) {
                if (hasStoragePermissions()) {
                    // The pager position indexes AppState.downloadedImages directly, so the
                    // adapter must show that list in the same order.
                    JSONObject jsonObj = AppState.downloadedImages.get(viewPager.getCurrentItem());
                    loadImage(jsonObj.getString("contentUrl"));
                } else {
                    requestStoragePermissions();
                }
            } else if (view == websiteButton || view == linkText || view == linkLayout) {
                JSONObject jsonObj = AppState.downloadedImages.get(viewPager.getCurrentItem());
                // The page URL is handed over through shared AppState rather than the intent, so
                // it must be set before WebViewActivity starts.
                AppState.hostPageUrl = jsonObj.getString("hostPageUrl");
                Intent intent = new Intent(DetailsActivity.this, WebViewActivity.class);
                startActivity(intent);
            } else if (view == saveButton) {
                if (hasStoragePermissions()) {
                    // mkdir creates only the last folder, so the parent of appFolderPath must
                    // already exist.
                    File folder = new File(AppState.appFolderPath);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    JSONObject jsonObj = AppState.downloadedImages.get(viewPager.getCurrentItem());
                    String imagePath = jsonObj.getString("contentUrl");
                    // The target name is the entry's imageId plus .jpg, so imageId 42 becomes
                    // appFolderPath/42.jpg; if a file with that name exists, it counts as already
                    // saved and nothing is downloaded.
                    String filePath = AppState.appFolderPath + "/" + AppState.downloadedImages.get(viewPager.getCurrentItem()).getString("imageId") + ".jpg";
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // Without a network, the click does nothing and shows no message.
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            new DetailsDownloadTask(DetailsActivity.this).execute(imagePath, filePath);
                        }
                    } else {
                        Toast.makeText(DetailsActivity.this, "Already saved image.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    requestStoragePermissions();
                }
            } else if (view == shareButton) {
                if (hasStoragePermissions()) {
                    JSONObject jsonObj = AppState.downloadedImages.get(viewPager.getCurrentItem());
                    String imagePath = jsonObj.getString("contentUrl");
                    String filePath = AppState.appFolderPath + "/" + AppState.downloadedImages.get(viewPager.getCurrentItem()).getString("imageId") + ".jpg";
                    // Share downloads to the same path as save, even when that file already
                    // exists, and only when a network is available.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        new DetailsShareTask(DetailsActivity.this).execute(imagePath, filePath);
                    }
                } else {
                    requestStoragePermissions();
                }
            } else if (view == favoriteButton) {
                favoriteDb.open();
                // The lookup key is the encoded JSON text of the current item; -1 means no row
                // matches, so the click adds the item, otherwise the row with the found id is
                // deleted. The heart icon changes before the database does.
                int result = favoriteDb.getFavoriteId(AppState.encodeUrl(AppState.downloadedImages.get(viewPager.getCurrentItem()).toString()));
                Log.e(TAG, "result :-- " + result);
                if (result != -1) {
                    favoriteButton.setImageResource(R.mipmap.ic_un_filled_heart);
                    favoriteDb.deleteFavorite(result + "");
                } else {
                    favoriteButton.setImageResource(R.mipmap.ic_filled_heart);
                    JSONObject jsonObject = AppState.downloadedImages.get(viewPager.getCurrentItem());
                    // Stored under the source tag BING; FavoriteActivity decodes column 2 of each
                    // row before parsing it as JSON.
                    favoriteDb.insertFavorite("BING", jsonObject.toString());
                }
                favoriteDb.close();
            }
        } catch (Exception e) {
            // Any exception, such as a field missing from the entry, is printed and the rest of
            // that click's work is skipped.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // setupToolbar runs first; setupViewPager needs the views that initViews finds, so those
        // two must stay in this order.
        setupToolbar();
        initViews();
        setupViewPager();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            // Id 0 builds a horizontal progress dialog out of 100, shows it and keeps it in
            // progressDialog; any other id returns null.
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading file. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                dialog = progressDialog;
                break;
            default:
                break;
        }
        return dialog;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            // The home item navigates to the parent activity declared for this one instead of just
            // finishing.
            NavUtils.navigateUpFromSameTask(this);
            handled = true;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // An empty result array, as when the request is interrupted, does nothing.
                if (grantResults.length > 0) {
                    boolean READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_CONTACTS = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    // When all three are granted, nothing more happens here; the user taps the
                    // button again to act.
                    if (READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE && READ_CONTACTS) {

                    } else {
                        // On API 23 and later, if a permission was denied and the system still
                        // allows explaining read storage, a dialog asks again through
                        // DetailsPermissionDialogListener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                showConfirmDialog("You need to allow access to both the permissions", new DetailsPermissionDialogListener(DetailsActivity.this));
                                return;
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
