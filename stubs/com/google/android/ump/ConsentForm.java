// Stand-in for Google's consent SDK (not served by any registry): no consent server is reached;
// ConsentInformation.serverRequiresConsent is what the server would answer.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The consent form: shown and dismissed, it leaves consent obtained. */
public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // No form appears; consent is set obtained at once and dismissal follows next turn.
        information.setStatus(ConsentInformation.OBTAINED);
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
