/*
 * Runs the main screen: a navigation drawer, a toolbar title, a floating action menu and a content
 * frame whose fragment is swapped by index. onCreate builds the views through initViews, makes
 * sure the app folder exists, stores the display size and toolbar height in AppState, wires the
 * five floating buttons to onClick, and then picks the first fragment. It opens index 1 when the
 * launching intent carries a MORE_APP extra, as the intent from showNotification does, and index 0
 * otherwise. Drawer selections in onNavigationItemSelected and button clicks both go through showFragmentAt and
 * replaceFragment, or to the share, email and terms helpers. Background tasks start last, and only
 * when a network is available.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.NavigationView.OnNavigationItemSelectedListener;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.valrero.mehndidesign.fragment.FavouriteFragment;
import com.valrero.mehndidesign.fragment.HomeFragment;
import com.valrero.mehndidesign.fragment.MoreAppsFragment;
import com.valrero.mehndidesign.fragment.SavedImagesFragment;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.util.NetworkUtils;
import com.valrero.mehndidesign.util.Prefs;
import com.valrero.mehndidesign.util.RateDialog;

import java.io.File;

public class HomeActivity extends AppCompatActivity implements OnNavigationItemSelectedListener, View.OnClickListener {

    static final String logTag = HomeActivity.class.getSimpleName();

    /**
     * onClick compares the clicked view with each of these by reference, so they must be assigned
     * in onCreate before any click can arrive.
     */
    private FloatingActionButton saveFab, favoriteFab, termConditionFab, shareFab, moreAppFab;
    private FloatingActionMenu actionMenu;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private TextView titleView;

    LinearLayout mainLayout;
    private NavigationView navigationView;
    /**
     * Built in initViews as a HomeDrawerToggle and registered on drawerLayout as its drawer
     * listener.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Hides the floating action menu first and shows it again only for index 0, so the menu is
     * visible only over the home fragment. Indices 1 to 3 pick the more-apps, favourites and
     * saved-images fragments. Any other index, for example 7, falls back to the home fragment but
     * leaves the menu hidden.
     */
    private void showFragmentAt(int index) {
        actionMenu.setVisibility(View.GONE);
        switch (index) {

            case 0:
                actionMenu.setVisibility(View.VISIBLE);
                replaceFragment(HomeFragment.newInstance());
                break;

            case 1:

                replaceFragment(MoreAppsFragment.newInstance());


                break;

            case 2:
                replaceFragment(FavouriteFragment.newInstance());
                break;

            case 3:
                replaceFragment(SavedImagesFragment.newInstance());
                break;

            default:
                replaceFragment(HomeFragment.newInstance());
                break;
        }
    }

    /**
     * Finds the toolbar, title, drawer and navigation views, gives six drawer items the same
     * ic_nav_next image, sizes the drawer header and builds the drawer toggle. All of this sits in
     * one try block, so a failure at any step skips every later step and only prints the stack
     * trace. onCreate calls titleView.setText right after this, so it depends on titleView having
     * been set here.
     */
    private void initViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            titleView = (TextView) toolbar.findViewById(R.id.tv_menu_title);
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            navigationView = (NavigationView) findViewById(R.id.nav_view);
            mainLayout = (LinearLayout) findViewById(R.id.ll_Main);

            // Makes this activity receive drawer item selections through its onNavigationItemSelected override.
            navigationView.setNavigationItemSelectedListener(this);

            ImageView icon = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_home));
            icon.setImageResource(R.drawable.ic_nav_next);

            ImageView icon_more_fashion = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_draw_fashion));
            icon_more_fashion.setImageResource(R.drawable.ic_nav_next);

            ImageView icon_favourite = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_draw_favourite));
            icon_favourite.setImageResource(R.drawable.ic_nav_next);

            ImageView icon_save = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_draw_save));
            icon_save.setImageResource(R.drawable.ic_nav_next);

            ImageView icon_share = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_share));
            icon_share.setImageResource(R.drawable.ic_nav_next);

            ImageView icon_contact_us = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_contact_us));
            icon_contact_us.setImageResource(R.drawable.ic_nav_next);

            // On API 11 and above the platform actionBarSize attribute is read, otherwise the
            // app's own attribute. getDimensionPixelSize returns the -1 default when the theme
            // does not define it.
            int[] textAttr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                    ? new int[]{android.R.attr.actionBarSize} : new int[]{R.attr.actionBarSize};
            TypedArray typedArray = obtainStyledAttributes(textAttr);
            int actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
            typedArray.recycle();

            View mheader = navigationView.getHeaderView(0);

            // Only on Lollipop and later is the header resized: its ll_status strip gets the
            // status bar height and its ll_header_layout row gets the toolbar height, so the two
            // line up with the bars beside the drawer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                int statusHeight = 0;
                // getIdentifier returns 0 when no status_bar_height dimension exists, which leaves
                // statusHeight at 0 and collapses the strip to nothing.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {

                    statusHeight = getResources().getDimensionPixelSize(resourceId);
                }
                LinearLayout mhead_status = (LinearLayout) mheader.findViewById(R.id.ll_status);
                mhead_status.getLayoutParams().height = statusHeight;

                Log.e("statusBarHeight", " "+statusHeight);
                LinearLayout mnav_head = (LinearLayout) mheader.findViewById(R.id.ll_header_layout);
                // If the attribute was missing, actionBarHeight is -1, the same value as
                // LayoutParams.MATCH_PARENT, so the row fills its parent.
                mnav_head.getLayoutParams().height = actionBarHeight;
            }

            setSupportActionBar(toolbar);

            drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

            drawerToggle = new HomeDrawerToggle(this, this,
                    drawerLayout, toolbar, R.string.app_name, R.string.app_name);

            drawerLayout.setDrawerListener(drawerToggle);
            drawerToggle.syncState();

            getSupportActionBar().setTitle("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a plain-text ACTION_SEND whose subject is the app name and whose text holds a store
     * link built from getPackageName(). It always goes through a chooser titled send. Any
     * exception is printed and otherwise ignored.
     */
    private void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download amazing application " + getResources().getString(R.string.app_name) + " from play store.\n" +
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sendIntent, "send"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the match to email clients. The recipient goes
     * in EXTRA_EMAIL as a one-element array, and the subject is the app name.
     */
    private void sendEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); //only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.app_name));
      /*
          to see if there is any app to handle the intent only then app
          should start the Intent startActivity()
      */
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts notification id 1, and tapping it reopens HomeActivity with a MORE_APP extra, which
     * onCreate turns into the more-apps fragment. Request code 0 together with FLAG_UPDATE_CURRENT
     * means later calls reuse the same PendingIntent and update its extras. The fixed id means a
     * new notification replaces the earlier one instead of adding another.
     */
    final void showNotification() {
        try {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.appicon_m);

            Intent resultIntent = new Intent(this, HomeActivity.class);
            // onCreate checks only that this key is present; the value 1 is never read.
            resultIntent.putExtra("MORE_APP", 1);
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setAutoCancel(true).setDefaults(NotificationCompat.DEFAULT_ALL).setWhen(System.currentTimeMillis())
                    .setLargeIcon(icon)
                    .setSmallIcon(R.drawable.appicon_m)
                    .setTicker(getResources().getString(R.string.app_name))
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("Try now!")
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                    .setContentIntent(pIntent);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-width, untitled dialog holding whatever Prefs stores under term_condition.
     * onCreate starts TermsFetchTask whenever that value is empty. The done button gets a
     * HomeDismissListener for this dialog. Because cancelable and cancel-on-outside-touch are both
     * true, the back key or a tap outside also closes it.
     */
    final void showTermCondition() {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dlg_term_condition);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            TextView textView = (TextView) dialog.findViewById(R.id.tv_term_condition_text);
            textView.setText(com.valrero.mehndidesign.util.Prefs.getString(this, "term_condition"));


            Button btn_done = (Button) dialog.findViewById(R.id.btn_done);
            btn_done.setOnClickListener(new HomeDismissListener(this, dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each drawer item to a title and a fragment index: home 0, fashion 1, favourite 2 and
     * save 3. The share and contact items leave the title and fragment unchanged. The home item
     * sets the title to app_name, while onCreate uses the home string for the same fragment. Every
     * path ends with closeDrawer(Gravity.START) on the drawer layout and then returns true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {

            titleView.setText(getResources().getString(R.string.app_name));
            showFragmentAt(0);

        } else if (id == R.id.nav_draw_fashion) {

            titleView.setText(getResources().getString(R.string.more_fashion));
            showFragmentAt(1);
        } else if (id == R.id.nav_draw_favourite) {

            titleView.setText(getResources().getString(R.string.favorite_image));
            showFragmentAt(2);

        } else if (id == R.id.nav_draw_save) {

            titleView.setText(getResources().getString(R.string.save));
            showFragmentAt(3);

        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_contact_us) {
            sendEmail();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * A null fragment is ignored. Otherwise a new transaction places the fragment in
     * content_frame. If anything throws, the error is printed and the current fragment stays on
     * screen.
     */
    public void replaceFragment(android.support.v4.app.Fragment fragment) {

        if (fragment != null) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.content_frame, fragment);
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back never finishes the activity here, because super.onBackPressed is not called. Instead it
     * shows an exit dialog whose rate, no and yes buttons use RateClickListener,
     * HomeDialogCancelListener and HomeExitListener. A tap outside does not close the dialog, but
     * the back key can, since cancelable stays true.
     */
    @Override
    public void onBackPressed() {

        try {

            actionMenu.close(true);

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dlg_exit);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            Button btn_rate = (Button) dialog.findViewById(R.id.btn_rate);
            Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
            Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);

            btn_rate.setOnClickListener(new RateClickListener(this, dialog));
            btn_no.setOnClickListener(new HomeDialogCancelListener(this, dialog));
            btn_yes.setOnClickListener(new HomeExitListener(this, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch first calls actionMenu.close(true) and then acts. The more-apps button swaps in
     * fragment 1, but unlike the drawer path it does not change the toolbar title.
     */
    @Override
    public void onClick(View view) {

        if (view == saveFab) {
            actionMenu.close(true);
            startActivity(new Intent(this, SaveActivity.class));
        } else if (view == favoriteFab) {
            actionMenu.close(true);
            startActivity(new Intent(this, FavoriteActivity.class));
        } else if (view == termConditionFab) {
            actionMenu.close(true);
            showTermCondition();
        } else if (view == shareFab) {
            actionMenu.close(true);
            shareApp();
        } else if (view == moreAppFab) {
            actionMenu.close(true);
            showFragmentAt(1);
        }
    }

    /**
     * initViews must run right after setContentView, because titleView, which is set there, is
     * used further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        initViews();

        // Create the app folder if it is missing
        File file = new File(AppState.appFolderPath);
        // mkdir creates only the last segment of the path, so the parent of AppState.appFolderPath
        // must already exist. Its boolean result is not checked.
        if (!file.exists()) {
            file.mkdir();
        }
        RateDialog.maybeShowRatePrompt(this);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        android.graphics.Point point = new android.graphics.Point();

        display.getSize(point);

        // The width in pixels goes into AppState.screenWidth and the height into
        // AppState.screenHeight; for example, a 1080x1920 display stores 1080 and 1920.
        AppState.screenWidth = point.x;
        AppState.screenHeight = point.y;

        int[] textAttr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                ? new int[]{android.R.attr.actionBarSize} : new int[]{R.attr.actionBarSize};
        TypedArray typedArray = obtainStyledAttributes(textAttr);
        // The toolbar height attribute, or -1 if it is missing, is stored in
        // AppState.actionBarHeight.
        AppState.actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
        typedArray.recycle();
        Log.e(logTag, "Share.actionBarHeight : " + AppState.actionBarHeight);

        saveFab = (FloatingActionButton) findViewById(R.id.fab_save);
        favoriteFab = (FloatingActionButton) findViewById(R.id.fab_favorite);
        termConditionFab = (FloatingActionButton) findViewById(R.id.fab_term_con);
        actionMenu = (FloatingActionMenu) findViewById(R.id.fab_action_menu);
        shareFab = (FloatingActionButton) findViewById(R.id.fab_share);
        moreAppFab = (FloatingActionButton) findViewById(R.id.fab_more_app);

        saveFab.setOnClickListener(this);
        favoriteFab.setOnClickListener(this);
        termConditionFab.setOnClickListener(this);
        shareFab.setOnClickListener(this);
        moreAppFab.setOnClickListener(this);

        // Only the presence of the key matters. A launch from showNotification's intent opens the
        // more-apps fragment with its title, and any other launch opens home.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("MORE_APP")) {
            titleView.setText(getResources().getString(R.string.more_fashion));
            showFragmentAt(1);
        } else {

            titleView.setText(getResources().getString(R.string.home));
            showFragmentAt(0);
        }

        // If the terms flag reads "false" or no terms text is stored, TermsFetchTask runs.
        // Otherwise HomeAppListTask runs with the argument "1". Without a network neither task
        // starts, so this step does nothing offline.
        String termPref = Prefs.getString(HomeActivity.this, Prefs.KEY_TERMS_ACCEPTED);
        if (termPref.equals("false") || Prefs.getString(HomeActivity.this, "term_condition").length() == 0) {

            if (NetworkUtils.isNetworkAvailable(this))
                new TermsFetchTask(HomeActivity.this).execute();

        } else {
            if (NetworkUtils.isNetworkAvailable(this))
                new HomeAppListTask(HomeActivity.this).execute("1");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the share item is handled here. Every item is still passed to the superclass, and its
     * result is what gets returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                shareApp();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
