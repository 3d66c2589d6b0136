/*
 * Shows a list of VPN countries from the Hydra SDK in a RecyclerView. onCreateView inflates the
 * layout and creates the list and the adapter, which is built with that list. onViewCreated then
 * requests the countries; the asynchronous callback appends to the list and tells the adapter to
 * refresh. onAttach keeps the host as a VipServerFragment.Listener when it implements that
 * interface.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.adapter.FreeCountryAdapter;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.callbacks.Callback;

import java.util.ArrayList;
import java.util.List;

public class FreeServerFragment extends Fragment {
    private RecyclerView regionRecycler;
    private FreeCountryAdapter regionAdapter;
    private ArrayList<Country> countries;
    /**
     * Stays null when the host context does not implement VipServerFragment.Listener.
     */
    private VipServerFragment.Listener listener;

    /**
     * Needs countries and regionAdapter from onCreateView(). If onCreateView() has not run, the
     * callback throws NullPointerException.
     */
    private void loadFreeCountries() {
        HydraSdk.countries(new Callback<List<Country>>() {
            // On error nothing is added, so the list stays as it was, and the error is toasted.
            @Override
            public void failure(HydraException e) {
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than passing null to makeText.
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(List<Country> list) {
                // Only entries at even indexes are kept. For a result of 5 countries, indexes 0, 2
                // and 4 are added, so 3 rows appear.
                for (int i = 0; i < list.size(); i++) {
                    if (i % 2 == 0)
                        countries.add(list.get(i));
                }
                // A single full refresh after the loop covers every row added in it.
                regionAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so countries and regionAdapter already exist
        // when the request is made.
        loadFreeCountries();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VipServerFragment.Listener) {
            listener = (VipServerFragment.Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mountView = inflater.inflate(R.layout.server_free, container, false);
        regionRecycler = mountView.findViewById(R.id.region_recycler_view);
        // Tells RecyclerView that item changes do not alter the recycler's own size, so it can
        // skip relayout of the recycler itself.
        regionRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        regionRecycler.setLayoutManager(mLayoutManager);
        // A new list is made each time the view is created, so rows from an earlier view do not
        // carry over. It is handed to the adapter, and the success callback adds to this list
        // before notifying the adapter.
        countries = new ArrayList<>();
        regionAdapter = new FreeCountryAdapter(countries, getActivity());
        regionRecycler.setAdapter(regionAdapter);
        return mountView;
    }
}
