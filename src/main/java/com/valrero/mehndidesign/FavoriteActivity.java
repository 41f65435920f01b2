/*
 * Lists the saved favorites in a two-column grid and rebuilds that list from FavoriteDatabase each
 * time the screen resumes, so changes made on other screens appear on return. Each row is decoded,
 * parsed as JSON and wrapped in a FavoriteModel held in the shared AppState.favoriteImages list,
 * which the adapter displays. When no favorites are found, a dialog says so and its button goes to
 * FavoriteExitDialogListener.
 */
package com.valrero.mehndidesign;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.util.Log;

import com.valrero.mehndidesign.adapter.FavoritesAdapter;
import com.valrero.mehndidesign.database.FavoriteDatabase;
import com.valrero.mehndidesign.model.FavoriteModel;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.widget.ClickableAdapter;

import org.json.JSONObject;

public class FavoriteActivity extends AppCompatActivity {
    /**
     * Built when the fields are initialised, with the activity as its context.
     */
    private FavoriteDatabase favoriteDb = new FavoriteDatabase(FavoriteActivity.this);
    private RecyclerView recyclerView;
    private LayoutManager layoutManager;
    private ClickableAdapter adapter;
    private static final String TAG = FavoriteActivity.class.getSimpleName();

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow goes to FavoriteBackClickListener.
        toolbar.setNavigationOnClickListener(new FavoriteBackClickListener(FavoriteActivity.this));
    }
    private void loadFavorites() {
        try {
            // Clears the shared list first so that repeated resumes do not append duplicates.
            AppState.favoriteImages.clear();
            Cursor cursor = favoriteDb.getAllFavorites();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Column 2 holds the encoded JSON text; columns 0 and 1 go into the model
                    // unchanged. A row that fails to parse ends the loop in the catch below, so
                    // the list is left partly filled and the grid is not rebuilt.
                    String data = AppState.decodeUrl(cursor.getString(2));
                    Log.e(TAG, "---------------------------------");
                    Log.e(TAG, " " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    FavoriteModel favoriteModel = new FavoriteModel(cursor.getString(0), cursor.getString(1), jsonObject);
                    AppState.favoriteImages.add(favoriteModel);
                } while (cursor.moveToNext());
            } else {
                Log.e(TAG, "Cursor null ");
            }
            cursor.close();
            setupList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
    }
    private void setupList() {
        setupRecyclerView();
        bindAdapter();
    }

    private void setupRecyclerView() {
        try {
            recyclerView.setHasFixedSize(true);
            // Two columns; a new layout manager and adapter are built on every resume.
            layoutManager = new GridLayoutManager(FavoriteActivity.this, 2);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new FavoritesAdapter(FavoriteActivity.this, AppState.favoriteImages);

            // When the list is empty, the adapter is still bound afterwards, so the grid shows
            // nothing behind the dialog.
            if (AppState.favoriteImages.size() == 0) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setMessage("You have not selected favorite image.");
                builder.setPositiveButton("Ok", new FavoriteExitDialogListener(FavoriteActivity.this));
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAdapter() {
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        setupToolbar();
        findViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the grid each time the user returns from
        // another screen.
        loadFavorites();
    }
}
