/*
 * Lists the .jpg files in AppState.appFolderPath in a two-column grid. onCreate sets up the
 * toolbar and finds the RecyclerView, and then loadSavedImages rebuilds the shared
 * AppState.savedImagePaths list from the folder. Its finally block always configures the grid and
 * attaches a SaveImagesAdapter over that list, even when the scan fails. An empty list also brings
 * up a message with an Ok action.
 */
package com.valrero.mehndidesign;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.util.Log;

import com.valrero.mehndidesign.adapter.SaveImagesAdapter;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.widget.ClickableAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * It extends {@link AppCompatActivity} to show the saved images on grid
 */
public class SaveActivity extends AppCompatActivity {

    private  static final String logTag = SaveActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    private LayoutManager layoutManager;
    private ClickableAdapter imageAdapter;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Toolbar navigation clicks go to BackClickListener.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
    }

    /**
     * configureRecyclerView creates imageAdapter, which attachAdapter then sets on the view, so
     * the two calls cannot be swapped.
     */
    private void setupRecyclerView() {
        configureRecyclerView();
        attachAdapter();
    }

    private void configureRecyclerView() {

        try {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            recyclerView.setHasFixedSize(true);

            // A span count of 2 gives two images per row.
            layoutManager = new GridLayoutManager(SaveActivity.this, 2);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter receives the same AppState.savedImagePaths list that loadSavedImages has
            // just filled.
            imageAdapter = new SaveImagesAdapter(this, AppState.savedImagePaths);
            // When no image was found, the message and an Ok action with CancelBackClickListener
            // are set on adb before adb.show() is called.
            if (AppState.savedImagePaths.size() == 0){
                android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(this);
                adb.setMessage("You not selected any Save images.");
                adb.setPositiveButton("Ok", new CancelBackClickListener(this));
                adb.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachAdapter(){
        // specify an adapter
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Clears AppState.savedImagePaths and then keeps every file whose text after the last dot equals
     * jpg in any case. For example, photo.JPG matches, but photo.jpeg and photo.png do not. It
     * returns the matching File objects, while their absolute paths go into savedImagePaths. If the
     * folder is missing, listFiles returns null and the loop throws. That exception is caught, so
     * the finally block still builds the grid, here over an empty list.
     */
    public ArrayList loadSavedImages(String Path) {
        ArrayList desired_images = new ArrayList();
        try {
            AppState.savedImagePaths.clear();
            File dir = new File(Path);
            File[] listFile = dir.listFiles();
            for (File file : listFile) {
                String[] s = file.toString().split("\\.");
                if ((s[s.length - 1]).equalsIgnoreCase("jpg")) {
                    desired_images.add(file);
                    Log.e(logTag, "File path  : "+file.getAbsolutePath());
                    AppState.savedImagePaths.add(file.getAbsolutePath());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setupRecyclerView();
        }
        return desired_images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        setupToolbar();
        // Must come before loadSavedImages, because its finally block uses recyclerView.
        initRecyclerView();
        try {
            loadSavedImages(AppState.appFolderPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
