// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics, not served in
// a usable form). Written from this app's callers: ScreenViewBuilder builds the parameters of a
// screen-view hit for Tracker.send.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    static final String HIT_TYPE = "&t";
    static final String SCREENVIEW = "screenview";

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put(HIT_TYPE, SCREENVIEW);
            return params;
        }
    }
}
