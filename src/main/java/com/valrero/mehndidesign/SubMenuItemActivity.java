/*
 * Shows the images of the category held in AppState.selectedCategory. onCreate fetches
 * ApiUrls.apiDataUrl into AppState.downloadedImages through SubMenuImagesTask, which then calls
 * showImages. The grid's five buttons all report to onItemClick, which tells them apart by the
 * clicked view's id.
 */
package com.valrero.mehndidesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrero.mehndidesign.adapter.ImageAdapter;
import com.valrero.mehndidesign.adapter.ItemClickListener;
import com.valrero.mehndidesign.database.FavoriteDatabase;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.util.NetworkUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * The activity is its own ItemClickListener, handed to ImageAdapter in showImages.
 */
public class SubMenuItemActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Built during field initialisation, before onCreate; it is opened and closed around each
     * toggle.
     */
    private final FavoriteDatabase favoriteDb = new FavoriteDatabase(this);
    private RecyclerView recyclerView;
    private ImageAdapter adapter;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        // A category without "name" is only printed, leaving the layout's own title.
        try {
            ((TextView) toolbar.findViewById(R.id.tv_menu_title)).setText(AppState.selectedCategory.getString("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by SubMenuImagesTask once AppState.downloadedImages is filled.
     */
    final void showImages() {
        // Replaces any earlier adapter; recyclerView is already set, since the task that calls
        // this is started only at the end of onCreate.
        adapter = new ImageAdapter(this, AppState.downloadedImages, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The same favourite toggle as DetailsActivity's heart: a row found by the encoded JSON is
     * deleted, otherwise the JSON is inserted.
     */
    private void toggleFavorite(JSONObject item) throws Exception {
        favoriteDb.open();
        // getFavoriteId returns -1 when no row matches.
        int favoriteId = favoriteDb.getFavoriteId(AppState.encodeUrl(item.toString()));
        if (favoriteId != -1) {
            // deleteFavorite takes the id as a String, hence the concatenation.
            favoriteDb.deleteFavorite(favoriteId + "");
        } else {
            favoriteDb.insertFavorite("BING", item.toString());
        }
        favoriteDb.close();
    }

    /**
     * Shares the file as DetailsActivity.shareFile does.
     */
    final void shareFile(File file) {
        // Any exception, for example when AppState.selectedDesign is null, is only printed and
        // nothing is shared.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_SUBJECT, AppState.selectedDesign.getName());
            intent.putExtra(Intent.EXTRA_TEXT, AppState.storeUrl);
            startActivity(Intent.createChooser(intent, "Share Fashion Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // Positions index the same AppState.downloadedImages list that the adapter was built
            // on.
            JSONObject item = AppState.downloadedImages.get(position);
            int id = view.getId();
            if (id == R.id.ivItemGridImage) {
                // DetailsActivity reads the picked image from AppState.selectedPosition rather
                // than from the intent.
                AppState.selectedPosition = position;
                startActivity(new Intent(this, DetailsActivity.class));
            } else if (id == R.id.btn_website) {
                // WebViewActivity loads its page from this static value, so it must be set before
                // the start.
                AppState.hostPageUrl = item.getString("hostPageUrl");
                startActivity(new Intent(this, WebViewActivity.class));
            } else if (id == R.id.btn_favorite) {
                toggleFavorite(item);
                // Redraws just this row so its favourite button reflects the new state.
                adapter.notifyItemChanged(position);
            } else if (id == R.id.btn_save || id == R.id.btn_share) {
                boolean share = id == R.id.btn_share;
                // For imageId "abc" this gives appFolderPath + "/abc.jpg", the same path whose
                // existence marks the image as saved.
                String filePath = AppState.appFolderPath + "/" + item.getString("imageId") + ".jpg";
                // Saving an existing file only toasts; sharing always goes to the task, which
                // reuses an existing file.
                if (!share && new File(filePath).exists()) {
                    Toast.makeText(this, "Already saved image.", Toast.LENGTH_SHORT).show();
                } else if (NetworkUtils.isNetworkAvailable(this)) {
                    // mkdir creates only the last folder level, so the parent of appFolderPath
                    // must already exist.
                    new File(AppState.appFolderPath).mkdir();
                    new SubMenuDownloadTask(this, share).execute(item.getString("contentUrl"), filePath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu_item);
        setupToolbar();
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // With no network the fetch is skipped and the grid stays empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new SubMenuImagesTask(this).execute();
        }
    }
}
