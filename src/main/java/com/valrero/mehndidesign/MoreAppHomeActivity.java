/*
 * Shows the design held in AppState.selectedDesign. onCreate sets the toolbar title to the
 * design's name, wires four floating buttons, and then loads FashionHomeFragment into
 * content_frame after copying the design's URL into AppState.storeUrl. shareProduct puts that
 * stored URL into the shared text, so sharing relies on showProductFragment having run first.
 * selectedDesign must be set before this activity starts, because setupToolbar reads it outside
 * any try block.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.valrero.mehndidesign.fragment.FashionHomeFragment;
import com.valrero.mehndidesign.util.AppState;

/**
 * Show more app design
 */
public class MoreAppHomeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String logTag = MoreAppHomeActivity.class.getSimpleName();

    /**
     * onClick matches these by reference. Unlike the home screen, there is no more-apps button
     * here.
     */
    private FloatingActionButton saveFab, favoriteFab, termConditionFab, shareFab;
    private FloatingActionMenu actionMenu;

    /**
     * Must run after setContentView, because the buttons are looked up in the activity layout.
     */
    private void initFabs() {
        saveFab = (FloatingActionButton) findViewById(R.id.fab_save);
        favoriteFab = (FloatingActionButton) findViewById(R.id.fab_favorite);
        termConditionFab = (FloatingActionButton) findViewById(R.id.fab_term_con);
        actionMenu = (FloatingActionMenu) findViewById(R.id.fab_action_menu);
        shareFab = (FloatingActionButton) findViewById(R.id.fab_share);

        saveFab.setOnClickListener(this);
        favoriteFab.setOnClickListener(this);
        termConditionFab.setOnClickListener(this);
        shareFab.setOnClickListener(this);
    }

    /**
     * Stores the design's URL before adding the fragment, so the fragment and shareProduct both
     * see the current design. Concatenating with "" turns a null URL into the text "null". If
     * selectedDesign is null, the exception is caught and the frame stays empty.
     */
    private void showProductFragment() {

        try {
            Log.e(logTag, "Share.selectedProductModel : \n" + AppState.selectedDesign.toString());
            AppState.storeUrl = "" + AppState.selectedDesign.getUrl();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(R.id.content_frame, FashionHomeFragment.newInstance());
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is written into the custom tv_menu_title view. The toolbar's navigation button
     * goes to MoreAppBackClickListener.
     */
    private void setupToolbar() {

        // Setup the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.tv_menu_title);
        mTitle.setText(AppState.selectedDesign.getName());
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new MoreAppBackClickListener(this));
    }

    /**
     * Same terms dialog as on the home screen, except that the done button uses
     * DialogCancelListener.
     */
    private void showTermCondition() {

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
            btn_done.setOnClickListener(new DialogCancelListener(this, dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the design's name and AppState.storeUrl as plain text through a chooser. The URL is
     * whatever showProductFragment stored last.
     */
    private void shareProduct() {

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppState.selectedDesign.getName());
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download amazing application "+AppState.selectedDesign.getName()+" from play store.\n" +
                    "" + AppState.storeUrl);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sendIntent, "send"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch first calls actionMenu.close(true); the share button shares this design rather than
     * the app.
     */
    @Override
    public void onClick(View view) {

        if (view == saveFab){
            actionMenu.close(true);
            startActivity(new Intent(this, SaveActivity.class));
        } else if (view == favoriteFab){
            actionMenu.close(true);
            startActivity(new Intent(this, FavoriteActivity.class));
        } else if (view == termConditionFab) {
            actionMenu.close(true);
            showTermCondition();
        } else if (view == shareFab){
            actionMenu.close(true);
            shareProduct();
        }
    }

    /**
     * Order matters: setupToolbar needs the layout, and showProductFragment must set storeUrl
     * before any share action can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_home);
        setupToolbar();
        initFabs();
        showProductFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                shareProduct();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
