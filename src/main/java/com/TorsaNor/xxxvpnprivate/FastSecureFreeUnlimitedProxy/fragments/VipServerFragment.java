/*
 * Lists only the VPN countries that have at least one server, fetched from the Hydra SDK into a
 * RecyclerView. onCreateView builds the list and adapter, and onViewCreated starts the
 * asynchronous request. The success callback appends the matching entries and refreshes the
 * adapter. The fragment also declares the Listener interface that hosts may implement; onAttach
 * here and in FreeServerFragment stores the host when it implements it.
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
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.adapter.VipCountryAdapter;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.callbacks.Callback;

import java.util.ArrayList;
import java.util.List;

public class VipServerFragment extends Fragment {
    private RecyclerView regionRecycler;
    private VipCountryAdapter regionAdapter;
    private ArrayList<Country> countries;
    /**
     * Stays null when the host context does not implement Listener.
     */
    private Listener listener;

    /**
     * Depends on countries and regionAdapter created in onCreateView(); before that the callback
     * hits null fields.
     */
    private void loadVipCountries() {
        HydraSdk.countries(new Callback<List<Country>>() {
            // On error nothing is added, so the list stays as it was, and the error is toasted.
            @Override
            public void failure(HydraException e) {
                // Concatenating with an empty string shows "null" for an exception without a
                // message instead of passing null to makeText.
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(List<Country> list) {
                for (int i=0; i< list.size(); i++){
                    // Keeps countries with a positive server count. For counts of 3, 0 and 12, the
                    // first and third are added; a zero or negative count is skipped.
                    if (list.get(i).getServers()>0)
                        countries.add(list.get(i));
                }
                // One refresh after the loop covers every row added, including the case where none
                // passed the filter.
                regionAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * This only calls super, so coming back to the fragment does not reload countries; only
     * onViewCreated starts a request.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has set countries and regionAdapter, which the callback
        // needs.
        loadVipCountries();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mountView = inflater.inflate(R.layout.server_vip, container, false);
        regionRecycler = mountView.findViewById(R.id.region_recycler_view);
        // Tells RecyclerView that item changes do not alter the recycler's own size, so it can
        // skip relayout of the recycler itself.
        regionRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        regionRecycler.setLayoutManager(mLayoutManager);
        // A new list is made for each created view and passed to the adapter. The success callback
        // fills it and then calls notifyDataSetChanged.
        countries = new ArrayList<>();
        regionAdapter = new VipCountryAdapter(countries, getActivity());
        regionRecycler.setAdapter(regionAdapter);

        return mountView;
    }



    /**
     * The interface has no methods. Its only use in the code shown is the instanceof check in
     * onAttach, here and in FreeServerFragment.
     */
    public interface Listener {
    }

}
