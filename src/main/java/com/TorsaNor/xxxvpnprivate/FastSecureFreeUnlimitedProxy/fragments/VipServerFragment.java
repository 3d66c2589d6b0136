package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.adapter.VipCountryAdapter;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.f0.b_2;

import java.util.ArrayList;
import java.util.List;

public class VipServerFragment extends Fragment {
    private RecyclerView regionRecycler;
    private VipCountryAdapter regionAdapter;
    private ArrayList<Country> countries;
    private Listener listener;

    /**
     * Depends on countries and regionAdapter created in w0(); before that the callback hits null
     * fields.
     */
    private void loadVipCountries() {
        HydraSdk.t(new b_2<List<Country>>() {
            // Errors are ignored, leaving the list unchanged.
            @Override
            public void b(HydraException e) {

            }

            @Override
            public void a(List<Country> list) {
                // Appends without clearing, so repeated loads add entries again.
                for (int i=0; i< list.size(); i++){
                    // Only countries with at least one server are kept: server counts 3, 0, 5 keep
                    // the first and third.
                    if (list.get(i).getServers()>0)
                        countries.add(list.get(i));
                }
                regionAdapter.k();
            }
        });

    }

    @Override
    public void A0() {
        super.A0();
    }

    @Override
    public void R0(View view, Bundle savedInstanceState) {
        super.R0(view, savedInstanceState);
        loadVipCountries();
    }

    @Override
    public void p0(Context context) {
        super.p0(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mountView = inflater.inflate(R.layout.server_vip, container, false);
        regionRecycler = mountView.findViewById(R.id.region_recycler_view);
        regionRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(n());
        regionRecycler.setLayoutManager(mLayoutManager);
        countries = new ArrayList<>();
        regionAdapter = new VipCountryAdapter(countries, n());
        regionRecycler.setAdapter(regionAdapter);

        return mountView;
    }



    /**
     * Has no methods; the fragments only test whether the host implements it before keeping a
     * reference.
     */
    public interface Listener {
    }

}
