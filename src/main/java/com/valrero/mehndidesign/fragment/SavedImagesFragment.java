/*
 * Fragment that lists the .jpg files in AppState.appFolderPath as a two-column grid. When the view
 * is created, loadSavedImages empties AppState.savedImagePaths, scans the folder and adds each
 * matching file's absolute path. A finally block then always calls refresh. refresh builds a
 * SaveImagesAdapter over the shared list and shows either the grid or an empty message. The
 * returned list of File objects is not used by onCreateView.
 */
package com.valrero.mehndidesign.fragment;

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
import com.valrero.mehndidesign.adapter.SaveImagesAdapter;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.util.AppState;

import java.io.File;
import java.util.ArrayList;

public class SavedImagesFragment extends Fragment {
    private static final String TAG = SavedImagesFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private TextView emptyMessage;
    private ClickableAdapter adapter;

    public static SavedImagesFragment newInstance() {
        Bundle bundle = new Bundle();
        SavedImagesFragment fragment = new SavedImagesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the grid and empty state from AppState.savedImagePaths.
     */
    private void refresh() {
        this.setupRecycler();
        this.bindAdapter();
    }

    /**
     * A size of 0 hides the grid and shows the message; any other size shows the grid. Errors are
     * only logged, and bindAdapter still runs afterwards.
     */
    private void setupRecycler() {
        try {
            this.recyclerView.setHasFixedSize(true);
            this.layoutManager = new GridLayoutManager(getActivity(), 2);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new SaveImagesAdapter(getActivity(), AppState.savedImagePaths);
            if (AppState.savedImagePaths.size() == 0) {
                this.emptyMessage.setText("You not selected any Save images.");
                this.recyclerView.setVisibility(View.GONE);
                this.emptyMessage.setVisibility(View.VISIBLE);
            } else {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.emptyMessage.setVisibility(View.GONE);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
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
        View view = inflater.inflate(R.layout.save_fragment, container, false);
        try {
            this.bindViews(view);
            // recyclerView and emptyMessage must be bound first, because the scan ends in refresh,
            // which uses both.
            loadSavedImages(AppState.appFolderPath);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return view;
    }

    // Collects the .jpg files of the folder and refreshes the list afterwards
    public ArrayList loadSavedImages(String folderPath) {
        // This list holds the same matches as savedImagePaths, as File objects instead of path
        // strings.
        ArrayList<File> savedFiles = new ArrayList<>();
        try {
            AppState.savedImagePaths.clear();
            // listFiles returns null for a missing or unreadable folder, and the loop then throws.
            // The catch returns the empty list, and finally still refreshes, which shows the empty
            // message.
            for (File file : new File(folderPath).listFiles()) {
                // The whole path is split on dots and the last piece is compared. IMG.1.JPG gives
                // the pieces IMG, 1 and JPG, and matches regardless of case; notes.txt ends in txt
                // and is skipped.
                String[] nameParts = file.toString().split("\\.");
                if (nameParts[(nameParts.length - 1)].equalsIgnoreCase("jpg")) {
                    savedFiles.add(file);
                    Log.e(TAG, "File path  : " + file.getAbsolutePath());
                    AppState.savedImagePaths.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            return savedFiles;
        } finally {
            // finally runs on success and on failure alike, so the views always reflect the paths
            // collected so far.
            this.refresh();
        }
        return savedFiles;
    }
}
