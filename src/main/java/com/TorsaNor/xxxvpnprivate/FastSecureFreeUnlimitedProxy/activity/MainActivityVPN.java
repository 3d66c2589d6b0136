/*
 * Connects and watches the VPN through HydraSdk for the home screen built by HomeActivity.
 * onCreate saves a newly picked country, then shows the flag and name of whichever country is
 * stored. connectVpn reads that country again when connecting. onResume registers the screen for
 * traffic counts, and onTrafficUpdate passes them on to updateSpeed. The other overrides answer
 * HomeActivity's queries for state, server IP and remaining traffic through SDK callbacks.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.MyApplication;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * The home screen on the VPN SDK. The country picked in the server lists arrives in the "c" extra
 * and is kept in the app's preferences; with none kept, the SDK picks the server.
 */
public class MainActivityVPN extends HomeActivity implements TrafficListener {

    /**
     * One name serves as both the intent extra and the preferences key, so a picked country and
     * the stored one always match.
     */
    private static final String KEY_COUNTRY = "c";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = MyApplication.getInstance().getSharedPrefs();
        String picked = getIntent().getStringExtra(KEY_COUNTRY);
        // Only a new pick is saved; an intent without the extra leaves the country stored earlier
        // in place.
        if (picked != null) {
            prefs.edit().putString(KEY_COUNTRY, picked).apply();
        }
        // Read back from preferences rather than the extra, so a screen opened without a pick
        // still shows the last saved country.
        String country = prefs.getString(KEY_COUNTRY, null);
        if (country != null) {
            // The flag is loaded from assets by the lower-cased code, e.g. "DE" loads flag/de.png;
            // the name comes from Locale in the device language.
            Picasso.get().load("file:///android_asset/flag/" + country.toLowerCase() + ".png").into(imgFlag);
            flagName.setText(new Locale("", country).getDisplayCountry());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on every resume; VpnUtils removes this same instance when the screen is paused or
        // disconnected.
        HydraSdk.addTrafficListener(this);
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // The SDK gives sent bytes first but updateSpeed takes received bytes first, so the order
        // is swapped: sending 1536 shows "1.5 KB" as the upload speed.
        updateSpeed(bytesRx, bytesTx);
    }

    @Override
    protected void connectVpn() {
        // Read at connect time, so a country saved after onCreate is still used; with none stored,
        // null lets the SDK choose.
        String country = MyApplication.getInstance().getSharedPrefs().getString(KEY_COUNTRY, null);
        HydraSdk.startVPN(country, new CompletableCallback() {
            @Override
            public void complete() {
                // Traffic updates begin only once the SDK reports the connection complete.
                startTrafficUpdates();
            }

            @Override
            public void error(HydraException e) {
                // The state is reread before the toast, so the screen shows what the SDK reports
                // rather than the failed attempt.
                refreshVpnState();
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void checkConnected(Callback<Boolean> cb) {
        HydraSdk.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState state) {
                // Only CONNECTED counts; every other state, connecting included, reports false.
                cb.success(state == VPNState.CONNECTED);
            }

            @Override
            public void failure(HydraException e) {
                cb.failure(e);
            }
        });
    }

    @Override
    protected void fetchServerIp(Callback<String> cb) {
        HydraSdk.getServerIp(cb);
    }

    @Override
    protected void refreshTrafficInfo() {
        HydraSdk.remainingTraffic(new Callback<RemainingTraffic>() {
            @Override
            public void success(RemainingTraffic traffic) {
                updateRemainingTraffic(traffic);
            }

            // A failed query changes nothing, so the remaining traffic already shown stays.
            @Override
            public void failure(HydraException e) {
            }
        });
    }

    /** The disc screen asks again, and its Yes stops the VPN. */
    @Override
    protected void disconnectVpn() {
        startActivity(new Intent(this, disc.class));
    }
}
