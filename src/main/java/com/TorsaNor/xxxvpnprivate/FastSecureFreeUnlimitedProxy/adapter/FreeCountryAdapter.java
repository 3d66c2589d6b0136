/*
 * Binds a list of VPN countries to rows that show a flag and a title, and opens MainActivityVPN
 * with the tapped row's country code. Row 0 is a general entry: it shows a world flag and the
 * label "Free Server" instead of its country's name. onCreateViewHolder inflates the list_free
 * layout, and the holder caches the title and flag views that onBindViewHolder fills. The adapter
 * keeps the caller's list itself, so getItemCount and binding both read its current contents.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.adapter;

import android.content.Context;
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

public class FreeCountryAdapter extends RecyclerView.Adapter<FreeCountryAdapter.FreeViewHolder> {
 ArrayList<Country> countries;
 private Context context;

 public FreeCountryAdapter(ArrayList<Country> countryList , Context context) {
  this.countries = countryList;
  this.context = context;
 }


 @Override
 public void onBindViewHolder(FreeViewHolder holder, int position) {
  RemainingTraffic s = new RemainingTraffic();
  final Country country = countries.get(position);
  // An empty language with a country code gives a Locale whose getDisplayCountry is the country
  // name in the device language, e.g. "DE" gives "Germany" on an English device.
  Locale obj = new Locale("",country.getCountry());

  // Whatever country sits at index 0 is labelled as the world entry, but its code is still what a
  // tap sends.
  if(position==0){
   Picasso.get().load("file:///android_asset/flag/world.png").into(holder.flag);
   holder.title.setText("Free Server");
  }else{
   // The asset name is the lowercased code, so "US" loads flag/us.png.
   Picasso.get().load("file:///android_asset/flag/"+country.getCountry().toLowerCase()+".png").into(holder.flag);
   holder.title.setText(obj.getDisplayCountry());
  }
  holder.itemView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    // Extra "c" carries the code, and CLEAR_TOP returns to an existing MainActivityVPN instead of
    // stacking another; NEW_TASK lets a non-Activity context start it.
    Intent intent = new Intent(context, MainActivityVPN.class);
    intent.putExtra("c",country.getCountry());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
   }
  });
 }

 @Override
 public FreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  // attachToRoot is false because RecyclerView attaches the row itself.
  View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_free, parent, false);
  return new FreeViewHolder(view);
 }

 public static class FreeViewHolder extends RecyclerView.ViewHolder {
  TextView title;
  ImageView flag;

  public FreeViewHolder(View itemView) {
   super(itemView);
   title = itemView.findViewById(R.id.region_title);
   ImageView limit = itemView.findViewById(R.id.region_limit);
   flag = itemView.findViewById(R.id.country_flag);
  }

 }
 @Override
 public int getItemCount() {
  return countries.size();
 }
}
