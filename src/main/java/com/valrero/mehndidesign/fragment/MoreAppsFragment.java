/*
 * Fragment with no download step of its own: it shows whatever AppState.moreApps holds when the
 * view is created, in a vertical list through MoreAppAdapter. onCreateView binds the RecyclerView
 * and then calls setupList. That method wraps building the adapter and attaching it in one try
 * block, so a failure is only logged and the view is still returned, just without an adapter.
 */
package com.valrero.mehndidesign.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.adapter.MoreAppAdapter;
import com.valrero.mehndidesign.util.AppState;

/**
 * Vertical list built from AppState.moreApps when the view is created.
 */
public class MoreAppsFragment extends Fragment {
    public static final String TAG = MoreAppsFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private MoreAppAdapter adapter;

    public static MoreAppsFragment newInstance() {
        Bundle bundle = new Bundle();
        MoreAppsFragment fragment = new MoreAppsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * setupRecycler must run before bindAdapter, because bindAdapter attaches the adapter that
     * setupRecycler creates.
     */
    private void setupList() {
        try {
            this.setupRecycler();
            this.bindAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecycler() {
        this.recyclerView.setHasFixedSize(true);
        // The layout manager is kept only in this local variable, with vertical orientation by
        // default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        // The adapter takes the shared list, so changes to AppState.moreApps appear after the
        // next rebind.
        this.adapter = new MoreAppAdapter(this.getActivity(), AppState.moreApps);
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
        View view = inflater.inflate(R.layout.moreapp_fragment, null, false);
        this.bindViews(view);
        this.setupList();
        return view;
    }
}
