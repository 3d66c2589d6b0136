/*
 * Sets up process-wide services when the app process starts. onCreate stores the instance for
 * getInstance, configures and starts the Hydra VPN SDK, starts Google Mobile Ads, creates an
 * AppOpenManager and runs a builder chain. getInstance returns null until onCreate has run. The
 * AppOpenManager constructor registers its callbacks on this object, so it must come after the
 * instance exists.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import c.h.a.a.a_2;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity.AppOpenManager;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The preferences file is private to the app and looked up by name on each call, so every
     * caller reads and writes the same stored values.
     */
    public SharedPreferences getSharedPrefs() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
    }

    public void initHydraSdk() {
        getSharedPrefs();
        ClientInfo.Builder clientInfoBuilder = ClientInfo.newBuilder();
        clientInfoBuilder.baseUrl("https://backend.northghost.com");
        clientInfoBuilder.carrierId("YOUR_CARRIER_ID");
        ClientInfo client = clientInfoBuilder.build();
        // The VPN notification uses the app name from resources as its title.
        NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .build();

        HydraSdk.setLoggingLevel(Log.VERBOSE);
        // Configuration of the SDK
        HydraSDKConfig.Builder builder = HydraSDKConfig.newBuilder();
        // HydraSdk.init receives these flags: watch network changes, check for captive portals,
        // and do not move to idle on pause.
        builder.observeNetworkChanges(true);
        builder.captivePortal(true);
        builder.moveToIdleOnPause(false);
        HydraSdk.init(this, client, notificationConfig, builder.build());
    }


    @Override
    public void onCreate() {
        // The instance is assigned before super.onCreate and before the SDK and ads start, so
        // anything they trigger that calls getInstance sees this object.
        instance = this;
        super.onCreate();
        initHydraSdk();
        // The completion listener is empty, so nothing waits for ads initialization before
        // AppOpenManager is created on the next line.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        // The manager is not stored in a field. It stays reachable through the callbacks its
        // constructor registers on this application and on ProcessLifecycleOwner.
        new AppOpenManager(this);

        a_2.a_3 consentRequestParametersBuilder = new a_2.a_3();
        consentRequestParametersBuilder.b(this);
        consentRequestParametersBuilder.c(0);

        consentRequestParametersBuilder.d(getPackageName());
        consentRequestParametersBuilder.e(true);

        consentRequestParametersBuilder.a();
    }



}
