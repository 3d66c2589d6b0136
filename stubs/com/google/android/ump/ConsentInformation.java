// Stand-in for Google's consent SDK (not served by any registry): no consent server is reached;
// ConsentInformation.serverRequiresConsent is what the server would answer.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** The consent status, kept in the app's preferences as the real SDK keeps it on the device. */
public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    /** What the consent server answers; false (no consent asked) unless a test's own call sets it. */
    public static boolean serverRequiresConsent;

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        // No server is asked and failure is never called; an obtained status stays, else the flag
        // sets the status.
        if (getConsentStatus() != OBTAINED) {
            setStatus(serverRequiresConsent ? REQUIRED : NOT_REQUIRED);
        }
        success.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return getConsentStatus() == REQUIRED;
    }

    public int getConsentStatus() {
        return prefs.getInt("status", UNKNOWN);
    }

    void setStatus(int status) {
        prefs.edit().putInt("status", status).apply();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
