/*
 * Fragment that shows the shared AppState.homeCategories list as a two-column grid using
 * SubMenuAdapter. With a connection and an empty list, it starts a HomeMenuTask, which fills the
 * list and calls showMenu. With a filled list, it shows the grid at once. Offline, no adapter is
 * set. Loading also sets AppState.storeUrl from this app's package name, and each grid build
 * copies AppState.currentDesign into AppState.selectedDesign.
 */
package com.valrero.mehndidesign.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.adapter.SubMenuAdapter;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.util.NetworkUtils;

public class HomeFragment extends Fragment {
    static final String TAG = HomeFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ClickableAdapter adapter;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadMenu() {
        try {
            if (NetworkUtils.isNetworkAvailable(this.getActivity()))
                if (AppState.homeCategories.size() == 0) {
                    new HomeMenuTask(this).execute(new String[0]);
                } else
                    showMenu();
            // This runs whether or not the network is up, and appends this app's package name to
            // the store address.
            AppState.storeUrl = "https://play.google.com/store/apps/details?id=" + this.getActivity().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by HomeMenuTask once AppState.homeCategories is filled, and directly when cached data
     * exists.
     */
    final void showMenu() {
        this.setupRecycler();
        this.bindAdapter();
    }

    private void setupRecycler() {
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(this.getActivity(), 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new SubMenuAdapter(this.getActivity(), AppState.homeCategories);
        // Each rebuild copies the current design into selectedDesign, so that value follows the
        // latest grid build.
        AppState.selectedDesign = AppState.currentDesign;
    }

    private void bindAdapter() {
        this.recyclerView.setAdapter(this.adapter);
    }

    private void bindViews(View view) {
        this.recyclerView = ((RecyclerView) view.findViewById(R.id.my_recycler_view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent passed, the root's XML layout parameters are not turned into
        // parent-specific params.
        View view = inflater.inflate(R.layout.home_fragment, null, false);
        this.bindViews(view);
        this.loadMenu();
        return view;
    }
}
