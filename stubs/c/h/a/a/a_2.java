// Stand-in for an outside consent library's request parameters (not served by any registry): it
// only holds what MyApplication sets.
package c.h.a.a;

import android.content.Context;

public class a_2 {
    private final a_3 parameters;

    private a_2(a_3 parameters) {
        this.parameters = parameters;
    }

    /** The builder. */
    public static class a_3 {
        private Context context;
        private int geography;
        private String appId;
        private boolean testMode;

        public a_3 b(Context context) {
            this.context = context;
            return this;
        }

        public a_3 c(int geography) {
            this.geography = geography;
            return this;
        }

        public a_3 d(String appId) {
            this.appId = appId;
            return this;
        }

        public a_3 e(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /** Builds. */
        public a_2 a() {
            return new a_2(this);
        }
    }
}
