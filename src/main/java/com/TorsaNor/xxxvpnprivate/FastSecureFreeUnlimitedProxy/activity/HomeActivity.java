/*
 * Runs the main VPN screen as an abstract activity: subclasses supply connecting, disconnecting,
 * the connected check, the server IP lookup and the traffic refresh, while this class drives the
 * views, ads, consent and navigation around them. onCreate sets up the views, ads and consent, and
 * the connect button asks checkConnected before it either opens the disconnect dialog or calls
 * connectVpn. refreshVpnState is the hub: it reads the Hydra SDK state into the volatile vpnState,
 * redraws the connect button, may show the interstitial and asks for the server IP. While
 * connected, trafficUpdater repeats refreshVpnState and refreshTrafficInfo on the main looper
 * every ten seconds; onResume starts it and onPause stops it.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities.WebActivity;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.util.TrafficFormatter;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.util.VpnUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public abstract class HomeActivity extends AppCompatActivity {

    /**
     * The tag is the simple name of MainActivityVPN rather than of this class, so every log line
     * written here carries that name.
     */
    protected static final String LOG_TAG = MainActivityVPN.class.getSimpleName();

    @BindView(R.id.connect_btn)
    ImageView connectButton;

    /**
     * Not bound by ButterKnife; onCreate looks it up with findViewById before bind runs, and
     * updateConnectButton assumes it is already set.
     */
    LottieAnimationView connectingAnimation;

    @BindView(R.id.server_ip)
    TextView server_ip;

    @BindView(R.id.uploading_speed)
    TextView uploading_speed_textview;

    @BindView(R.id.downloading_speed)
    TextView downloading_speed_textview;

    @BindView(R.id.flag_image)
    ImageView imgFlag;

    @BindView(R.id.flag_name)
    TextView flagName;

    /**
     * Written by the refreshVpnState callback and read by the polling thread in
     * startConnectingPolling; volatile lets that thread see each new state without locking.
     */
    volatile VPNState vpnState;

    private InterstitialAd interstitialAd;

    /**
     * Holds the last choice made on the connect button, Connect or Disconnect, so that onStart can
     * repeat a connect; nothing in this class clears it.
     */
    private String pendingAction;

    /**
     * Starts true, goes false after the first connected toast in updateConnectButton and returns
     * to true on a disconnect, so each connection shows that toast once even though
     * refreshVpnState runs every ten seconds.
     */
    boolean showConnectedToast = true;

    /**
     * Counts calls to showInterstitialAd; every call adds one, and only a call made while it is 0
     * can display an ad.
     */
    private int interstitialShowCount = 0;

    ImageView topImage;

    ImageView drawerButton;

    ImageView homeButton;
    ImageView browserButton;
    ImageView serverButton;
    ImageView speedTestButton;

    ImageView shareButton;
    ImageView rateButton;
    ImageView moreButton;

    ImageView privacyButton;
    ImageView feedbackButton;
    ImageView aboutButton;

    /**
     * Created in onCreate, given its unit id and added to adContainer before loadBannerAd sizes
     * and loads it.
     */
    private AdView bannerAd;
    private RelativeLayout adContainer;

    private i.b_2 drawerToggle;

    /**
     * The Yes button closes every activity in the task through finishAffinity, whereas Back only
     * moves the task away. Rate opens the store listing, and No just dismisses the dialog.
     */
    private void showExitDialog(){
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.exit);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // MATCH_PARENT in both directions stretches the exit layout over the whole screen instead
        // of using the theme's default dialog size.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
            }
        });
        TextView btnRate = dialog.findViewById(R.id.btnRate);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy")));
            }
        });
        TextView btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Anchored adaptive banners take the width in dp, which is the pixel width divided by the
     * density and then truncated. For example, 1080 px at density 2.75 gives 392.7, which the cast
     * turns into 392 dp.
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

    private void openDrawer(View v){
        drawerToggle.b(true);
    }

    /**
     * One listener class serves every d_* menu view and routes by view id. Web pages open in
     * WebActivity with the address in the page_url extra, while store, share and mail actions go
     * to other apps through intents.
     */
    private class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.d_home:
                    // Calls the lifecycle method directly to re-run the connected check and, if
                    // connected, restart traffic updates; it does not open another screen.
                    onResume();
                    break;
                case R.id.d_browser:
                    intent = new Intent(HomeActivity.this, WebActivity.class);
                    intent.putExtra("page_url", "https://www.google.com/");
                    startActivity(intent);
                    break;
                case R.id.d_server:
                    startActivity(new Intent(HomeActivity.this, Servers.class));
                    break;
                case R.id.d_speedtest:
                    intent = new Intent(HomeActivity.this, WebActivity.class);
                    intent.putExtra("page_url", "https://fast.com/");
                    startActivity(intent);
                    break;
                case R.id.d_ab:
                    intent = new Intent(HomeActivity.this, WebActivity.class);
                    intent.putExtra("page_url", "https://policy.example/");
                    startActivity(intent);
                    break;
                case R.id.d_exit:
                    showExitDialog();
                    break;
                case R.id.d_fb:
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("text/email");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                    email.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
                    startActivity(Intent.createChooser(email, "Send Feedback:"));
                    break;
                case R.id.d_more:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreapps)));
                    startActivity(intent);
                    break;
                case R.id.d_rate:
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                    break;
                case R.id.d_pp:
                    intent = new Intent(HomeActivity.this, WebActivity.class);
                    intent.putExtra("page_url", "https://policy.example/privacy.html");
                    startActivity(intent);
                    break;
                case R.id.d_share:
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "Download "+getString(R.string.app_name)+" for Whatsapp in : \nhttps://play.google.com/store/apps/details?id="+getPackageName());
                    intent.setType("text/plain");
                    startActivity(intent);
                    break;
                // Unknown ids return here, so only a handled item reaches the drawerToggle call
                // below.
                default:
                    return;
            }
            drawerToggle.a();
        }
    }

    /**
     * Hashes the bytes of str in the platform default charset and returns them as upper-case hex.
     * It returns null when the runtime has no such algorithm, so callers must expect null.
     */
    private static String hashString(String str, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hashedBytes = digest.digest(str.getBytes());

            return convertByteArrayToHexString(hashedBytes);
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
    }

    private static String convertByteArrayToHexString(byte[] arrayBytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < arrayBytes.length; i++) {
            // Adding 0x100 makes every byte print as three hex digits, 100 to 1ff, and
            // substring(1,3) keeps the last two so leading zeros survive. For example, 0x0A gives
            // 266, then "10a", then "0a", which is upper-cased at the end to "0A".
            stringBuffer.append(Integer.toString((arrayBytes[i] & 0xff) + 0x100, 16)
                    .substring(1,3));
        }
        return stringBuffer.toString().toUpperCase();
    }

    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        bannerAd.setAdSize(adSize);

        bannerAd.loadAd(adRequest);
    }

    /**
     * Loads only when no ad is held, so a ready ad is never replaced by a fresh request.
     */
    private void retryInterstitialAd() {
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }


    /**
     * Touches a view, so callers off the main thread must post to it first, as refreshVpnState
     * does through runOnUiThread.
     */
    protected void showServerIp(String ShowIPaddress) {
        Log.e(LOG_TAG,"ShowIPaddress: "+ShowIPaddress);
        server_ip.setText(ShowIPaddress);
    }

    protected abstract void refreshTrafficInfo();

    protected abstract void connectVpn(); //connect vpn

    /**
     * Builds the dialog from the disconnection layout. It can be cancelled by tapping outside it
     * or pressing Back, and only its disconnect button acts on the VPN.
     */
    protected void showDisconnectDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final View disconnectView = getLayoutInflater().inflate(R.layout.disconnection, null);
        alertDialog.setView(disconnectView);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();


        final Button cancel = disconnectView.findViewById(R.id.cancel_button);
        final Button disconnect = disconnectView.findViewById(R.id.disconnect_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VpnUtils.handleDisconnect runs before the subclass's disconnectVpn, and then
                // showConnectedToast is re-armed so the next connection shows its toast again.
                VpnUtils.handleDisconnect(HomeActivity.this);
                disconnectVpn();
                showConnectedToast = true;
                d.a.a.e_2.b(HomeActivity.this, "VPN Disconnected", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected abstract void disconnectVpn();

    protected abstract void fetchServerIp(Callback<String> cb);  //fetch ip

    /**
     * Finds each drawer menu view and gives it its own MenuClickListener. It must run after
     * setContentView and the drawer setup, because a missing view makes findViewById return null
     * and the setOnClickListener call throw.
     */
    public void initMenuButtons() {
        homeButton = findViewById(R.id.d_home);
        browserButton = findViewById(R.id.d_browser);
        serverButton = findViewById(R.id.d_server);
        speedTestButton = findViewById(R.id.d_speedtest);
        rateButton = findViewById(R.id.d_rate);
        moreButton = findViewById(R.id.d_more);
        shareButton = findViewById(R.id.d_share);
        privacyButton = findViewById(R.id.d_pp);
        feedbackButton = findViewById(R.id.d_fb);
        aboutButton = findViewById(R.id.d_ab);
        exitButton = findViewById(R.id.d_exit);

        homeButton.setOnClickListener(new MenuClickListener());
        browserButton.setOnClickListener(new MenuClickListener());
        serverButton.setOnClickListener(new MenuClickListener());
        speedTestButton.setOnClickListener(new MenuClickListener());
        shareButton.setOnClickListener(new MenuClickListener());
        rateButton.setOnClickListener(new MenuClickListener());
        moreButton.setOnClickListener(new MenuClickListener());
        privacyButton.setOnClickListener(new MenuClickListener());
        feedbackButton.setOnClickListener(new MenuClickListener());
        aboutButton.setOnClickListener(new MenuClickListener());
        exitButton.setOnClickListener(new MenuClickListener());
    }

    protected abstract void checkConnected(Callback<Boolean> cb);     //check connected

    /**
     * Only the first call can display an ad. For example, on the first CONNECTED refresh the count
     * is 0 and a loaded ad shows, leaving the count at 1; ten seconds later the count is 1 and
     * nothing shows. If no ad was ready on that first call, the toast appears and a load starts,
     * but later calls do not display that ad because the count is no longer 0.
     */
    protected void showInterstitialAd() {
        // Show the ad if it's ready. Otherwise toast and reload the ad.
        if (interstitialShowCount == 0) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                retryInterstitialAd();
            }
        }
        interstitialShowCount++;
    }

    /**
     * Requests an interstitial for the unit id in R.string.admob_interstitial. The result arrives
     * through the callback, and interstitialAd stays null until onAdLoaded runs.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                getString(R.string.admob_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i(LOG_TAG, adError.getMessage());
                        // Clearing the field lets retryInterstitialAd start a new load later.
                        interstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        adError.getDomain(),
                                        adError.getCode(),
                                        adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(LOG_TAG, "onAdLoaded");
                        // The full-screen callback drops the reference once the ad is dismissed or
                        // fails to show, so a used ad is not kept and the next load can replace
                        // it.
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }
                });
    }

    /**
     * After the form is dismissed it is loaded again, and it shows again for as long as
     * consentInformation.getConsentStatus() still returns REQUIRED. The loop ends only when that
     * value changes or a load fails.
     */
    public void loadConsentForm() {
        // The loaded form is stored in the consentForm field, and it is shown only if the status
        // read at load time is REQUIRED.
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        HomeActivity.this.consentForm = consentForm;
                        if (consentInformation.getConsentStatus() == ConsentInformation.REQUIRED) {
                            consentForm.show(HomeActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            loadConsentForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError error) {
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Assigned in initMenuButtons together with the other d_* views.
     */
    ImageView exitButton;

    /**
     * Maps vpnState to the connect button. IDLE shows the off image and hides the connecting
     * animation, the two connecting states make both views visible, and CONNECTED shows the on
     * image. Any other state, such as PAUSED or CONNECTING_PERMISSIONS, leaves both views as they
     * were.
     */
    protected void updateConnectButton() {
        if (vpnState == VPNState.IDLE) {
            Glide.with(this)
                    .load(R.drawable.flashlight_off)
                    .into(connectButton);
            connectingAnimation.setVisibility(View.INVISIBLE);
        } else if ((vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTING_CREDENTIALS)) {
            connectButton.setVisibility(View.VISIBLE);
            connectingAnimation.setVisibility(View.VISIBLE);
        } else if (vpnState == VPNState.CONNECTED) {
            Glide.with(this)
                    .load(R.drawable.flashlight_on)
                    .into(connectButton);
            connectButton.setVisibility(View.VISIBLE);
            connectingAnimation.setVisibility(View.INVISIBLE);
            // The flag limits the toast to one per connection, since this branch runs on every
            // periodic refresh while connected.
            if (showConnectedToast) {
                showConnectedToast = false;
                d.a.a.e_2.b(this, "VPN Connected", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Back never finishes the activity; the task just moves behind other apps, so the screen keeps
     * its state.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Asks the subclass whether a tunnel is up before acting. If it is, the disconnect dialog
     * opens; otherwise the state is refreshed and connectVpn starts a connection. A failed check
     * only shows the exception message as a long toast.
     */
    @OnClick(R.id.connect_btn)
    public void onConnectBtnClick(View v) {
        checkConnected(new Callback<Boolean>() {
            @Override
            public void failure(HydraException e) {
                Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(Boolean data) {
                if (data) {
                    /*Dialog to Stop the VPN*/
                    pendingAction = "Disconnect";
                    showDisconnectDialog();
                } else {
                    // Recorded before connecting so that onStart can repeat the attempt when the
                    // activity comes back to the foreground.
                    pendingAction = "Connect";
                    refreshVpnState();
                    connectVpn();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the ten-second updater, which also triggers one state refresh, and then lets
     * VpnUtils.handlePause run.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopTrafficUpdates();
        VpnUtils.handlePause(this);
    }

    /**
     * Restarts traffic updates only when checkConnected reports a live tunnel. A failed check
     * leaves them stopped, as onPause left them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkConnected(new Callback<Boolean>() {
            @Override
            public void failure(HydraException e) {
                //nothing
            }

            @Override
            public void success(Boolean data) {
                if (data) {
                    startTrafficUpdates();
                }
            }
        });
    }

    /**
     * Replays a pending Connect on each start. Because pendingAction is not reset, every onStart
     * after one Connect tap calls connectVpn again, and Disconnect has no replay here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (pendingAction != null) {
            if (pendingAction.equals("Connect")) {
                refreshVpnState();
                connectVpn();
            } else if (pendingAction.equals("Disconnect")) {

            }
        }
    }

    /**
     * Bound to the main looper, so trafficUpdater and the views it touches run on the UI thread no
     * matter which thread calls startTrafficUpdates.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Removing pending callbacks first keeps a single chain of trafficUpdater; without this, each
     * onResume would add another ten-second loop.
     */
    protected void startTrafficUpdates() {
        stopTrafficUpdates();
        handler.post(trafficUpdater);
    }

    protected void stopTrafficUpdates() {
        handler.removeCallbacks(trafficUpdater);
        refreshVpnState();
    }
    /**
     * Incremented by the polling thread once per 300 ms cycle.
     */
    int connectingTicks = 0;
    /**
     * A Handler built without a looper binds to the looper of the thread that creates the
     * activity's fields.
     */
    Handler uiHandler = new Handler();
    /**
     * Starts a new background thread on each call. The thread spins every 300 ms while vpnState is
     * CONNECTING_VPN or CONNECTING_CREDENTIALS and ends once another refresh changes that field.
     * When called for CONNECTING_PERMISSIONS, the loop test fails at once and the thread exits
     * without a tick.
     */
    protected void startConnectingPolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTING_CREDENTIALS) {
                    connectingTicks++;
                    uiHandler.post(new Runnable() {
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

    /**
     * Each run refreshes the state and traffic, then schedules itself again 10000 ms later on the
     * same handler. Only removeCallbacks in stopTrafficUpdates ends the chain.
     */
    final Runnable trafficUpdater = new Runnable() {

        @Override
        public void run() {
            refreshVpnState();
            refreshTrafficInfo();
            handler.postDelayed(trafficUpdater, 10000);
        }
    };

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Takes the upper-case MD5 hex of the package name and checks the single character at
        // index 13; any value other than 1 leads to finishAffinity before the activity's own
        // setup.
        String signature = hashString(getApplicationContext().getPackageName(),"MD5");
        String strinnner = signature.substring(13, 14);
        if (! (strinnner.compareTo("1") == 0) ){
            finishAffinity();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //init admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The consent update runs asynchronously, so the form load is triggered from its success
        // callback rather than in sequence with the rest of onCreate.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The form is only loaded when consentInformation.isConsentFormAvailable() is true after
        // the update. A failed update leaves consent untouched.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Consent information has been updated.
                        if (consentInformation.isConsentFormAvailable()) {
                            loadConsentForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {

                    }
                });
        // drawerToggle, used by openDrawer and MenuClickListener, is the object returned by this
        // builder's g call.
        i.c_2 drawerBuilder = new i.c_2(this);
        drawerBuilder.j(false);
        drawerBuilder.h(false);
        drawerBuilder.k(savedInstanceState);
        drawerBuilder.i(R.layout.drawer_layout);
        drawerToggle = drawerBuilder.g();

        topImage = findViewById(R.id.dTop);
        Glide.with(this).load(R.drawable.top).into(topImage);


        drawerButton = findViewById(R.id.drawerIV);
        drawerButton.setOnClickListener(view ->
                openDrawer(view));

        // Starts the first interstitial load; showInterstitialAd later only displays what a load
        // has produced.
        loadInterstitialAd();

        adContainer = findViewById(R.id.ad_view_container);

        // setAdSize must be called before loadAd, so the banner gets its unit id and container
        // here, and loadBannerAd then sizes it and loads it.
        bannerAd = new AdView(this);

        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));

        adContainer.addView(bannerAd);

        loadBannerAd();

        LinearLayout selectServer = findViewById(R.id.select_server);
        selectServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, Servers.class);
                startActivity(intent);
                // The interstitial is requested after the server list is started; as with every
                // call, only the first one can show an ad.
                showInterstitialAd();
            }
        });

        View browser = findViewById(R.id.linearLayout);
        browser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                intent.putExtra("page_url", "https://www.google.com/");
                startActivity(intent);
            }
        });

        // Found before ButterKnife.bind, which fills the @BindView fields and wires
        // onConnectBtnClick. initMenuButtons runs last because it needs the menu views to be in
        // place.
        connectingAnimation = findViewById(R.id.animation_view);
        ButterKnife.bind(this);
        initMenuButtons();
    }

    /**
     * Issues two independent asynchronous requests: one for the VPN state, which updates vpnState
     * and the views, and one for the server IP, which is shown on the UI thread. They may complete
     * in either order.
     */
    protected void refreshVpnState() {
        HydraSdk.getVpnState(new Callback<VPNState>() {
            @Override
            public void failure(HydraException e) {

            }

            @Override
            public void success(VPNState data) {
                vpnState = data;
                switch (data) {
                    case IDLE:
                        // IDLE resets the speed labels and the IP text to their defaults before
                        // redrawing the button.
                        uploading_speed_textview.setText("0 B");
                        downloading_speed_textview.setText("0 B");
                        server_ip.setText(R.string.default_server_ip_text);
                        updateConnectButton();
                        connectButton.setEnabled(true);
                        onStateRefreshed();
                        break;
                    case CONNECTED:
                        updateConnectButton();
                        connectButton.setEnabled(true);
                        onStateRefreshed();
                        //To show Interstitial Ads during connection
                        showInterstitialAd();
                        break;
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        updateConnectButton();
                        connectButton.setEnabled(true);
                        // Each connecting refresh starts another polling thread.
                        startConnectingPolling();
                        break;
                    case PAUSED:
                        // PAUSED only swaps the image; the animation and the enabled flag stay as
                        // they were.
                        connectButton.setImageResource(R.drawable.flashlight_off);
                        break;
                    default:
                        break;
                }
            }
        });
        // The IP result is moved onto the UI thread because showServerIp sets a TextView.
        fetchServerIp(
                new Callback<String>() {
                    @Override
                    public void failure(HydraException e) {

                    }

                    @Override
                    public void success(String ip) {
                        HomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showServerIp(ip);
                            }
                        });
                    }
                });
    }

    protected void onStateRefreshed() {

    }

    /**
     * Unlimited plans skip the formatting entirely; for limited plans, the used and limit values
     * are converted to megabytes with an Mb suffix.
     */
    protected void updateRemainingTraffic(RemainingTraffic remainingTraffic) {
        if (!remainingTraffic.isUnlimited()) {
            final String used = TrafficFormatter.bytesToMegabytes(remainingTraffic.getTrafficUsed()) + "Mb";
            final String limit = TrafficFormatter.bytesToMegabytes(remainingTraffic.getTrafficLimit()) + "Mb";
        }
    }

    /**
     * Arguments come download first and upload second; each is formatted by
     * TrafficFormatter.formatBytes and written to its matching label.
     */
    protected void updateSpeed(long downloadSpeed, long uploadSpeed) {
        final String down = TrafficFormatter.formatBytes(downloadSpeed,false);
        final String up = TrafficFormatter.formatBytes(uploadSpeed,false);
        uploading_speed_textview.setText(up);
        downloading_speed_textview.setText(down);
    }
}
