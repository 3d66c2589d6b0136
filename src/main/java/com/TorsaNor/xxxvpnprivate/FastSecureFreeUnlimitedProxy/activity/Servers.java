/*
 * Shows the server list as two swipeable pages, VIP servers first and free servers second, with an
 * adaptive banner ad under them. onCreate builds the pager, then creates the banner view, adds it
 * to its container and loads it. onDestroy releases the banner, and Back always returns to
 * MainActivityVPN instead of the previous screen.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.adapter.TabsPagerAdapter;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.fragments.FreeServerFragment;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.fragments.VipServerFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Servers extends AppCompatActivity {

    private ViewPager viewPager;
    private TabsPagerAdapter adapter;
    private AdView adView;
    private RelativeLayout adContainer;

    /**
     * Banner width in dp is the screen width in pixels divided by density, truncated by the cast.
     * For example, 1080 px at density 3.0 gives 360 dp, so the anchored adaptive size fills the
     * full width in the current orientation.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
       AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        // Opens MainActivityVPN and then finishes, so this screen leaves the back stack instead of
        // simply being popped.
        Intent disc = new Intent(getBaseContext(), MainActivityVPN.class);
        startActivity(disc);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servers_activity);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        adapter = new TabsPagerAdapter(getSupportFragmentManager());


        // Adding Fragments
        adapter.addFragment(new VipServerFragment(),"Vip Server");
        adapter.addFragment(new FreeServerFragment(),"Free Server");

        // Adding Adapter to ViewPager
        viewPager.setAdapter(adapter);

        adContainer = findViewById(R.id.ad_view_container);
        // The ad unit id is set before loadBannerAd runs. That method sets the size just before
        // sending the request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.addView(adView);
        loadBannerAd();

    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();

    }
}
