// Stand-in for Google's consent SDK (not served by any registry): no consent server is reached;
// ConsentInformation.serverRequiresConsent is what the server would answer.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
