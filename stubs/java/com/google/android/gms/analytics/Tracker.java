// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served in a
// usable form). Written from this app's callers: setScreenName sets the current screen and send
// records it for each screen-view hit (HitBuilders.ScreenViewBuilder); getSentScreenNames reads
// them back in order. Nothing leaves the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<String> sentScreenNames = new ArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        if (HitBuilders.SCREENVIEW.equals(params.get(HitBuilders.HIT_TYPE))) {
            synchronized (sentScreenNames) {
                sentScreenNames.add(screenName);
            }
        }
    }

    public List<String> getSentScreenNames() {
        synchronized (sentScreenNames) {
            return Collections.unmodifiableList(new ArrayList<>(sentScreenNames));
        }
    }
}
