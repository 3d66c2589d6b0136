/*
 * Shows a yes/no screen with a native ad in a placeholder frame; yes opens MainActivityVPN, calls
 * VpnUtils.handleDisconnect and asks HydraSdk to stop the VPN. refreshVpnState keeps vpnState
 * current, and its result either notifies onVpnStateChanged or starts a background thread that
 * waits out the connecting states. Hydra errors pass through showError, which turns network and
 * VPN failures into a toast. Each newly loaded native ad replaces and destroys the previous one,
 * and onDestroy destroys whichever ad is still held.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.util.TrafficFormatter;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.util.VpnUtils;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class disc extends AppCompatActivity {

    /**
     * Log lines from this screen appear under MainActivityVPN's simple class name.
     */
    protected static final String TAG = MainActivityVPN.class.getSimpleName();

    private NativeAd nativeAd;

    boolean connectRequested;


    /**
     * Marked volatile because the startStatePolling background thread reads it while
     * refreshVpnState's callback writes it.
     */
    volatile VPNState vpnState;

    /**
     * Increased once per 300 ms pass of the polling loop and never reset here.
     */
    int connectingTicks = 0;

    Handler pollHandler = new Handler();

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Once running, it refreshes the state and the traffic, then posts itself again after 10000 ms
     * on the main looper until stopTrafficUpdates removes it.
     */
    final Runnable trafficRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVpnState();
            fetchTraffic();
            mainHandler.postDelayed(trafficRunnable, 10000);
        }
    };

    /**
     * On failure the state is refreshed before the error is reported. On success the result goes
     * to updateTraffic.
     */
    private void fetchTraffic() {
        HydraSdk.remainingTraffic(new Callback<RemainingTraffic>() {
            @Override
            public void failure(HydraException e1) {
                refreshVpnState();
                showError(e1);
            }

            @Override
            public void success(RemainingTraffic state) {
                updateTraffic(state);
            }
        });
    }

    /**
     * Only network and VPN errors reach the user as a toast; any other type, including API errors,
     * is logged and the method returns early. Each listed VPN code has its own message, so code
     * 191 gives "Client traffic exceeded", while an unlisted code such as 100 falls to the default
     * message.
     */
    private void showError(HydraException e1) {
        Log.w(TAG, e1);
        String errorMessage;
        if (e1 instanceof NetworkRelatedException) {
            errorMessage = "Check internet connection";
        } else if (e1 instanceof VPNException) {
            int code = ((VPNException) e1).getCode();
            switch (code) {
                case -7: {
                    errorMessage = "User canceled to grant vpn permissions";
                    break;
                }
                case -5: {
                    errorMessage = "User revoked vpn permissions";
                    break;
                }
                case 181: {
                    errorMessage = "Connection with vpn service was lost";
                    break;
                }
                case 191: {
                    errorMessage = "Client traffic exceeded";
                    break;
                }
                default:
                    errorMessage = "Error in VPN Service";
                    break;
            }
        } else {
            if (e1 instanceof ApiHydraException) {
                // API errors are not shown to the user
                ((ApiHydraException) e1).getContent().hashCode();
            }
            return;
        }
        showMessage(errorMessage);
    }

    /**
     * Registers each asset view by id from the ad_unified layout, fills it when the ad supplies
     * that asset and hides it when it does not. Missing text and rating assets use INVISIBLE,
     * which keeps their space, while a missing icon uses GONE. Headline and media are set without
     * a check.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are hidden when they are missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binds the ad to the view only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // With video, the yes and no buttons are enabled only once the video ends. Otherwise they
        // are enabled at once.
        if (videoController.hasVideoContent()) {

            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    yesButton.setEnabled(true);
                    noButton.setEnabled(true);
                    super.onVideoEnd();
                }
            });
        } else {
           yesButton.setEnabled(true);
           noButton.setEnabled(true);
        }
    }
    /**
     * Builds a fresh AdLoader on each call, which comes from yes, from no and from onCreate. A
     * loaded ad goes through the lifecycle check to populateNativeAdView. A failed load shows a
     * toast with its domain, code and message.
     */
    private void loadNativeAd(){
        // Keep the buttons enabled while a new ad loads.
       yesButton.setEnabled(true);
       noButton.setEnabled(true);

        AdLoader.Builder builder =
                new AdLoader.Builder(this, getString(R.string.admob_native));

        builder
                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                yesButton.setEnabled(true);
                               noButton.setEnabled(true);
                                // isDestroyed exists only from API 17, so older devices rely on
                                // isFinishing and isChangingConfigurations alone. An ad arriving
                                // after the screen is going away is destroyed, never displayed.
                                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                                        ? isDestroyed()
                                        : false) || isFinishing() || isChangingConfigurations()) {
                                    ad.destroy();
                                    return;
                                }

                                // The ad being replaced is destroyed the same way before the field
                                // moves to the new one.
                                if (nativeAd != null) {
                                    nativeAd.destroy();
                                }
                                nativeAd = ad;
                                FrameLayout frameLayout =
                                        findViewById(R.id.fl_adplaceholder);
                                NativeAdView adView =
                                        (NativeAdView)
                                                getLayoutInflater().inflate(R.layout.ad_unified, null);
                                populateNativeAdView(ad, adView);
                                // Clearing the frame first keeps exactly one ad view in the
                                // placeholder.
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        })
                .withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                yesButton.setEnabled(true);
                                noButton.setEnabled(true);

                                String error =
                                        String.format(
                                                "domain: %s, code: %d, message: %s",
                                                loadAdError.getDomain(),
                                                loadAdError.getCode(),
                                                loadAdError.getMessage());
                                // The buttons were already enabled above, so a failed load never
                                // leaves them disabled.
                                Toast.makeText(
                                        disc.this,
                                        "Failed to load native ad with error " + error,
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts polling, then asks HydraSdk to stop the VPN with the reason "m_ui". On completion the
     * state hook runs and the traffic runnable is cancelled, which also re-reads vpnState. On
     * error the state is refreshed and the error is shown.
     */
    protected void connectVpn() {
        startStatePolling();
        HydraSdk.stopVPN("m_ui", new CompletableCallback() {

            @Override
            public void complete() {

                onVpnStateChanged();
                stopTrafficUpdates();
            }

            @Override
            public void error(HydraException e1) {
                onVpnStateChanged();

                refreshVpnState();
                showError(e1);
            }
        });
    }

    /**
     * Empty hook called on each VPN state notification; a subclass can override it.
     */
    protected void onVpnStateChanged() {
    }


    /**
     * Spawns a thread that loops while vpnState is CONNECTING_VPN or CONNECTING_CREDENTIALS,
     * sleeping 300 ms per pass, so about three passes per second. If the state is anything else
     * when the thread starts, it exits at once. Each call starts a new thread.
     */
    protected void startStatePolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (vpnState == VPNState.CONNECTING_VPN
                        || vpnState == VPNState.CONNECTING_CREDENTIALS) {
                    connectingTicks++;
                    pollHandler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    protected void showMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    protected void stopTrafficUpdates() {
        // Removing pending posts of trafficRunnable ends the 10-second cycle. The state is then
        // read again.
        mainHandler.removeCallbacks(trafficRunnable);
        refreshVpnState();
    }

    protected void updateTraffic(RemainingTraffic traffic) {
        if (!traffic.isUnlimited()) {
            String used = TrafficFormatter.bytesToMegabytes(traffic.getTrafficUsed()) + "Mb";
            String left = TrafficFormatter.bytesToMegabytes(traffic.getTrafficLimit()) + "Mb";
        }
    }
    /**
     * Stores the reported state, then routes it: CONNECTED falls through to IDLE and both call
     * onVpnStateChanged, and the three CONNECTING states start polling. Any other state only
     * updates the field. A failure leaves vpnState unchanged.
     */
    protected void refreshVpnState() {
        HydraSdk.getVpnState(new Callback<VPNState>() {
            @Override
            public void failure(HydraException e) {
            }

            @Override
            public void success(VPNState state) {
                vpnState = state;
                switch (state) {
                    case CONNECTED:

                    case IDLE:
                        onVpnStateChanged();
                        break;
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_VPN:
                        startStatePolling();
                        break;
                }
            }
        });
    }


    /**
     * Assigned in onCreate. Every ad callback enables them, so they must exist before loadNativeAd
     * is first called.
     */
    private Button yesButton, noButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disc);
        // The completion listener does nothing, so the native ad load below does not wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener(){
            @Override
            public void onInitializationComplete(InitializationStatus status) { }
        });
        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
       dialogBuilder.setView(getLayoutInflater().inflate(R.layout.disc, null));

        dialogBuilder.setCancelable(true);
        dialogBuilder.create();
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish only marks the activity as finishing, so the load below still runs. When
                // its ad arrives, the isFinishing check destroys it instead of showing it.
                finish();
                loadNativeAd();

            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // MainActivityVPN is started before VpnUtils.handleDisconnect and connectVpn run.
                // connectRequested is set only after connectVpn returns.
                Intent secondActivity = new Intent(com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity.disc.this, MainActivityVPN.class);
                startActivity(secondActivity);
                VpnUtils.handleDisconnect(disc.this);

                connectVpn();
                connectRequested = true;
                d.a.a.e_2.b(disc.this, "VPN Disconnected", Toast.LENGTH_SHORT).show();
                loadNativeAd();
            }
        });
        // First ad request for the screen, made after both buttons and their listeners are in
        // place.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad still held; ads replaced earlier were already destroyed in
        // onNativeAdLoaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
