/*
 * Fragment that shows the shared AppState.categoryImages list as a two-column grid. When its view
 * is created, it checks the network. With a connection it either starts a FashionMenuTask, which
 * refills the shared list and then calls showMenu, or it builds the grid at once from the cached
 * list. With no connection it attaches no adapter, so the grid stays blank. showMenu is
 * package-private so the task can call back into this fragment after parsing.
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

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.adapter.SubMenuLoggingAdapter;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.util.NetworkUtils;

public class FashionHomeFragment extends Fragment {
    static final String TAG = FashionHomeFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ClickableAdapter adapter;

    public static FashionHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        FashionHomeFragment fragment = new FashionHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadMenu() {
        try {
            if (NetworkUtils.isNetworkAvailable(this.getActivity())) {
                // These log lines only record URLs; removing them does not change what is loaded.
                Log.e(TAG, "Urls.HOME_MENU " + ApiUrls.applicationApiUrl);
                Log.e(TAG, "Urls.FASHION_HOME_MENU http://menu-api.example/HomeProducts/public/api/application/");
                // Cached categories are reused only when they came from the fashion endpoint
                if ((AppState.categoryImages.size() == 0) || (!ApiUrls.applicationApiUrl.equals("http://menu-api.example/HomeProducts/public/api/application/"))) {
                    // Returning here leaves building the grid to the task's post-execute step,
                    // which runs on the main thread. AsyncTask.execute must itself be called from
                    // the main thread, as it is from onCreateView.
                    new FashionMenuTask(this).execute(new String[0]);
                    return;
                }
                showMenu();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: setupRecycler creates the adapter that bindAdapter then attaches. Each
     * call builds a new layout manager and adapter over the current list.
     */
    final void showMenu() {
        this.setupRecycler();
        this.bindAdapter();
    }

    private void setupRecycler() {
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(this.getActivity(), 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Uses the logging adapter over categoryImages, unlike HomeFragment's homeCategories.
        this.adapter = new SubMenuLoggingAdapter(this.getActivity(), AppState.categoryImages);
    }

    private void bindAdapter() {
        this.recyclerView.setAdapter(this.adapter);
    }

    private void bindViews(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent passed, the root's XML layout parameters are not turned into
        // parent-specific params.
        View view = inflater.inflate(R.layout.home_fragment, null, false);
        this.bindViews(view);
        // loadMenu needs recyclerView, so bindViews must run first. When the cache is used, the
        // grid is ready before the view is returned.
        this.loadMenu();
        return view;
    }
}
