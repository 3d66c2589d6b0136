// Stand-in for Google's consent SDK (not served by any registry): no consent server is reached;
// ConsentInformation.serverRequiresConsent is what the server would answer.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        ConsentInformation information = getConsentInformation(context);
        // Answers within the call; a form exists only while the stored status is required.
        if (information.isConsentFormAvailable()) {
            success.onConsentFormLoadSuccess(new ConsentForm(information));
        } else {
            failure.onConsentFormLoadFailure(new FormError("No consent form is available."));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
