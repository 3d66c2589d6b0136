package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import app.splash.SplashActivity;
import app.splash.config.SplashConfig;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.daimajia.androidanimations.library.Techniques;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Splash extends SplashActivity {


    private InterstitialAd interstitialAd;

    @Override
    public void animationsFinished() {

        // With zero delay the body still runs on a later turn of the main loop, after
        // animationsFinished() returns.
        // MainActivityVPN is started first. The interstitial, if one has loaded, is then shown
        // over it. A fresh load is requested before Splash finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, MainActivityVPN.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                if (interstitialAd != null) {
                    interstitialAd.show(Splash.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                loadInterstitialAd();
                finish();
            }
        }, 0);
    }

    @Override
    public void initSplash(SplashConfig config) {
        MobileAds.initialize(this, new OnInitializationCompleteListener(){
                @Override
                public void onInitializationComplete(InitializationStatus status) {

                }
            });

            // The interstitial load starts right after MobileAds.initialize without waiting for
            // its listener, so an ad may already be stored by the time animationsFinished() runs.
            loadInterstitialAd();


        config.setBackgroundColor(R.color.primary);

        config.setStartDuration(2000);
        config.setRevealEdgeX(3);
        config.setRevealEdgeY(2);

        config.setLogoResId(R.drawable.logosplash);

        config.setFadeDuration(2000);
        config.setStartAnimation(Techniques.FadeIn);

        config.setTitle(getString(R.string.app_name));
        config.setTextColor(R.color.white);
        config.setTextSize(40.0F);

        config.setDisplayDuration(2000);
        config.setEnterAnimation(Techniques.BounceInDown);

        config.setTitleFont("fonts/TTF.ttf");

    }


    /**
     * interstitialAd changes only when a load callback arrives. Until then it keeps its previous
     * value.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.i("splash", error.getMessage());
                        // A failed load leaves the field null, so animationsFinished() logs
                        // instead of showing.
                        interstitialAd = null;
                       String error_ = String.format(
                                "domain: %s, code: %d, message: %s",
                                error.getDomain(),
                                error.getCode(),
                                error.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("splash", "onAdLoaded");
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }
                });
    }

}
