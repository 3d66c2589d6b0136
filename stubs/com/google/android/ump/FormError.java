// Stand-in for Google's consent SDK (not served by any registry): no consent server is reached;
// ConsentInformation.serverRequiresConsent is what the server would answer.
package com.google.android.ump;

public class FormError {
    /**
     * No getters here, unlike the SDK.
     */
    private final String message;

    public FormError(String message) {
        this.message = message;
    }
}
