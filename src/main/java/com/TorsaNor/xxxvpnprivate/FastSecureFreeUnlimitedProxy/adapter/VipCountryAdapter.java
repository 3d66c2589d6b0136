/*
 * Shows VIP server countries as rows with a flag, a title and a "VIP" badge, and opens
 * MainActivityVPN with the tapped country's code. Row 0 is a general "VIP Server" entry with a
 * world flag and no badge. onCreateViewHolder inflates list_vip, and the holder caches the three
 * views that onBindViewHolder sets. The Activity given to the constructor serves for colours and
 * for starting the next screen.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity.MainActivityVPN;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class VipCountryAdapter extends RecyclerView.Adapter<VipCountryAdapter.VipViewHolder>{
    ArrayList<Country> countries;
    private Activity activity;

    public VipCountryAdapter(ArrayList<Country> countryList, Activity activity) {

        this.countries = countryList;
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(VipViewHolder holder, int position) {
        RemainingTraffic s = new RemainingTraffic();
        final Country country = countries.get(position);
        // Empty language plus country code makes getDisplayCountry return the country's name in
        // the device language, e.g. "FR" gives "France".
        Locale obj = new Locale("", country.getCountry());


        if (position == 0) {
            Picasso.get().load("file:///android_asset/flag/world.png").into(holder.flag);
            holder.title.setText("VIP Server");
            // Row 0 hides the badge, and country rows show it again when a row view is reused.
            holder.limit.setVisibility(View.GONE);

        } else {
            // Flag assets are named by lowercased code, so "JP" loads flag/jp.png.
            Picasso.get().load("file:///android_asset/flag/" + country.getCountry().toLowerCase() + ".png").into(holder.flag);
            holder.title.setText(obj.getDisplayCountry());
            holder.limit.setVisibility(View.VISIBLE);
            holder.limit.setText("VIP");
            // The badge colour comes from the app's primary colour resource.
            holder.limit.setTextColor(activity.getResources().getColor(R.color.primary));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extra "c" holds the code, and CLEAR_TOP brings an existing MainActivityVPN to
                // the front instead of adding a new copy.
                Intent intent = new Intent(activity, MainActivityVPN.class);
                intent.putExtra("c",country.getCountry());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public VipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_vip, parent, false);
        return new VipViewHolder(view);
    }



    /**
     * Caches the row's views once so binding does no lookups; limit is the badge that row 0 hides.
     */
    public static class VipViewHolder extends RecyclerView.ViewHolder {
        TextView title, limit;
        ImageView flag;

        public VipViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.region_title);
            limit = itemView.findViewById(R.id.region_limit);
            flag = itemView.findViewById(R.id.country_flag);
        }

    }

    @Override
    public int getItemCount() {
        return countries.size();
    }
}
