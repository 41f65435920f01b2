/*
 * Fragment listing saved favourites from DatabaseHelper in a two-column grid. onCreateView only
 * binds the views, and loading waits for onResume. Each load empties AppState.favoriteImages and
 * walks the cursor. For each row, it decodes column 2 with AppState.decodeUrl, parses that text as
 * JSON and wraps it with columns 0 and 1 in a FavoriteModel. It then rebuilds the adapter and
 * switches between the grid and an empty-list message.
 */
package com.valrero.mehndidesign.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.adapter.FavoritesAdapter;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.database.DatabaseHelper;
import com.valrero.mehndidesign.model.FavoriteModel;
import com.valrero.mehndidesign.util.AppState;

import org.json.JSONObject;

public class FavouriteFragment extends Fragment {
    private static final String TAG = FavouriteFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ClickableAdapter adapter;
    private TextView emptyMessage;
    private DatabaseHelper database;

    public static FavouriteFragment newInstance() {
        Bundle bundle = new Bundle();
        FavouriteFragment fragment = new FavouriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clearing first makes every resume rebuild the list from the database instead of appending
     * duplicates of rows already shown.
     */
    private void loadFavourites() {
        try {
            this.database = new DatabaseHelper(this.getActivity());
            AppState.favoriteImages.clear();
            Cursor cursor = this.database.getFavorites();
            // An empty cursor skips the loop and leaves favoriteImages empty, so setupRecycler
            // shows the empty message.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                do {
                    // Column 2 holds the encoded JSON of the item, and columns 0 and 1 are passed
                    // to FavoriteModel unchanged.
                    String json = AppState.decodeUrl(cursor.getString(2));
                    Log.e(TAG, "---------------------------------");
                    Log.e(TAG, " " + json);
                    // Text that is not valid JSON throws here. That ends the whole load in the
                    // catch below, so later rows and the view refresh are skipped.
                    JSONObject jsonObject = new JSONObject(json);
                    FavoriteModel favorite = new FavoriteModel(cursor.getString(0), cursor.getString(1), jsonObject);
                    AppState.favoriteImages.add(favorite);
                } while (cursor.moveToNext());
            } else
                Log.e(TAG, "Cursor null ");
            cursor.close();
            // This runs only after the cursor is closed, and each call builds a new adapter over
            // the shared list.
            this.refreshViews();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void refreshViews() {
        this.setupRecycler();
        this.bindAdapter();
    }

    /**
     * The list size picks the state. With 0 favourites, the grid is hidden and the message is
     * shown; with 1 or more, it is the other way round. Errors are only logged.
     */
    private void setupRecycler() {
        try {
            this.recyclerView.setHasFixedSize(true);
            this.layoutManager = new GridLayoutManager(getActivity(), 2);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new FavoritesAdapter(getActivity(), AppState.favoriteImages);
            if (AppState.favoriteImages.size() == 0) {
                this.emptyMessage.setText("You have not selected favorite image.");
                this.emptyMessage.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            } else {
                this.emptyMessage.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAdapter() {
        this.recyclerView.setAdapter(this.adapter);
    }

    private void bindViews(View view) {
        this.recyclerView = ((RecyclerView) view.findViewById(R.id.my_recycler_view));
        this.emptyMessage = ((TextView) view.findViewById(R.id.tv_empty_msg));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.favourite_fragment, container, false);
        this.bindViews(view);
        return view;
    }

    /**
     * Favourites are reloaded on each call to onResume, so changes made elsewhere show up when the
     * fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.loadFavourites();
    }
}
